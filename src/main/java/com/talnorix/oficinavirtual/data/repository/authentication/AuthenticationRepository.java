/*
 * Performs the login request and, when the reply is accepted, stores the session data that later
 * requests read back from preferences. getValidateAccess sends the email, password and device
 * token inside a "request" wrapper and runs the call synchronously. On acceptance it writes the
 * token, an emptied supply, the images and three web URLs into the preferences, then returns the
 * DTO as Success. Any other outcome becomes a Failure carrying a user-facing message.
 */
package com.talnorix.oficinavirtual.data.repository.authentication;

import com.talnorix.oficinavirtual.data.model.authentication.AuthenticationDTO;
import com.talnorix.oficinavirtual.data.provider.AppEndPoint;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.provider.services.APIRetrofitClient;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class AuthenticationRepository implements AuthenticationInterface {

    /**
     * Retrofit proxy for AppEndPoint, built once in the constructor and reused for every call made
     * through this instance.
     */
    private final AppEndPoint service;

    public AuthenticationRepository() {
        service = new APIRetrofitClient().createService(AppEndPoint.class);
    }

    /**
     * Looked up again on each call instead of being cached, and protected so a subclass can supply
     * a different preferences source.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * Blocks the calling thread while execute waits for the server. Only IOException is caught;
     * runtime exceptions propagate to the caller.
     */
    @Override
    public ResponseResult<AuthenticationDTO> getValidateAccess(String email, String password, String token) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("Correo", email);
            params.put("Password", password);
            // The platform and app version are fixed strings sent with every login, alongside the
            // caller's values.
            params.put("Plataforma", "ADR");
            params.put("TokenAndroid", token);
            params.put("VersionApp", "3.8.3");

            // The endpoint takes the parameters nested one level down, e.g. {"request": {"Correo":
            // email, "Password": password, ...}}.
            HashMap<String, HashMap<String, String>> bodyInput = new HashMap<>();
            bodyInput.put("request", params);

            Call<AuthenticationDTO> getScheduleCall = this.service.getValidateAccess(bodyInput);

            Response<AuthenticationDTO> response = getScheduleCall.execute();

            if (response.isSuccessful()) {
                AuthenticationDTO scheduleDTO;
                // isSuccessful accepts any 2xx status, but only 200 is read; a 204, for example,
                // falls to the generic server error below.
                if (response.code() == 200) {
                    scheduleDTO = response.body();
                    if (scheduleDTO != null) {
                        // Any non-null Codigo counts as accepted here; it is not compared with a
                        // specific success code.
                        if (scheduleDTO.getCodigo() != null) {
                            // Ingresa
                            getPreferences().saveToken(scheduleDTO.getToken());
                            // The token saved just above is the one the billing requests send
                            // back. The stored supply is reset to an empty string so that no
                            // earlier selection carries over into the new session.
                            getPreferences().saveSupply("");
                            getPreferences().saveImagenes(scheduleDTO.getImagenes());
                            getPreferences().saveURLBaseWeb(scheduleDTO.getURLBaseWeb());
                            getPreferences().saveURLMisConexiones(scheduleDTO.getURLMisConexiones());
                            getPreferences().saveURLRegistroReclamo(scheduleDTO.getURLRegistroReclamo());
                            return new ResponseResult.Success<>(scheduleDTO);
                        } else {
                            // A rejected login carries the server's user message, or plain "Error"
                            // when the body has none.
                            return new ResponseResult.Failure<>(new Exception(
                                    scheduleDTO.getMensajeUsuario() != null ? scheduleDTO.getMensajeUsuario() : "Error"));
                        }
                    } else {
                        return new ResponseResult.Failure<>(
                                new Exception("Error del servidor"));
                    }
                } else {
                    return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                }
            } else {
                return new ResponseResult.Failure<>(new Exception("Error del servidor"));
            }

        } catch (IOException e) {
            // Transport failures such as a timeout or no connection end here and are reported with
            // the unstable-network message instead of the exception text.
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

}
