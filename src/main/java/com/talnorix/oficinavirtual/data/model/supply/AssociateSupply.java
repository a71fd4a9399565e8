/*
 * An account linked to the same supply, with its identity, phone, pending flag and list of
 * PermissionSupply. It is mutable through a setter on each field and has no logic. Its permissions
 * list is returned and replaced as it is, not copied.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import java.util.ArrayList;
import java.util.List;

/**
 * Another account that uses the same supply, with its permissions. A pending one still waits for
 * the owner's authorisation.
 */
public class AssociateSupply {

    /**
     * Identifies the linked account, as distinct from the document fields below.
     */
    private String accountId;
    private String name;
    private String documentType;
    private String document;
    private String phone;
    /**
     * True while the owner's approval is outstanding. The no-arg default is false.
     */
    private boolean pending;
    /**
     * One PermissionSupply per permission. It starts empty in the no-arg form, and getPermissions
     * returns this same list, so edits made by the caller change it here.
     */
    private List<PermissionSupply> permissions;

    public AssociateSupply(String accountId, String name, String documentType, String document, String phone, boolean pending, List<PermissionSupply> permissions) {
        this.accountId = accountId;
        this.name = name;
        this.documentType = documentType;
        this.document = document;
        this.phone = phone;
        this.pending = pending;
        this.permissions = permissions;
    }

    public AssociateSupply() {
        // Texts start as "", the pending flag as false and the list as empty.
        this("","","","","",false,new ArrayList<>());
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public List<PermissionSupply> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<PermissionSupply> permissions) {
        this.permissions = permissions;
    }
}
