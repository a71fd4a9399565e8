/*
 * Serializable model of a registered incident's reply, holding an attention code, an email, an
 * approximate attention time and a phone as text;
 * SupplyRegisterIncidentResponseDTO.toRegisterIncident fills it.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import java.io.Serializable;

public class SupplyRegisterIncident implements Serializable {

    private String attentionCode;
    private String email;
    /**
     * Stored as text exactly as received; it is not parsed as a time here.
     */
    private String timeAttention;
    private String phone;

    public SupplyRegisterIncident(String attentionCode, String email, String timeAttention, String phone) {
        this.attentionCode = attentionCode;
        this.email = email;
        this.timeAttention = timeAttention;
        this.phone = phone;
    }

    /**
     * Empty strings by default, so the getters return non-null text until a setter is given null.
     */
    public SupplyRegisterIncident() {
        this("", "", "", "");
    }

    public String getAttentionCode() {
        return attentionCode;
    }

    public void setAttentionCode(String attentionCode) {
        this.attentionCode = attentionCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTimeAttention() {
        return timeAttention;
    }

    public void setTimeAttention(String timeAttention) {
        this.timeAttention = timeAttention;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
