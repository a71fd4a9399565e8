/*
 * Holds the state behind the profile screen: its menu options, the user's supplies and their
 * associates, billing, a percentage figure, alerts, account edits and notification settings. Most
 * public methods follow one path. They raise the inherited loading flag, hand a repository call to
 * the cached thread pool, and then branch on the ResponseResult subtype. A success posts the data
 * to a LiveData, token expiry posts its message to the inherited logout stream, and any other
 * failure posts to the inherited error stream. Nothing cancels or orders tasks, so two calls of
 * one method may finish in either order and the last to finish wins.
 */
package com.talnorix.oficinavirtual.ui.profile.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.data.model.DefaultResponse;
import com.talnorix.oficinavirtual.data.model.account.AccountItem;
import com.talnorix.oficinavirtual.data.model.account.Porcentaje;
import com.talnorix.oficinavirtual.data.model.billing.Billing;
import com.talnorix.oficinavirtual.data.model.notifys.GetClientNotificationResponseDTO;
import com.talnorix.oficinavirtual.data.model.notifys.ListAlertDTO;
import com.talnorix.oficinavirtual.data.model.notifys.ObtenerConfigNotisResponse;
import com.talnorix.oficinavirtual.data.model.response.VersionResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.AssociateSupply;
import com.talnorix.oficinavirtual.data.model.supply.ListadoCuentaPermisoRequest;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.supply.SupplyAdd;
import com.talnorix.oficinavirtual.data.model.user.UserOptionItem;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.data.viewmodel.SingleLiveEvent;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Profile screen state. Public methods that call setValue must run on the main thread, because
 * LiveData.setValue requires it. Each call then does its network work on a thread of a cached
 * pool and reports back through postValue. Each public LiveData field is the same object as
 * its protected underscore twin, so both names observe one stream. Public list and model fields
 * are written on the worker thread before the matching flag is posted, so read them in that flag's
 * observer.
 */
public class ProfileViewModel extends BaseViewModel {
    /**
     * A cached pool makes a new thread whenever no idle one is free and reuses idle threads.
     * Several requests therefore run at once, and tasks that write the same public field race on
     * it.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Serves the supply, associate, authorize, unsubscribe and permission calls, and it also backs
     * getNotifications.
     */
    private final SupplyRepository repository;
    /**
     * Used only by getNotificacionesCliente.
     */
    private final NotificationsRepository repositorynoti;
    /**
     * Used only by getLastBilling.
     */
    private final BillingRepository repositoryBilling;
    /**
     * Serves password, email, personal data, version, percentage, invitation, notification
     * settings and account lookups.
     */
    private final AccountRepository repositoryAccount;

