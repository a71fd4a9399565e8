/*
 * Builds one Retrofit instance in the constructor and hands out service proxies from it. It adds
 * no path prefix, so paths resolve straight under the base URL. The base URL is read from
 * ServerConfig only at construction, so a later setBaseUrl does not reach an existing client.
 */
package com.talnorix.oficinavirtual.data.provider.services;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the payment service: the "ovirtual.svc/..." paths of AppEndPoint resolve
 * directly under the base URL.
 */
public class LastUrlRetrofitClient {

    private final Retrofit retrofit;

    public LastUrlRetrofitClient() {
        // 60 seconds to connect and 120 each to read and write.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .build();
    }

    /**
     * Each call returns a new proxy, and all proxies share this client and converter.
     */
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
