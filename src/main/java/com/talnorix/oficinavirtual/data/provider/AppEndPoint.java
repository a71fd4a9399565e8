/*
 * Declares the backend's HTTP contract as a Retrofit interface. Retrofit builds the implementation
 * at runtime, and each method becomes a POST whose path comes from its annotation and whose single
 * argument is written as the request body by the converter on the Retrofit instance. Each method
 * returns an unexecuted Call that the caller runs once with execute or enqueue; a retry needs
 * clone. Most paths are relative and are appended to the base URL's path, while the leading-slash
 * paths near the end resolve against the host root instead. Those last endpoints return a raw
 * ResponseBody, so their callers parse and close it themselves.
 */
package com.talnorix.oficinavirtual.data.provider;

import com.talnorix.oficinavirtual.data.model.DefaultResponse;
import com.talnorix.oficinavirtual.data.model.account.AccountResponseDTO;
import com.talnorix.oficinavirtual.data.model.account.PorcentajeResponseDTO;
import com.talnorix.oficinavirtual.data.model.authentication.AuthenticationDTO;
import com.talnorix.oficinavirtual.data.model.billing.BillingDateResponseDTO;
import com.talnorix.oficinavirtual.data.model.billing.BillingHistoryResponseDTO;
import com.talnorix.oficinavirtual.data.model.billing.BillingImageResponseDTO;
import com.talnorix.oficinavirtual.data.model.billing.BillingPDFResponseDTO;
import com.talnorix.oficinavirtual.data.model.billing.BillingPeriodResponseDTO;
import com.talnorix.oficinavirtual.data.model.billing.BillingResponseDTO;
import com.talnorix.oficinavirtual.data.model.forgotpassword.RecoverPhoneResponseDTO;
import com.talnorix.oficinavirtual.data.model.notifys.GetClientNotificationResponseDTO;
import com.talnorix.oficinavirtual.data.model.notifys.ObtenerConfigNotisResponse;
import com.talnorix.oficinavirtual.data.model.pay.FinalizePaymentTransactionDTO;
import com.talnorix.oficinavirtual.data.model.pay.PaymentTransactionDTO;
import com.talnorix.oficinavirtual.data.model.publiclightings.AtentionLightingsDTO;
import com.talnorix.oficinavirtual.data.model.publiclightings.ListLightingsDTO;
import com.talnorix.oficinavirtual.data.model.publiclightings.RegisterIndicentLightingsDTO;
import com.talnorix.oficinavirtual.data.model.register.DigitalAffiliationResponseDTO;
import com.talnorix.oficinavirtual.data.model.register.RecordReadingDTO;
import com.talnorix.oficinavirtual.data.model.register.RegisterDTO;
import com.talnorix.oficinavirtual.data.model.register.TypeDocumentResponseDTO;
import com.talnorix.oficinavirtual.data.model.response.ResponseDTO;
import com.talnorix.oficinavirtual.data.model.response.VersionResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.AssociateSupplyResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.BalancePaymentResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.SupplyAddResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterruptResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.SupplyRegisterIncidentResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.SupplyResponseDTO;
import com.talnorix.oficinavirtual.data.model.supply.SupplyStartReadingDTO;
import com.talnorix.oficinavirtual.data.model.supply.SupplyUbicationDTO;
import com.talnorix.oficinavirtual.data.model.work.GetWorksResponseDTO;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Callers get an instance from Retrofit.create; a method Retrofit cannot map, such as one with no
 * HTTP annotation, fails when that method is first used.
 */
public interface AppEndPoint {

    /**
     * Prefix for the account endpoints. As an interface field it is implicitly static final, and
     * it must stay a compile-time constant because annotation values may only concatenate constant
     * expressions.
     */
    String linkCuenta = "cuenta/cuenta/";
    /**
     * Both prefixes end in a slash so the appended segment becomes its own path segment:
     * linkSuministro + "obtenersaldoparapago" yields suministro/suministro/obtenersaldoparapago
     * under the base URL.
     */
    String linkSuministro = "suministro/suministro/";

    /**
     * Every method takes its body as Object, so the compiler checks nothing about the payload; the
     * JSON sent is whatever the converter makes of the passed object, and Retrofit rejects a null
     * body with IllegalArgumentException.
     */
    @POST(linkCuenta + "obtenerconfiguracionnotificacionescuenta")
    Call<ObtenerConfigNotisResponse> obtenerConfigNotis(@Body Object obj);

    @POST(linkCuenta + "actualizarconfiguracionnotificacionescuenta")
    Call<DefaultResponse> guardarConfigNotis(@Body Object obj);

