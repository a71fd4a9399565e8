/*
 * Loads street-lighting data for the UI. The data is a supply's location, the lighting points near
 * a coordinate, the district list, the AtentionLightings data for an address, an
 * address-to-GetUbicationXAddressResponse lookup, a coordinates-to-address-string lookup, and
 * incident registration. Each public request method passes its arguments to
 * PublicLightingsRepository or SupplyRepository on a shared executor. It reports back through a
 * pair of LiveData fields: a protected writer and a public alias pointing at the same object. All
 * requests share the loading, error and logout LiveData from BaseViewModel, so the loading flag
 * shows whichever call finished last. The lighting list is the only result kept in a plain field
 * instead of a LiveData.
 */
package com.talnorix.oficinavirtual.ui.streetlightings.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.data.model.publiclightings.AtentionLightings;
import com.talnorix.oficinavirtual.data.model.publiclightings.GetUbicationXAddressResponse;
import com.talnorix.oficinavirtual.data.model.publiclightings.Lightings;
import com.talnorix.oficinavirtual.data.model.publiclightings.ListDistrictDTO;
import com.talnorix.oficinavirtual.data.model.publiclightings.ListLightingsDTO;
import com.talnorix.oficinavirtual.data.model.publiclightings.RegisterIndicentLightings;
import com.talnorix.oficinavirtual.data.model.supply.SupplyUbication;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each request method sets the loading flag, runs one repository call on a pooled background thread
 * and posts the outcome to a LiveData. The token-expired branch is tested before Failure, so it
 * wins if a result matches both. A result of any other type posts nothing and leaves the loading
 * flag set.
 */
public class StreetLightingsViewModel extends BaseViewModel {

    private final PublicLightingsRepository repositoryLightings;
    private final SupplyRepository repositorySupply;
    /**
     * A cached pool creates a thread whenever none is idle and reuses idle ones, so requests
     * issued back to back run in parallel and their results may be posted in any order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Starts as an empty list and is replaced as a whole, not mutated, by each successful
     * getListLightings or getListLightings2 call; a failed request leaves the previous list in
     * place.
     */
    public List<Lightings>  mListLightings = new ArrayList<>();

    /**
     * Arguments come in supply-then-lightings order, the reverse of the field declarations above.
     */
    public StreetLightingsViewModel(SupplyRepository repositorySupply, PublicLightingsRepository repositoryLightings) {
        this.repositoryLightings = repositoryLightings;
        this.repositorySupply = repositorySupply;
    }

    protected MutableLiveData<SupplyUbication> _retrieveSupplyUbication = new MutableLiveData<>();
    /**
     * Initialized to the very same instance as the protected field, so observers of this public
     * name receive every postValue made through the underscore name.
     */
    public MutableLiveData<SupplyUbication> retrieveSupplyUbication = this._retrieveSupplyUbication;

