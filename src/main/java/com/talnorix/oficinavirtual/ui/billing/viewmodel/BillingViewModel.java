/*
 * Loads the user's supplies and the billing date for one supply off the main thread and reports
 * each outcome through LiveData. Each request sets loading to true synchronously, runs the
 * repository call on a worker thread, then posts one of three things: the data, a logout message
 * for an expired token, or an error message. It clears loading in each of those three branches.
 * After a successful supply load the list is kept in mListSupply, which getListAffiliateReceipt
 * filters, so that filter reflects server data only after retrieveSupply has emitted true.
 */
package com.talnorix.oficinavirtual.ui.billing.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.data.model.billing.BillingDate;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BillingViewModel extends BaseViewModel {
    /**
     * A cached pool starts a thread for each call when none is idle, so overlapping requests run
     * in parallel and the one that finishes last decides mListSupply.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final BillingRepository repositoryBilling;
    private final SupplyRepository repository;
    /**
     * Starts as an empty list, so filtering before any load returns an empty result. A successful
     * load replaces the whole list rather than changing it in place.
     */
    public List<Supply> mListSupply = new ArrayList<>();
    protected MutableLiveData<BillingDate> _retrieveBillingDate = new MutableLiveData<>();
    public MutableLiveData<BillingDate> retrieveBillingDate = null;
    protected MutableLiveData<Boolean> _retrieveSupply = new MutableLiveData<>();
    public MutableLiveData<Boolean> retrieveSupply = null;

    public BillingViewModel(BillingRepository repositoryBilling, SupplyRepository repository) {
        this.repositoryBilling = repositoryBilling;
        this.repository = repository;
        // The public fields point at the same instances as the protected ones, so observers of the
        // public names receive every value posted internally.
        retrieveBillingDate = _retrieveBillingDate;
        retrieveSupply = _retrieveSupply;
    }

    public void getMySupply() {
        // setValue must run on the main thread, so callers must start requests from the UI thread.
        // Code inside the worker lambda uses postValue instead.
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult result = repository.getMySupply();
            if (result instanceof ResponseResult.Success) {
                // The list is assigned before true is posted, so an observer reacting to
                // retrieveSupply reads the new list.
                mListSupply = ((ResponseResult.Success<List<Supply>>) result).getData();
                _retrieveSupply.postValue(true);
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                // Token expiry is tested before the generic Failure branch, so it is handled first
                // if a result matches both. A null message makes requireNonNull throw on the
                // worker thread, and nothing is posted.
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) result).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }

    /**
     * Builds a new list on every call that holds only the supplies whose affiliate receipt flag is
     * true, in their original order. For example, flags true, false, true give a two-element list.
     */
    public List<Supply> getListAffiliateReceipt() {
        List<Supply> mList = new ArrayList<>();
        if (!mListSupply.isEmpty()) {
            for (Supply obj : mListSupply) {
                if (obj.isShowAffiliateReceipt()) {
                    mList.add(obj);
                }
            }
        }
        return mList;
    }

    public void getBillingDate(String codeSupply) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult result = repositoryBilling.getBillingDate(codeSupply);
            if (result instanceof ResponseResult.Success) {
                // postValue delivers only the latest value if several are posted before the main
                // thread dispatches them.
                _retrieveBillingDate.postValue(((ResponseResult.Success<BillingDate>) result).getData());
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) result).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }

}
