/*
 * ViewModel that loads the user's supplies and affiliates a supply to, or disaffiliates it from,
 * the digital receipt through SupplyRepository. Each request sets _IsLoading on the caller's
 * thread, runs the repository call on a cached thread pool, and posts the outcome: Success goes to
 * the matching LiveData, FailureTokenExpired to _Logout and Failure to _messageError, with loading
 * cleared in each branch. The two filter methods read mListSupply, which changes only when
 * getMySupply succeeds. Call them after retrieveSupply has fired.
 */
package com.talnorix.oficinavirtual.ui.management.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DigitalReceiptViewModel extends BaseViewModel {
    /**
     * A cached pool creates threads as needed, so calls made close together can run at the same
     * time.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final SupplyRepository repository;
    protected MutableLiveData<Boolean> _retrieveSupply;
    /**
     * The chained assignment makes the protected and public fields point to the same LiveData, so
     * a value posted to one is seen through the other.
     */
    public MutableLiveData<Boolean> retrieveSupply = _retrieveSupply = new MutableLiveData<>();
    protected MutableLiveData<String> _retrieveAffiliateDigitalSupply;
    public MutableLiveData<String> retrieveAffiliateDigitalSupply = _retrieveAffiliateDigitalSupply = new MutableLiveData<>();
    protected MutableLiveData<String> _retrieveDisaffiliateDigitalSupply;
    public MutableLiveData<String> retrieveDisaffiliateDigitalSupply = _retrieveDisaffiliateDigitalSupply = new MutableLiveData<>();
    /**
     * Replaced by a worker thread in getMySupply; the filters return nothing until that has
     * happened.
     */
    public List<Supply> mListSupply = new ArrayList<>();

    public DigitalReceiptViewModel(SupplyRepository repository) {
        this.repository = repository;
    }

    public PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * setValue requires the main thread, so this must be called there. Each call runs on a
     * thread of a cached pool, and results come back through postValue.
     */
    public void getMySupply () {
        _IsLoading.setValue(true);
        executor.execute(()-> {
            var result = repository.getMySupply();
            if (result instanceof ResponseResult.Success)  {
                // The list is stored before retrieveSupply is posted, so observers reacting to it
                // see the new list.
                mListSupply = ((ResponseResult.Success<List<Supply>>) result).getData();
                _retrieveSupply.postValue(true);
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                // This branch is checked before the plain Failure branch.
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) result).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }

    /**
     * All arguments go to the repository unchanged.
     */
    public void affiliateDigitalSupply(String accountId, String supplyId, String codCategoryBilling, String codCustomer, String numberAccount, String channel, String isBusinessDay) {
        _IsLoading.setValue(true);
        executor.execute(()-> {
            var result = repository.affiliateDigitalSupply(accountId, supplyId, codCategoryBilling, codCustomer, numberAccount, channel, isBusinessDay);
            if (result instanceof ResponseResult.Success) {
                // The posted string is the data carried by the Success result.
                _retrieveAffiliateDigitalSupply.postValue(((ResponseResult.Success<String>) result).getData());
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

    public void disaffiliateDigitalSupply (String accountId) {
        _IsLoading.setValue(true);
        executor.execute(()-> {
            // The posted result follows the same three outcomes as the other requests.
            var result = repository.disaffiliateDigitalSupply(accountId);
            if (result instanceof ResponseResult.Success) {
                _retrieveDisaffiliateDigitalSupply.postValue(((ResponseResult.Success<String>) result).getData());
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

    /**
     * Returns a new list on each call, so callers may change it freely. If supply A has the
     * affiliate flag and supply B does not, the result is [A]. An empty mListSupply gives an empty
     * list.
     */
    public List<Supply> getListAffiliateReceipt() {
        List<Supply> filteredList = new ArrayList<>();
        if (!mListSupply.isEmpty()) {
            for (Supply item : mListSupply) {
                if (item.isShowAffiliateReceipt()) filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * Same as getListAffiliateReceipt, but uses the disaffiliation flag.
     */
    public List<Supply> getListDisaffiliationReceipt() {
        List<Supply> filteredList = new ArrayList<>();
        if (!mListSupply.isEmpty()) {
            for (Supply item : mListSupply) {
                if (item.isShowDisaffiliationReceipt()) filteredList.add(item);
            }
        }
        return filteredList;
    }

}
