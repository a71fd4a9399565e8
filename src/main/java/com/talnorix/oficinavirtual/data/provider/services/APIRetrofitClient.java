package com.talnorix.oficinavirtual.data.provider.services;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the customer-office service. Relative paths of AppEndPoint resolve under
 * "comercial/webextcom/webextcom/" of the base URL; the paths that start with "/" repeat that
 * prefix themselves.
 */
public class APIRetrofitClient {

    private final Retrofit retrofit;

    public APIRetrofitClient() {
        // Bodies can carry whole files in base64, so the timeouts are generous.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.getBaseUrl() + "comercial/webextcom/webextcom/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .build();
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