    /**
     * Only getOption sets this flag, and it does so synchronously, so mListOption is already
     * filled when observers run.
     */
    protected MutableLiveData<Boolean> _retrieveOption = new MutableLiveData<>();
    public MutableLiveData<Boolean> retrieveOption = _retrieveOption;
    /**
     * Set true after mListSupply is replaced. Nothing here ever posts false.
     */
    protected MutableLiveData<Boolean> _retrieveSupply = new MutableLiveData<>();
    public MutableLiveData<Boolean> retrieveSupply = _retrieveSupply;
    /**
     * Carries the SupplyAdd payload. mSupply is assigned just before this is posted, so it holds
     * the added supply when observers fire.
     */
    protected MutableLiveData<SupplyAdd> _retrieveAddSupply = new MutableLiveData<>();
    public MutableLiveData<SupplyAdd> retrieveAddSupply = _retrieveAddSupply;
    /**
     * Each of the String streams from here to retrieveUpdatePermissions carries the success
     * payload of one repository call, unchanged.
     */
    protected MutableLiveData<String> _retrieveDeleteSupply = new MutableLiveData<>();
    public MutableLiveData<String> retrieveDeleteSupply = _retrieveDeleteSupply;
    protected MutableLiveData<Billing> _retrieveLastBilling = new MutableLiveData<>();
    public MutableLiveData<Billing> retrieveLastBilling = _retrieveLastBilling;
    protected MutableLiveData<Porcentaje> _retrievePorcentaje = new MutableLiveData<>();
    public MutableLiveData<Porcentaje> retrievePorcentaje = _retrievePorcentaje;
    protected MutableLiveData<Boolean> _retrieveAssociateSupply = new MutableLiveData<>();
    public MutableLiveData<Boolean> retrieveAssociateSupply = _retrieveAssociateSupply;
    protected MutableLiveData<Boolean> _retrieveIsVersionActual = new MutableLiveData<>();
    public MutableLiveData<Boolean> retrieveIsVersionActual = _retrieveIsVersionActual;
    protected MutableLiveData<String> _retrieveUnsubscribeSupply = new MutableLiveData<>();
    public MutableLiveData<String> retrieveUnsubscribeSupply = _retrieveUnsubscribeSupply;
    protected MutableLiveData<String> _retrieveAuthorizeSupply = new MutableLiveData<>();
    public MutableLiveData<String> retrieveAuthorizeSupply = _retrieveAuthorizeSupply;
    protected MutableLiveData<String> _retrieveNotAuthorizeSupply = new MutableLiveData<>();
    public MutableLiveData<String> retrieveNotAuthorizeSupply = _retrieveNotAuthorizeSupply;
    protected MutableLiveData<String> _retrieveNotAuthorizeReportSupply = new MutableLiveData<>();
    public MutableLiveData<String> retrieveNotAuthorizeReportSupply = _retrieveNotAuthorizeReportSupply;
    /**
     * Receives the mensajeUsuario of the DefaultResponse, and only while
     * shouldShowUpdatePermissionsMessage is true.
     */
    protected MutableLiveData<String> _retrieveUpdatePermissions = new MutableLiveData<>();
    public MutableLiveData<String> retrieveUpdatePermissions = _retrieveUpdatePermissions;

    /**
     * sendAuthorizeSupply posts an empty string here after each successful authorization.
     * Observers therefore see a reset value rather than a server text.
     */
    protected MutableLiveData<String> _retrieveAuthorizeSupplyMessage = new MutableLiveData<>();
    public MutableLiveData<String> retrieveAuthorizeSupplyMessage = _retrieveAuthorizeSupplyMessage;
    /**
     * Set true by each successful getNotifications task. Because postValue coalesces, several
     * quick successes may reach observers as one change.
     */
    protected MutableLiveData<Boolean> _retrieveNotifications2 = new MutableLiveData<>();
    public MutableLiveData<Boolean> retrieveNotifications2 = _retrieveNotifications2;

    /**
     * Replaced wholesale by getOption instead of being modified in place.
     */
    public ArrayList<UserOptionItem> mListOption = new ArrayList<>();
    /**
     * Written on a worker thread by getMySupply. getListPropitaryReceipt filters this list.
     */
    public List<Supply> mListSupply = new ArrayList<>();
    /**
     * Empty until an addSupply call succeeds, then it holds the last supply code sent.
     */
    public String mSupply = "";
    /**
     * Holds the result of the latest successful getOtherAssociatesSupply call.
     */
    public List<AssociateSupply> mListAssociateSupply = new ArrayList<>();
    /**
     * getNotificacionesCliente replaces this list with the server's alerts, or with an empty list
     * when the request fails.
     */
    public List<ListAlertDTO> mlistAlert = new ArrayList<>();


    /**
     * Alert count from the last successful getNotificacionesCliente. It starts at 0 and is not
     * reset on failure.
     */
    public Integer cantidad=0;
    private int contador;

    /**
     * These five streams use SingleLiveEvent, unlike the plain MutableLiveData fields above. Each
     * carries a one-off result of an account action or of a notification-settings call.
     */
    protected SingleLiveEvent<String> _retrievePassword = new SingleLiveEvent<>();
    public SingleLiveEvent<String> retrievePassword = this._retrievePassword;
    protected SingleLiveEvent<String> _retrieveEmail = new SingleLiveEvent<>();
    public SingleLiveEvent<String> retrieveEmail = this._retrieveEmail;
    protected SingleLiveEvent<String> _retrieveData = new SingleLiveEvent<>();
    public SingleLiveEvent<String> retrieveData = this._retrieveData;
    protected SingleLiveEvent<ObtenerConfigNotisResponse> _retrieveConfigNotis = new SingleLiveEvent<>();
    public SingleLiveEvent<ObtenerConfigNotisResponse> retrieveConfigNotis = this._retrieveConfigNotis;
    protected SingleLiveEvent<Boolean> _retrieveSaveConfigNotis = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> retrieveSaveConfigNotis = this._retrieveSaveConfigNotis;

