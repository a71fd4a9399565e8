/*
 * Programmed outage: state, start and end times, affected districts as one text, and the outline
 * coordinates. Mutable, with a setter on each field and no logic. The coordinate list is handed
 * out and replaced as it is, not copied.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import com.talnorix.oficinavirtual.data.model.location.LocationLatLong;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * App-side model of a programmed outage, built by SupplyScheduledDTO.toSupplyScheduled. It travels
 * inside SupplyInterrupt, so it and its coordinates are Serializable.
 */
public class SupplyScheduled implements Serializable {

    /**
     * Kept as text from the service; nothing here checks its value.
     */
    private String state;
    /**
     * Start and end stay as text and are not parsed, so sorting or comparing them is up to the
     * reader.
     */
    private String startTime;
    private String endTime;
    private String affectedDistricts;
    /**
     * Ordered list of points. Each LocationLatLong is Serializable, so the whole object can be
     * serialised together.
     */
    private List<LocationLatLong> coordinate;

    public SupplyScheduled(String state, String startTime, String endTime, String affectedDistricts, List<LocationLatLong> coordinate) {
        this.state = state;
        this.startTime = startTime;
        this.endTime = endTime;
        this.affectedDistricts = affectedDistricts;
        this.coordinate = coordinate;
    }

    public SupplyScheduled() {
        // Texts start as "" and the coordinates start as an empty list.
        this("","","","",new ArrayList<>());
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAffectedDistricts() {
        return affectedDistricts;
    }

    public void setAffectedDistricts(String affectedDistricts) {
        this.affectedDistricts = affectedDistricts;
    }

    public List<LocationLatLong> getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(List<LocationLatLong> coordinate) {
        this.coordinate = coordinate;
    }
}
