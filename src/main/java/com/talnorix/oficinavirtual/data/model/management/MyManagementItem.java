/*
 * Holds one management entry as an id, a nro, a name, a state description and a next milestone.
 * Instances come from either constructor and change through plain getters and setters. The class
 * implements Serializable, so instances can go through Java serialization.
 */
package com.talnorix.oficinavirtual.data.model.management;

import java.io.Serializable;

public class MyManagementItem implements Serializable {
    private long managementId;
    private String nro;
    private String name;
    private String stateDescription;
    private String nextMilestone;

    /**
     * Stores each argument as given, with no checks, and keeps null strings as null.
     */
    public MyManagementItem(
            long managementId,
            String nro,
            String name,
            String stateDescription,
            String nextMilestone
    ) {
        this.managementId = managementId;
        this.nro = nro;
        this.name = name;
        this.stateDescription = stateDescription;
        this.nextMilestone = nextMilestone;
    }

    /**
     * Marks an unset entry with managementId -1 and empty strings. Code reading a default instance
     * sees -1 rather than 0, and sees no null text until a setter stores one.
     */
    public MyManagementItem() {
        this.managementId = -1;
        this.nro = "";
        this.name = "";
        this.stateDescription = "";
        this.nextMilestone = "";
    }

    public long getManagementId() {
        return managementId;
    }

    public void setManagementId(long managementId) {
        this.managementId = managementId;
    }

    public String getNro() {
        return nro;
    }

    public void setNro(String nro) {
        this.nro = nro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStateDescription() {
        return stateDescription;
    }

    public void setStateDescription(String stateDescription) {
        this.stateDescription = stateDescription;
    }

    public String getNextMilestone() {
        return nextMilestone;
    }

    public void setNextMilestone(String nextMilestone) {
        this.nextMilestone = nextMilestone;
    }
}
