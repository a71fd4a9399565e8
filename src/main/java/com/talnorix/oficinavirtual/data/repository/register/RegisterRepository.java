/*
 * Sends registration, document-type and digital-affiliation requests to the backend through a
 * Retrofit service built once in the constructor, and turns each reply into a ResponseResult. Each
 * public method follows the same path: it puts any caller fields plus fixed "Plataforma" and
 * "VersionApp" values into a map and nests that map under a "request" key. It then runs the call
 * synchronously and picks Success or Failure from the HTTP status, the body and, for two of the
 * methods, the body's codigo field. An IOException becomes a Failure with a connection message
 * instead of propagating.
 */
package com.talnorix.oficinavirtual.data.repository.register;

import com.talnorix.oficinavirtual.data.model.register.DigitalAffiliation;
import com.talnorix.oficinavirtual.data.model.register.DigitalAffiliationResponseDTO;
import com.talnorix.oficinavirtual.data.model.register.RegisterDTO;
import com.talnorix.oficinavirtual.data.model.register.TypeDocument;
import com.talnorix.oficinavirtual.data.model.register.TypeDocumentResponseDTO;
import com.talnorix.oficinavirtual.data.provider.AppEndPoint;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseStatus;
import com.talnorix.oficinavirtual.data.provider.services.APIRetrofitClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class RegisterRepository {

    /**
     * Built once per repository instance, so each new RegisterRepository creates its own
     * APIRetrofitClient and service.
     */
    private final AppEndPoint service;

    public RegisterRepository(){
        APIRetrofitClient client = new APIRetrofitClient();
        service = client.createService(AppEndPoint.class);
    }


    /*Metodo para realizar el registro del usuario*/
    public ResponseResult<RegisterDTO> createAccount(String Nombre, String ApellidoPaterno, String ApellidoMaterno,
                                                           String TipoDocumento, String numberPhone, String document, String email, String password,
                                                           String suministro, boolean ReciboDigital){
        try{

            // Keys must match what the endpoint expects, including capitalization. ReciboDigital
            // is autoboxed, so it stays a Boolean value in the map rather than text.
            Map<String,Object> map = new HashMap<>();
            map.put("Nombre", Nombre);
            map.put("ApellidoPaterno", ApellidoPaterno);
            map.put("ApellidoMaterno", ApellidoMaterno);
            map.put("TipoDocumento", TipoDocumento);
            map.put("Telefono", numberPhone);
            map.put("Documento", document);
            map.put("Correo", email);
            map.put("Password", password);
            map.put("Plataforma","ADR");
            map.put("Suministro",suministro);
            map.put("ReciboDigital", ReciboDigital);
            map.put("VersionApp","3.8.3");

            Map<String,Object> params = new HashMap<>();
            params.put("request",map);

            // execute() is synchronous and blocks the calling thread until a reply or an
            // IOException arrives, so this method must not run on the main thread.
            Response<RegisterDTO> response = service.createAccount(params).execute();
            if (response.isSuccessful()){
                // isSuccessful() already accepts any 2xx status, and this check narrows it to
                // exactly 200. For example, a 201 or 204 reply ends as the generic server-error
                // Failure.
                if(response.code()==200){
                    RegisterDTO responseDTO = response.body();
                    // No codigo check is made here, so any non-null body on a 200 reply counts as
                    // Success, even one that carries a server-side rejection.
                    if(responseDTO!=null){
                        return new ResponseResult.Success<>(responseDTO);
                    }
                    else{
                        return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                    }
                }else{
                    return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                }
            }else{
                return new ResponseResult.Failure<>(new Exception("Error del servidor"));
            }
        }catch (IOException e){
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /*Metodo para obtener los tipos de documentos*/
    public ResponseResult<List<TypeDocument>> getTypeDocument(){
        try{
            Map<String,Object> map = new HashMap<>();
            map.put("Plataforma","ADR");
            map.put("VersionApp","3.8.3");

            Map<String,Object> params = new HashMap<>();
            params.put("request",map);

            Response<TypeDocumentResponseDTO> response = service.getTypeDocument(params).execute();
            if (response.isSuccessful()){
                if(response.code()==200){
                    TypeDocumentResponseDTO responseDTO = response.body();
                    if(responseDTO!=null){
                        // A null codigo is replaced by "" so it lands in the failure branch, and
                        // only the exact string "0" yields the parsed list.
                        String codigo = responseDTO.getCodigo()!=null?responseDTO.getCodigo():"";
                        if ("0".equals(codigo)) {
                            // The list comes from toListTypeDocument, so the caller gets domain
                            // objects rather than the response DTO.
                            List<TypeDocument> typeDocument = responseDTO.toListTypeDocument();
                            return new ResponseResult.Success<>(typeDocument);
                        }else{
                            // Prefers the server's user-facing message and falls back to the plain
                            // text "Error" when that message is null.
                            return new ResponseResult.Failure<>(new Exception(responseDTO.getMensajeUsuario()!=null?responseDTO.getMensajeUsuario():"Error"));
                        }
                    }
                    else{
                        return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                    }
                }
                else{
                    return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                }
            }else{
                return new ResponseResult.Failure<>(new Exception("Error del servidor"));
            }
        }catch (IOException e){
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /*Metodo para validar si el suministro es usuario digital*/
    public ResponseResult<DigitalAffiliation> getDigitalAffiliation(String Suministro, String TipoDocumento, String Documento){
        try{
            Map<String,Object> map = new HashMap<>();
            map.put("Plataforma","ADR");
            map.put("Suministro",Suministro);
            map.put("TipoDocumento", TipoDocumento);
            map.put("Documento", Documento);
            map.put("VersionApp","3.8.3");

            Map<String,Object> params = new HashMap<>();
            params.put("request",map);

            Response<DigitalAffiliationResponseDTO> response = service.digitalAffiliation(params).execute();
            if (response.isSuccessful()){
                if(response.code()==200){
                    DigitalAffiliationResponseDTO responseDTO = response.body();
                    if(responseDTO!=null){
                        String codigo = responseDTO.getCodigo()!=null?responseDTO.getCodigo():"";
                        // Success here depends on the code matching ResponseStatus.SUCCESS rather
                        // than a literal. The null-to-"" replacement only keeps equals() from
                        // throwing.
                        if (codigo.equals(ResponseStatus.SUCCESS.getCode())) {
                            DigitalAffiliation digitalAffiliation = responseDTO.toDigitalAffiliation();
                            return new ResponseResult.Success<>(digitalAffiliation);
                        }else{
                            return new ResponseResult.Failure<>(new Exception(responseDTO.getMensajeUsuario()!=null?responseDTO.getMensajeUsuario():"Error"));
                        }
                    }
                    else{
                        return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                    }
                }
                else{
                    return new ResponseResult.Failure<>(new Exception("Error del servidor"));
                }
            }else{
                return new ResponseResult.Failure<>(new Exception("Error del servidor"));
            }
        }catch (IOException e){
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }
}