    /**
     * The path is written out rather than built from linkSuministro and differs in letter case;
     * URL paths are case-sensitive, so this literal has to be kept in step by hand if the prefix
     * moves.
     */
    @POST("suministro/Suministro/ObtenerNotificacionCliente")
    Call<GetClientNotificationResponseDTO> obtenerNotifacciones(@Body Object obj);

    @POST(linkSuministro + "obtenersaldoparapago")
    Call<BalancePaymentResponseDTO> getBalancePayment(@Body Object obj);

    @POST(linkSuministro + "obtenerinterrupcionescortes")
    Call<SupplyInterruptResponseDTO> getInterrupts(@Body Object obj);


    /**
     * The Call's type argument decides which DTO the converter parses the reply into, so changing
     * it changes parsing for every caller of this method.
     */
    @POST(linkCuenta + "validaracceso")
    Call<AuthenticationDTO> getValidateAccess(@Body Object obj);

    @POST(linkCuenta + "obtenertelefonopordocumento")
    Call<RecoverPhoneResponseDTO> getPhoneByDocument(@Body Object obj);

    @POST(linkCuenta + "ReestablecerContrasena")
    Call<ResponseDTO> sendNewPassword(@Body Object obj);

    @POST(linkCuenta + "enviarusuariotelefonopordocumento")
    Call<ResponseDTO> sendUserPhoneByDocument(@Body Object obj);

    @POST(linkCuenta + "obtenerdatoscuenta")
    Call<AccountResponseDTO> getDataAccount(@Body Object obj);


    @POST(linkSuministro + "obtenerultimafacturacion")
    Call<BillingResponseDTO> getLastBilling(@Body Object obj);

    /**
     * This method and the next both parse into BillingPDFResponseDTO, so that one DTO has to fit
     * the replies of both endpoints.
     */
    @POST(linkSuministro + "obtenerboletapormes")
    Call<BillingPDFResponseDTO> getBillingPDFxMonth(@Body Object obj);

    @POST(linkSuministro + "obtenerboleta")
    Call<BillingPDFResponseDTO> getBillingPDFFree(@Body Object obj);

    @POST(linkSuministro + "obtenerimagenboleta")
    Call<BillingImageResponseDTO> getBillingFree(@Body Object obj);

    @POST(linkSuministro + "obtenerhistoriafacturacionperiodo")
    Call<BillingHistoryResponseDTO> getBillingHistory(@Body Object obj);

    @POST(linkSuministro + "obtenerperiodofacturacion")
    Call<BillingPeriodResponseDTO> getBillingPeriod(@Body Object obj);

    @POST(linkSuministro + "obtenerfechasfacturacion")
    Call<BillingDateResponseDTO> getBillingDate(@Body Object obj);


    @POST(linkSuministro + "puedeafiliarserecibodigital")
    Call<DigitalAffiliationResponseDTO> digitalAffiliation(@Body Object obj);

    @POST(linkSuministro + "obtenerubicacionsuministro")
    Call<SupplyUbicationDTO> getSupplyUbication(@Body Object obj);

    @POST(linkSuministro + "iniciaprocesomilectura")
    Call<SupplyStartReadingDTO> startReadingProcessSupply(@Body Object obj);


    @POST(linkSuministro + "registrarincidenciasinluzsinlogin")
    Call<SupplyRegisterIncidentResponseDTO> getRegisterIncidentSupply(@Body Object obj);

    @POST(linkSuministro + "registrarevaluacion")
    Call<ResponseDTO> registerEvaluationSupply(@Body Object obj);

    @POST(linkSuministro + "registrarmilectura")
    Call<RecordReadingDTO> sendRecordReadingSupply(@Body Object obj);

    @POST(linkSuministro + "registrocontactoreconexion")
    Call<DefaultResponse> registerContact(@Body Object obj);

    /**
     * The lighting endpoints use their own inline alumbrado prefix and are unaffected by changes
     * to linkCuenta or linkSuministro.
     */
    @POST("alumbrado/alumbrado/obtenerseguimientoatencionalumbrado")
    Call<AtentionLightingsDTO> getAtentionLightings(@Body Object obj);


    @POST("alumbrado/alumbrado/obtenerlistadopostes")
    Call<ListLightingsDTO> getListLightings(@Body Object obj);

    @POST("alumbrado/alumbrado/registrarincidenciaalumbrado")
    Call<RegisterIndicentLightingsDTO> registerIncidentLightings(@Body Object obj);

    @POST(linkSuministro + "afiliarrecibodigital")
    Call<ResponseDTO> affiliateDigitalSupply(@Body Object obj);

