/*
 * Drives the emergency screens: each network method flags loading, runs one repository call on the
 * shared pool, and turns the ResponseResult into posted LiveData. On success that is the data
 * itself or a true flag, on an expired token a logout message, and on other failure an error
 * message. Some results are also kept in public fields (supplies, registered incident, billing
 * image, interrupts) that observers read once the matching Boolean LiveData fires. Three menu
 * builders fill mListManagement synchronously instead. The loading, logout and error LiveData are
 * inherited and shared by the request methods.
 */
package com.talnorix.oficinavirtual.ui.emergency.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.data.model.DefaultResponse;
import com.talnorix.oficinavirtual.data.model.billing.BillingImage;
import com.talnorix.oficinavirtual.data.model.billing.BillingPDF;
import com.talnorix.oficinavirtual.data.model.management.ManagementItem;
import com.talnorix.oficinavirtual.data.model.publiclightings.Lightings;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.data.model.supply.SupplyRegisterIncident;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.data.viewmodel.SingleLiveEvent;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * View model for the emergency screens. Each request runs on a thread of a cached pool and
 * reports back through postValue. The loading flag is set with setValue first, so these methods
 * must be called on the main thread.
 */
public class EmergencyViewModel extends BaseViewModel {
    /**
     * Cached pool: idle threads are reused and a new thread is made whenever none is free, so the
     * number of concurrent requests is not capped here.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Replaced wholesale by getMySupply on success; read it after retrieveSupply fires rather than
     * keeping an older reference.
     */
    public List<Supply> mListSupply = new ArrayList<>();

    protected MutableLiveData<SupplyInterrupt> _retrieveInterrupt = new MutableLiveData<>();
    /**
     * This and each later public field initialised from its underscore twin point to the same
     * LiveData object, so posts to either reach the same observers.
     */
    public MutableLiveData<SupplyInterrupt> retrieveInterrupt = _retrieveInterrupt;

    protected MutableLiveData<Boolean> _retrieveRegisterIncident = new MutableLiveData<>();
    /**
     * Carries only a true signal; the registered incident itself is read from mRegisterIncident.
     */
    public MutableLiveData<Boolean> retrieveRegisterIncident = _retrieveRegisterIncident;

    protected SingleLiveEvent<BillingImage> _retrieveBillingImage = new SingleLiveEvent<>();
    public SingleLiveEvent<BillingImage> retrieveBillingImage = _retrieveBillingImage;

    protected MutableLiveData<Boolean> _retrieveSupply = new MutableLiveData<>();

    /**
     * Signals that mListSupply has been refreshed; this class only ever posts true to it.
     */
    public MutableLiveData<Boolean> retrieveSupply = _retrieveSupply;
    protected MutableLiveData<Boolean> _retrieveManagement = new MutableLiveData<>();
    /**
     * Set to true each time a menu builder replaces mListManagement, through setValue, so the
     * builders must run on the main thread.
     */
    public MutableLiveData<Boolean> retrieveManagement = _retrieveManagement;

    protected MutableLiveData<Boolean> _retrieveNotifications = new MutableLiveData<>();
    /**
     * Posted true once per successful interrupt lookup in getNotifications; the results themselves
     * collect in mListSupplyInterrupt.
     */
    public MutableLiveData<Boolean> retrieveNotifications = _retrieveNotifications;
    protected SingleLiveEvent<BillingPDF> _retrieveBillingPDF = new SingleLiveEvent<>();
    public SingleLiveEvent<BillingPDF> retrieveBillingPDF = _retrieveBillingPDF;
    protected SingleLiveEvent<DefaultResponse> _retrieveRegisterContact = new SingleLiveEvent<>();
    public SingleLiveEvent<DefaultResponse> retrieveRegisterContact = _retrieveRegisterContact;
    protected SingleLiveEvent<Lightings> _retrieveLightings = new SingleLiveEvent<>();
    public SingleLiveEvent<Lightings> retrieveLightings = _retrieveLightings;

    /**
     * Starts as an empty instance and is replaced with the server's response by
     * getRegisterIncidentSupply before retrieveRegisterIncident fires.
     */
    public SupplyRegisterIncident mRegisterIncident = new SupplyRegisterIncident();

    /**
     * Null until the first successful getBillingImage; afterwards it holds the same object that
     * was posted to retrieveBillingImage.
     */
    public BillingImage mBillingImage = null;

    /**
     * Holds the menu built by the most recent of getData, getElectricalHazards or
     * getStreetlightsOptions; each call replaces it rather than appending.
     */
    public ArrayList<ManagementItem> mListManagement = new ArrayList<>();

