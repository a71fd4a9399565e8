package com.talnorix.oficinavirtual.data.model.location;

import java.io.Serializable;

/**
 * One coordinate, kept as the text the service sent. Serializable because it travels inside the
 * interruption models.
 */
public class LocationLatLong implements Serializable {

    private String latitude;
    private String longitude;

    public LocationLatLong(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LocationLatLong() {
        this("0.0", "0.0");
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
