/*
 * Wraps the public-lighting endpoints of AppEndPoint: streetlights near a point, incident reports
 * against selected poles, attention-code lookup, contact registration, districts, and conversion
 * between addresses and coordinates. Every method except getDistricts builds a map under a
 * top-level "request" key and runs the Retrofit call synchronously. The first four methods use
 * typed reply bodies and compare the body's Codigo with ResponseStatus. The last four read the raw
 * body as text and parse it with Moshi; for them a missing or empty body is Success with an empty
 * value, not a failure. Only the three coordinate or pole lookups send the session token and
 * email. Any IOException becomes the network-instability Failure.
 */
package com.talnorix.oficinavirtual.data.repository.publiclightings;

import com.talnorix.oficinavirtual.data.model.DefaultResponse;
import com.talnorix.oficinavirtual.data.model.publiclightings.AtentionLightings;
import com.talnorix.oficinavirtual.data.model.publiclightings.AtentionLightingsDTO;
import com.talnorix.oficinavirtual.data.model.publiclightings.DistrictResponse;
import com.talnorix.oficinavirtual.data.model.publiclightings.GetAddressXUbicationResponse;
import com.talnorix.oficinavirtual.data.model.publiclightings.GetStreetlightingResponse;
import com.talnorix.oficinavirtual.data.model.publiclightings.GetUbicationXAddressResponse;
import com.talnorix.oficinavirtual.data.model.publiclightings.Lightings;
import com.talnorix.oficinavirtual.data.model.publiclightings.ListDistrictDTO;
import com.talnorix.oficinavirtual.data.model.publiclightings.ListLightingsDTO;
import com.talnorix.oficinavirtual.data.model.publiclightings.RegisterIndicentLightings;
import com.talnorix.oficinavirtual.data.model.publiclightings.RegisterIndicentLightingsDTO;
import com.talnorix.oficinavirtual.data.provider.AppEndPoint;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseResult;
import com.talnorix.oficinavirtual.data.provider.callback.ResponseStatus;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.provider.services.APIRetrofitClient;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class PublicLightingsRepository {
    /**
     * Built from APIRetrofitClient, unlike the client PayRepository uses; one instance, created at
     * construction, is shared by every method of this object.
     */
    private final AppEndPoint service = new APIRetrofitClient().createService(AppEndPoint.class);

    /**
     * Read afresh on each call, so the token and email sent are the current ones; protected and
     * non-final, so a subclass can override it.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * Returns the whole ListLightingsDTO on success, not a converted model. latitud and longitud
     * are boxed Doubles placed in the map without any check.
     */
    public ResponseResult<ListLightingsDTO> getListLightings(Double latitud, Double longitud) {
        try {
            Map<String, Object> request = new HashMap<>();
            request.put("Latitud", latitud);
            request.put("Longitud", longitud);
            request.put("VersionApp", "3.8.3");

            // The inner map is wrapped under "request", the same envelope used by every other
            // body-carrying method in this class.
            Map<String, Object> requestFinal = new HashMap<>();
            requestFinal.put("request", request);

            // Blocks the calling thread until the reply arrives, so callers must run it off the
            // Android main thread.
            Response<ListLightingsDTO> response = service.getListLightings(requestFinal).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    ListLightingsDTO result = response.body();
                    if (result != null) {
                        // A null Codigo is replaced by "" so the equals calls below cannot throw.
                        String responseCode = "";
                        if (result.getCodigo() != null) {
                            responseCode = result.getCodigo();
                        }
                        // Outcome is decided by the body's Codigo compared with ResponseStatus
                        // codes, not by the HTTP status; the expired-token reply uses
                        // MensajeUsuario when present, otherwise a fixed message.
                        if (responseCode.equals(ResponseStatus.SUCCESS.getCode())) {
                            return new ResponseResult.Success<>(result);
                        } else if (responseCode.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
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
            } else {
                // Non-2xx replies are not parsed at all here, so a 400 and a 500 both give "Error
                // del servidor".
                return new ResponseResult.Failure<>(new Exception("Error del servidor"));
            }
        } catch (IOException e) {
            // The stack trace is printed, and the caller receives only the generic connectivity
            // message.
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Sends the reporter's details with the chosen pole ids and no token, and converts a
     * successful reply with toRegisterIndicentLightings.
     */
    public ResponseResult<RegisterIndicentLightings> registerIncidentLightings(String numberPhone, String message, String name,
                                                                              String lastName, List<String> ubicationIds,
                                                                              String mail) {
        try {
            Map<String, Object> request = new HashMap<>();
            request.put("Telefono", numberPhone);
            request.put("Observacion", message);
            request.put("Nombres", name);
            request.put("ApPaterno", lastName);
            // The whole list goes in as one value under "IduPoste"; nothing here checks that it is
            // non-empty.
            request.put("IduPoste", ubicationIds);
            request.put("Correo", mail);
            request.put("VersionApp", "3.8.3");

            Map<String, Object> requestFinal = new HashMap<>();
            requestFinal.put("request", request);

            Response<RegisterIndicentLightingsDTO> response = service.registerIncidentLightings(requestFinal).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    RegisterIndicentLightingsDTO result = response.body();
                    if (result != null) {
                        String responseCode = "";
                        if (result.getCodigo() != null) {
                            responseCode = result.getCodigo();
                        }
                        if (responseCode.equals(ResponseStatus.SUCCESS.getCode())) {
                            // Only the success branch converts the DTO; the failure branches build
                            // their results without reading the DTO's fields.
                            RegisterIndicentLightings registerIndicentLightings = result.toRegisterIndicentLightings();
                            return new ResponseResult.Success<>(registerIndicentLightings);
                        } else if (responseCode.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            // The expired-token and other-failure branches use fixed messages and
                            // ignore any text the server returned.
                            return new ResponseResult.FailureTokenExpired<>("Sesión no válida, ingrese nuevamente");
                        } else {
                            return new ResponseResult.Failure<>(new Exception("Error"));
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
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Looks up one attention record by its code and converts a successful reply with
     * toAtentionLightings; no token or email is sent.
     */
    public ResponseResult<AtentionLightings> getAtentionLightings(String codePublicLighting) {
        try {
            Map<String, Object> request = new HashMap<>();
            request.put("CodigoAtencion", codePublicLighting);
            request.put("VersionApp", "3.8.3");

            Map<String, Object> requestFinal = new HashMap<>();
            requestFinal.put("request", request);

            Response<AtentionLightingsDTO> response = service.getAtentionLightings(requestFinal).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    AtentionLightingsDTO result = response.body();
                    if (result != null) {
                        String responseCode = "";
                        if (result.getCodigo() != null) {
                            responseCode = result.getCodigo();
                        }
                        if (responseCode.equals(ResponseStatus.SUCCESS.getCode())) {
                            AtentionLightings atentionLightings = result.toAtentionLightings();
                            return new ResponseResult.Success<>(atentionLightings);
                        } else if (responseCode.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            return new ResponseResult.FailureTokenExpired<>("Sesión no válida, ingrese nuevamente");
                        } else {
                            // Other codes pass MensajeUsuario straight to the Exception with no
                            // fallback, so the message is null when the server omits it, unlike
                            // the "Error" default used elsewhere.
                            return new ResponseResult.Failure<>(new Exception(result.getMensajeUsuario()));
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
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Registers a contact against a supply; idSupply is an Integer here, while the payment calls
     * send the supply as a String.
     */
    public ResponseResult<DefaultResponse> registerContact(String name, String lastName, String numberPhone, Integer idSupply) {
        try {
            Map<String, Object> request = new HashMap<>();
            request.put("Celular", numberPhone);
            request.put("Suministro", idSupply);
            request.put("Nombre", name);
            request.put("Apellido", lastName);
            request.put("VersionApp", "3.8.3");

            Map<String, Object> requestFinal = new HashMap<>();
            requestFinal.put("request", request);

            Response<DefaultResponse> response = service.registerContact(requestFinal).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    DefaultResponse result = response.body();
                    if (result != null) {
                        String responseCode = "";
                        if (result.getCodigo() != null) {
                            responseCode = result.getCodigo();
                        }
                        // Success returns the DefaultResponse itself, so callers read its fields
                        // directly.
                        if (responseCode.equals(ResponseStatus.SUCCESS.getCode())) {
                            return new ResponseResult.Success<>(result);
                        } else if (responseCode.equals(ResponseStatus.EXPIRED_TOKEN.getCode())) {
                            return new ResponseResult.FailureTokenExpired<>("Sesión no válida, ingrese nuevamente");
                        } else {
                            // Any code other than success or expired token gives a fixed "Error"
                            // message.
                            return new ResponseResult.Failure<>(new Exception("Error"));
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
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseResult.Failure<>(new Exception("Red inestable: Verifica tu conexión a Internet e inténtalo de nuevo."));
        }
    }

    /**
     * Takes no parameters and sends no body, token or email.
     */
    public ResponseResult<List<ListDistrictDTO>> getDistricts() {
        try {
            // The reply is requested as a raw ResponseBody and parsed by hand below, not by
            // Retrofit's converter.
            Response<ResponseBody> response = service.getDistricts().execute();
            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    // A missing body, an empty string, or JSON that Moshi parses to null (the
                    // literal null) each give Success with an empty list, so callers cannot tell
                    // them from a real empty district list.
                    if (response.body() != null) {
                        String data = response.body().string();
                        if (!data.isEmpty()) {
                            // A new Moshi and adapter are built on each call. Malformed JSON makes
                            // fromJson throw JsonEncodingException, which is an IOException, so it
                            // lands in the network-error Failure below.
                            JsonAdapter<DistrictResponse> jsonAdapter = new Moshi.Builder().build().adapter(DistrictResponse.class);
                            DistrictResponse district = jsonAdapter.fromJson(data);
                            if (district != null) {
                                // The list returned is the one inside the parsed wrapper object,
                                // not the wrapper itself.
                                return new ResponseResult.Success<>(district.getListadoDistritos());
                            } else {
                                return new ResponseResult.Success<>(new ArrayList<>());
                            }
                        } else {
                            return new ResponseResult.Success<>(new ArrayList<>());
                        }
                    } else {
                        return new ResponseResult.Success<>(new ArrayList<>());
                    }
                } else {
                    // Only status 200 is parsed; another 2xx such as 201 is reported as a server
                    // error.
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

    /**
     * Fetches one pole by id, sending the session token and email. The pole is taken from the
     * wrapper's Poste field, and each empty-reply path yields a freshly constructed Lightings
     * instead.
     */
    public ResponseResult<Lightings> getStreetlightingXid(String idUbication) {
        try {
            Map<String, Object> request = new HashMap<>();
            request.put("IduPoste", idUbication);
            request.put("Token", getPreferences().token());
            // A null email is sent as an empty string, matching the payment calls.
            request.put("Correo", getPreferences().getAccount().getEmail() != null ? getPreferences().getAccount().getEmail() : "");

            Map<String, Object> requestFinal = new HashMap<>();
            requestFinal.put("request", request);

            Response<ResponseBody> response = service.getStreetlightingXid(requestFinal).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // string() reads the whole body into memory and consumes it, so the body
                        // is read exactly once here.
                        String data = response.body().string();
                        if (!data.isEmpty()) {
                            JsonAdapter<GetStreetlightingResponse> jsonAdapter = new Moshi.Builder().build().adapter(GetStreetlightingResponse.class);
                            GetStreetlightingResponse street = jsonAdapter.fromJson(data);
                            if (street != null) {
                                return new ResponseResult.Success<>(street.getPoste());
                            } else {
                                return new ResponseResult.Success<>(new Lightings());
                            }
                        } else {
                            return new ResponseResult.Success<>(new Lightings());
                        }
                    } else {
                        return new ResponseResult.Success<>(new Lightings());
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

    /**
     * Geocodes a free-text address. Unlike the other raw-body methods it returns the whole parsed
     * response object, and it falls back to a default-constructed GetUbicationXAddressResponse
     * when the reply is empty.
     */
    public ResponseResult<GetUbicationXAddressResponse> getUbicationXAddress(String location) {
        try {
            Map<String, Object> request = new HashMap<>();
            request.put("Direccion", location);
            // The token and email are read from preferences at call time, as in
            // getStreetlightingXid.
            request.put("Token", getPreferences().token());
            request.put("Correo", getPreferences().getAccount().getEmail() != null ? getPreferences().getAccount().getEmail() : "");

            Map<String, Object> requestFinal = new HashMap<>();
            requestFinal.put("request", request);

            Response<ResponseBody> response = service.getUbicationXAddress(requestFinal).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        String data = response.body().string();
                        if (!data.isEmpty()) {
                            JsonAdapter<GetUbicationXAddressResponse> jsonAdapter = new Moshi.Builder().build().adapter(GetUbicationXAddressResponse.class);
                            GetUbicationXAddressResponse ubication = jsonAdapter.fromJson(data);
                            if (ubication != null) {
                                return new ResponseResult.Success<>(ubication);
                            } else {
                                return new ResponseResult.Success<>(new GetUbicationXAddressResponse());
                            }
                        } else {
                            return new ResponseResult.Success<>(new GetUbicationXAddressResponse());
                        }
                    } else {
                        return new ResponseResult.Success<>(new GetUbicationXAddressResponse());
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

    /**
     * Reverse lookup from coordinates to an address string. The keys here are "Latitude" and
     * "Longitude", while getListLightings sends "Latitud" and "Longitud", so each endpoint's key
     * names must be kept separately.
     */
    public ResponseResult<String> getAddressXUbication(double latitude, double longitude) {
        try {
            Map<String, Object> request = new HashMap<>();
            request.put("Latitude", latitude);
            request.put("Longitude", longitude);
            // Primitive doubles are sent, so unlike getListLightings a null coordinate cannot
            // reach the request.
            request.put("Token", getPreferences().token());
            request.put("Correo", getPreferences().getAccount().getEmail() != null ? getPreferences().getAccount().getEmail() : "");

            Map<String, Object> requestFinal = new HashMap<>();
            requestFinal.put("request", request);

            Response<ResponseBody> response = service.getAddressXUbication(requestFinal).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        String data = response.body().string();
                        if (!data.isEmpty()) {
                            JsonAdapter<GetAddressXUbicationResponse> jsonAdapter = new Moshi.Builder().build().adapter(GetAddressXUbicationResponse.class);
                            GetAddressXUbicationResponse address = jsonAdapter.fromJson(data);
                            if (address != null) {
                                // Only the Direccion field of the parsed reply is passed back; a
                                // reply that is empty, null or has no body gives Success with "",
                                // so callers check the string rather than the result type.
                                return new ResponseResult.Success<>(address.getDireccion());
                            } else {
                                return new ResponseResult.Success<>("");
                            }
                        } else {
                            return new ResponseResult.Success<>("");
                        }
                    } else {
                        return new ResponseResult.Success<>("");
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