    public void getSupplyUbication(String nroSupply) {
        // setValue, unlike postValue, must run on the main thread, so each request method has to
        // be called from the main thread; the flag is raised synchronously before the background
        // work is queued.
        _IsLoading.setValue(true);
        executor.execute(() -> {
            // Runs on the executor thread, so the repository call may block without freezing the
            // UI.
            ResponseResult<SupplyUbication> result = this.repositorySupply.getSupplyUbication(nroSupply);
            if (result instanceof ResponseResult.Success) {
                _IsLoading.postValue(false);
                // The payload is posted exactly as getData returns it, so a null payload reaches
                // observers as null.
                _retrieveSupplyUbication.postValue(((ResponseResult.Success<SupplyUbication>) result).getData());
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                // Objects.requireNonNull throws NullPointerException on the executor thread when
                // the message is null, and the loading flag then stays raised because the next
                // line is never reached.
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired<SupplyUbication>) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(((ResponseResult.Failure<SupplyUbication>) result).getMessage());
                _IsLoading.postValue(false);
            }
        });
    }

    protected MutableLiveData<Boolean> _retrieveListLightings = new MutableLiveData<>();
    /**
     * Carries only a true signal; observers read the actual list from mListLightings.
     */
    public MutableLiveData<Boolean> retrieveListLightings = this._retrieveListLightings;

    public void getListLightings(Double latitude, Double longitude){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<ListLightingsDTO> result = this.repositoryLightings.getListLightings(latitude, longitude);
            if (result instanceof ResponseResult.Success) {
                _IsLoading.postValue(false);
                // The list is assigned before the true signal is posted, so an observer reacting
                // to the signal finds the new list already in mListLightings.
                mListLightings = ((ResponseResult.Success<ListLightingsDTO>) result).getData().getLstLightings();
                _retrieveListLightings.postValue(true);
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired<ListLightingsDTO>) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(((ResponseResult.Failure<ListLightingsDTO>) result).getMessage());
                _IsLoading.postValue(false);
            }
        });
    }

    /**
     * Separate signal for the second variant. It makes the same repository call and fills the same
     * mListLightings, but it lets a different observer tell its own request's completion apart
     * from one started by getListLightings.
     */
    protected MutableLiveData<Boolean> _retrieveListLightings2 = new MutableLiveData<>();
    public MutableLiveData<Boolean> retrieveListLightings2 = this._retrieveListLightings2;

    public void getListLightings2(Double latitude, Double longitude){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<ListLightingsDTO> result = this.repositoryLightings.getListLightings(latitude, longitude);
            if (result instanceof ResponseResult.Success) {
                _IsLoading.postValue(false);
                mListLightings = ((ResponseResult.Success<ListLightingsDTO>) result).getData().getLstLightings();
                _retrieveListLightings2.postValue(true);
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired<ListLightingsDTO>) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(((ResponseResult.Failure<ListLightingsDTO>) result).getMessage());
                _IsLoading.postValue(false);
            }
        });
    }

    protected MutableLiveData<RegisterIndicentLightings> _retrieveRegisterIndicentLightings = new MutableLiveData<>();
    public MutableLiveData<RegisterIndicentLightings> retrieveRegisterIndicentLightings = this._retrieveRegisterIndicentLightings;

    /**
     * All six arguments go to the repository unchanged and in the same order; the captcha token is
     * passed through without any check here.
     */
    public void registerIncidentLightings( String addressReference, String district,
                                                         String nroSupply, String email, List<String> incidents, String captchaToken) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<RegisterIndicentLightings> result = this.repositoryLightings.registerIncidentLightings(addressReference, district, nroSupply, email, incidents, captchaToken);
            if (result instanceof ResponseResult.Success) {
                _IsLoading.postValue(false);
                _retrieveRegisterIndicentLightings.postValue(((ResponseResult.Success<RegisterIndicentLightings>) result).getData());
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired<RegisterIndicentLightings>) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(((ResponseResult.Failure<RegisterIndicentLightings>) result).getMessage());
                _IsLoading.postValue(false);
            }
        });
    }

    protected MutableLiveData<AtentionLightings> _retrieveAtentionLightings = new MutableLiveData<>();
    public MutableLiveData<AtentionLightings> retrieveAtentionLightings = this._retrieveAtentionLightings;

    public void getAtentionLightings(String address) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<AtentionLightings> result = this.repositoryLightings.getAtentionLightings(address);
            if (result instanceof ResponseResult.Success) {
                _IsLoading.postValue(false);
                _retrieveAtentionLightings.postValue(((ResponseResult.Success<AtentionLightings>) result).getData());
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired<AtentionLightings>) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(((ResponseResult.Failure<AtentionLightings>) result).getMessage());
                _IsLoading.postValue(false);
            }
        });
    }

    protected MutableLiveData<List<ListDistrictDTO>> _retrieveGetDistricts = new MutableLiveData<>();
    public MutableLiveData<List<ListDistrictDTO>> retrieveGetDistricts = this._retrieveGetDistricts;

    /**
     * Takes no input; the whole district list arrives in one Success and is posted as a single
     * List.
     */
    public void getDistricts(){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<List<ListDistrictDTO>> result = this.repositoryLightings.getDistricts();
            if (result instanceof ResponseResult.Success) {
                _IsLoading.postValue(false);
                _retrieveGetDistricts.postValue(((ResponseResult.Success<List<ListDistrictDTO>>) result).getData());
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired<List<ListDistrictDTO>>) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(((ResponseResult.Failure<List<ListDistrictDTO>>) result).getMessage());
                _IsLoading.postValue(false);
            }
        });
    }

    protected MutableLiveData<GetUbicationXAddressResponse> _retrieveGetUbication = new MutableLiveData<>();
    public MutableLiveData<GetUbicationXAddressResponse> retrieveGetUbication = this._retrieveGetUbication;

    public void getUbicationXAddress(String address){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<GetUbicationXAddressResponse> result = this.repositoryLightings.getUbicationXAddress(address);
            if (result instanceof ResponseResult.Success) {
                _IsLoading.postValue(false);
                _retrieveGetUbication.postValue(((ResponseResult.Success<GetUbicationXAddressResponse>) result).getData());
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired<GetUbicationXAddressResponse>) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(((ResponseResult.Failure<GetUbicationXAddressResponse>) result).getMessage());
                _IsLoading.postValue(false);
            }
        });
    }

    protected MutableLiveData<String> _retrieveGetAddress = new MutableLiveData<>();
    public MutableLiveData<String> retrieveGetAddress = this._retrieveGetAddress;

    /**
     * Takes primitive doubles, whereas getListLightings takes boxed Double values and passes them
     * through even when null.
     */
    public void getAddressXUbication(double latitud, double longitud){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            // The Success payload here is a plain String, posted unchanged to retrieveGetAddress.
            ResponseResult<String> result = this.repositoryLightings.getAddressXUbication(latitud, longitud);
            if (result instanceof ResponseResult.Success) {
                _IsLoading.postValue(false);
                _retrieveGetAddress.postValue(((ResponseResult.Success<String>) result).getData());
            } else if (result instanceof ResponseResult.FailureTokenExpired) {
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired<String>) result).getMessage()));
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                _messageError.postValue(((ResponseResult.Failure<String>) result).getMessage());
                _IsLoading.postValue(false);
            }
        });
    }
}
