/*
 * Holds six text values (cause, affected districts, stage, estimated repositioning time, update
 * schedule and last update) plus a list of coordinates, and can travel through Java serialization.
 * SupplyUnforeseenDTO.toSupplyUnforeseen fills it through its setters, giving empty strings in
 * place of null text and a fresh list of converted points.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import com.talnorix.oficinavirtual.data.model.location.LocationLatLong;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every element of coordinate too, so each LocationLatLong in the list
 * must itself be serializable. With no serialVersionUID declared, the runtime derives one from the
 * class shape.
 */
public class SupplyUnforeseen implements Serializable {

    private String cause;
    private String affectedDistricts;
    private String stageProcedure;
    private String estimatedRepositionTime;
    private String lastUpdatedSchedule;
    private String lastUpdate;
    /**
     * Kept by reference: the list passed to the constructor or setter is the one returned by
     * getCoordinate, so changes made through either are shared.
     */
    private List<LocationLatLong> coordinate;

    public SupplyUnforeseen(String cause, String affectedDistricts, String stageProcedure, String estimatedRepositionTime, String lastUpdatedSchedule, String lastUpdate, List<LocationLatLong> coordinate) {
        this.cause = cause;
        this.affectedDistricts = affectedDistricts;
        this.stageProcedure = stageProcedure;
        this.estimatedRepositionTime = estimatedRepositionTime;
        this.lastUpdatedSchedule = lastUpdatedSchedule;
        this.lastUpdate = lastUpdate;
        this.coordinate = coordinate;
    }

    public SupplyUnforeseen() {
        // The default uses empty strings and a new empty, mutable list, so coordinates start as
        // non-null.
        this("","","","","","",new ArrayList<>());
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getAffectedDistricts() {
        return affectedDistricts;
    }

    public void setAffectedDistricts(String affectedDistricts) {
        this.affectedDistricts = affectedDistricts;
    }

    public String getStageProcedure() {
        return stageProcedure;
    }

    public void setStageProcedure(String stageProcedure) {
        this.stageProcedure = stageProcedure;
    }

    public String getEstimatedRepositionTime() {
        return estimatedRepositionTime;
    }

    public void setEstimatedRepositionTime(String estimatedRepositionTime) {
        this.estimatedRepositionTime = estimatedRepositionTime;
    }

    public String getLastUpdatedSchedule() {
        return lastUpdatedSchedule;
    }

    public void setLastUpdatedSchedule(String lastUpdatedSchedule) {
        this.lastUpdatedSchedule = lastUpdatedSchedule;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public List<LocationLatLong> getCoordinate() {
        return coordinate;
    }

    /**
     * Accepts null, replacing any previous list; code reading getCoordinate must then handle null.
     */
    public void setCoordinate(List<LocationLatLong> coordinate) {
        this.coordinate = coordinate;
    }
}
