/*
 * Wraps four blocking service calls for password recovery and document-type lookup, and turns each
 * HTTP result into a ResponseResult. Each method puts a fixed platform tag and app version, plus
 * its own fields, into a map. It nests that map under the key "request" and runs the call
 * synchronously with execute. A reply is accepted only when the HTTP status is exactly 200, the
 * body is present and its code field matches the success code. Anything else becomes a Failure
 * carrying the server's message or a generic one, and an IOException becomes a Failure with a
 * connection message instead of being thrown.
 */
package com.talnorix.oficinavirtual.data.repository.forgotpassword;

import android.util.Log;

import com.talnorix.oficinavirtual.data.model.forgotpassword.RecoverPhone;
import com.talnorix.oficinavirtual.data.model.forgotpassword.RecoverPhoneResponseDTO;
import com.talnorix.oficinavirtual.data.model.register.TypeDocument;
import com.talnorix.oficinavirtual.data.model.register.TypeDocumentResponseDTO;
import com.talnorix.oficinavirtual.data.model.response.ResponseDTO;
import com.talnorix.oficinavirtual.data.provider.AppEndPoint;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseStatus;
import com.talnorix.oficinavirtual.data.provider.services.APIRetrofitClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ForgotPasswordRepository {
    /**
     * Each repository instance builds its own Retrofit-backed service when it is constructed, and
     * all four methods share it.
     */
    private final AppEndPoint service = new APIRetrofitClient().createService(AppEndPoint.class);



    /**
     * Asks the server to issue a new password for the given email. On success the result holds the
     * text from getMessageError, which is not null-checked on this path and so may be null.
     */
    public ResponseResult<String> sendNewPassword(String email){
        try{
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Plataforma", "ADR");
            hashMap.put("Correo", email);
            hashMap.put("VersionApp", "3.8.3");

            HashMap<String, HashMap<String, Object>> request = new HashMap<>();
            // The endpoint expects the fields wrapped in an outer object, so {Correo: x, ...} is
            // sent as {request: {Correo: x, ...}}.
            request.put("request", hashMap);

            // execute blocks the calling thread until the reply arrives, so this method must not
            // be called on the Android main thread.
            Response<ResponseDTO> response = service.sendNewPassword(request).execute();
            if (response.isSuccessful()){
                // isSuccessful accepts any 2xx status, but only 200 goes on; a 204, for example,
                // falls through to the generic server error below.
                if (response.code() == 200){

                    ResponseDTO responseDTO = response.body();

                    if (responseDTO != null){
                        // A missing code becomes the empty string, so equals can be called without
                        // a null check and the reply is treated as a failure.
                        String code = responseDTO.getCodigo() != null ? responseDTO.getCodigo() : "";

                        if(code.equals(ResponseStatus.SUCCESS.getCode())){
                            return new ResponseResult.Success<>(responseDTO.getMessageError());
                        } else {
                            return new ResponseResult.Failure<>(new Exception(responseDTO.getMessageError() != null ? responseDTO.getMessageError() : "Error"));
                        }
                    } else{
                        return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                    }
                } else{
                    return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                }
            } else {
                return new ResponseResult.Failure<>(new Exception("Error del servidor"));
            }

        } catch (IOException e) {
            // no internet
            e.printStackTrace();
            // Only IOException, raised by execute on a connection or read failure, is caught here;
            // the caller gets a Failure with a connectivity message rather than the exception.
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Looks up the phone on record for a document number and document type, and converts a
     * successful reply with toRecoverPhone.
     */
    public ResponseResult<RecoverPhone> getPhoneByDocument(String document, String typeDocument){
        try{
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Plataforma", "ADR");
            hashMap.put("Documento", document);
            hashMap.put("TipoDocumento", typeDocument);
            hashMap.put("VersionApp", "3.8.3");

            HashMap<String, HashMap<String, Object>> request = new HashMap<>();
            request.put("request", hashMap);

            Response<RecoverPhoneResponseDTO> response = service.getPhoneByDocument(request).execute();
            if (response.isSuccessful()){
                if (response.code() == 200){

                    RecoverPhoneResponseDTO recoverPhoneDTO = response.body();

                    if (recoverPhoneDTO != null){
                        String code = recoverPhoneDTO.getCodigo() != null ? recoverPhoneDTO.getCodigo() : "";
                        // Logs the raw reply code at error level before the code is branched on.
                        Log.e("Prueba", code);

                        if(code.equals(ResponseStatus.SUCCESS.getCode())){
                            RecoverPhone recoverPhone = recoverPhoneDTO.toRecoverPhone();
                            return new ResponseResult.Success<>(recoverPhone);
                        } else if(code.equals(ResponseStatus.NOPHONE.getCode())){
                            Log.e("response", String.valueOf(recoverPhoneDTO.getMensajeUsuario()));
                            return new ResponseResult.Failure<>(new Exception(recoverPhoneDTO.getMensajeUsuario() != null ? recoverPhoneDTO.getMensajeUsuario() : "Error"));
                        }
                        else {
                            return new ResponseResult.Failure<>(new Exception(recoverPhoneDTO.getMensajeUsuario() != null ? recoverPhoneDTO.getMensajeUsuario() : "Error"));
                        }
                    } else{
                        return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                    }
                } else{
                    return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                }
            } else {
                return new ResponseResult.Failure<>(new Exception("Error del servidor"));
            }

        } catch (IOException e) {
            // no internet
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Sends a request identified only by a token, with no document or email, and on success
     * returns the server's getMessageError text, as sendNewPassword does.
     */
    public ResponseResult<String> sendUserPhoneByDocument(String tokenRequest) {
        try{
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Plataforma", "ADR");
            hashMap.put("TokenSolicitud", tokenRequest);
            hashMap.put("VersionApp", "3.8.3");

            HashMap<String, HashMap<String, Object>> request = new HashMap<>();
            request.put("request", hashMap);

            Response<ResponseDTO> response = service.sendUserPhoneByDocument(request).execute();
            if (response.isSuccessful()){
                if (response.code() == 200){

                    ResponseDTO responseDTO = response.body();

                    if (responseDTO != null){
                        String code = responseDTO.getCodigo() != null ? responseDTO.getCodigo() : "";

                        if(code.equals(ResponseStatus.SUCCESS.getCode())){
                            return new ResponseResult.Success<>(responseDTO.getMessageError());
                        } else {
                            return new ResponseResult.Failure<>(new Exception(responseDTO.getMessageError() != null ? responseDTO.getMessageError() : "Error"));
                        }
                    } else{
                        return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                    }
                } else{
                    return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                }
            } else {
                return new ResponseResult.Failure<>(new Exception("Error del servidor"));
            }

        } catch (IOException e) {
            // no internet
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Fetches the list of document types; the request carries only the platform tag and app
     * version.
     */
    public ResponseResult<List<TypeDocument>> getTypeDocument(){
        try{
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Plataforma", "ADR");
            hashMap.put("VersionApp", "3.8.3");

            HashMap<String, HashMap<String, Object>> request = new HashMap<>();
            request.put("request", hashMap);

            Response<TypeDocumentResponseDTO> response = service.getTypeDocument(request).execute();
            if (response.isSuccessful()){
                if (response.code() == 200){

                    TypeDocumentResponseDTO typeDocumentResponseDTO = response.body();
                    List<TypeDocument> listTypeDocument;

                    if (typeDocumentResponseDTO != null){
                        // Success here is the literal code "0" rather than ResponseStatus.SUCCESS,
                        // and a null code becomes "" so the reply fails.
                        if ("0".equals((typeDocumentResponseDTO.getCodigo() != null ? typeDocumentResponseDTO.getCodigo() : ""))) {
                            listTypeDocument = typeDocumentResponseDTO.toListTypeDocument();
                            return new ResponseResult.Success<>(listTypeDocument);

                        }  else {
                            // The failure text comes from getMensajeUsuario here, not
                            // getMessageError, and falls back to "Error" when it is null.
                            return new ResponseResult.Failure<>(new Exception(typeDocumentResponseDTO.getMensajeUsuario() != null ? typeDocumentResponseDTO.getMensajeUsuario() : "Error"));
                        }
                    }else {
                        return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                    }
                } else{
                    return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                }
            } else {
                return new ResponseResult.Failure<>(new Exception("Error del servidor"));
            }

        } catch (IOException e) {
            // no internet
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }
}
