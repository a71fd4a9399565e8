/*
 * Runs the registration screen's remote calls and publishes their outcomes through LiveData that
 * the view observes: account creation, the document-type list and the digital-affiliation lookup.
 * createAccount and getTypeDocument raise the shared loading flag, post either the result or the
 * failure message, and then clear the flag. getDigitalAffiliation posts only successful results
 * and cancels any earlier lookup first. mListTypeDocument is filled on a worker thread and read by
 * getListStringTypeDoc once retrieveTypeDoc signals true.
 */
package com.talnorix.oficinavirtual.ui.register.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.data.model.register.DigitalAffiliation;
import com.talnorix.oficinavirtual.data.model.register.RegisterDTO;
import com.talnorix.oficinavirtual.data.model.register.TypeDocument;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.repository.register.RegisterRepository;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Each call runs repository work on a thread of a cached pool. Results come back through
 * LiveData with postValue because they arrive off the main thread.
 */
public class RegisterViewModel extends BaseViewModel {
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final RegisterRepository repository;

    protected MutableLiveData<RegisterDTO> _retrieveRegister;
    /**
     * The chained assignment makes the public and protected fields the same LiveData object, so
     * values posted to the underscored field reach observers of the public one.
     */
    public MutableLiveData<RegisterDTO> retrieveRegister = _retrieveRegister = new MutableLiveData<>();

    protected MutableLiveData<Boolean> _retrieveTypeDoc;
    public MutableLiveData<Boolean> retrieveTypeDoc = _retrieveTypeDoc = new MutableLiveData<>();

    protected MutableLiveData<DigitalAffiliation> _retrieveDigitalAffiliation;
    public MutableLiveData<DigitalAffiliation> retrieveDigitalAffiliation = _retrieveDigitalAffiliation = new MutableLiveData<>();

    public ArrayList<TypeDocument> mListTypeDocument = new ArrayList<>();
    public DigitalAffiliation mDigitalAffiliation = new DigitalAffiliation();

    public RegisterViewModel(RegisterRepository repository) {
        this.repository = repository;
    }
    /**
     * Holds the last lookup started by getDigitalAffiliation so cancelPreviousTask can interrupt
     * it.
     */
    private Future<?> futureTask = null;

    public void createAccount(
            String TypeDoc,
            String Document,
            String Name,
            String LastName,
            String BirthDate,
            String PhoneNumber,
            String Email,
            String Address,
            String Password,
            boolean v) {
        // setValue runs on the calling thread before the work is handed off, so the caller must be
        // on the main thread, as LiveData.setValue requires.
        _IsLoading.setValue(true);

        executor.execute(() -> {

            ResponseResult response = repository.createAccount(
                    TypeDoc,
                    Document,
                    Name,
                    LastName,
                    BirthDate,
                    PhoneNumber,
                    Email,
                    Address,
                    Password,
                    v
            );

            if (response instanceof ResponseResult.Success) {
                // The raw casts rely on the repository returning a RegisterDTO inside Success for
                // this call.
                ResponseResult.Success success = (ResponseResult.Success<RegisterDTO>) response;
                RegisterDTO data = (RegisterDTO) success.getData();
                _retrieveRegister.postValue(data);
            }

            else if (response instanceof ResponseResult.Failure) {
                ResponseResult.Failure failure = (ResponseResult.Failure) response;
                _messageError.postValue(failure.getMessage());
            }

            // Posted after both branches, so the loading flag clears on success, on failure or on
            // any other result type.
            _IsLoading.postValue(false);
        });
    }

    public void getTypeDocument() {
        _IsLoading.setValue(true);

        executor.execute(() -> {

            ResponseResult response = repository.getTypeDocument();

            if (response instanceof ResponseResult.Success) {
                // Puts a placeholder entry ahead of the fetched types, so index 0 is the
                // unselected choice and fetched entries start at index 1.
                mListTypeDocument.add(new TypeDocument("Seleccionar", "Seleccionar"));

                ResponseResult.Success success = (ResponseResult.Success<List<TypeDocument>>) response;
                List<TypeDocument> data = (List<TypeDocument>) success.getData();

                mListTypeDocument.addAll(data);

                // Posts only a true flag; observers read the entries themselves from
                // mListTypeDocument.
                _retrieveTypeDoc.postValue(true);
            }

            else if (response instanceof ResponseResult.Failure) {
                ResponseResult.Failure failure = (ResponseResult.Failure) response;
                _messageError.postValue(failure.getMessage());
            }

            _IsLoading.postValue(false);
        });
    }

    /**
     * Maps each stored type to its description in the same order. For example, a placeholder plus
     * two fetched types yields three strings, and before a successful fetch the result is empty.
     */
    public List<String> getListStringTypeDoc() {
        List<String> TypeDocList = new ArrayList<>();

        if (!mListTypeDocument.isEmpty()) {
            for (TypeDocument typeDocument : mListTypeDocument) {
                TypeDocList.add(typeDocument.getDescription());
            }
        }

        return TypeDocList;
    }

    public void getDigitalAffiliation(String TypeDoc, String DocNumber, String BirthDate) {
        // Cancelling first interrupts any lookup still in progress before a new one is submitted.
        cancelPreviousTask();

        futureTask = executor.submit(() -> {
            try {
                ResponseResult response = repository.getDigitalAffiliation(TypeDoc, DocNumber, BirthDate);

                if (response instanceof ResponseResult.Success) {
                    ResponseResult.Success success = (ResponseResult.Success<DigitalAffiliation>) response;
                    mDigitalAffiliation = (DigitalAffiliation) success.getData();

                    _retrieveDigitalAffiliation.postValue(mDigitalAffiliation);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });
    }

    private void cancelPreviousTask() {
        // A task that has already finished needs no cancel.
        if (futureTask != null && !futureTask.isDone()) {
            futureTask.cancel(true);
        }
    }
}
