/*
 * Reply fields under their key names. toPorcentaje copies only the percentage and the date into a
 * Porcentaje, so Codigo and MensajeUsuario must be read from this object for the status check.
 */
package com.talnorix.oficinavirtual.data.model.account;

/**
 * Reply of the account-completeness request.
 */
public class PorcentajeResponseDTO {

    private String Codigo;
    private String MensajeUsuario;
    /**
     * Integer, so an absent key stays null rather than 0. In toPorcentaje a null becomes 0 and 75
     * is unboxed to 75.
     */
    private Integer PorcentajeActualizacion;
    private String FechaUltActualizacion;

    public PorcentajeResponseDTO(String codigo, String mensajeUsuario, Integer porcentajeActualizacion, String fechaUltActualizacion) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        PorcentajeActualizacion = porcentajeActualizacion;
        FechaUltActualizacion = fechaUltActualizacion;
    }

    public PorcentajeResponseDTO() {
        this("", "", 0, "");
    }

    /**
     * A missing percentage becomes 0 and a missing date "".
     */
    public Porcentaje toPorcentaje() {
        return new Porcentaje(
                PorcentajeActualizacion == null ? 0 : PorcentajeActualizacion,
                FechaUltActualizacion == null ? "" : FechaUltActualizacion);
    }

    public String getCodigo() {
        return Codigo;
    }

    public String getMensajeUsuario() {
        return MensajeUsuario;
    }
}
