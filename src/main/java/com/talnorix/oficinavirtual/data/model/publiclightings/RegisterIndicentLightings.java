/*
 * Result of registering a street-light report, held as seven texts with no logic. code,
 * description and usermessage have setters and no getters. The attention code, email, date and
 * phone can be both set and read.
 */
package com.talnorix.oficinavirtual.data.model.publiclightings;

/**
 * App-side model of a registered street-light report, built by
 * RegisterIndicentLightingsDTO.toRegisterIndicentLightings.
 */
public class RegisterIndicentLightings {

    private String code;
    private String description;
    private String usermessage;
    private String atentioncode;
    private String email;
    private String date;
    private String phone;

    /**
     * All parameters are String and follow the field order, so swapped arguments still compile and
     * land in the wrong fields.
     */
    public RegisterIndicentLightings(String code, String description, String usermessage, String atentioncode, String email, String date, String phone) {
        this.code = code;
        this.description = description;
        this.usermessage = usermessage;
        this.atentioncode = atentioncode;
        this.email = email;
        this.date = date;
        this.phone = phone;
    }

    public RegisterIndicentLightings() {
        // Every field starts as "", never null.
        this("","","","","","","");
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

    public String getAtentioncode() {
        return atentioncode;
    }

    public void setAtentioncode(String atentioncode) {
        this.atentioncode = atentioncode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
