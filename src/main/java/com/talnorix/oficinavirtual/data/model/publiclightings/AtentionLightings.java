/*
 * Tracking of a street-light report: status code and user message, attention code, stage, date,
 * message and the affected Lightings. It has no logic, only the constructor and setters. code and
 * usermessage have setters and no getters, so they cannot be read back through this class.
 */
package com.talnorix.oficinavirtual.data.model.publiclightings;

import java.util.ArrayList;
import java.util.List;

/**
 * App-side model of the tracking of a street-light report, built by
 * AtentionLightingsDTO.toAtentionLightings. Stage "3" means the report is closed; message is HTML.
 */
public class AtentionLightings {

    private String code;
    private String usermessage;
    private String atentioncode;
    /**
     * Kept as the service's text, so the check against "3" must compare strings, for example with
     * equals.
     */
    private String stage;
    private String date;
    private String message;
    /**
     * Starts as an empty list in the no-arg form and is returned as the same list. It is null only
     * if null is passed in.
     */
    private List<Lightings> lstLightings;

    public AtentionLightings(String code, String usermessage, String atentioncode, String stage, String date, String message, List<Lightings> lstLightings) {
        this.code = code;
        this.usermessage = usermessage;
        this.atentioncode = atentioncode;
        this.stage = stage;
        this.date = date;
        this.message = message;
        this.lstLightings = lstLightings;
    }

    public AtentionLightings() {
        // Every text starts as "" and the list starts empty.
        this("","","","","","",new ArrayList<>());
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Lightings> getLstLightings() {
        return lstLightings;
    }

    public void setLstLightings(List<Lightings> lstLightings) {
        this.lstLightings = lstLightings;
    }
}