    @POST(linkSuministro + "desafiliarrecibodigital")
    Call<ResponseDTO> disaffiliateDigitalSupply(@Body Object obj);

    @POST(linkCuenta + "obtenersuministrocuenta")
    Call<SupplyResponseDTO> getMySupply(@Body Object obj);

    @POST(linkCuenta + "actualizarcontrasena")
    Call<ResponseDTO> updatePassword(@Body Object obj);

    @POST(linkCuenta + "actualizarcorreo")
    Call<ResponseDTO> updateEmail(@Body Object obj);

    @POST(linkCuenta + "actualizardatoscontacto")
    Call<ResponseDTO> updateData(@Body Object obj);

    @POST(linkCuenta + "obtenertipodocumento")
    Call<TypeDocumentResponseDTO> getTypeDocument(@Body Object obj);

    @POST(linkCuenta + "agregarusuario")
    Call<RegisterDTO> createAccount(@Body Object obj);

    @POST(linkCuenta + "agregarsuministrocuenta")
    Call<SupplyAddResponseDTO> addSupply(@Body Object obj);

    @POST(linkCuenta + "eliminarsuministrocuenta")
    Call<ResponseDTO> deleteSupply(@Body Object obj);

    @POST(linkCuenta + "obtenerporcentajeactualizacioncuenta")
    Call<PorcentajeResponseDTO> porcentajeData(@Body Object obj);

    @POST(linkCuenta + "autorizarcuentasuministro")
    Call<ResponseDTO> sendAuthorizeSupply(@Body Object obj);

    @POST(linkCuenta + "denunciarcuentasuministro")
    Call<ResponseDTO> sendNotAuthorizeReportSupply(@Body Object obj);

    @POST(linkCuenta + "noautorizarcuentasuministro")
    Call<ResponseDTO> sendNotAuthorizeSupply(@Body Object obj);

    @POST(linkCuenta + "darbajacuentasuministro")
    Call<ResponseDTO> sendUnsubscribeSupply(@Body Object obj);

    @POST(linkCuenta + "obtenerotrascuentasasociadosuministro")
    Call<AssociateSupplyResponseDTO> getOtherAssociatesSupply(@Body Object obj);

    @POST(linkCuenta + "actualizarpermisootracuenta")
    Call<DefaultResponse> actualizarpermisootracuenta(@Body Object obj);

    @POST(linkCuenta + "EnviarMensajePropietarioSuministro")
    Call<DefaultResponse> enviarMensajePropietario(@Body Object obj);

    @POST(linkCuenta + "versionactualapp")
    Call<VersionResponseDTO> isVersionActual(@Body Object obj);

    /**
     * Retrofit requires the base URL to end in a slash, and relative paths such as this deeper one
     * are appended after it.
     */
    @POST("contratista/trabajo/trabajo/obtenertrabajoporsuministro")
    Call<GetWorksResponseDTO> getWorks(@Body Object obj);

    /**
     * The payment calls sit under ovirtual.svc relative to the same base URL, so they go through
     * the same Retrofit instance and converter as the rest.
     */
    @POST("ovirtual.svc/cliente/finalizartransaccionpago")
    Call<FinalizePaymentTransactionDTO> finalizePaymentTransaction(@Body Object obj);

    @POST("ovirtual.svc/cliente/generartransaccionpago")
    Call<PaymentTransactionDTO> generatePaymentTransaction(@Body Object obj);


    @POST("/comercial/webextcom/webextcom/general/General/ObtenerListadoDistritos")
    Call<ResponseBody> getDistricts();

    /**
     * Returning ResponseBody bypasses the converter. The caller reads the raw bytes or string and
     * must close the body, or the underlying connection is not released.
     */
    @POST("/comercial/webextcom/webextcom/alumbrado/Alumbrado/ObtenerUbicacionDireccion")
    Call<ResponseBody> getUbicationXAddress(@Body Object obj);

    @POST("/comercial/webextcom/webextcom/alumbrado/Alumbrado/ObtenerUbicacionPostePorIduPoste")
    Call<ResponseBody> getStreetlightingXid(@Body Object obj);

    @POST("/comercial/webextcom/webextcom/alumbrado/Alumbrado/ObtenerDireccionPorUbicacion")
    Call<ResponseBody> getAddressXUbication(@Body Object obj);


    /**
     * As with the other raw calls, a non-2xx status still arrives as a Response whose body() is
     * null and whose content is in errorBody().
     */
    @POST("/comercial/webextcom/webextcom/suministro/Suministro/ObtenerProgramaInterrupcionPorSuministro")
    Call<ResponseBody> getFutureCourts(@Body Object obj);

}
