/*
 * Serializable model of a supply interruption: the address and supply number, a cut type,
 * coordinates kept as text, and four nested parts (court, unforeseen, reconnection, scheduled).
 * SupplyInterruptResponseDTO.toInterrupt builds it through the no-argument constructor and then
 * its setters. Getters and setters are its only behavior; nothing here validates or parses the
 * values.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import java.io.Serializable;

public class SupplyInterrupt implements Serializable {

    /**
     * Java serialization writes these nested objects along with this one, so their classes must
     * also be Serializable or writing an instance fails with NotSerializableException.
     */
    private SupplyCourt court;
    private String address;
    private SupplyUnforeseen unforeseen;
    private SupplyReconnection reconnection;
    private SupplyScheduled scheduled;
    private String supply;
    private String courtType;
    /**
     * The coordinates are strings, not numbers, and nothing here parses them, so a reader must
     * convert them and handle text that is not a number.
     */
    private String latitudeSupply;
    private String longitudeSupply;

    public SupplyInterrupt(SupplyCourt court, String address, SupplyUnforeseen unforeseen, SupplyReconnection reconnection, SupplyScheduled scheduled, String supply, String courtType, String latitudeSupply, String longitudeSupply) {
        this.court = court;
        this.address = address;
        this.unforeseen = unforeseen;
        this.reconnection = reconnection;
        this.scheduled = scheduled;
        this.supply = supply;
        this.courtType = courtType;
        this.latitudeSupply = latitudeSupply;
        this.longitudeSupply = longitudeSupply;
    }

    /**
     * Gives new nested objects and "0.0" coordinates, so the getters return non-null values until
     * a setter stores null; the DTO conversion falls back to the same values.
     */
    public SupplyInterrupt() {
        this(new SupplyCourt(), "", new SupplyUnforeseen(), new SupplyReconnection(), new SupplyScheduled(), "", "", "0.0", "0.0");
    }

    public String getLatitudeSupply() {
        return latitudeSupply;
    }

    public void setLatitudeSupply(String latitudeSupply) {
        this.latitudeSupply = latitudeSupply;
    }

    public String getLongitudeSupply() {
        return longitudeSupply;
    }

    public void setLongitudeSupply(String longitudeSupply) {
        this.longitudeSupply = longitudeSupply;
    }

    public SupplyScheduled getScheduled() {
        return scheduled;
    }

    public void setScheduled(SupplyScheduled scheduled) {
        this.scheduled = scheduled;
    }

    public SupplyCourt getCourt() {
        return court;
    }

    public void setCourt(SupplyCourt court) {
        this.court = court;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public SupplyUnforeseen getUnforeseen() {
        return unforeseen;
    }

    public void setUnforeseen(SupplyUnforeseen unforeseen) {
        this.unforeseen = unforeseen;
    }

    public SupplyReconnection getReconnection() {
        return reconnection;
    }

    public void setReconnection(SupplyReconnection reconnection) {
        this.reconnection = reconnection;
    }

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public String getCourtType() {
        return courtType;
    }

    public void setCourtType(String courtType) {
        this.courtType = courtType;
    }
}
