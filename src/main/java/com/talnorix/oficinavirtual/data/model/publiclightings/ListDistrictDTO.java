/*
 * Describes one district as a name (Distrito) and its identifier (IdDistrito), both plain strings
 * with a getter and setter.
 */
package com.talnorix.oficinavirtual.data.model.publiclightings;

public class ListDistrictDTO {

    private String Distrito;
    private String IdDistrito;

    public String getDistrito() {
        return Distrito;
    }

    public void setDistrito(String distrito) {
        Distrito = distrito;
    }

    public String getIdDistrito() {
        return IdDistrito;
    }

    public void setIdDistrito(String idDistrito) {
        IdDistrito = idDistrito;
    }
}
