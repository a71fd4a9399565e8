/*
 * Builds and sends the two server calls of a card payment. generatePaymentTransaction opens a
 * transaction for an amount. finalizePaymentTransaction reports the gateway outcome for a
 * transaction id. Each call reads the session token and account email from the preferences that
 * AppDataInjector supplies. It nests them in a "Suministro" map inside a "transaccionPago" map,
 * which is the single entry of the request body, and runs the Retrofit call synchronously on the
 * calling thread. Replies become ResponseResult values: Success, FailureTokenExpired when the
 * error code is "97", or Failure with a Spanish user-facing message. IOExceptions are caught and
 * returned as Failure, not thrown.
 */
package com.talnorix.oficinavirtual.data.repository.pay;

import android.util.Log;

import com.talnorix.oficinavirtual.data.model.pay.FinalizePaymentTransactionDTO;
import com.talnorix.oficinavirtual.data.model.pay.PaymentTransaction;
import com.talnorix.oficinavirtual.data.model.pay.PaymentTransactionDTO;
import com.talnorix.oficinavirtual.data.provider.AppEndPoint;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.provider.services.LastUrlRetrofitClient;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

public class PayRepository {
    /**
     * One Retrofit AppEndPoint per repository instance, built from LastUrlRetrofitClient when the
     * object is constructed and shared by both methods.
     */
    private final AppEndPoint service = new LastUrlRetrofitClient().createService(AppEndPoint.class);

