/*
 * Wraps the server's supply endpoints in blocking calls that return a ResponseResult instead of
 * throwing for server or network errors. Each public method builds a flat map of fields, nests it
 * under a "request" key, runs the matching AppEndPoint call synchronously, and maps the reply. The
 * fields are usually the session token and account email from the preferences, the supply id and a
 * fixed app version. Most methods map the reply the same way: the body's code is compared with
 * ResponseStatus.SUCCESS and ResponseStatus.EXPIRED_TOKEN to choose Success, FailureTokenExpired
 * or Failure. A reply that is not a 200 with a body becomes a generic server error, and an
 * IOException becomes a network error message. The only field is the Retrofit service built in the
 * constructor; session data is read from the injected preferences on every call, so the next
 * request picks up a token stored elsewhere.
 */
package com.talnorix.oficinavirtual.data.repository.supply;

import com.talnorix.oficinavirtual.data.model.DefaultResponse;
import com.talnorix.oficinavirtual.data.model.register.RecordReadingDTO;
import com.talnorix.oficinavirtual.data.model.response.ResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.AssociateSupply;
import com.talnorix.oficinavirtual.data.model.supply.AssociateSupplyResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.BalancePayment;
import com.talnorix.oficinavirtual.data.model.supply.BalancePaymentResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.ListadoCuentaPermisoRequest;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.supply.SupplyAdd;
import com.talnorix.oficinavirtual.data.model.supply.SupplyAddResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterruptResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.SupplyRegisterIncident;
import com.talnorix.oficinavirtual.data.model.supply.SupplyRegisterIncidentResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.SupplyResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.SupplyStartReading;
import com.talnorix.oficinavirtual.data.model.supply.SupplyStartReadingDTO;
import com.talnorix.oficinavirtual.data.model.supply.SupplyUbication;
import com.talnorix.oficinavirtual.data.model.supply.SupplyUbicationDTO;
import com.talnorix.oficinavirtual.data.provider.AppEndPoint;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseStatus;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.provider.services.APIRetrofitClient;
import com.talnorix.oficinavirtual.util.media.FileInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-request state. Each method blocks its caller until the reply arrives or an
 * IOException is raised, and reports the outcome as a ResponseResult variant rather than through
 * exceptions.
 */
public class SupplyRepository {

    /**
     * Retrofit proxy for AppEndPoint. Each method here calls exactly one of its operations and
     * executes it on the calling thread.
     */
    private final AppEndPoint service;

    public SupplyRepository() {
        // Built once per repository instance, so every call on this instance shares the client
        // configuration that APIRetrofitClient sets up.
        service = new APIRetrofitClient().createService(AppEndPoint.class);
    }

