/*
 * Holds a latitude and longitude as strings and converts them into a LocationLatLong, putting
 * "0.0" in place of a null coordinate.
 */
package com.talnorix.oficinavirtual.data.model.location;

public class LocationLatLongDTO {
    private String Latitud;
    private String Longitud;

    public LocationLatLongDTO(String latitude, String longitude) {
        this.Latitud = latitude;
        this.Longitud = longitude;
    }

    public LocationLatLongDTO() {
        this("", "");
    }

    /**
     * Only null is replaced. The no-argument constructor stores "", and "" is not null, so a
     * default instance converts to "" for both coordinates rather than "0.0".
     */
    public LocationLatLong toLocationLatLong() {
        LocationLatLong locationLatLong = new LocationLatLong();
        locationLatLong.setLatitude(Latitud != null ? Latitud : "0.0");
        locationLatLong.setLongitude(Longitud != null ? Longitud : "0.0");
        return locationLatLong;
    }

    public String getLatitud() {
        return Latitud;
    }

    public void setLatitud(String latitud) {
        Latitud = latitud;
    }

    public String getLongitud() {
        return Longitud;
    }

    public void setLongitud(String longitud) {
        Longitud = longitud;
    }
}
