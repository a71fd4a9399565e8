/*
 * Mutable permission entry with no logic. Its boolean getters are named getEnabled and getValue
 * rather than isEnabled and isValue, which matters to any code that finds properties by name.
 */
package com.talnorix.oficinavirtual.data.model.supply;

/**
 * One permission of an associated account: its code, label, whether it can be changed (enabled)
 * and whether it is granted (value).
 */
public class PermissionSupply {

    private String permissionCode;
    private String description;
    /**
     * Whether this permission can be changed.
     */
    private boolean enabled;
    /**
     * Whether this permission is granted. It is separate from enabled, so a permission can be
     * granted and still locked.
     */
    private boolean value;

    public PermissionSupply(String permissionCode, String description, boolean enabled, boolean value) {
        this.permissionCode = permissionCode;
        this.description = description;
        this.enabled = enabled;
        this.value = value;
    }

    public PermissionSupply() {
        this("","",false,false);
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
