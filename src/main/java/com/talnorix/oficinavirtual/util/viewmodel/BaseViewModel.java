/*
 * Gives each subclassed view model three SingleLiveEvent channels, for error text, loading state
 * and logout. Each public field refers to the same object as its protected counterpart, which
 * subclasses post to.
 */
package com.talnorix.oficinavirtual.util.viewmodel;

import androidx.lifecycle.ViewModel;

import com.talnorix.oficinavirtual.data.viewmodel.SingleLiveEvent;

public abstract class BaseViewModel extends ViewModel {

    protected SingleLiveEvent<String> _messageError = new SingleLiveEvent<>();
    public SingleLiveEvent<String> messageError = _messageError;

    protected SingleLiveEvent<Boolean> _IsLoading = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isLoading = _IsLoading;

    protected SingleLiveEvent<String> _Logout = new SingleLiveEvent<>();
    public SingleLiveEvent<String> logout = _Logout;

}
