/*
 * Request body listing an account id and its permission codes with boolean values. @SerializedName
 * fixes each Gson JSON key to the capitalized spelling, so renaming a Java field leaves the JSON
 * key unchanged.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListadoCuentaPermisoRequest {

    @SerializedName("IdCuenta")
    private String IdCuenta;

    /**
     * The class has no constructor, so IdCuenta and Permisos stay null until set.
     */
    @SerializedName("Permisos")
    private List<Permiso> Permisos;

    public String getIdCuenta() {
        return IdCuenta;
    }

    public void setIdCuenta(String idCuenta) {
        IdCuenta = idCuenta;
    }

    public List<Permiso> getPermisos() {
        return Permisos;
    }

    public void setPermisos(List<Permiso> permisos) {
        Permisos = permisos;
    }

    /**
     * One permission entry: a code and its value. Valor is primitive, so it reads false when not
     * set.
     */
    public static class Permiso {

        @SerializedName("CodigoPermiso")
        private String CodigoPermiso;

        @SerializedName("Valor")
        private boolean Valor;

        public boolean isValor() {
            return Valor;
        }

        public void setValor(boolean valor) {
            Valor = valor;
        }

        public String getCodigoPermiso() {
            return CodigoPermiso;
        }

        public void setCodigoPermiso(String codigoPermiso) {
            CodigoPermiso = codigoPermiso;
        }
    }
}
