/*
 * Wraps the billing endpoints of the Retrofit service. Each public method builds a flat map of
 * string parameters, nests it under a "request" key, runs the call synchronously and maps the
 * reply into a ResponseResult. Most methods read the session token and account email from the
 * preferences obtained through AppDataInjector, so they send whatever the last login stored.
 * getBillingPDFxMonth and getBillingDate send only the supply and fixed values. Every method
 * checks the reply in the same order: network error, non-2xx status, a status other than 200, an
 * empty body, and finally the body's code, which chooses between Success, FailureTokenExpired and
 * Failure.
 */
package com.talnorix.oficinavirtual.data.repository.billing;

import com.talnorix.oficinavirtual.data.model.billing.Billing;
import com.talnorix.oficinavirtual.data.model.billing.BillingDate;
import com.talnorix.oficinavirtual.data.model.billing.BillingDateResponseDTO;
import com.talnorix.oficinavirtual.data.model.billing.BillingHistory;
import com.talnorix.oficinavirtual.data.model.billing.BillingHistoryResponseDTO;
import com.talnorix.oficinavirtual.data.model.billing.BillingImage;
import com.talnorix.oficinavirtual.data.model.billing.BillingImageResponseDTO;
import com.talnorix.oficinavirtual.data.model.billing.BillingPDF;
import com.talnorix.oficinavirtual.data.model.billing.BillingPDFResponseDTO;
import com.talnorix.oficinavirtual.data.model.billing.BillingPeriod;
import com.talnorix.oficinavirtual.data.model.billing.BillingPeriodResponseDTO;
import com.talnorix.oficinavirtual.data.model.billing.BillingResponseDTO;
import com.talnorix.oficinavirtual.data.provider.AppEndPoint;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseStatus;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.provider.services.APIRetrofitClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BillingRepository {

    /**
     * One Retrofit proxy per repository, created in the constructor and shared by all seven
     * request methods.
     */
    private final AppEndPoint service;

    public BillingRepository() {
        service = new APIRetrofitClient().createService(AppEndPoint.class);
    }

    /**
     * Fetched through the injector singleton on every use; protected so a subclass can return a
     * different preferences source.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * Requests the latest bill of one supply, sending the stored token and email, the fixed
     * platform and version, and the supply as given.
     */
    public ResponseResult<Billing> getLastBilling(String supply) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("Token", getPreferences().token());
            // When the stored account has no email, an empty string is sent. getAccount is read
            // again for each access and is not null-checked here.
            params.put("Correo", getPreferences().getAccount().getEmail()!=null ? getPreferences().getAccount().getEmail() : "");
            params.put("Plataforma", "ADR");
            params.put("Suministro", supply);
            params.put("VersionApp", "3.8.3");

            // The endpoint expects the parameters one level down, e.g. {"request": {"Token": ...,
            // "Suministro": supply, ...}}.
            HashMap<String, HashMap<String, String>> bodyInput = new HashMap<>();
            bodyInput.put("request", params);

            Call<BillingResponseDTO> getBillingCall = this.service.getLastBilling(bodyInput);

            // execute blocks the calling thread until the reply arrives or an IOException is
            // thrown.
            Response<BillingResponseDTO> response = getBillingCall.execute();

            if (response.isSuccessful()) {
                BillingResponseDTO billingDTO;

                // isSuccessful already limits the status to 2xx; this narrows it to exactly 200,
                // so a 204 returns the generic server error.
                if (response.code() == 200) {

                    billingDTO = response.body();

                    if (billingDTO != null) {
                        // A missing code is replaced by an empty string so that equals can be
                        // called on it without a null check.
                        String code = billingDTO.getCodigo()!=null ? billingDTO.getCodigo() : "";
                        // The success code is tested first, then the expired-token code; any other
                        // value, including the empty fallback when it matches neither, yields a
                        // plain Failure.
                        if (code.equals(ResponseStatus.SUCCESS.getCode())) {
                            Billing billing = billingDTO.toBilling();
                            return new ResponseResult.Success<>(billing);
                        }else if (code.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            // FailureTokenExpired is a separate result type, so callers can tell
                            // an ended session apart from other errors. When the server sends no
                            // message, a default "session not valid" text is used.
                            return new ResponseResult.FailureTokenExpired<>(
                                    billingDTO.getMensajeUsuario() != null ? billingDTO.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                        } else {
                            // The exception message is the server's user-facing text, or "Error"
                            // when the body carries none.
                            return new ResponseResult.Failure<>(new Exception(
                                    billingDTO.getMensajeUsuario() != null ? billingDTO.getMensajeUsuario() : "Error"));
                        }
                    } else {
                        // A 200 reply with no parsable body is treated as a server error.
                        return new ResponseResult.Failure<>(
                                new Exception("Error del servidor"));
                    }
                } else{
                    return new ResponseResult.Failure<>(
                            new Exception("Error del servidor"));
                }
            } else {
                // Non-2xx statuses are reported with the same generic text as the two branches
                // above, so callers cannot tell them apart.
                return new ResponseResult.Failure<>(new Exception("Error del servidor"));
            }

        } catch (IOException e) {
            // Only IOException is handled here; a runtime exception from toBilling or from the
            // preference reads is not caught.
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Requests the bills of one supply for one year. The year is sent exactly as the caller passes
     * it, under "Anio"; otherwise it uses the same parameters as getLastBilling.
     */
    public ResponseResult<List<BillingHistory>> getBillingHistory(String supply, String year) {
        try {

            HashMap<String, String> params = new HashMap<>();
            params.put("Token", getPreferences().token());
            // Falls back to an empty email, the same way as the other token-based calls.
            params.put("Correo", getPreferences().getAccount().getEmail()!=null ? getPreferences().getAccount().getEmail() : "");
            params.put("Plataforma", "ADR");
            params.put("Suministro", supply);
            params.put("Anio", year);
            params.put("VersionApp", "3.8.3");

            HashMap<String, HashMap<String, String>> bodyInput = new HashMap<>();
            bodyInput.put("request", params);

            Call<BillingHistoryResponseDTO> getHistoryCall = this.service.getBillingHistory(bodyInput);

            Response<BillingHistoryResponseDTO> response = getHistoryCall.execute();

            if (response.isSuccessful()) {
                BillingHistoryResponseDTO historyDTO;

                if (response.code() == 200) {

                    historyDTO = response.body();

                    if (historyDTO != null) {
                        String code = historyDTO.getCodigo()!=null ? historyDTO.getCodigo() : "";

                        // Success converts the whole response into a list through toListHistory;
                        // the other codes follow the same mapping as getLastBilling.
                        if (code.equals(ResponseStatus.SUCCESS.getCode())) {
                            List<BillingHistory> historyList = historyDTO.toListHistory();
                            return new ResponseResult.Success<>(historyList);
                        }else if (code.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            return new ResponseResult.FailureTokenExpired<>(
                                    historyDTO.getMensajeUsuario() != null ? historyDTO.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception(
                                    historyDTO.getMensajeUsuario() != null ? historyDTO.getMensajeUsuario() : "Error"));
                        }
                    } else {
                        return new ResponseResult.Failure<>(
                                new Exception("Error del servidor"));
                    }
                } else{
                    return new ResponseResult.Failure<>(
                            new Exception("Error del servidor"));
                }
            } else {
                return new ResponseResult.Failure<>(new Exception("Error del servidor"));
            }

        } catch (IOException e) {
            // Network failures are reported with the shared unstable-network message.
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Requests billing-period information for one supply, with the same token, email, platform and
     * version parameters as getLastBilling.
     */
    public ResponseResult<BillingPeriod> getBillingPeriod(String supply) {
        try {

            HashMap<String, String> params = new HashMap<>();
            params.put("Token", getPreferences().token());
            params.put("Correo", getPreferences().getAccount().getEmail()!=null ? getPreferences().getAccount().getEmail() : "");
            params.put("Plataforma", "ADR");
            params.put("Suministro", supply);
            params.put("VersionApp", "3.8.3");

            HashMap<String, HashMap<String, String>> bodyInput = new HashMap<>();
            bodyInput.put("request", params);

            Call<BillingPeriodResponseDTO> getPeriodCall = this.service.getBillingPeriod(bodyInput);

            Response<BillingPeriodResponseDTO> response = getPeriodCall.execute();

            if (response.isSuccessful()) {
                BillingPeriodResponseDTO periodDTO;

                if (response.code() == 200) {

                    periodDTO = response.body();
                    if (periodDTO != null) {
                        String code = periodDTO.getCodigo()!=null ? periodDTO.getCodigo() : "";
                        if (code.equals(ResponseStatus.SUCCESS.getCode())) {
                            // The DTO's toBillPeriod builds the domain object returned inside
                            // Success.
                            BillingPeriod period = periodDTO.toBillPeriod();
                            return new ResponseResult.Success<>(period);
                        }else if (code.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            return new ResponseResult.FailureTokenExpired<>(
                                    periodDTO.getMensajeUsuario() != null ? periodDTO.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception(
                                    periodDTO.getMensajeUsuario() != null ? periodDTO.getMensajeUsuario() : "Error"));
                        }
                    } else {
                        return new ResponseResult.Failure<>(
                                new Exception("Error del servidor"));
                    }
                } else{
                    return new ResponseResult.Failure<>(
                            new Exception("Error del servidor"));
                }
            } else {
                return new ResponseResult.Failure<>(new Exception("Error del servidor"));
            }

        } catch (IOException e) {
            // IOException from execute ends here and is reported with the same network message as
            // the other methods.
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Requests bill image data for one supply through the service's getBillingFree endpoint, using
     * the same parameter set as getLastBilling.
     */
    public ResponseResult<BillingImage> getBillingImage(String supply) {
        try {

            HashMap<String, String> params = new HashMap<>();
            params.put("Token", getPreferences().token());
            params.put("Correo", getPreferences().getAccount().getEmail()!=null ? getPreferences().getAccount().getEmail() : "");
            params.put("Plataforma", "ADR");
            params.put("Suministro", supply);
            params.put("VersionApp", "3.8.3");

            HashMap<String, HashMap<String, String>> bodyInput = new HashMap<>();
            bodyInput.put("request", params);

            // The endpoint method is getBillingFree, while the response type and the conversion
            // refer to images.
            Call<BillingImageResponseDTO> getImageCall = this.service.getBillingFree(bodyInput);

            Response<BillingImageResponseDTO> response = getImageCall.execute();

            if (response.isSuccessful()) {

                BillingImageResponseDTO imageDTO;
                if (response.code() == 200) {
                    imageDTO = response.body();
                    if (imageDTO != null) {
                        String code = imageDTO.getCodigo()!=null ? imageDTO.getCodigo() : "";
                        if (code.equals(ResponseStatus.SUCCESS.getCode())) {
                            // toBillingImage turns the DTO into the BillingImage wrapped in
                            // Success.
                            BillingImage billingImage = imageDTO.toBillingImage();
                            return new ResponseResult.Success<>(billingImage);

                        }else if (code.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            return new ResponseResult.FailureTokenExpired<>(
                                    imageDTO.getMensajeUsuario() != null ? imageDTO.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception(
                                    imageDTO.getMensajeUsuario() != null ? imageDTO.getMensajeUsuario() : "Error"));
                        }
                    } else {
                        return new ResponseResult.Failure<>(
                                new Exception("Error del servidor"));
                    }
                } else{
                    return new ResponseResult.Failure<>(
                            new Exception("Error del servidor"));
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
     * Requests the bill PDF for one supply through getBillingPDFFree. Unlike the calls above, it
     * sends no "Plataforma" parameter.
     */
    public ResponseResult<BillingPDF> getBillingPDF(String supply) {
        try {

            HashMap<String, String> params = new HashMap<>();
            params.put("Token", getPreferences().token());
            // This is the only call here that checks getAccount for null before reading the email;
            // either an absent account or an absent email sends an empty string.
            params.put("Correo", getPreferences().getAccount() != null && getPreferences().getAccount().getEmail()!=null ? getPreferences().getAccount().getEmail() : "");
            params.put("Suministro", supply);
            params.put("VersionApp", "3.8.3");

            HashMap<String, HashMap<String, String>> bodyInput = new HashMap<>();
            bodyInput.put("request", params);

            Call<BillingPDFResponseDTO> getPDFCall = this.service.getBillingPDFFree(bodyInput);

            Response<BillingPDFResponseDTO> response = getPDFCall.execute();

            if (response.isSuccessful()) {

                BillingPDFResponseDTO pdfDTO;

                if (response.code() == 200) {

                    pdfDTO = response.body();

                    if (pdfDTO != null) {
                        String code = pdfDTO.getCodigo()!=null ? pdfDTO.getCodigo() : "";
                        if (code.equals(ResponseStatus.SUCCESS.getCode())) {
                            // On a success code, the PDF DTO is converted through its
                            // toBillingImage method, which returns a BillingPDF.
                            BillingPDF billingImage = pdfDTO.toBillingImage();
                            return new ResponseResult.Success<>(billingImage);
                        }else if (code.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            return new ResponseResult.FailureTokenExpired<>(
                                    pdfDTO.getMensajeUsuario() != null ? pdfDTO.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception(
                                    pdfDTO.getMensajeUsuario() != null ? pdfDTO.getMensajeUsuario() : "Error"));
                        }
                    } else {
                        return new ResponseResult.Failure<>(
                                new Exception("Error del servidor"));
                    }
                } else{
                    return new ResponseResult.Failure<>(
                            new Exception("Error del servidor"));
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
     * Requests the PDF of one specific billing, identified by the supply and the value passed as
     * corr. It sends no token, email or platform, so it does not depend on a stored session.
     */
    public ResponseResult<BillingPDF> getBillingPDFxMonth(String supply,String corr) {
        try {

            HashMap<String, String> params = new HashMap<>();
            params.put("Suministro", supply);
            // corr is sent unchanged under "CorrFacturacion"; no format check is made here.
            params.put("CorrFacturacion", corr);
            params.put("VersionApp", "3.8.3");

            HashMap<String, HashMap<String, String>> bodyInput = new HashMap<>();
            bodyInput.put("request", params);

            Call<BillingPDFResponseDTO> getPDFCall = this.service.getBillingPDFxMonth(bodyInput);

            Response<BillingPDFResponseDTO> response = getPDFCall.execute();

            if (response.isSuccessful()) {

                BillingPDFResponseDTO pdfDTO;

                if (response.code() == 200) {

                    pdfDTO = response.body();

                    if (pdfDTO != null) {
                        String code = pdfDTO.getCodigo()!=null ? pdfDTO.getCodigo() : "";
                        if (code.equals(ResponseStatus.SUCCESS.getCode())) {
                            BillingPDF billingImage = pdfDTO.toBillingImage();
                            return new ResponseResult.Success<>(billingImage);
                        }else if (code.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            return new ResponseResult.FailureTokenExpired<>(
                                    pdfDTO.getMensajeUsuario() != null ? pdfDTO.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception(
                                    pdfDTO.getMensajeUsuario() != null ? pdfDTO.getMensajeUsuario() : "Error"));
                        }
                    } else {
                        return new ResponseResult.Failure<>(
                                new Exception("Error del servidor"));
                    }
                } else{
                    return new ResponseResult.Failure<>(
                            new Exception("Error del servidor"));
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
     * Requests billing-date information for one supply, sending only the fixed platform, the
     * supply and the version; no token or email is read from preferences.
     */
    public ResponseResult<BillingDate> getBillingDate(String supply) {
        try {

            HashMap<String, String> params = new HashMap<>();
            params.put("Plataforma", "ADR");
            params.put("Suministro", supply);
            params.put("VersionApp", "3.8.3");

            HashMap<String, HashMap<String, String>> bodyInput = new HashMap<>();
            bodyInput.put("request", params);

            Call<BillingDateResponseDTO> getPDFCall = this.service.getBillingDate(bodyInput);

            Response<BillingDateResponseDTO> response = getPDFCall.execute();

            if (response.isSuccessful()) {

                BillingDateResponseDTO pdfDTO;

                if (response.code() == 200) {

                    pdfDTO = response.body();

                    if (pdfDTO != null) {
                        String code = pdfDTO.getCodigo()!=null ? pdfDTO.getCodigo() : "";
                        if (code.equals(ResponseStatus.SUCCESS.getCode())) {
                            // toBillingDate builds the BillingDate returned inside Success; the
                            // local names reuse "pdf" although the response is a date DTO.
                            BillingDate billingDate = pdfDTO.toBillingDate();
                            return new ResponseResult.Success<>(billingDate);
                        }else if (code.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            return new ResponseResult.FailureTokenExpired<>(
                                    pdfDTO.getMensajeUsuario() != null ? pdfDTO.getMensajeUsuario() : "Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception(
                                    pdfDTO.getMensajeUsuario() != null ? pdfDTO.getMensajeUsuario() : "Error"));
                        }
                    } else {
                        return new ResponseResult.Failure<>(
                                new Exception("Error del servidor"));
                    }
                } else{
                    return new ResponseResult.Failure<>(
                            new Exception("Error del servidor"));
                }
            } else {
                return new ResponseResult.Failure<>(new Exception("Error del servidor"));
            }

        } catch (IOException e) {
            // Same network-failure handling as every other method in this repository: the stack
            // trace is printed and the fixed unstable-network message is returned.
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }


}
