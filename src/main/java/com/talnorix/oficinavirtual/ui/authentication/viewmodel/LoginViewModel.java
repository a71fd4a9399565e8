/*
 * Runs login and account requests on a cached thread pool and reports results through paired
 * LiveData fields, each public field aliasing its protected counterpart. login and login2 share
 * one flow: show loading, send the user, transformed password and device token to the
 * authentication repository, then branch on the response code, where "2" is published, "1" becomes
 * an error message and any other code chains into getDataAccount. getDataAccount publishes an
 * empty string on retrieveLogin when the account repository succeeds, and sendInvitation forwards
 * a message request and publishes its response.
 */
package com.talnorix.oficinavirtual.ui.authentication.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.data.model.DefaultResponse;
import com.talnorix.oficinavirtual.data.model.authentication.AuthenticationDTO;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.authentication.AuthenticationRepository;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoginViewModel extends BaseViewModel {

    private final AuthenticationRepository repository;
    /**
     * Each request runs on a reused or new worker thread, so results are published with postValue,
     * which delivers on the main thread; several posts to one LiveData before delivery keep only
     * the last value.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    // The public LiveData and its protected counterpart share the same instance.
    public MutableLiveData<AuthenticationDTO> retrieveLoginFinish = _retrieveLoginFinish = new MutableLiveData<>();

    /**
     * Declared after its public alias without an initializer, so it keeps the instance assigned by
     * the chained initializer above instead of being reset to null.
     */
    protected MutableLiveData<AuthenticationDTO> _retrieveLoginFinish ;


    protected MutableLiveData<String> _retrieveLogin ;
    public MutableLiveData<String> retrieveLogin = _retrieveLogin = new MutableLiveData<>();
    protected MutableLiveData<Boolean> _retrieveUpdate;
    public MutableLiveData<Boolean> retrieveUpdate = _retrieveUpdate = new MutableLiveData<>();
    protected MutableLiveData<DefaultResponse> _retrieveInvitation;
    public MutableLiveData<DefaultResponse> retrieveInvitation = _retrieveInvitation = new MutableLiveData<>();

    private final AccountRepository repositoryAccount;
    protected MutableLiveData<AuthenticationDTO> _retrieveLogin2;
    public MutableLiveData<AuthenticationDTO> retrieveLogin2 = _retrieveLogin2 = new MutableLiveData<>();

    /**
     * Looks the preferences up on every call instead of caching them.
     */
    public PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    public LoginViewModel(AuthenticationRepository repository, AccountRepository repositoryAccount) {
        this.repository = repository;
        this.repositoryAccount = repositoryAccount;
    }

    /**
     * Outcome by code: "2" stops loading and posts the DTO on retrieveLoginFinish, "1" stops
     * loading and posts the server's user message as an error, and any other code calls
     * getDataAccount, which manages the loading flag itself.
     */
    public void login(String user, String password, String token) {
        this._IsLoading.postValue(true);
       executor.execute(() -> {

                // The password goes through ExView.stringToSHA512 first, so the repository
                // receives the transformed value rather than the typed one.
                ResponseResult responseAuth = repository.getValidateAccess(user, ExView.stringToSHA512(password), token);
                if (responseAuth instanceof ResponseResult.Success) {
                    AuthenticationDTO dto = ((ResponseResult.Success<AuthenticationDTO>) responseAuth).getData();

                    if (dto != null) {
                        if(dto.getCodigo().equals("2")){
                           _IsLoading.postValue(false);
                           _retrieveLoginFinish.postValue(dto);
                    } else if (dto.getCodigo().equals("1")) {
                        _IsLoading.postValue(false);
                        _messageError.postValue(dto.getMensajeUsuario());
                    } else{
                            getDataAccount(user);
                    } }       
                } else if (responseAuth instanceof ResponseResult.Failure) {
                    // A repository failure posts its message and clears loading.
                    this._messageError.postValue(((ResponseResult.Failure<?>) responseAuth).getMessage());
                    _IsLoading.postValue(false);
                }
            });
    }

    /**
     * Same flow as login, except that a code "2" response is posted on retrieveLogin2, which
     * LoginActivity observes to show its warning dialog.
     */
    public void login2(String user, String password, String token) {
        this._IsLoading.postValue(true);
       executor.execute(() -> {

                ResponseResult responseAuth = repository.getValidateAccess(user, ExView.stringToSHA512(password), token);
                if (responseAuth instanceof ResponseResult.Success) {
                    AuthenticationDTO dto = ((ResponseResult.Success<AuthenticationDTO>) responseAuth).getData();

                    if (dto != null) {
                        if(dto.getCodigo().equals("2")){
                           _IsLoading.postValue(false);
                           _retrieveLogin2.postValue(dto);
                    } else if (dto.getCodigo().equals("1")) {
                        _IsLoading.postValue(false);
                        _messageError.postValue(dto.getMensajeUsuario());
                    } else{
                            // Called from the worker thread; it only posts values and queues a new
                            // task, so this task ends without waiting for the account lookup.
                            getDataAccount(user);
                    } }       
                } else if (responseAuth instanceof ResponseResult.Failure) {
                    this._messageError.postValue(((ResponseResult.Failure<?>) responseAuth).getMessage());
                    _IsLoading.postValue(false);
                }
            });
    }

    /**
     * Posts loading, then fetches account data for the user on a worker; success posts an empty
     * string on retrieveLogin, accepted by the activity because it checks only for null, plus true
     * on retrieveUpdate. Loading is cleared after either outcome.
     */
    public void getDataAccount(String user) {
        this._IsLoading.postValue(true);
        executor.execute(() -> {
            ResponseResult response = repositoryAccount.getDataAccount(user);
            if (response instanceof ResponseResult.Success) {
                _retrieveLogin.postValue("");
                _retrieveUpdate.postValue(true);
            } else if (response instanceof ResponseResult.Failure) {
                this._messageError.postValue(((ResponseResult.Failure<?>) response).getMessage());

            }
            this._IsLoading.postValue(false);
        });
    }

    /**
     * The loading flag is posted from inside the worker task rather than before it, and success
     * publishes the repository's DefaultResponse on retrieveInvitation.
     */
    public void sendInvitation(String motivo, String usuario, String contacto, int idPeticion) {
        executor.execute(() -> {
            this._IsLoading.postValue(true);
            ResponseResult response = repositoryAccount.enviarMensajePropietario(motivo, usuario, contacto, idPeticion);
            if (response instanceof ResponseResult.Success) {
                _retrieveInvitation.postValue(((ResponseResult.Success<DefaultResponse>) response).getData());
            } else if (response instanceof ResponseResult.Failure) {
                this._messageError.postValue(((ResponseResult.Failure<?>) response).getMessage());
            }
            this._IsLoading.postValue(false);
        });
    }
}