    /**
     * Filled only by getDataAccount.
     */
    protected MutableLiveData<AccountItem> _retrieveAccount = new MutableLiveData<>();
    public MutableLiveData<AccountItem> retrieveAccount = _retrieveAccount;
    /**
     * Filled only by sendInvitation.
     */
    protected MutableLiveData<DefaultResponse> _retrieveInvitation = new MutableLiveData<>();
    public MutableLiveData<DefaultResponse> retrieveInvitation = _retrieveInvitation;
    /**
     * mBilling, mPorcentaje and mVersion stay null until their first successful call. They also
     * keep the previous value when a later call fails.
     */
    public Billing mBilling = null;
    public Porcentaje mPorcentaje = null;
    public VersionResponseDTO mVersion = null;

    /**
     * Written by every getNotifications task. After getNumberNotis it holds the associates of
     * whichever supply's task finished last.
     */
    public List<AssociateSupply> listaAsocciados = new ArrayList<>();
    /**
     * Starts true and keeps whatever value was set last, so one call with false silences every
     * later permission update until true is set again.
     */
    private boolean shouldShowUpdatePermissionsMessage = true;

    /**
     * Takes effect on updates whose worker has not yet reached its check of the flag.
     */
    public void setShowUpdatePermissionsMessage(boolean show) {
        this.shouldShowUpdatePermissionsMessage = show;
    }

    /**
     * The four repositories are kept for the life of this object. The preferences are fetched
     * separately through getPreferences.
     */
    public ProfileViewModel(final SupplyRepository repository,final NotificationsRepository repositorynoti, final BillingRepository repositoryBilling, final AccountRepository repositoryAccount) {
        this.repository = repository;
        this.repositorynoti=repositorynoti;
        this.repositoryBilling = repositoryBilling;
        this.repositoryAccount = repositoryAccount;
    }

    /**
     * Asks the AppDataInjector singleton on every call instead of keeping a reference.
     * getNotificacionesCliente calls it from worker threads.
     */
    public PreferencesSecurityInterface getPreferences(){
        return AppDataInjector.getInstance().providePreferences() ;
    }



