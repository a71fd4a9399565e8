/*
 * Plain holder of the logged-in account, with no logic. Only the document type and number have
 * setters, so the other five values are fixed once built. Because it is stored as Gson JSON, the
 * field names are the stored keys: renaming a field leaves values saved earlier unread.
 */
package com.talnorix.oficinavirtual.data.model.account;

/**
 * The logged-in account, built by AccountDTO.toAccount and kept in preferences as Gson JSON.
 */
public class AccountItem {

    private String email;
    private String name;
    private String lastName;
    private String phone;
    private String typeDoc;
    private String document;
    /**
     * Primitive, so it is false whenever the constructor is given false or stored JSON lacks it.
     */
    private boolean canModify;

    public AccountItem(String email, String name, String lastName, String phone, String typeDoc, String document, boolean canModify) {
        this.email = email;
        this.name = name;
        this.lastName = lastName;
        this.phone = phone;
        this.typeDoc = typeDoc;
        this.document = document;
        this.canModify = canModify;
    }

    /**
     * Every text starts as "", so the getters return "" rather than null for a default account.
     */
    public AccountItem() {
        this("", "", "", "", "", "", false);
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getTypeDoc() {
        return typeDoc;
    }

    public void setTypeDoc(String typeDoc) {
        this.typeDoc = typeDoc;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public boolean isCanModify() {
        return canModify;
    }
}
