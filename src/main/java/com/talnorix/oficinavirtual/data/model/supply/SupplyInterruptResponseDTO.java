/*
 * Receives an interruption response with a result code, a user message and Spanish-named parts,
 * then toInterrupt maps it into SupplyInterrupt. Each nested DTO is converted by its own method
 * (toSupplyCourt, toSupplyUnforeseen, toSupplyReconnection, toSupplyScheduled), so toInterrupt is
 * the entry point of a small tree of conversions. Null fields become empty strings, "0.0"
 * coordinates or new default nested objects, matching the defaults of the no-argument
 * constructors. Codigo and MensajeUsuario stay on the DTO and are not carried into the model.
 */
package com.talnorix.oficinavirtual.data.model.supply;

public class SupplyInterruptResponseDTO {

    private String Codigo;
    private String MensajeUsuario;
    private SupplyCourtDTO Corte;
    private String Direccion;
    private SupplyUnforeseenDTO Imprevista;
    private SupplyReconnectionDTO Reconexion;
    private SupplyScheduledDTO Programada;
    private String Suministro;
    private String TipoCorte;
    private String LatitudSuministro;
    private String LongitudSuministro;

    public SupplyInterruptResponseDTO(String codigo, String mensajeUsuario, SupplyCourtDTO corte, String direccion, SupplyUnforeseenDTO imprevista, SupplyReconnectionDTO reconexion, SupplyScheduledDTO programada, String suministro, String tipoCorte, String latitudSuministro, String longitudSuministro) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        Corte = corte;
        Direccion = direccion;
        Imprevista = imprevista;
        Reconexion = reconexion;
        Programada = programada;
        Suministro = suministro;
        TipoCorte = tipoCorte;
        LatitudSuministro = latitudSuministro;
        LongitudSuministro = longitudSuministro;
    }

    public SupplyInterruptResponseDTO() {
        // Uses the same defaults the conversion falls back to: empty text, new nested DTOs and
        // "0.0" coordinates.
        this("", "", new SupplyCourtDTO(), "", new SupplyUnforeseenDTO(), new SupplyReconnectionDTO(), new SupplyScheduledDTO(), "", "","0.0","0.0");
    }

    public SupplyInterrupt toInterrupt() {
        // Starts from the model's default instance, and every field is then overwritten below, so
        // those defaults apply only where a setter call is removed.
        SupplyInterrupt item = new SupplyInterrupt();

        // A null nested DTO is never called; a new default model object takes its place. The same
        // pattern applies to Imprevista, Reconexion and Programada.
        item.setCourt(Corte != null ? Corte.toSupplyCourt() : new SupplyCourt());
        item.setAddress(Direccion == null ? "" : Direccion);
        item.setUnforeseen(Imprevista != null ? Imprevista.toSupplyUnforeseen() : new SupplyUnforeseen());
        item.setReconnection(Reconexion != null ? Reconexion.toSupplyReconnection() : new SupplyReconnection());
        item.setScheduled(Programada != null ? Programada.toSupplyScheduled() : new SupplyScheduled());
        item.setSupply(Suministro == null ? "" : Suministro);
        item.setCourtType(TipoCorte == null ? "" : TipoCorte);
        // Missing coordinates become the text "0.0", not empty text, matching SupplyInterrupt's
        // own default; for example, a null LatitudSuministro with LongitudSuministro set gives
        // latitude "0.0" and the given longitude.
        item.setLatitudeSupply(LatitudSuministro == null ? "0.0" : LatitudSuministro);
        item.setLongitudeSupply(LongitudSuministro == null ? "0.0" : LongitudSuministro);

        return item;
    }

    public SupplyScheduledDTO getProgramada() {
        return Programada;
    }

    public void setProgramada(SupplyScheduledDTO programada) {
        Programada = programada;
    }

    public String getCodigo() {
        return Codigo;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
    }

    public String getMensajeUsuario() {
        return MensajeUsuario;
    }

    public void setMensajeUsuario(String mensajeUsuario) {
        MensajeUsuario = mensajeUsuario;
    }

    public SupplyCourtDTO getCorte() {
        return Corte;
    }

    public void setCorte(SupplyCourtDTO corte) {
        Corte = corte;
    }

    public String getDireccion() {
        return Direccion;
    }

    public void setDireccion(String direccion) {
        Direccion = direccion;
    }

    public SupplyUnforeseenDTO getImprevista() {
        return Imprevista;
    }

    public void setImprevista(SupplyUnforeseenDTO imprevista) {
        Imprevista = imprevista;
    }

    public SupplyReconnectionDTO getReconexion() {
        return Reconexion;
    }

    public void setReconexion(SupplyReconnectionDTO reconexion) {
        Reconexion = reconexion;
    }

    public String getSuministro() {
        return Suministro;
    }

    public void setSuministro(String suministro) {
        Suministro = suministro;
    }

    public String getTipoCorte() {
        return TipoCorte;
    }

    public void setTipoCorte(String tipoCorte) {
        TipoCorte = tipoCorte;
    }

    public String getLatitudSuministro() {
        return LatitudSuministro;
    }

    public void setLatitudSuministro(String latitudSuministro) {
        LatitudSuministro = latitudSuministro;
    }

    public String getLongitudSuministro() {
        return LongitudSuministro;
    }

    public void setLongitudSuministro(String longitudSuministro) {
        LongitudSuministro = longitudSuministro;
    }
}
