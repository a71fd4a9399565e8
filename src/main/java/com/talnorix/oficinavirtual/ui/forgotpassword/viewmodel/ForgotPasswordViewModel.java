/*
 * Runs the forgot-password requests. Each public request method sets the loading flag
 * synchronously, hands one repository call to the executor, and turns the ResponseResult into a
 * posted value on one of the event fields or on the inherited error field. Only Success and
 * Failure results are handled. Every handled branch posts loading false when it finishes. The
 * type-document list is kept in a field so getListStringTypeDoc can turn it into display strings
 * once retrieveTypeDoc reports true.
 */
package com.talnorix.oficinavirtual.ui.forgotpassword.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.data.model.forgotpassword.RecoverPhone;
import com.talnorix.oficinavirtual.data.model.register.DigitalAffiliation;
import com.talnorix.oficinavirtual.data.model.register.TypeDocument;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.repository.forgotpassword.ForgotPasswordRepository;
import com.talnorix.oficinavirtual.data.viewmodel.SingleLiveEvent;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each repository call runs on a thread of a cached pool, so two calls are not queued behind
 * each other. Results reach observers only through postValue.
 */
public class ForgotPasswordViewModel extends BaseViewModel {
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final ForgotPasswordRepository repository;

    /**
     * Each public field below is initialised to the protected field above it, so both names refer
     * to the same object and a postValue on the underscored field reaches observers of the public
     * one.
     */
    protected SingleLiveEvent<String> _retrieveSendNewPassword = new SingleLiveEvent<>();
    public SingleLiveEvent<String> retrieveSendNewPassword = _retrieveSendNewPassword;

    protected SingleLiveEvent<RecoverPhone> _retrievePhoneByDocument = new SingleLiveEvent<>();
    public SingleLiveEvent<RecoverPhone> retrievePhoneByDocument = _retrievePhoneByDocument;

    protected SingleLiveEvent<String> _retrieveUserByDocument = new SingleLiveEvent<>();
    public SingleLiveEvent<String> retrieveUserByDocument = _retrieveUserByDocument;

    protected SingleLiveEvent<String> _noPhoneByDocument = new SingleLiveEvent<>();
    public SingleLiveEvent<String> noPhoneByDocument = _noPhoneByDocument;

    public ArrayList<TypeDocument> mListTypeDocument = new ArrayList<>();
    public DigitalAffiliation mDigitalAffiliation = new DigitalAffiliation();

    /**
     * Same aliasing as the event fields, but backed by a plain MutableLiveData.
     */
    protected MutableLiveData<Boolean> _retrieveTypeDoc = new MutableLiveData<>();
    public MutableLiveData<Boolean> retrieveTypeDoc = _retrieveTypeDoc;

    public boolean isReloadView = true;

    public ForgotPasswordViewModel(ForgotPasswordRepository repository) {
        this.repository = repository;
    }

    public void sendNewPassword(String username) {
        // setValue must run on the main thread, so these request methods have to be called from
        // it; the worker thread then only uses postValue.
        _IsLoading.setValue(true);

        // Se ejecuta en un hilo secundario
        executor.execute(() -> {

            ResponseResult<String> result = repository.sendNewPassword(username);

            if (result instanceof ResponseResult.Success) {
                String data = ((ResponseResult.Success<String>) result).getData();
                _retrieveSendNewPassword.postValue(data);
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                // A null exception message is replaced by the fallback text, so observers of the
                // error field never receive null from this branch.
                String error = ((ResponseResult.Failure) result).getException().getMessage();
                _messageError.postValue(error != null ? error : "Error desconocido");
                _IsLoading.postValue(false);
            }
        });
    }

    public void getPhoneByDocument(String document, String type) {
        _IsLoading.setValue(true);

        // Se ejecuta en un hilo secundario
        executor.execute(() -> {
            Log.d("document", document);
            Log.d("tipoDoc", type);

            ResponseResult<RecoverPhone> result = repository.getPhoneByDocument(document, type);

            if (result instanceof ResponseResult.Success) {
                Log.d("ResultStatus", "Success");
                ResponseResult.Success<RecoverPhone> successResult = (ResponseResult.Success<RecoverPhone>) result;
                RecoverPhone recoverPhone = successResult.getData();

                // A Success carrying null data posts nothing to retrievePhoneByDocument; only the
                // loading flag is cleared, so the screen receives neither a phone nor an error.
                if (recoverPhone != null) {
                    _retrievePhoneByDocument.postValue(successResult.getData());
                } else {
                    Log.d("data", "data es nulo");
                }
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                Log.d("ResultStatus", "Failure");
                String errorMessage = ((ResponseResult.Failure) result).getException().getMessage();
                // Failures here go to noPhoneByDocument instead of the shared error field, so the
                // screen can observe a missing phone separately from other errors.
                _noPhoneByDocument.postValue(errorMessage != null ? errorMessage : "Error desconocido");
                _IsLoading.postValue(false);
            }
        });
    }

    public void sendUserPhoneByDocument(String document) {
        _IsLoading.setValue(true);

        // Se ejecuta en un hilo secundario
        executor.execute(() -> {

            ResponseResult<String> result = repository.sendUserPhoneByDocument(document);

            if (result instanceof ResponseResult.Success) {
                String data = ((ResponseResult.Success<String>) result).getData();
                _retrieveUserByDocument.postValue(data);
                _IsLoading.postValue(false);
            } else if (result instanceof ResponseResult.Failure) {
                String error = ((ResponseResult.Failure) result).getException().getMessage();
                _messageError.postValue(error != null ? error : "Error desconocido");
                _IsLoading.postValue(false);
            }
        });
    }


    public void getTypeDocument() {
        _IsLoading.setValue(true);
        executor.execute(() -> {
            ResponseResult<List<TypeDocument>> result = repository.getTypeDocument();

            if (result instanceof ResponseResult.Success) {
                List<TypeDocument> data = ((ResponseResult.Success<List<TypeDocument>>) result).getData();

                // The list is cleared and then refilled before retrieveTypeDoc is posted, so a
                // reader that waits for that signal sees only the new entries, not a mix with an
                // earlier load.
                mListTypeDocument.clear();
                mListTypeDocument.addAll(data);

                _retrieveTypeDoc.postValue(true);
            } else if (result instanceof ResponseResult.Failure) {
                String error = ((ResponseResult.Failure) result).getException().getMessage();
                _messageError.postValue(error != null ? error : "Error desconocido");
            }

            // Loading is cleared after both branches, so it is reset for any kind of result.
            _IsLoading.postValue(false);
        });
    }

    /**
     * Maps each loaded TypeDocument to its description, keeping list order. Before a successful
     * load, or after an empty one, it returns an empty list. Example: two loaded types give a
     * two-element list whose first entry is the first type's description.
     */
    public List<String> getListStringTypeDoc() {
        List<String> list = new ArrayList<>();

        if (!mListTypeDocument.isEmpty()) {
            for (TypeDocument td : mListTypeDocument) {
                list.add(td.getDescription());
            }
        }

        return list;
    }


}
