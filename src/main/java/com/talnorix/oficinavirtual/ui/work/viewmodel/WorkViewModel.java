/*
 * Loads a supply list and a filtered work list from two repositories on a background thread pool
 * and reports the results through LiveData. Each load raises the inherited loading flag at once,
 * then runs the repository call on the executor. It then posts one of three outcomes: the data, a
 * logout message when the token has expired, or an error message. Data is stored in a public list
 * and signalled through an event or a LiveData value. Because the first step uses setValue, both
 * load methods must be called on the main thread, and everything after that is posted back.
 */
package com.talnorix.oficinavirtual.ui.work.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.work.GetWorksResponseDTO;
import com.talnorix.oficinavirtual.data.model.work.Work;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.data.repository.work.WorkRepository;
import com.talnorix.oficinavirtual.data.viewmodel.SingleLiveEvent;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkViewModel extends BaseViewModel {
    /**
     * A cached pool runs each load on a reused or new thread, so two loads can overlap and
     * whichever finishes last sets the shared list fields.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final WorkRepository repository;

    /**
     * Fires once for each successful supply load; the payload is only a signal, and observers read
     * mListSupply for the data.
     */
    protected SingleLiveEvent<Boolean> _retrieveSupply = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> retrieveSupply = _retrieveSupply;

    protected MutableLiveData<GetWorksResponseDTO> _retrieveWorks = new MutableLiveData<>();
    public MutableLiveData<GetWorksResponseDTO> retrieveWorks = _retrieveWorks;

    /**
     * Replaced, not mutated, on each successful work load; it is assigned on the worker before the
     * DTO is posted, so observers of retrieveWorks already see the new list.
     */
    public List<Work> mListWork = new ArrayList<>();

    /**
     * Replaced on each successful supply load before retrieveSupply is posted.
     */
    public List<Supply> mListSupply = new ArrayList<>();
    private final SupplyRepository repositorySupply;
    public WorkViewModel(WorkRepository repository, SupplyRepository repositorySupply){
        this.repository = repository;
        this.repositorySupply = repositorySupply;
    }

    public void getMySupply() {
        // setValue takes effect immediately but must run on the main thread; the worker below can
        // only use postValue.
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult response = this.repositorySupply.getMySupply();
            if (response instanceof ResponseResult.Success<?>) {
                mListSupply = ((ResponseResult.Success<List<Supply>>) response).getData();
                _retrieveSupply.postValue(true);
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) response).getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) response).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }

    public void getWorks(String filter) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult response = repository.getWorks(filter);
            if (response instanceof ResponseResult.Success<?>) {
                _IsLoading.postValue(false);
                // The DTO is converted into a flat work list for mListWork, while the raw DTO is
                // posted unchanged to retrieveWorks.
                mListWork = ((ResponseResult.Success<GetWorksResponseDTO>) response).getData().toListWork();
                _retrieveWorks.postValue(((ResponseResult.Success<GetWorksResponseDTO>) response).getData());
            } else if (response instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) response).getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) response).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }

}