    /**
     * Looked up on every call rather than cached, so each request reads the token and account
     * current at that moment; being protected and non-final, a subclass can override it to supply
     * other preferences.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * Returns Success with the converted PaymentTransaction, FailureTokenExpired, or Failure. It
     * blocks on execute(), so it must not run on the Android main thread, where network access
     * throws. amount is sent as a double under "Monto" and idService as an int under "TipoPago".
     */
    public ResponseResult<PaymentTransaction> generatePaymentTransaction(String idSupply, double amount, int idService, String type, String documentNumber) {
        try {
            Map<String, Object> suministroRequest = new HashMap<>();
            suministroRequest.put("Token", getPreferences().token());
            suministroRequest.put("Suministro", idSupply);
            suministroRequest.put("VersionApp", "3.8.3");
            // A null email is sent as an empty string, so the "Correo" key is present in every
            // request.
            suministroRequest.put("Correo", getPreferences().getAccount().getEmail() != null ? getPreferences().getAccount().getEmail() : "");

            Map<String, Object> transaccionPago = new HashMap<>();
            // The gateway provider, card type and origin platform are fixed literals, not
            // parameters; the provider and platform literals are repeated in
            // finalizePaymentTransaction and must be kept in step with it.
            transaccionPago.put("ProveedorPasarela", "VNE2");
            transaccionPago.put("TipoMedioPago", "VISA");
            transaccionPago.put("Monto", amount);
            transaccionPago.put("TipoPago", idService);
            transaccionPago.put("PlataformaOrigen", "ADR");
            // The supply map carries the session token, so the server reads it at
            // transaccionPago.Suministro.Token rather than at the top level.
            transaccionPago.put("Suministro", suministroRequest);
            transaccionPago.put("TipoDocumento", type);
            transaccionPago.put("Documento", documentNumber);

            Map<String, Object> request = new HashMap<>();
            request.put("transaccionPago", transaccionPago);

            // execute() throws IOException on connection or timeout problems, and the catch at the
            // end turns that into the network-instability Failure.
            Response<PaymentTransactionDTO> response = service.generatePaymentTransaction(request).execute();
            if (response.isSuccessful()) {
                // isSuccessful() accepts any 2xx status, and this check narrows it to exactly 200:
                // a 201 reply, for instance, falls to the else below and yields "Error del
                // servidor".
                if (response.code() == 200) {
                    PaymentTransactionDTO result = response.body();
                    if (result != null) {
                        // Writes two fields of the reply to logcat at error level; it does not
                        // affect the returned result.
                        Log.e("TestNiubizData", "IdLogin: " + result.getIdLogin() + ", Dias: " + result.getDias());
                        // A null error code is treated as empty, and an empty code is the only
                        // success signal in this method: codigoError null gives "", which leads to
                        // Success.
                        String responseCode = "";
                        if (result.getCodigoError() != null) {
                            responseCode = result.getCodigoError();
                        }
                        if (responseCode.isEmpty()) {
                            PaymentTransaction paymentTransaction = result.toPaymentTransaction();
                            return new ResponseResult.Success<>(paymentTransaction);
                        } else if (responseCode.equals("97")) {
                            return new ResponseResult.FailureTokenExpired<>(result.getErrorAplicacion() != null ? result.getErrorAplicacion() : "Sesión no válida, ingrese nuevamente");
                        } else {
                            // Any other non-empty code becomes a generic Failure carrying
                            // ErrorAplicacion, or "Error" if the server sent none.
                            return new ResponseResult.Failure<>(new Exception(result.getErrorAplicacion() != null ? result.getErrorAplicacion() : "Error"));
                        }
                    } else {
                        return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                    }
                } else {
                    return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                }
            } else {
                // Among non-2xx replies only a 400 body is parsed; any other status, such as 500,
                // collapses into "Error del servidor".
                if (response.code() == 400) {
                    if (response.errorBody() != null) {
                        // string() reads the whole error body once; it can also throw IOException,
                        // which ends in the network-error Failure.
                        String responseError = response.errorBody().string();
                        PaymentTransactionDTO result = ExView.convertJsonToClass(responseError, PaymentTransactionDTO.class);
                        // The constant-first equals is null-safe on the code; this branch takes
                        // its text from MensajeUsuario, while the 200 branch above uses
                        // ErrorAplicacion.
                        if ("97".equals(result.getCodigoError())) {
                            return new ResponseResult.FailureTokenExpired<>(result.getMensajeUsuario() != null ? result.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception(result.getMensajeUsuario() != null ? result.getMensajeUsuario() : "Error"));
                        }
                    } else {
                        return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                    }
                } else {
                    return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Reports the outcome for transactionId and returns the server's user message as Success, or
     * FailureTokenExpired and Failure under the same code rules as generatePaymentTransaction. It
     * also blocks on execute(), and brand must be non-null because it is upper-cased.
     */
    public ResponseResult<String> finalizePaymentTransaction(String suministro, String transactionId, String brand, String status,
                                                            String authorizationCode, String statusCode, String rawMessage,
                                                            String finalMessage) {
        try {
            Map<String, Object> suministroRequest = new HashMap<>();
            suministroRequest.put("Token", getPreferences().token());
            suministroRequest.put("Suministro", suministro);
            suministroRequest.put("Correo", getPreferences().getAccount().getEmail() != null ? getPreferences().getAccount().getEmail() : "");

            Map<String, Object> transaccionPago = new HashMap<>();
            transaccionPago.put("IdTransaccion", transactionId);
            // Locale.ROOT keeps upper-casing independent of the device language, so a
            // Turkish-locale device does not turn "i" into a dotted capital İ.
            transaccionPago.put("TipoMedioPago", brand.toUpperCase(Locale.ROOT));
            transaccionPago.put("ResultadoOperacion", status);
            transaccionPago.put("ProveedorPasarela", "VNE2");
            // TokenIDTC is always sent as an empty string.
            transaccionPago.put("TokenIDTC", "");
            transaccionPago.put("CodAutorizacionTransaccion", authorizationCode);
            transaccionPago.put("EstadoTransaccion", statusCode);
            transaccionPago.put("CodigoRespuesta", rawMessage);
            transaccionPago.put("MensajeRespuesta", finalMessage);
            transaccionPago.put("PlataformaOrigen", "ADR");
            transaccionPago.put("Suministro", suministroRequest);

            Map<String, Object> request = new HashMap<>();
            request.put("transaccionPago", transaccionPago);

            Response<FinalizePaymentTransactionDTO> response = service.finalizePaymentTransaction(request).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    FinalizePaymentTransactionDTO result = response.body();
                    if (result != null) {
                        String responseCode = "";
                        if (result.getCodigoError() != null) {
                            responseCode = result.getCodigoError();
                        }
                        if (responseCode.isEmpty()) {
                            // Only the user message of a successful finalize reply is passed back;
                            // no other field of the body is used.
                            String mensaje = result.getMensajeUsuario();
                            return new ResponseResult.Success<>(mensaje);
                        } else if (responseCode.equals("97")) {
                            return new ResponseResult.FailureTokenExpired<>(result.getErrorAplicacion() != null ? result.getErrorAplicacion() : "Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception(result.getErrorAplicacion() != null ? result.getErrorAplicacion() : "Error"));
                        }
                    } else {
                        return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                    }
                } else {
                    return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                }
            } else {
                if (response.code() == 400) {
                    if (response.errorBody() != null) {
                        String responseError = response.errorBody().string();
                        // The 400 body is parsed as PaymentTransactionDTO, and here the message
                        // comes from ErrorAplicacion, with the same "97" rule as the 200 branch.
                        PaymentTransactionDTO result = ExView.convertJsonToClass(responseError, PaymentTransactionDTO.class);
                        if ("97".equals(result.getCodigoError())) {
                            return new ResponseResult.FailureTokenExpired<>(result.getErrorAplicacion() != null ? result.getErrorAplicacion() : "Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception(result.getErrorAplicacion() != null ? result.getErrorAplicacion() : "Error"));
                        }
                    } else {
                        return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                    }
                } else {
                    return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }
}
