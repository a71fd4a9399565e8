/*
 * Loads one page of a client's notifications for a supply, sending the stored session token and
 * account email from the preferences that AppDataInjector provides. On a success code it also
 * saves the reply's getCantidad value through saveCantidadNoti before returning the DTO. That
 * stored count therefore changes only when a page loads successfully.
 */
package com.talnorix.oficinavirtual.data.repository.notifications;

import com.talnorix.oficinavirtual.data.model.notifys.GetClientNotificationResponseDTO;
import com.talnorix.oficinavirtual.data.provider.AppEndPoint;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseStatus;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.provider.services.APIRetrofitClient;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

public class NotificationsRepository {

    private final AppEndPoint service = new APIRetrofitClient().createService(AppEndPoint.class);

    /**
     * Resolves preferences from the injector on every call rather than caching them, so the token
     * and account read below reflect the session stored at the time of the call.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    public ResponseResult<GetClientNotificationResponseDTO> getNotificacionesClientAlertDTO(String supply, String page) {
        try {
            HashMap<String, HashMap<String, Object>> body = new HashMap<>();
            HashMap<String, Object> requestData = new HashMap<>();

            requestData.put("Token", getPreferences().token());
            // With no stored account, or no email on it, an empty string is sent rather than null.
            requestData.put("Correo", getPreferences().getAccount() != null && getPreferences().getAccount().getEmail() != null ? getPreferences().getAccount().getEmail() : "");
            requestData.put("Suministro", supply);
            requestData.put("Seccion", page);

            body.put("request", requestData);

            // Runs synchronously on the calling thread; the body is the fields above wrapped under
            // "request".
            Response<GetClientNotificationResponseDTO> response = service.obtenerNotifacciones(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    GetClientNotificationResponseDTO dto = response.body();
                    if (dto != null) {
                        String code = dto.getCodigo() != null ? dto.getCodigo() : "";
                        if (code.equals(ResponseStatus.SUCCESS.getCode())) {
                            getPreferences().saveCantidadNoti(dto.getCantidad());
                            return new ResponseResult.Success<>(dto);
                        } else if (code.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            return new ResponseResult.FailureTokenExpired<>(dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception(dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Error"));
                        }
                    } else {
                        return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                    }
                } else {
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