    /**
     * Looked up from the AppDataInjector singleton on each call rather than cached, so token,
     * account and Firebase token are read as the preferences hold them at call time. Being
     * protected, it can be overridden by a subclass to supply other preferences.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * Lists the supplies tied to the stored account. Unlike the other methods it sends the
     * Firebase token and no supply id or platform. A SUCCESS reply is converted with
     * toListSupply().
     */
    public ResponseResult<List<Supply>> getMySupply() {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            // Session token read at call time. A reply carrying the EXPIRED_TOKEN code is turned
            // into FailureTokenExpired below.
            dataRequest.put("Token", getPreferences().token());
            // Falls back to an empty string when there is no stored account or it has no email, so
            // Correo never holds null. getPreferences() and getAccount() are called up to three
            // times in this expression, each a fresh lookup.
            dataRequest.put("Correo", (getPreferences().getAccount() != null && getPreferences().getAccount().getEmail() != null) ? getPreferences().getAccount().getEmail() : "");
            // TokenFirebase is sent only by this method in this class.
            dataRequest.put("TokenFirebase", getPreferences().tokenFirebase());
            // The app version is a literal repeated in every method of this class, so changing it
            // means editing each copy.
            dataRequest.put("VersionApp", "3.8.3");

            // The endpoints take the fields one level down, as {"request": {...}}. Sending
            // dataRequest directly would put the fields at the top level of the body.
            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            // execute() runs the call on the current thread and blocks until a reply arrives.
            // Connection and read failures surface as IOException, which is caught at the bottom.
            retrofit2.Response<SupplyResponseDTO> response = service.getMySupply(body).execute();
            // isSuccessful() accepts any 2xx status, and the next check narrows that to exactly
            // 200 with a body. A 204 or any 4xx/5xx status falls through to the generic server
            // error.
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    SupplyResponseDTO dto = response.body();
                    // A missing code becomes "" so the equals calls below cannot throw. Because ""
                    // matches neither status, such a reply ends as Failure.
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    // Only SUCCESS yields data. For example, a body whose code equals SUCCESS maps
                    // through toListSupply(), while any other code except EXPIRED_TOKEN returns
                    // Failure with the server's user message.
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        return new ResponseResult.Success<>(dto.toListSupply());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        // Keeps the server's user message when present, otherwise a fixed Spanish
                        // session-invalid text. The separate FailureTokenExpired type lets callers
                        // tell an expired session apart from other failures.
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                    }
                    // Any other code ends here, and the message carried is the server's user text
                    // or plain "Error".
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMensajeUsuario() != null ?  dto.getMensajeUsuario() : "Error"));
                }
            }

            // Reached for non-2xx statuses, 2xx statuses other than 200, and a 200 with no body.
            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            // Only IOException is caught. An unchecked exception, for example one thrown by a
            // preferences lookup or a DTO conversion method, propagates to the caller.
            e.printStackTrace();
            // Network failures get a fixed Spanish user-facing message. The original exception is
            // only printed and is not passed on in the result.
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Links a supply number to the stored account. Its reply handling differs from the rest of the
     * class: apart from EXPIRED_TOKEN, every 200 reply with a body is returned as Success whatever
     * its code. The caller therefore has to read the outcome from the mapped SupplyAdd.
     */
    public ResponseResult<SupplyAdd> addSupply(String supply) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Token", getPreferences().token());
            dataRequest.put("Correo", (getPreferences().getAccount() != null && getPreferences().getAccount().getEmail() != null) ? getPreferences().getAccount().getEmail() : "");
            // Plataforma is a fixed "ADR". getMySupply, getInterrupts, getRegisterIncidentSupply,
            // startReadingProcessSupply, sendRecordReadingSupply, getSupplyUbication and
            // actualizarpermisootracuenta do not send it.
            dataRequest.put("Plataforma", "ADR");
            // Passed through as given. An empty or null supply is not checked here, so the
            // server's reply decides the outcome.
            dataRequest.put("Suministro", supply);
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            retrofit2.Response<SupplyAddResponseDTO> response = service.addSupply(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    SupplyAddResponseDTO dto = response.body();
                    // A null code becomes "", which is not EXPIRED_TOKEN, so such a reply still
                    // reaches the Success return below.
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    // EXPIRED_TOKEN is the only code tested in this method; there is no SUCCESS
                    // check before the result is built.
                    if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                    }
                    // For example, a reply whose code is neither SUCCESS nor EXPIRED_TOKEN still
                    // returns Success wrapping whatever toAddSupply() builds from it.
                    return new ResponseResult.Success<>(dto != null ? dto.toAddSupply() : null);
                }
            }

            // Same generic server error as the other methods for non-200 replies or a missing
            // body.
            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Removes a supply from the account. Uses the plain ResponseDTO, whose getMessageError() text
     * serves as the success value as well as the failure message.
     */
    public ResponseResult<String> deleteSupply(String supply) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Token", getPreferences().token());
            dataRequest.put("Correo", (getPreferences().getAccount() != null && getPreferences().getAccount().getEmail() != null) ? getPreferences().getAccount().getEmail() : "");
            dataRequest.put("Plataforma", "ADR");
            dataRequest.put("Suministro", supply);
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            // ResponseDTO is shared by every method that returns a String in this class.
            retrofit2.Response<ResponseDTO> response = service.deleteSupply(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    ResponseDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        // On SUCCESS the returned string is the server's message field taken as
                        // is. No null check is applied on this path, unlike the failure branches
                        // below.
                        return new ResponseResult.Success<>(dto.getMessageError());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Sesión no válida, ingrese nuevamente");
                    }
                    // Falls back to "Error" when the message is absent. The ResponseDTO-based
                    // methods read getMessageError(), while the methods with their own DTO read
                    // getMensajeUsuario().
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Registers a supply for the digital channel. Contact and identity fields come from the
     * arguments instead of the stored account, so the email sent may differ from the stored one.
     */
    public ResponseResult<String> affiliateDigitalSupply(String supply, String emailToSend, String numberToSend, String document, String docType, String name, String lastName) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Token", getPreferences().token());
            // Correo here is emailToSend, not the stored account email used by most other methods,
            // and no empty-string fallback is applied.
            dataRequest.put("Correo", emailToSend);
            dataRequest.put("Telefono", numberToSend);
            dataRequest.put("Documento", document);
            dataRequest.put("TipoDocumento", docType);
            dataRequest.put("Nombre", name);
            // lastName goes under ApPaterno, the same key that getRegisterIncidentSupply and
            // sendRecordReadingSupply use.
            dataRequest.put("ApPaterno", lastName);
            dataRequest.put("Plataforma", "ADR");
            dataRequest.put("Suministro", supply);
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            // Reply handling from here on follows the deleteSupply pattern: SUCCESS returns the
            // message text, EXPIRED_TOKEN returns FailureTokenExpired, and anything else returns
            // Failure.
            retrofit2.Response<ResponseDTO> response = service.affiliateDigitalSupply(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    ResponseDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        return new ResponseResult.Success<>(dto.getMessageError());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Reverses affiliateDigitalSupply for the given supply, identifying the caller only by the
     * stored token and email. Reply handling matches deleteSupply.
     */
    public ResponseResult<String> disaffiliateDigitalSupply(String supply) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Token", getPreferences().token());
            dataRequest.put("Correo", (getPreferences().getAccount() != null && getPreferences().getAccount().getEmail() != null) ? getPreferences().getAccount().getEmail() : "");
            dataRequest.put("Plataforma", "ADR");
            dataRequest.put("Suministro", supply);
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            retrofit2.Response<ResponseDTO> response = service.disaffiliateDigitalSupply(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    ResponseDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        return new ResponseResult.Success<>(dto.getMessageError());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Fetches the payment balance of one supply. A SUCCESS reply is mapped with
     * toBalancePayment(), and other codes yield Failure carrying the server's user message.
     */
    public ResponseResult<BalancePayment> getBalancePayment(String supply) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Token", getPreferences().token());
            dataRequest.put("Correo", (getPreferences().getAccount() != null && getPreferences().getAccount().getEmail() != null) ? getPreferences().getAccount().getEmail() : "");
            dataRequest.put("Plataforma", "ADR");
            dataRequest.put("Suministro", supply);
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            // BalancePaymentResponseDTO exposes its own code and getMensajeUsuario(), so the
            // failure texts come from that field rather than getMessageError().
            retrofit2.Response<BalancePaymentResponseDTO> response = service.getBalancePayment(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    BalancePaymentResponseDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        return new ResponseResult.Success<>(dto.toBalancePayment());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Fetches interruption data for a supply, sending token and email but no Plataforma. The order
     * of the puts has no effect because a HashMap keeps no insertion order.
     */
    public ResponseResult<SupplyInterrupt> getInterrupts(String supply) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Suministro", supply);
            dataRequest.put("VersionApp", "3.8.3");
            dataRequest.put("Token", getPreferences().token());
            dataRequest.put("Correo", (getPreferences().getAccount() != null && getPreferences().getAccount().getEmail() != null) ? getPreferences().getAccount().getEmail() : "");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            // The DTO type drives how the body is parsed. If a body cannot be read, the outcome
            // depends on the Retrofit converter.
            retrofit2.Response<SupplyInterruptResponseDTO> response = service.getInterrupts(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    SupplyInterruptResponseDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        // toInterrupt() yields a single SupplyInterrupt for the whole reply, not a
                        // list.
                        return new ResponseResult.Success<>(dto.toInterrupt());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Sends contact details for an incident on a supply. No token or stored account data is read,
     * so the request is built the same way with or without a stored session. An EXPIRED_TOKEN
     * reply is still mapped to FailureTokenExpired.
     */
    public ResponseResult<SupplyRegisterIncident> getRegisterIncidentSupply(String supply, String names, String lastName, String email,  String number) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Suministro", supply);
            // This map uses the key Nombres, whereas affiliateDigitalSupply and
            // sendRecordReadingSupply use Nombre.
            dataRequest.put("Nombres", names);
            dataRequest.put("ApPaterno", lastName);
            // Correo is the email argument, not the stored account email.
            dataRequest.put("Correo", email);
            dataRequest.put("Telefono", number);
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            retrofit2.Response<SupplyRegisterIncidentResponseDTO> response = service.getRegisterIncidentSupply(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    SupplyRegisterIncidentResponseDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        // A SUCCESS reply maps through toRegisterIncident(); all other codes
                        // except EXPIRED_TOKEN end as Failure.
                        return new ResponseResult.Success<>(dto.toRegisterIncident());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Lists the associations for a supply. A SUCCESS reply is converted with
     * toListAssociateSupply(); otherwise the server's user message is carried in a Failure.
     */
    public ResponseResult<List<AssociateSupply>> getOtherAssociatesSupply(String supply) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Token", getPreferences().token());
            dataRequest.put("Correo", (getPreferences().getAccount() != null && getPreferences().getAccount().getEmail() != null) ? getPreferences().getAccount().getEmail() : "");
            dataRequest.put("Plataforma", "ADR");
            dataRequest.put("Suministro", supply);
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            retrofit2.Response<AssociateSupplyResponseDTO> response = service.getOtherAssociatesSupply(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    AssociateSupplyResponseDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        return new ResponseResult.Success<>(dto.toListAssociateSupply());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Sends idAccountToUnsubscribe under IdCuentaDarBaja for the given supply. The result follows
     * the ResponseDTO pattern, returning the message text on SUCCESS.
     */
    public ResponseResult<String> sendUnsubscribeSupply(String supply, String idAccountToUnsubscribe) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Token", getPreferences().token());
            dataRequest.put("Correo", (getPreferences().getAccount() != null && getPreferences().getAccount().getEmail() != null) ? getPreferences().getAccount().getEmail() : "");
            dataRequest.put("Plataforma", "ADR");
            dataRequest.put("Suministro", supply);
            // The account id is passed through unchecked, so a null id is sent to the server as a
            // null value.
            dataRequest.put("IdCuentaDarBaja", idAccountToUnsubscribe);
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            retrofit2.Response<ResponseDTO> response = service.sendUnsubscribeSupply(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    ResponseDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        return new ResponseResult.Success<>(dto.getMessageError());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Same request as sendUnsubscribeSupply except that the account id goes under IdCuentaActivar
     * and a different endpoint is called.
     */
    public ResponseResult<String> sendAuthorizeSupply(String supply, String idAccountToAuthorize) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Token", getPreferences().token());
            dataRequest.put("Correo", (getPreferences().getAccount() != null && getPreferences().getAccount().getEmail() != null) ? getPreferences().getAccount().getEmail() : "");
            dataRequest.put("Plataforma", "ADR");
            dataRequest.put("Suministro", supply);
            dataRequest.put("IdCuentaActivar", idAccountToAuthorize);
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            retrofit2.Response<ResponseDTO> response = service.sendAuthorizeSupply(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    ResponseDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        return new ResponseResult.Success<>(dto.getMessageError());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Same shape again, with the id under IdCuentaNoAutorizar and its own endpoint.
     */
    public ResponseResult<String> sendNotAuthorizeSupply(String supply, String idAccountToNotAuthorize) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Token", getPreferences().token());
            dataRequest.put("Correo", (getPreferences().getAccount() != null && getPreferences().getAccount().getEmail() != null) ? getPreferences().getAccount().getEmail() : "");
            dataRequest.put("Plataforma", "ADR");
            dataRequest.put("Suministro", supply);
            dataRequest.put("IdCuentaNoAutorizar", idAccountToNotAuthorize);
            dataRequest.put("VersionApp", "3.8.3");



            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            retrofit2.Response<ResponseDTO> response = service.sendNotAuthorizeSupply(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    ResponseDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        return new ResponseResult.Success<>(dto.getMessageError());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * The parameter has the same name as in sendNotAuthorizeSupply, but here the id is sent under
     * IdLoginDenuncia to a separate endpoint.
     */
    public ResponseResult<String> sendNotAuthorizeReportSupply(String supply, String idAccountToNotAuthorize) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Token", getPreferences().token());
            dataRequest.put("Correo", (getPreferences().getAccount() != null && getPreferences().getAccount().getEmail() != null) ? getPreferences().getAccount().getEmail() : "");
            dataRequest.put("Plataforma", "ADR");
            dataRequest.put("Suministro", supply);
            // The key differs from IdCuentaNoAutorizar, so the two not-authorize methods are not
            // interchangeable even though their signatures match.
            dataRequest.put("IdLoginDenuncia", idAccountToNotAuthorize);
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            retrofit2.Response<ResponseDTO> response = service.sendNotAuthorizeReportSupply(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    ResponseDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        return new ResponseResult.Success<>(dto.getMessageError());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Records a score for a feature. It sends no token or email, so no stored session data is read
     * to build the request.
     */
    public ResponseResult<String> registerEvaluationSupply(String supply, int numberClic) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Plataforma", "ADR");
            // numberClic is autoboxed and stored as an Integer rather than a String, so its value
            // is not range-checked here.
            dataRequest.put("Puntuacion", numberClic);
            dataRequest.put("Suministro", supply);
            // Funcionalidad is fixed, so every score sent through this method carries the same
            // feature tag.
            dataRequest.put("Funcionalidad", "MILECTURA");
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            retrofit2.Response<ResponseDTO> response = service.registerEvaluationSupply(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    ResponseDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        // On SUCCESS the caller receives the server's message text; a failed score
                        // submission comes back as Failure with that text or "Error".
                        return new ResponseResult.Success<>(dto.getMessageError());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Sends only the supply id and app version. A SUCCESS reply maps to SupplyStartReading through
     * toSupplyStartReading().
     */
    public ResponseResult<SupplyStartReading> startReadingProcessSupply(String supply) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Suministro", supply);
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            // No token is sent, yet EXPIRED_TOKEN is still checked below, so the reply mapping
            // stays the same as in the authenticated methods.
            retrofit2.Response<SupplyStartReadingDTO> response = service.startReadingProcessSupply(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    SupplyStartReadingDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        return new ResponseResult.Success<>(dto.toSupplyStartReading());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Sends a reading value together with a file, both inside one JSON body. Identity and contact
     * fields come from the arguments, not from the stored account.
     */
    public ResponseResult<String> sendRecordReadingSupply(String supply, String phone, String reading, String email, FileInfo fileInfo, String name, String lastName) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Suministro", supply);
            // fileInfo must be non-null. A null one throws NullPointerException here, before any
            // request, and the IOException catch does not handle it.
            dataRequest.put("NombreArchivo", fileInfo.getFileName());
            // The whole file travels as Base64 text in the map, so the request grows with the file
            // size; Base64 adds about a third, so a 3 MB file becomes roughly 4 MB of text.
            dataRequest.put("ArchivoBase64", fileInfo.getFileEncoded());
            dataRequest.put("Telefono", phone);
            // The reading is sent as the given String with no parsing or validation here.
            dataRequest.put("Lectura", reading);
            dataRequest.put("Correo", email);
            dataRequest.put("Nombre", name);
            dataRequest.put("ApPaterno", lastName);
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            // The reply type is RecordReadingDTO, but a SUCCESS reply returns only its message
            // text.
            retrofit2.Response<RecordReadingDTO> response = service.sendRecordReadingSupply(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    RecordReadingDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        return new ResponseResult.Success<>(dto.getMessageError());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMessageError() != null ? dto.getMessageError() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Fetches location data for a supply from just the supply id and app version. A SUCCESS reply
     * is mapped through toSupplyUbication().
     */
    public ResponseResult<SupplyUbication> getSupplyUbication(String supply) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Suministro", supply);
            dataRequest.put("VersionApp", "3.8.3");

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            retrofit2.Response<SupplyUbicationDTO> response = service.getSupplyUbication(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    SupplyUbicationDTO dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        // Any non-success reply carries the server's user message, or "Error" when
                        // there is none.
                        return new ResponseResult.Success<>(dto.toSupplyUbication());
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Error"));
                }
            }

            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Updates the permissions of another account on a supply. The single request object is sent as
     * a one-element ListadoCuentaPermiso list, and on SUCCESS the DefaultResponse itself is
     * returned rather than a mapped model.
     */
    public ResponseResult<DefaultResponse> actualizarpermisootracuenta(String supply, ListadoCuentaPermisoRequest request) {
        try {
            HashMap<String, Object> dataRequest = new HashMap<>();
            dataRequest.put("Token", getPreferences().token());
            dataRequest.put("Correo", (getPreferences().getAccount() != null && getPreferences().getAccount().getEmail() != null) ? getPreferences().getAccount().getEmail() : "");
            dataRequest.put("Suministro", supply);
            dataRequest.put("VersionApp", "3.8.3");
            // Arrays.asList with one non-array argument makes a one-element list, and copying it
            // gives a plain ArrayList. A null request becomes a list holding one null, not an
            // empty list.
            dataRequest.put("ListadoCuentaPermiso", new ArrayList<>(Arrays.asList(request)));

            HashMap<String, Object> body = new HashMap<>();
            body.put("request", dataRequest);

            // DefaultResponse serves as both the reply DTO and the success value of this method.
            retrofit2.Response<DefaultResponse> response = service.actualizarpermisootracuenta(body).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200 && response.body() != null) {
                    DefaultResponse dto = response.body();
                    String codigo = dto != null && dto.getCodigo() != null ? dto.getCodigo() : "";
                    if (dto != null && codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                        // Returns the whole DefaultResponse, so the caller can read its code and
                        // user message directly.
                        return new ResponseResult.Success<>(dto);
                    } else if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                        // Expired sessions are reported the same way as in the other methods,
                        // falling back to the fixed Spanish session text.
                        return new ResponseResult.FailureTokenExpired<>(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                    }
                    return new ResponseResult.Failure<>(new Exception(dto != null && dto.getMensajeUsuario() != null ? dto.getMensajeUsuario() : "Error"));
                }
            }

            // Non-200 statuses and empty bodies end here, as in every other method of this class.
            return new ResponseResult.Failure<>(new Exception("Error del servidor"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }
}