    /**
     * Builds the five fixed menu entries with ids 1 to 5. The fifth entry uses a different colour
     * pair from the first four. No network work is involved.
     */
    public void getOption(){
        ArrayList<UserOptionItem> list = new ArrayList<>();
        list.add(new UserOptionItem(1,"Mi información","#000000","#F7F7F7"));
        list.add(new UserOptionItem(2,"Cambiar mi contraseña","#000000","#F7F7F7"));
        list.add(new UserOptionItem(3,"Permisos a otros usuarios","#000000","#F7F7F7"));
        list.add(new UserOptionItem(4,"Configurar notificaciones","#000000","#F7F7F7"));
        list.add(new UserOptionItem(5,"Cerrar sesión","#F5FBFF","#263184"));
        mListOption = list;
        // Uses setValue, so this method must be called on the main thread.
        _retrieveOption.setValue(true);
    }
    /**
     * Loads the user's supplies. On success it stores them in mListSupply before raising
     * retrieveSupply.
     */
    public void getMySupply() {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult responseResult = repository.getMySupply();
            if (responseResult instanceof ResponseResult.Success){
                _IsLoading.postValue(false);
                // Unchecked cast. If the payload holds other element types, the error only appears
                // later, when an element is read as a Supply.
                mListSupply = (List<Supply>) ((ResponseResult.Success) responseResult).getData();
                _retrieveSupply.postValue(true);
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                // Unlike the other methods, this branch posts Failure.getMessage() directly and
                // does not read the wrapped exception. It also skips the null check, so a null
                // message is posted as is.
                _messageError.postValue(((ResponseResult.Failure) responseResult).getMessage());
                _IsLoading.postValue(false);
            }
        });
    }
    /**
     * Registers a supply code. The SupplyAdd from the server goes to retrieveAddSupply.
     */
    public void addSupply(String supply) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult responseResult = repository.addSupply(supply);
            if (responseResult instanceof ResponseResult.Success){
                _IsLoading.postValue(false);
                Log.d("suppy2",supply);
                // Stored only on success, so a failed add leaves the previous mSupply in place.
                mSupply = supply;
                _retrieveAddSupply.postValue((SupplyAdd) ((ResponseResult.Success) responseResult).getData());
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                // If the exception has no message, requireNonNull throws on the worker thread. The
                // task then ends with loading still shown and no error posted. The same holds in
                // every branch that wraps a message this way.
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }
    /**
     * Removes a supply and forwards the server's String reply. Nothing here touches mListSupply,
     * so refreshing that list is left to the caller.
     */
    public void deleteSupply(String supplyMail) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<String> responseResult = repository.deleteSupply(supplyMail);
            if (responseResult instanceof ResponseResult.Success){
                _IsLoading.postValue(false);
                _retrieveDeleteSupply.postValue(((ResponseResult.Success<String>) responseResult).getData());
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }
    /**
     * Fetches the latest bill for one supply number and stores it in mBilling before posting the
     * same object.
     */
    public void getLastBilling(String nroSupply) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult responseResult = repositoryBilling.getLastBilling(nroSupply);
            if (responseResult instanceof ResponseResult.Success){
                _IsLoading.postValue(false);
                // Reads getData twice. The field and the posted value are the same reference only
                // if getData returns the same object each time.
                mBilling = (Billing) ((ResponseResult.Success) responseResult).getData();
                _retrieveLastBilling.postValue((Billing) ((ResponseResult.Success) responseResult).getData());
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }
    /**
     * Runs without touching the loading flag in any branch. This lets the percentage load in the
     * background without a spinner.
     */
    public void getPorcentaje() {
        executor.execute(() -> {
            ResponseResult responseResult = repositoryAccount.porcentajeData();
            if (responseResult instanceof ResponseResult.Success){
                mPorcentaje = (Porcentaje) ((ResponseResult.Success) responseResult).getData();
                _retrievePorcentaje.postValue((Porcentaje) ((ResponseResult.Success) responseResult).getData());
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
            }
        });
    }

    /**
     * Loads the users associated with one account into mListAssociateSupply and then raises
     * retrieveAssociateSupply.
     */
    public void getOtherAssociatesSupply(String nroCuenta){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult responseResult = repository.getOtherAssociatesSupply(nroCuenta);

            if (responseResult instanceof ResponseResult.Success){
                // Assigned before the flag is posted, so an observer of retrieveAssociateSupply
                // reads the new list.
                mListAssociateSupply = ((ResponseResult.Success<List<AssociateSupply>>) responseResult).getData();
                _retrieveAssociateSupply.postValue(true);
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }

    /**
     * Fetches client alerts of one kind. It also saves an unread count in preferences: the server
     * count for the start view, and 0 for the full list, because that list is being shown. Loading
     * is cleared and retrieveAssociateSupply is raised at the end of every path. A null
     * todasAlertas fails on unboxing after loading has already been set.
     */
    public void getNotificacionesCliente(String codigoCliente, Boolean todasAlertas) {

        _IsLoading.setValue(true);
        //Identificar el tipo de notificacion a pedir
        String tipoNoti="INICIO";
        // true selects NOTIFICACION and false selects INICIO. The initial INICIO assignment
        // already covers false.
        if (todasAlertas){
            tipoNoti="NOTIFICACION";
        } else {
            tipoNoti="INICIO";
        }

        // The lambda can only capture effectively final locals, and tipoNoti is reassigned, so a
        // final copy is taken.
        final String finalTipoNoti = tipoNoti;
        executor.execute(() -> {
            ResponseResult<GetClientNotificationResponseDTO> responseResult = repositorynoti.getNotificacionesClientAlertDTO(codigoCliente, finalTipoNoti);

            if(responseResult instanceof ResponseResult.Success){
                GetClientNotificationResponseDTO data = ((ResponseResult.Success<GetClientNotificationResponseDTO>) responseResult).getData();
                mlistAlert = data.getListadoAlertas();
                cantidad=data.getCantidad();
                // Example: an INICIO request that returns cantidad 3 saves 3. A NOTIFICACION
                // request saves 0 whatever the server counted.
                if(finalTipoNoti.equals("INICIO")){
                    Log.d("entrando aqui","1");
                    getPreferences().saveCantidadNoti(cantidad);
                }else {
                    Log.d("entrando aqui","2");
                    getPreferences().saveCantidadNoti(0);
                }
                Log.d("getNotificacionesCliente", "Lista de alertas obtenida: " + this.mlistAlert.size());

            }else if(responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
            }else if(responseResult instanceof ResponseResult.Failure){
                // A failure resets the saved count and the list, so the screen shows no stale
                // alerts. Token expiry leaves both as they were.
                getPreferences().saveCantidadNoti(0);
                mlistAlert = new ArrayList<>();
                ResponseResult.Failure failure = (ResponseResult.Failure) responseResult;
                _messageError.postValue(failure.getException().getMessage());
                Log.e("getNotificacionesCliente", "Error al obtener alertas: " + failure.getException().getMessage());
            }

            // Sits outside the branches, so it runs on success, expiry and failure alike.
            _retrieveAssociateSupply.postValue(true);
            _IsLoading.postValue(false);
        });
    }

    /**
     * Asks the server to drop an associated user from an account. The reply text goes to
     * retrieveUnsubscribeSupply.
     */
    public void sendUnsubscribeSupply(String nroCuenta, String usuarioProNoAso){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<String> responseResult = repository.sendUnsubscribeSupply(nroCuenta, usuarioProNoAso);
            if (responseResult instanceof ResponseResult.Success){
                _IsLoading.postValue(false);
                _retrieveUnsubscribeSupply.postValue(((ResponseResult.Success<String>) responseResult).getData());
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }
    /**
     * Grants an associated user access to an account. On success it posts the reply and then
     * clears the companion message stream.
     */
    public void sendAuthorizeSupply(String nroCuenta, String usuarioProNoAso){

        _IsLoading.setValue(true);
        executor.execute(() -> {

            ResponseResult<String> responseResult = repository.sendAuthorizeSupply(nroCuenta, usuarioProNoAso);

            if (responseResult instanceof ResponseResult.Success){
                _IsLoading.postValue(false);
                _retrieveAuthorizeSupply.postValue(((ResponseResult.Success<String>) responseResult).getData());
                // Posted after the main result. Both values arrive on the main thread in that
                // order, even if observers of the two streams are in different places.
                _retrieveAuthorizeSupplyMessage.postValue("");
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }
    /**
     * Refuses access for an associated user. It follows the same loading and branching pattern as
     * sendAuthorizeSupply, but without the companion message.
     */
    public void sendNotAuthorizeSupply(String nroCuenta, String usuarioProNoAso){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<String> responseResult = repository.sendNotAuthorizeSupply(nroCuenta, usuarioProNoAso);
            if (responseResult instanceof ResponseResult.Success){
                _IsLoading.postValue(false);
                _retrieveNotAuthorizeSupply.postValue(((ResponseResult.Success<String>) responseResult).getData());
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }
    /**
     * Refusal variant that reports the user. Its reply goes to its own stream, so the screen can
     * tell it apart from a plain refusal.
     */
    public void sendNotAuthorizeReportSupply(String nroCuenta, String usuarioProNoAso){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<String> responseResult = repository.sendNotAuthorizeReportSupply(nroCuenta, usuarioProNoAso);
            if (responseResult instanceof ResponseResult.Success){
                _IsLoading.postValue(false);
                _retrieveNotAuthorizeReportSupply.postValue(((ResponseResult.Success<String>) responseResult).getData());
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }
    /**
     * Sends the new password to the account repository and delivers the reply as a one-off event.
     */
    public void updatePassword(String newPassword){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<String> responseResult = repositoryAccount.updatePassword(newPassword);
            if (responseResult instanceof ResponseResult.Success){
                _IsLoading.postValue(false);
                _retrievePassword.postValue(((ResponseResult.Success<String>) responseResult).getData());
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }
    /**
     * Same pattern as updatePassword, with the reply delivered on retrieveEmail.
     */
    public void updateEmail(String newEmail){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<String> responseResult = repositoryAccount.updateEmail(newEmail);
            if (responseResult instanceof ResponseResult.Success){
                _IsLoading.postValue(false);
                _retrieveEmail.postValue(((ResponseResult.Success<String>) responseResult).getData());
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }
    /**
     * Passes the six personal fields through unchanged. Validating them is left to the caller or
     * the repository.
     */
    public void updateData(String nombre, String apellido, String dni, String birth, String telefono, String celular){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<String> responseResult = repositoryAccount.updateData(nombre, apellido, dni, birth, telefono, celular);
            if (responseResult instanceof ResponseResult.Success){
                _IsLoading.postValue(false);
                _retrieveData.postValue(((ResponseResult.Success<String>) responseResult).getData());
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }
    /**
     * Returns a new list of the supplies whose proprietary flag is exactly "S". Example: flags S,
     * N, S give two entries. An empty mListSupply gives an empty list.
     */
    public List<Supply> getListPropitaryReceipt () {
        List<Supply> list = new ArrayList<>();
        if (!this.mListSupply.isEmpty()){
            for (Supply supply : this.mListSupply){
                // Compares with equals on the supply's value, so a supply with a null flag throws
                // NullPointerException here.
                if (supply.getProprietary().equals("S")){
                    list.add(supply);
                }
            }
        }
        return list;
    }
    /**
     * Sends the app code and stores the whole VersionResponseDTO in mVersion. Only the
     * getDebeActualizar value is posted.
     */
    public void isVersionActual(String code){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult responseResult = repositoryAccount.isVersionActual(code);
            if (responseResult instanceof ResponseResult.Success){
                VersionResponseDTO data = ((ResponseResult.Success<VersionResponseDTO>) responseResult).getData();
                _IsLoading.postValue(false);
                mVersion = ((ResponseResult.Success<VersionResponseDTO>) responseResult).getData();
                // If getDebeActualizar is null, observers receive null rather than false.
                _retrieveIsVersionActual.postValue(((ResponseResult.Success<VersionResponseDTO>) responseResult).getData().getDebeActualizar());
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });

    }
    /**
     * Saves permission changes for another account. On success the server's user message is posted
     * only while shouldShowUpdatePermissionsMessage is true, and only the log records that it was
     * skipped.
     */
    public void actualizarpermisootracuenta(String cuentacodigo, ListadoCuentaPermisoRequest respons){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult responseResult = repository.actualizarpermisootracuenta(cuentacodigo,respons);
            if (responseResult instanceof ResponseResult.Success){

                // Loading is cleared whether or not the message is posted, so a silenced update
                // still ends the spinner.
                _IsLoading.postValue(false);
                // Controla la visibilidad del mensaje.
                if (shouldShowUpdatePermissionsMessage) {
                    _retrieveUpdatePermissions.postValue(((ResponseResult.Success<DefaultResponse>) responseResult).getData().getMensajeUsuario());
                } else {
                    Log.d("ProfileViewModel", "Mensaje de actualización omitido según configuración.");
                }
            }else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
                _IsLoading.postValue(false);
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
                _IsLoading.postValue(false);
            }
        });
    }

    /**
     * Starts one getNotifications task per supply in the list. The loop runs on the calling
     * thread, and each getNotifications call uses setValue, so the call must come from the main
     * thread.
     */
    public void getNumberNotis(List<Supply> mlist) {
        // Inicializa contador y muestra la barra de progreso
        this.contador = 0;
        _IsLoading.setValue(true);

        // Tasks are only queued here. They run in parallel and may finish in any order.
        for (Supply supply : mlist) {
            getNotifications(supply);
            Log.e(":)","mandod e la lista");
        }
        _IsLoading.postValue(false);

    }

    /**
     * Loads the associates of one supply into listaAsocciados and then raises
     * retrieveNotifications2. This reuses the associates endpoint of getOtherAssociatesSupply but
     * writes to different fields.
     */
    public void getNotifications(Supply supply){
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult responseResult = repository.getOtherAssociatesSupply(supply.getNroSupply());

            if (responseResult instanceof ResponseResult.Success){
                _IsLoading.postValue(false);
                // Written concurrently by each task that getNumberNotis started. An observer sees
                // the list from whichever task assigned it last.
                listaAsocciados =((ResponseResult.Success<List<AssociateSupply>>) responseResult).getData();

                _retrieveNotifications2.postValue(true);
            }
            else if (responseResult instanceof ResponseResult.FailureTokenExpired){
                _IsLoading.postValue(false);
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
            }
            else if (responseResult instanceof ResponseResult.Failure){
                _IsLoading.postValue(false);
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
            }
        });
    }

    /**
     * Sends owner contact details and a service type to the account repository, and posts the
     * DefaultResponse on success. It never raises the loading flag itself.
     */
    public void sendInvitation(String fullName, String email, String phone, int typeServe){
        executor.execute(() -> {
            ResponseResult responseResult = repositoryAccount.enviarMensajePropietario(fullName, email, phone, typeServe);
            if (responseResult instanceof ResponseResult.Success){
                _retrieveInvitation.postValue((DefaultResponse) ((ResponseResult.Success) responseResult).getData());
            }else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
            }
            // Runs after either branch. A result that is neither Success nor Failure still clears
            // loading without posting data.
            _IsLoading.postValue(false);
        });
    }

    /**
     * Reads the saved notification settings. The response goes to a one-off event for the settings
     * screen.
     */
    public void obtenerConfigNotis() {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult responseResult = repositoryAccount.obtenerConfigNotis();
            if (responseResult instanceof ResponseResult.Success) {
                _IsLoading.postValue(false);
                _retrieveConfigNotis.postValue((ObtenerConfigNotisResponse) ((ResponseResult.Success) responseResult).getData());
            } else if (responseResult instanceof ResponseResult.FailureTokenExpired) {
                _IsLoading.postValue(false);
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
            } else if (responseResult instanceof ResponseResult.Failure) {
                _IsLoading.postValue(false);
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
            }
        });
    }

    /**
     * Saves the account, email and phone settings. The Boolean reply from the server is forwarded
     * as it is.
     */
    public void guardarConfigNotis(String account, String email, String phone) {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult responseResult = repositoryAccount.guardarConfigNotis(account, email, phone);
            if (responseResult instanceof ResponseResult.Success) {
                _IsLoading.postValue(false);
                // The payload is cast to Boolean. A payload of any other type throws
                // ClassCastException on the worker thread.
                _retrieveSaveConfigNotis.postValue((Boolean) ((ResponseResult.Success) responseResult).getData());
            } else if (responseResult instanceof ResponseResult.FailureTokenExpired) {
                _IsLoading.postValue(false);
                _Logout.postValue(Objects.requireNonNull(((ResponseResult.FailureTokenExpired) responseResult).getMessage()));
            } else if (responseResult instanceof ResponseResult.Failure) {
                _IsLoading.postValue(false);
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
            }
        });
    }

    /**
     * Looks up one user's account data without raising the loading flag, and posts the AccountItem
     * on success.
     */
    public void getDataAccount(String  codigoProAso) {
        executor.execute(() -> {
            ResponseResult responseResult = repositoryAccount.getDataAccount(codigoProAso);
            if (responseResult instanceof ResponseResult.Success){
                _retrieveAccount.postValue((AccountItem) ((ResponseResult.Success) responseResult).getData());
            } else if (responseResult instanceof ResponseResult.Failure){
                _messageError.postValue(Objects.requireNonNull(((ResponseResult.Failure) responseResult).getException().getMessage()));
            }
            // Clears loading on every path, as in sendInvitation, so a spinner started elsewhere
            // is hidden once this lookup ends.
            _IsLoading.postValue(false);
        });
    }


}