    /**
     * Replaced by a new empty list on each getNotifications call and filled from pool threads.
     */
    public ArrayList<SupplyInterrupt> mListSupplyInterrupt = new ArrayList<>();

    public Boolean mIsDownloader = false;

    // Repositories Data
    private final SupplyRepository repositorySupply;

    private final BillingRepository repositoryBilling;

    private final PublicLightingsRepository repositoryPublicLightings;

    /**
     * The three repositories are injected and kept final; each request method uses exactly one of
     * them.
     */
    public EmergencyViewModel(SupplyRepository repositorySupply, BillingRepository repositoryBilling, PublicLightingsRepository repositoryPublicLightings) {
        this.repositorySupply = repositorySupply;
        this.repositoryBilling = repositoryBilling;
        this.repositoryPublicLightings = repositoryPublicLightings;
    }

    /**
     * Looks up interrupts for one supply number and posts the SupplyInterrupt itself to
     * retrieveInterrupt; nothing is stored in a field.
     */
    public void getInterrupts(String nroSupply){
        _IsLoading.setValue(true);

        // Each call takes its own pool thread, so concurrent calls run in parallel. With postValue,
        // only the last value posted before the main thread runs is delivered for each LiveData.
        executor.execute(() -> {

            // The repository returns its result directly, so the call runs synchronously on the
            // pool thread, off the main thread.
            ResponseResult<SupplyInterrupt> response = repositorySupply.getInterrupts(nroSupply);

            // Only these three result types are handled; any other type posts nothing and leaves
            // the loading flag true.
            if (response instanceof ResponseResult.Success) {

                ResponseResult.Success<SupplyInterrupt> success = (ResponseResult.Success<SupplyInterrupt>) response;

                _IsLoading.postValue(false);

                _retrieveInterrupt.postValue(success.getData());
            } else if (response instanceof ResponseResult.FailureTokenExpired) {

                // The expired-token check comes before the general failure check, so a result that
                // is an instance of both takes the logout path.
                ResponseResult.FailureTokenExpired<SupplyInterrupt> failure = (ResponseResult.FailureTokenExpired<SupplyInterrupt>) response;

                // If the message is null, requireNonNull throws here on the pool thread and the
                // following postValue(false) does not run.
                _Logout.postValue(Objects.requireNonNull(failure.getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {

                ResponseResult.Failure<SupplyInterrupt> failure = (ResponseResult.Failure<SupplyInterrupt>) response;

                _messageError.postValue(Objects.requireNonNull(failure.getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }

    /**
     * Forwards the incident fields as given, with no checks here, and on success stores the
     * response in mRegisterIncident before posting true, so an observer reacting to true finds the
     * new object.
     */
    public void getRegisterIncidentSupply(String supplyNumber, String incidentType, String detail, String phone, String address){
        _IsLoading.setValue(true);
        executor.execute(() -> {

            ResponseResult<SupplyRegisterIncident> response = repositorySupply.getRegisterIncidentSupply(supplyNumber, incidentType, detail, phone, address);

            if (response instanceof ResponseResult.Success) {

                ResponseResult.Success<SupplyRegisterIncident> success = (ResponseResult.Success<SupplyRegisterIncident>) response;

                mRegisterIncident = success.getData();

                _retrieveRegisterIncident.postValue(true);
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.FailureTokenExpired) {
                ResponseResult.FailureTokenExpired<SupplyRegisterIncident> failure = (ResponseResult.FailureTokenExpired<SupplyRegisterIncident>) response;


                _Logout.postValue(Objects.requireNonNull(failure.getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                ResponseResult.Failure<SupplyRegisterIncident> failure = (ResponseResult.Failure<SupplyRegisterIncident>) response;

                _messageError.postValue(Objects.requireNonNull(failure.getException().getMessage()));
                _IsLoading.postValue(false);
            }

        });
    }

    /**
     * Keeps the image in mBillingImage as well as posting it, so it can be read again later
     * without another request.
     */
    public void getBillingImage(String billingId){
        _IsLoading.setValue(true);
        executor.execute(() -> {

            ResponseResult<BillingImage> response = repositoryBilling.getBillingImage(billingId);

            if (response instanceof ResponseResult.Success) {

                ResponseResult.Success<BillingImage> success = (ResponseResult.Success<BillingImage>) response;

                mBillingImage = success.getData();

                _retrieveBillingImage.postValue(mBillingImage);
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.FailureTokenExpired) {
                ResponseResult.FailureTokenExpired<BillingImage> failure = (ResponseResult.FailureTokenExpired<BillingImage>) response;

                _Logout.postValue(Objects.requireNonNull(failure.getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                ResponseResult.Failure<BillingImage> failure = (ResponseResult.Failure<BillingImage>) response;

                _messageError.postValue(Objects.requireNonNull(failure.getException().getMessage()));
                _IsLoading.postValue(false);
            }

        });
    }

    /**
     * Loads the user's supplies; on success the list goes into mListSupply and only a true flag is
     * posted.
     */
    public void getMySupply(){
        _IsLoading.setValue(true);

        executor.execute(() -> {

            ResponseResult<List<Supply>> response = repositorySupply.getMySupply();

            if (response instanceof ResponseResult.Success) {

                ResponseResult.Success<List<Supply>> success = (ResponseResult.Success<List<Supply>>) response;

                _IsLoading.postValue(false);

                // Assigned before posting true so that the observer of retrieveSupply reads the
                // new list.
                mListSupply = success.getData();

                _retrieveSupply.postValue(true);
            } else if (response instanceof ResponseResult.FailureTokenExpired) {
                ResponseResult.FailureTokenExpired<List<Supply>> failure = (ResponseResult.FailureTokenExpired<List<Supply>>) response;

                _Logout.postValue(Objects.requireNonNull(failure.getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                ResponseResult.Failure<List<Supply>> failure = (ResponseResult.Failure<List<Supply>>) response;

                _messageError.postValue(Objects.requireNonNull(failure.getException().getMessage()));
                _IsLoading.postValue(false);
            }

        });
    }

    /**
     * Builds the top emergency menu of four items with ids 1 to 4; no request is made, and
     * setValue delivers at once on the main thread.
     */
    public void getData(){
        ArrayList<ManagementItem> listMenu = new ArrayList<>();
        listMenu.add(new ManagementItem(1, "En mi casa", "", true));
        listMenu.add(new ManagementItem(2, "En el alumbrado p\u00fablico", "", true));
        listMenu.add(new ManagementItem(3, "Ver el estado de mi orden de\nalumbrado p\u00fablico", "", true));
        listMenu.add(new ManagementItem(4, "Reportar situaciones de riesgo el\u00e9ctrico", "", true));
        mListManagement = listMenu;
        _retrieveManagement.setValue(true);
    }

    /**
     * Same pattern with ids 8 to 10 for electrical hazard types; it overwrites whatever menu
     * mListManagement held before.
     */
    public void getElectricalHazards(){
        ArrayList<ManagementItem> listMenu = new ArrayList<>();
        listMenu.add(new ManagementItem(8, "Cables el\u00e9ctricos", "", true));
        listMenu.add(new ManagementItem(9, "Caja / medidor / conexi\u00f3n", "", true));
        listMenu.add(new ManagementItem(10, "Postes", "", true));
        mListManagement = listMenu;
        _retrieveManagement.setValue(true);
    }

    /**
     * Location options with ids 11 to 14, distinct from the ids used by the other two menus.
     */
    public void getStreetlightsOptions(){
        ArrayList<ManagementItem> listMenu = new ArrayList<>();
        listMenu.add(new ManagementItem(11, "Mi ubicaci\u00f3n actual", "", true));
        listMenu.add(new ManagementItem(12, "Mi suministro", "", true));
        listMenu.add(new ManagementItem(13, "Direcci\u00f3n manual", "", true));
        listMenu.add(new ManagementItem(14, "N\u00famero de poste", "", true));
        mListManagement = listMenu;
        _retrieveManagement.setValue(true);
    }

    /**
     * Starts one getNotifications request per supply. For a list of three supplies, three tasks
     * are queued and loading is set true four times; the false posted at the end is queued right
     * away, before the tasks finish, and each task later posts its own false. An empty list just
     * toggles the flag.
     */
    public void getNumberNotis(List<Supply> list){
        _IsLoading.setValue(true);

        for (Supply supp : list) {
            getNotifications(supp);
        }
        _IsLoading.postValue(false);
    }

    /**
     * Looks up interrupts for one Supply and appends the result to mListSupplyInterrupt instead of
     * posting the data.
     */
    public void getNotifications(Supply supply){

        // The field is replaced on each call and the task reads the field only when it adds, so
        // after getNumberNotis loops over three supplies, results arriving after the loop all land
        // in the list made by the third call.
        mListSupplyInterrupt = new ArrayList<>();

        _IsLoading.setValue(true);

        executor.execute(() -> {

            ResponseResult<SupplyInterrupt> response = repositorySupply.getInterrupts(supply.getNroSupply());

            if (response instanceof ResponseResult.Success) {

                ResponseResult.Success<SupplyInterrupt> success = (ResponseResult.Success<SupplyInterrupt>) response;

                _IsLoading.postValue(false);

                // The data is added as returned, so a null result becomes a null element of the
                // list.
                mListSupplyInterrupt.add(success.getData());

                _retrieveNotifications.postValue(true);
            } else if (response instanceof ResponseResult.FailureTokenExpired) {

                ResponseResult.FailureTokenExpired<SupplyInterrupt> failure = (ResponseResult.FailureTokenExpired<SupplyInterrupt>) response;

                // Here the loading flag is cleared before the message is posted, so even if
                // requireNonNull throws on a null message, loading still ends false.
                _IsLoading.postValue(false);

                _Logout.postValue(Objects.requireNonNull(failure.getMessage()));
            } else if (response instanceof ResponseResult.Failure) {

                ResponseResult.Failure<SupplyInterrupt> failure = (ResponseResult.Failure<SupplyInterrupt>) response;

                _IsLoading.postValue(false);

                _messageError.postValue(Objects.requireNonNull(failure.getException().getMessage()));
            }
        });

    }

    /**
     * Posts the BillingPDF directly; unlike getBillingImage it keeps no copy in a field.
     */
    public void getBillingPDF(String billingId){
        _IsLoading.setValue(true);

        executor.execute(() -> {

            ResponseResult<BillingPDF> response = repositoryBilling.getBillingPDF(billingId);

            if (response instanceof ResponseResult.Success) {

                ResponseResult.Success<BillingPDF> success = (ResponseResult.Success<BillingPDF>) response;

                _retrieveBillingPDF.postValue(success.getData());
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.FailureTokenExpired) {
                ResponseResult.FailureTokenExpired<BillingPDF> failure = (ResponseResult.FailureTokenExpired<BillingPDF>) response;

                _Logout.postValue(Objects.requireNonNull(failure.getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                ResponseResult.Failure<BillingPDF> failure = (ResponseResult.Failure<BillingPDF>) response;

                _messageError.postValue(Objects.requireNonNull(failure.getException().getMessage()));

                _IsLoading.postValue(false);
            }

        });
    }

    /**
     * Sends the contact through the public lightings repository; type is a boxed Integer, so a
     * null is forwarded as is rather than unboxed here.
     */
    public void registerContact(String fullname, String email, String phone, Integer type) {
        _IsLoading.setValue(true);

        executor.execute(() -> {

            ResponseResult<DefaultResponse> response = repositoryPublicLightings.registerContact(fullname, email, phone, type);

            if (response instanceof ResponseResult.Success) {
                ResponseResult.Success<DefaultResponse> success = (ResponseResult.Success<DefaultResponse>) response;

                _retrieveRegisterContact.postValue(success.getData());

                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.FailureTokenExpired) {
                ResponseResult.FailureTokenExpired<DefaultResponse> failure = (ResponseResult.FailureTokenExpired<DefaultResponse>) response;

                _Logout.postValue(Objects.requireNonNull(failure.getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                ResponseResult.Failure<DefaultResponse> failure = (ResponseResult.Failure<DefaultResponse>) response;

                _messageError.postValue(Objects.requireNonNull(failure.getException().getMessage()));
                _IsLoading.postValue(false);
            }

        });
    }

    /**
     * Fetches the lighting record for one xid and posts it to retrieveLightings, with the same
     * three result paths as the other requests.
     */
    public void getStreetlightingXid(String xid){
        _IsLoading.setValue(true);

        executor.execute(() -> {

            ResponseResult<Lightings> response = repositoryPublicLightings.getStreetlightingXid(xid);

            if (response instanceof ResponseResult.Success) {
                ResponseResult.Success<Lightings> success = (ResponseResult.Success<Lightings>) response;

                _retrieveLightings.postValue(success.getData());
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.FailureTokenExpired) {
                ResponseResult.FailureTokenExpired<Lightings> failure = (ResponseResult.FailureTokenExpired<Lightings>) response;

                _Logout.postValue(Objects.requireNonNull(failure.getMessage()));
                _IsLoading.postValue(false);
            } else if (response instanceof ResponseResult.Failure) {
                ResponseResult.Failure<Lightings> failure = (ResponseResult.Failure<Lightings>) response;

                _messageError.postValue(Objects.requireNonNull(failure.getException().getMessage()));
                _IsLoading.postValue(false);
            }

        });
    }

}
