/*
 * Wraps blocking Retrofit calls for account, profile, notification-settings and app-version
 * operations, turning each server reply into a ResponseResult. Each public method builds a
 * two-level map of the form {"request": {fields}}, fills the fields from its arguments and from
 * the preferences store (session token, stored account email), runs the call with execute() on the
 * calling thread and walks the same chain of checks: HTTP success, status exactly 200, non-null
 * body, then the body's codigo. getDataAccount is the only method that writes to preferences,
 * saving the fetched account. Most of the other methods read the stored account's email, so they
 * rely on an account already being present there.
 */
package com.talnorix.oficinavirtual.data.repository.account;

import com.talnorix.oficinavirtual.data.model.DefaultResponse;
import com.talnorix.oficinavirtual.data.model.account.AccountDTO;
import com.talnorix.oficinavirtual.data.model.account.AccountItem;
import com.talnorix.oficinavirtual.data.model.account.AccountResponseDTO;
import com.talnorix.oficinavirtual.data.model.account.Porcentaje;
import com.talnorix.oficinavirtual.data.model.account.PorcentajeResponseDTO;
import com.talnorix.oficinavirtual.data.model.notifys.ObtenerConfigNotisResponse;
import com.talnorix.oficinavirtual.data.model.response.ResponseDTO;
import com.talnorix.oficinavirtual.data.model.response.VersionResponseDTO;
import com.talnorix.oficinavirtual.data.provider.AppEndPoint;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseStatus;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.provider.services.APIRetrofitClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class AccountRepository {
    /**
     * One endpoint proxy per repository instance, shared by every method; because calls use
     * execute(), they block the caller's thread, and on Android that thread must not be the main
     * thread.
     */
    private final AppEndPoint service = new APIRetrofitClient().createService(AppEndPoint.class);

    /**
     * Looked up from the injector singleton on every call rather than cached in a field, so each
     * request reads the token and account as they are at that moment; protected so a subclass can
     * supply another store.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * Fetches the account for the given email and caches it in preferences on success; unlike most
     * methods here it takes the email as an argument instead of reading the stored account, so it
     * can run before any account is saved.
     */
    public ResponseResult<AccountItem> getDataAccount(String correo) {
        try {
            // The server expects the fields wrapped under a single "request" key, so the outer map
            // holds only the inner parameter map.
            Map<String, Object> request = new HashMap<>();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("Token", getPreferences().token());
            parameter.put("Correo", correo);
            parameter.put("Plataforma", "ADR");
            // The app version is a fixed literal repeated in most request builders here, so
            // changing it means editing each one; isVersionActual instead sends whatever version
            // its caller passes.
            parameter.put("VersionApp", "3.8.3");
            request.put("request", parameter);

            Response<AccountResponseDTO> response = service.getDataAccount(request).execute();

            if (response.isSuccessful()) {
                // isSuccessful() accepts any 2xx status, so this narrower check sends 2xx replies
                // other than 200 (for example 201 or 204) to the "Error del servidor" branch
                // below.
                if (response.code() == 200) {
                    AccountResponseDTO responseDTO = response.body();
                    if (responseDTO != null) {
                        // A missing codigo becomes an empty string so the comparison below cannot
                        // throw and a null code falls into the failure branch.
                        String code = responseDTO.getCodigo() != null ? responseDTO.getCodigo() : "";

                        // This method compares against the literal "0", while the other methods
                        // compare against ResponseStatus.SUCCESS.getCode().
                        if ("0".equals(code)) {

                            // Starts from an account built from an empty DTO, so a success reply
                            // without a Cuenta object still yields a non-null AccountItem that is
                            // saved and returned.
                            AccountItem account = new AccountDTO().toAccount();

                            if (responseDTO.getCuenta() != null) {
                                account = responseDTO.getCuenta().toAccount();
                            }

                            // Saved before returning so that later calls reading
                            // getPreferences().getAccount().getEmail() see this account.
                            getPreferences().saveAccount(account);
                            return new ResponseResult.Success<>(account);
                        } else {
                            // Non-zero codes become a failure carrying the server's user message,
                            // or "Error" when that message is absent; this method has no separate
                            // expired-token branch.
                            return new ResponseResult.Failure<>(new Exception(responseDTO.getMensajeUsuario() != null ? responseDTO.getMensajeUsuario() : "Error"));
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
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Changes the password of the account whose email is stored in preferences; on success the
     * payload is the body's message field, which can be null.
     */
    public ResponseResult<String> updatePassword(String passwordNuevo) {
        try {
            Map<String, Object> request = new HashMap<>();
            Map<String, Object> parameter = new HashMap<>();
            // The current email comes from the stored account, so getDataAccount must have saved
            // one first, otherwise getAccount() may yield nothing to read the email from.
            parameter.put("Correo", getPreferences().getAccount().getEmail());
            parameter.put("Token", getPreferences().token());
            parameter.put("PasswordNuevo", passwordNuevo);
            parameter.put("VersionApp", "3.8.3");
            request.put("request", parameter);

            Response<ResponseDTO> response = service.updatePassword(request).execute();

            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    ResponseDTO responseDTO = response.body();
                    if (responseDTO != null) {
                        String code = responseDTO.getCodigo() != null ? responseDTO.getCodigo() : "";
                        // Every code other than the success code, including an expired-token code,
                        // ends as a plain Failure here, not FailureTokenExpired.
                        if (code.equals(ResponseStatus.SUCCESS.getCode())) {
                            String messageError = responseDTO.getMessageError();
                            return new ResponseResult.Success<>(messageError);
                        } else {
                            // The server's message becomes the exception text, so callers can show
                            // it directly; "Error" is used when the body has none.
                            return new ResponseResult.Failure<>(new Exception(responseDTO.getMessageError() != null ? responseDTO.getMessageError() : "Error"));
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
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Sends both the stored email and the new one; the saved account is not updated here, so later
     * requests keep sending the stored email until something saves a fresh account.
     */
    public ResponseResult<String> updateEmail(String correoNuevo) {
        try {
            Map<String, Object> request = new HashMap<>();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("Correo", getPreferences().getAccount().getEmail());
            parameter.put("Token", getPreferences().token());
            parameter.put("CorreoNuevo", correoNuevo);
            parameter.put("VersionApp", "3.8.3");
            request.put("request", parameter);

            Response<ResponseDTO> response = service.updateEmail(request).execute();

            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    ResponseDTO responseDTO = response.body();
                    if (responseDTO != null) {
                        String code = responseDTO.getCodigo() != null ? responseDTO.getCodigo() : "";
                        if (code.equals(ResponseStatus.SUCCESS.getCode())) {
                            // The success payload is the body's message text, so a success reply
                            // without a message yields Success holding null.
                            String messageError = responseDTO.getMessageError();
                            return new ResponseResult.Success<>(messageError);
                        } else {
                            return new ResponseResult.Failure<>(new Exception(responseDTO.getMessageError() != null ? responseDTO.getMessageError() : "Error"));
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
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Sends every profile field together in one request; null arguments are still put into the
     * map, and whether they are sent depends on the converter configured in APIRetrofitClient.
     */
    public ResponseResult<String> updateData(String correoNuevo, String celular, String tipoDocumento, String documento, String nombre, String apPaterno) {
        try {
            Map<String, Object> request = new HashMap<>();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("Correo", getPreferences().getAccount().getEmail());
            parameter.put("Token", getPreferences().token());
            parameter.put("CorreoNuevo", correoNuevo);
            parameter.put("Celular", celular);
            parameter.put("TipoDocumento", tipoDocumento);
            parameter.put("Documento", documento);
            parameter.put("Nombre", nombre);
            parameter.put("ApPaterno", apPaterno);
            parameter.put("VersionApp", "3.8.3");
            request.put("request", parameter);

            Response<ResponseDTO> response = service.updateData(request).execute();

            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    ResponseDTO responseDTO = response.body();
                    if (responseDTO != null) {
                        String code = responseDTO.getCodigo() != null ? responseDTO.getCodigo() : "";
                        // Same outcome mapping as updatePassword: success returns the message
                        // text, every other code becomes a Failure with the server message or
                        // "Error".
                        if (code.equals(ResponseStatus.SUCCESS.getCode())) {
                            String messageError = responseDTO.getMessageError();
                            return new ResponseResult.Success<>(messageError);
                        } else {
                            return new ResponseResult.Failure<>(new Exception(responseDTO.getMessageError() != null ? responseDTO.getMessageError() : "Error"));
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
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Fetches a percentage summary for the stored account; this and the later methods split a
     * non-success codigo into an expired-token result and a generic failure.
     */
    public ResponseResult<Porcentaje> porcentajeData() {
        try {
            Map<String, Object> request = new HashMap<>();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("Correo", getPreferences().getAccount().getEmail());
            parameter.put("Token", getPreferences().token());
            parameter.put("VersionApp", "3.8.3");
            request.put("request", parameter);

            Response<PorcentajeResponseDTO> response = service.porcentajeData(request).execute();

            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    PorcentajeResponseDTO responseDTO = response.body();
                    if (responseDTO != null) {
                        String codigo = (responseDTO.getCodigo() != null) ? responseDTO.getCodigo() : "";
                        // For example, a body whose codigo equals SUCCESS yields
                        // Success(toPorcentaje()), one equal to EXPIRED_TOKEN yields
                        // FailureTokenExpired, and a null codigo becomes "" and ends as
                        // Failure("Error").
                        if (codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                            Porcentaje porcentaje = responseDTO.toPorcentaje();
                            return new ResponseResult.Success<>(porcentaje);
                        } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            // A distinct result type so callers can send the user back to sign in
                            // instead of showing an ordinary error.
                            return new ResponseResult.FailureTokenExpired<>("Sesión no válida, ingrese nuevamente");
                        } else {
                            // Unlike the update methods, the server's message is not passed on
                            // here; the failure always reads "Error".
                            return new ResponseResult.Failure<>(new Exception("Error"));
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
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Checks a caller-supplied version for the "ADR" platform; it sends neither token nor email,
     * so it needs no stored account and can run before sign-in.
     */
    public ResponseResult<VersionResponseDTO> isVersionActual(String version) {
        try {
            Map<String, Object> request = new HashMap<>();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("Plataforma", "ADR");
            parameter.put("Version", version);
            request.put("request", parameter);

            Response<VersionResponseDTO> response = service.isVersionActual(request).execute();

            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    VersionResponseDTO responseDTO = response.body();
                    if (responseDTO != null) {
                        String codigo = (responseDTO.getCodigo() != null) ? responseDTO.getCodigo() : "";
                        if (codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                            // The whole DTO is returned rather than a mapped model, leaving its
                            // fields for the caller to interpret.
                            return new ResponseResult.Success<>(responseDTO);
                        } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            return new ResponseResult.FailureTokenExpired<>("Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception("Error"));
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
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Sends a message about a supply to its holder; every value comes from the arguments and no
     * token is sent, so it does not depend on the preferences store.
     */
    public ResponseResult<DefaultResponse> enviarMensajePropietario(String correo, String correoTitular, String nombreTitular, int supply) {
        try {
            Map<String, Object> request = new HashMap<>();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("Correo", correo);
            parameter.put("CorreoTitular", correoTitular);
            parameter.put("NombreTitular", nombreTitular);
            // The supply number goes in as a boxed Integer, so it is serialized as a number rather
            // than a string.
            parameter.put("Suministro", supply);
            parameter.put("VersionApp", "3.8.3");
            request.put("request", parameter);

            Response<DefaultResponse> response = service.enviarMensajePropietario(request).execute();

            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    DefaultResponse responseDTO = response.body();
                    if (responseDTO != null) {
                        String codigo = (responseDTO.getCodigo() != null) ? responseDTO.getCodigo() : "";
                        if (codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                            return new ResponseResult.Success<>(responseDTO);
                        } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            // Here the expired-token result carries the server's user message when
                            // there is one, falling back to the fixed session text.
                            return new ResponseResult.FailureTokenExpired<>(responseDTO.getMensajeUsuario() != null ? responseDTO.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception(responseDTO.getMensajeUsuario() != null ? responseDTO.getMensajeUsuario() : "Error"));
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
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Reads the stored account's notification settings and returns the raw response body on
     * success.
     */
    public ResponseResult<ObtenerConfigNotisResponse> obtenerConfigNotis() {
        try {
            Map<String, Object> request = new HashMap<>();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("Correo", getPreferences().getAccount().getEmail());
            parameter.put("Token", getPreferences().token());
            parameter.put("VersionApp", "3.8.3");
            request.put("request", parameter);

            Response<ObtenerConfigNotisResponse> response = service.obtenerConfigNotis(request).execute();

            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    ObtenerConfigNotisResponse responseDTO = response.body();
                    if (responseDTO != null) {
                        String codigo = (responseDTO.getCodigo() != null) ? responseDTO.getCodigo() : "";
                        if (codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                            return new ResponseResult.Success<>(responseDTO);
                        } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            return new ResponseResult.FailureTokenExpired<>("Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception("Error"));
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
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Saves three notification flags, passed as strings exactly as the server expects them, under
     * the stored account.
     */
    public ResponseResult<Boolean> guardarConfigNotis(String notificacionFaltaLuz, String notificacionMisRecibos, String notificacionOtros) {
        try {
            Map<String, Object> request = new HashMap<>();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("Correo", getPreferences().getAccount().getEmail());
            parameter.put("Token", getPreferences().token());
            parameter.put("VersionApp", "3.8.3");
            parameter.put("NotificacionFaltaLuz", notificacionFaltaLuz);
            parameter.put("NotificacionMisRecibos", notificacionMisRecibos);
            parameter.put("NotificacionOtros", notificacionOtros);
            request.put("request", parameter);

            Response<DefaultResponse> response = service.guardarConfigNotis(request).execute();

            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    DefaultResponse responseDTO = response.body();
                    if (responseDTO != null) {
                        String codigo = (responseDTO.getCodigo() != null) ? responseDTO.getCodigo() : "";
                        if (codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                            // Success always carries true; every failure path returns a Failure or
                            // FailureTokenExpired, so callers never receive Success(false).
                            return new ResponseResult.Success<>(true);
                        } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            return new ResponseResult.FailureTokenExpired<>("Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception("Error"));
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
            // Same network fallback as the other methods: the stack trace is printed and the
            // caller gets a fixed message asking the user to check the connection.
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }
}
