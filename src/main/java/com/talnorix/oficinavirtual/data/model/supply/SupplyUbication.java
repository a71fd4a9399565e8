/*
 * Location of a supply: status fields, address and coordinates. The four texts have setters only,
 * and lat and lon can be read back.
 */
package com.talnorix.oficinavirtual.data.model.supply;

/**
 * App-side model of a supply's location, built by SupplyUbicationDTO.toSupplyUbication. The
 * coordinates can be null when the service sends none.
 */
public class SupplyUbication {

    private String code;
    private String description;
    private String usermessage;
    private String address;
    /**
     * Double rather than double, so null can stand for "no coordinate". Unboxing it without a
     * check throws when it is null.
     */
    private Double lat;
    private Double lon;

    public SupplyUbication(String code, String description, String usermessage, String address, Double lat, Double lon) {
        this.code = code;
        this.description = description;
        this.usermessage = usermessage;
        this.address = address;
        this.lat = lat;
        this.lon = lon;
    }

    public SupplyUbication() {
        // The no-arg form sets 0.0, not null, so a default object and one built from a reply
        // without coordinates are told apart this way.
        this("","","","",0.0,0.0);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUsermessage(String usermessage) {
        this.usermessage = usermessage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
