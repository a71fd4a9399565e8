package com.talnorix.oficinavirtual.data.model.forgotpassword;

import java.io.Serializable;

/**
 * Phone found for a document, with the request token used to send the user name to it. Passed
 * between screens in a Bundle.
 */
public class RecoverPhone implements Serializable {

    private String phone;
    private boolean hasTelephone;
    private String token;

    public RecoverPhone(String phone, boolean hasTelephone, String token) {
        this.phone = phone;
        this.hasTelephone = hasTelephone;
        this.token = token;
    }

    public RecoverPhone() {
        this("", false, "");
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHasTelephone(boolean hasTelephone) {
        this.hasTelephone = hasTelephone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
