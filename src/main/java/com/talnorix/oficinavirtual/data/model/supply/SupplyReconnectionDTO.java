/*
 * Receives reconnection details with Spanish names and nullable Boolean flags, and
 * toSupplyReconnection copies them into a SupplyReconnection whose flags are primitive. Each null
 * Boolean becomes false and each null string becomes empty text, so no converted field holds null.
 * SupplyInterruptResponseDTO calls this for its Reconexion part.
 */
package com.talnorix.oficinavirtual.data.model.supply;

public class SupplyReconnectionDTO {

    /**
     * Boolean wrappers let a missing value be held as null, unlike the primitive flags in the
     * model.
     */
    private Boolean ConTiempo;
    private Boolean MuestraMensajeContacto;
    private Boolean MuestraMensajeNoRealizado;
    private String EtapaTramite;
    private String FechaHoraReposicion;
    private String MensajePago;
    private String TiempoReposicion;

    public SupplyReconnectionDTO(Boolean conTiempo, Boolean muestraMensajeContacto, Boolean muestraMensajeNoRealizado, String etapaTramite, String fechaHoraReposicion, String mensajePago, String tiempoReposicion) {
        ConTiempo = conTiempo;
        MuestraMensajeContacto = muestraMensajeContacto;
        MuestraMensajeNoRealizado = muestraMensajeNoRealizado;
        EtapaTramite = etapaTramite;
        FechaHoraReposicion = fechaHoraReposicion;
        MensajePago = mensajePago;
        TiempoReposicion = tiempoReposicion;
    }

    public SupplyReconnectionDTO() {
        // These defaults match the fallbacks in the conversion, so an untouched instance and one
        // with every field null convert to the same model.
        this(false, false, false, "", "", "", "");
    }

    public SupplyReconnection toSupplyReconnection() {
        SupplyReconnection item = new SupplyReconnection();

        // The conditional has type boolean, so ConTiempo is unboxed and the null check must come
        // first to avoid a NullPointerException. For example, null gives withTime false and
        // Boolean.TRUE gives true.
        item.setWithTime(ConTiempo == null ? false : ConTiempo);
        item.setStageProcedure(EtapaTramite == null ? "" : EtapaTramite);
        item.setDateTimeReposition(FechaHoraReposicion == null ? "" : FechaHoraReposicion);
        item.setMessagePayment(MensajePago == null ? "" : MensajePago);
        // The setters run in a different order from the fields, but each one is independent, so
        // the order does not change the result.
        item.setShowContact(MuestraMensajeContacto == null ? false : MuestraMensajeContacto);
        item.setShowUnrealized(MuestraMensajeNoRealizado == null ? false : MuestraMensajeNoRealizado);
        item.setRepositionTime(TiempoReposicion == null ? "" : TiempoReposicion);

        return item;
    }

    public Boolean getConTiempo() {
        return ConTiempo;
    }

    public void setConTiempo(Boolean conTiempo) {
        ConTiempo = conTiempo;
    }

    public Boolean getMuestraMensajeContacto() {
        return MuestraMensajeContacto;
    }

    public void setMuestraMensajeContacto(Boolean muestraMensajeContacto) {
        MuestraMensajeContacto = muestraMensajeContacto;
    }

    public Boolean getMuestraMensajeNoRealizado() {
        return MuestraMensajeNoRealizado;
    }

    public void setMuestraMensajeNoRealizado(Boolean muestraMensajeNoRealizado) {
        MuestraMensajeNoRealizado = muestraMensajeNoRealizado;
    }

    public String getEtapaTramite() {
        return EtapaTramite;
    }

    public void setEtapaTramite(String etapaTramite) {
        EtapaTramite = etapaTramite;
    }

    public String getFechaHoraReposicion() {
        return FechaHoraReposicion;
    }

    public void setFechaHoraReposicion(String fechaHoraReposicion) {
        FechaHoraReposicion = fechaHoraReposicion;
    }

    public String getMensajePago() {
        return MensajePago;
    }

    public void setMensajePago(String mensajePago) {
        MensajePago = mensajePago;
    }

    public String getTiempoReposicion() {
        return TiempoReposicion;
    }

    public void setTiempoReposicion(String tiempoReposicion) {
        TiempoReposicion = tiempoReposicion;
    }
}
