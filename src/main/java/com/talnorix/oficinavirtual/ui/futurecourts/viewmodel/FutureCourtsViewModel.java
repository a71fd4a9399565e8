/*
 * Loads the user's supplies and the upcoming court programs from two repositories and hands the
 * results to the UI through single-shot live events. Each public method flags loading on the
 * calling thread, then runs the blocking repository call on the pool, where it posts the result
 * event and clears loading with postValue. Every public event field aliases its protected
 * counterpart, so values posted through the underscore field reach whoever observes the public
 * one. The supply list is shared state: it is replaced before retrieveSupply fires, so an observer
 * reading mListSupply on that event sees the new list.
 */
package com.talnorix.oficinavirtual.ui.futurecourts.viewmodel;

import com.talnorix.oficinavirtual.data.model.futurecourts.FutureCourtsDTO;
import com.talnorix.oficinavirtual.data.model.futurecourts.ProgramListDTO;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.repository.futurecourts.FutureCourtsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.data.viewmodel.SingleLiveEvent;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FutureCourtsViewModel extends BaseViewModel {
    /**
     * A cached pool starts a thread for each overlapping request and reuses idle ones, so two
     * quick calls may finish in either order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    //region variables
    protected SingleLiveEvent<Boolean> _retrieveSupply = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> retrieveSupply = _retrieveSupply;

    protected SingleLiveEvent<FutureCourtsDTO> _retrieveFutureCourtsDTO = new SingleLiveEvent<>();
    public SingleLiveEvent<FutureCourtsDTO> retrieveFutureCourtsDTO = _retrieveFutureCourtsDTO;

    protected SingleLiveEvent<List<ProgramListDTO>> _retrieveProgramList = new SingleLiveEvent<>();
    public SingleLiveEvent<List<ProgramListDTO>> retrieveProgramList = _retrieveProgramList;

    private final FutureCourtsRepository repository;
    private final SupplyRepository repositorySupply;

    public List<Supply> mListSupply = new ArrayList<>();
    //endregion


    //region Initialize Methods
    public FutureCourtsViewModel(FutureCourtsRepository mRepositoryCallCenter, SupplyRepository mRepositorySupply) {
        this.repository = mRepositoryCallCenter;
        this.repositorySupply = mRepositorySupply;
    }

    //endregion


    //region Public Core Methods

    public void getMySupply() {
        // setValue is synchronous and needs the main thread, so getMySupply and getFutureCourts
        // must be called from it.
        _IsLoading.setValue(true);
        // Each call takes a thread of the view model's pool. The repository call blocks, so it runs
        // off the main thread.
        executor.execute(() -> {
            ResponseResult response = repositorySupply.getMySupply();
            // FailureTokenExpired is tested before Failure, so a response that is both goes to
            // _Logout. A response of any other kind posts nothing.
            if (response instanceof ResponseResult.Success) {
                mListSupply = ((ResponseResult.Success<List<Supply>>) response).getData();
                _retrieveSupply.postValue(true);
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.FailureTokenExpired) {
                // requireNonNull throws on a null message inside the pool thread, before loading
                // is cleared.
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) response).getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                _messageError.postValue(((ResponseResult.Failure<?>) response).getMessage());
                _IsLoading.postValue(false);
            }
        });
    }

    public void getFutureCourts(int dias) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult response = repository.getFutureCourts(dias);
            if (response instanceof ResponseResult.Success) {
                // A Success carrying anything other than a FutureCourtsDTO throws
                // ClassCastException here.
                FutureCourtsDTO futureCourtsDTO = (FutureCourtsDTO) ((ResponseResult.Success<?>) response).getData();
                if (futureCourtsDTO != null) {
                    _retrieveFutureCourtsDTO.postValue(futureCourtsDTO);

                    // On every success the program-list observers get a non-null list: the DTO's
                    // list, or an empty one when that list or the whole DTO is null. When the DTO
                    // is null, retrieveFutureCourtsDTO also carries null.
                    if (futureCourtsDTO.getListadoPrograma() != null) {
                        _retrieveProgramList.postValue(futureCourtsDTO.getListadoPrograma());
                    } else {
                        _retrieveProgramList.postValue(Collections.emptyList());
                    }
                } else {
                    _retrieveFutureCourtsDTO.postValue(null);
                    _retrieveProgramList.postValue(Collections.emptyList());
                }

                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                _messageError.postValue(((ResponseResult.Failure<?>) response).getMessage());
                _IsLoading.postValue(false);

            }
        });
    }

    //endregion

}
