/*
 * Runs supply requests for the record-reading screen off the main thread and publishes their
 * outcomes as observable values. Each action sets the shared loading flag at once and hands the
 * repository call to a cached thread pool. It then posts a result, a logout message for an expired
 * token, or an error message, clearing the loading flag in each of those three cases. Loaded
 * supplies and start-reading data sit in public fields that observers read once the matching event
 * fires.
 */
package com.talnorix.oficinavirtual.ui.recordreading.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.supply.SupplyStartReading;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.data.viewmodel.SingleLiveEvent;
import com.talnorix.oficinavirtual.util.media.FileInfo;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecordReadingViewModel extends BaseViewModel {
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * The chained assignment makes the public and protected names refer to one object; the
     * protected declaration below has no initializer, so it keeps that value.
     */
    public SingleLiveEvent<Boolean> retrieveStartReadingProcess = _retrieveStartReadingProcess = new SingleLiveEvent<>();
    protected SingleLiveEvent<Boolean> _retrieveStartReadingProcess;
    public SingleLiveEvent<String> retrieveSendRecordReading = _retrieveSendRecordReading = new SingleLiveEvent<>();
    protected SingleLiveEvent<String> _retrieveSendRecordReading;
    public SingleLiveEvent<String> retrieveRegisterEvaluation = _retrieveRegisterEvaluation = new SingleLiveEvent<>();
    protected SingleLiveEvent<String> _retrieveRegisterEvaluation;
    /**
     * A plain MutableLiveData keeps its last value, so an observer that subscribes later still
     * receives true.
     */
    public MutableLiveData<Boolean> retrieveSupply = _retrieveSupply = new MutableLiveData<>();
    protected MutableLiveData<Boolean> _retrieveSupply;
    /**
     * Replaced on the pool thread before the start-reading event is posted, so readers should wait
     * for that event.
     */
    public SupplyStartReading mSupplyStartReading = new SupplyStartReading();
    public List<Supply> mListSupply = new ArrayList<>();
    private final SupplyRepository repositorySupply;

    public RecordReadingViewModel(SupplyRepository repositorySupply) {
        this.repositorySupply = repositorySupply;
    }

    /**
     * GET MY SUPPLY
     */

    public void getMySupply() {
        // setValue works only on the main thread, so these methods must be called from it; the
        // worker uses postValue instead.
        _IsLoading.setValue(true);
        // Each call takes its own pool thread, so overlapping calls are not queued behind one
        // another.
        executor.execute(() -> {
            ResponseResult<List<Supply>> response = repositorySupply.getMySupply();
            if (response instanceof ResponseResult.Success) {
                // Replaces the whole list, which getListAffiliateReceipt then filters.
                mListSupply = ((ResponseResult.Success<List<Supply>>) response).getData();
                _retrieveSupply.postValue(true);
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.FailureTokenExpired) {
                // requireNonNull throws on the pool thread if the message is null, before the
                // loading flag is cleared.
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) response).getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                // Posts the failure's own message here, while the other three methods post the
                // message of its exception.
                _messageError.postValue(((ResponseResult.Failure) response).getMessage());
                _IsLoading.postValue(false);
            }
        });
    }

    /**
     * Returns a new list holding only supplies flagged to show the affiliate receipt, for example
     * 1 of 3 loaded supplies. It is empty before getMySupply succeeds.
     */
    public List<Supply> getListAffiliateReceipt() {
        List<Supply> list = new ArrayList<>();
        if(!mListSupply.isEmpty()) {
            for(Supply it: mListSupply) {
                if(it.isShowAffiliateReceipt()) {
                    list.add(it);
                }
            }
        }
        return list;
    }

    /**
     * METER READING
     */

    public void startReadingProcessSupply(String idSupply) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<SupplyStartReading> response = repositorySupply.startReadingProcessSupply(idSupply);
            if (response instanceof ResponseResult.Success) {
                // Stored before the event is posted, so an observer reacting to true finds the new
                // data.
                mSupplyStartReading = ((ResponseResult.Success<SupplyStartReading>) response).getData();
                _retrieveStartReadingProcess.postValue(true);
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.FailureTokenExpired) {
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) response).getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                // Takes the text from the failure's exception.
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) response).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }

    public void sendRecordReadingSupply(String id_supply, String reading_date, String reading, String observation, FileInfo mFilePhoto, String billKey, String evaluationCode) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            // All fields, photo included, pass to the repository unchanged; the returned string
            // becomes the event payload.
            ResponseResult<String> response = repositorySupply.sendRecordReadingSupply(id_supply, reading_date, reading, observation, mFilePhoto, billKey, evaluationCode);
            if (response instanceof ResponseResult.Success) {
                _retrieveSendRecordReading.postValue(((ResponseResult.Success<String>) response).getData());
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.FailureTokenExpired) {
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) response).getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) response).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }

    public void registerEvaluationSupply(String id_supply, int rating) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            // The rating is forwarded without any range check here.
            ResponseResult<String> response = repositorySupply.registerEvaluationSupply(id_supply, rating);
            if (response instanceof ResponseResult.Success) {
                _retrieveRegisterEvaluation.postValue(((ResponseResult.Success<String>) response).getData());
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.FailureTokenExpired) {
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) response).getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) response).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }
}
