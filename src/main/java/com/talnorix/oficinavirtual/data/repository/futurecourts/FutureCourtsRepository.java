/*
 * Fetches future court data for one supply number and parses the raw reply body with Moshi
 * directly, rather than through a typed Retrofit response. Any HTTP 200 reply counts as success: a
 * missing, empty or JSON-null body yields an empty FutureCourtsDTO instead of a failure. Non-200
 * replies and IOExceptions become Failures with a server or connection message.
 */
package com.talnorix.oficinavirtual.data.repository.futurecourts;

import com.talnorix.oficinavirtual.data.model.futurecourts.FutureCourtsDTO;
import com.talnorix.oficinavirtual.data.provider.AppEndPoint;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.provider.services.APIRetrofitClient;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FutureCourtsRepository {

    private final AppEndPoint service = new APIRetrofitClient().createService(AppEndPoint.class);

    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * Sends the supply as an int under "Suministro", with no token or platform fields, and blocks
     * on execute until the reply arrives.
     */
    public ResponseResult<FutureCourtsDTO> getFutureCourts(int supply) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("Suministro", supply);

            HashMap<String, HashMap<String, Object>> request = new HashMap<>();
            request.put("request", params);

            Response<ResponseBody> response = service.getFutureCourts(request).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    if (response.body() == null) {
                        return new ResponseResult.Success<>(new FutureCourtsDTO());
                    }
                    // string() reads the whole body into memory and consumes it, so the body
                    // cannot be read a second time.
                    String json = response.body().string();
                    if (json.isEmpty()) {
                        return new ResponseResult.Success<>(new FutureCourtsDTO());
                    }
                    Moshi moshi = new Moshi.Builder().build();
                    JsonAdapter<FutureCourtsDTO> adapter = moshi.adapter(FutureCourtsDTO.class);
                    // fromJson returns null for a body that is literally null, and the branch
                    // below turns that into an empty DTO. Malformed JSON makes Moshi throw an
                    // IOException subclass, which ends up in the connection-error catch.
                    FutureCourtsDTO responseDTO = adapter.fromJson(json);
                    if (responseDTO != null) {
                        return new ResponseResult.Success<>(responseDTO);
                    } else {
                        return new ResponseResult.Success<>(new FutureCourtsDTO());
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

}
