/*
 * Fetches the work list for one supply number through a synchronous Retrofit call and wraps the
 * reply in a ResponseResult. The filter map is nested under a "filtro" key and carries the supply
 * number and a fixed app version. The reply is judged first by HTTP status, then by whether the
 * body's codigo signals an expired token. Preferences are reached through the AppDataInjector
 * singleton via a protected accessor.
 */
package com.talnorix.oficinavirtual.data.repository.work;

import com.talnorix.oficinavirtual.data.model.work.GetWorksResponseDTO;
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

public class WorkRepository {

    private final AppEndPoint service;
    /**
     * Looked up from the injector on every call rather than cached in a field.
     */
    protected PreferencesSecurityInterface getPreferences() { return AppDataInjector.getInstance().providePreferences(); }

    public WorkRepository(){
        APIRetrofitClient client = new APIRetrofitClient();
        service = client.createService(AppEndPoint.class);
    }

    /*Metodo para obtener la lista de trabajos*/
    public ResponseResult<GetWorksResponseDTO> getWorks(String Suministro){
        try{
            Map<String,Object> filtro = new HashMap<>();
            // This key is lowercase "suministro", unlike the capitalized keys the register
            // requests use.
            filtro.put("suministro",Suministro);
            filtro.put("VersionApp","3.8.3");

            Map<String,Object> params = new HashMap<>();
            params.put("filtro",filtro);
            // Blocks until the server replies, so this must run off the main thread.
            Response<GetWorksResponseDTO> response = service.getWorks(params).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200) {

                    GetWorksResponseDTO responseDTO = response.body();
                    if (responseDTO != null) {
                        String codigo = responseDTO.getCodigo() != null ? responseDTO.getCodigo() : "";
                        // Only the expired-token code is singled out. Any other codigo, including
                        // error codes, passes through as Success with the raw DTO, so callers must
                        // check its contents.
                        if (codigo.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            return new ResponseResult.FailureTokenExpired<>("Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Success<>(responseDTO);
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
        }catch (IOException e){
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }
}
