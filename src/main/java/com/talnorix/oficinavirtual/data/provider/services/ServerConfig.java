package com.talnorix.oficinavirtual.data.provider.services;

/**
 * The one base-URL setting of the app's services. It must end with "/". The shipped value points
 * at the server on this machine; setBaseUrl changes it at run time for clients built afterwards.
 */
public class ServerConfig {

    private static String BASE_URL = "http://127.0.0.1:8080/";

    public static String getBaseUrl() {
        return BASE_URL;
    }

    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }
}
