/*
 * Carries one work entry with contratista, fechaFin, fechaInicio and tipoTrabajo strings and
 * converts it to a Work through toWork. GetWorksResponseDTO.toListWork calls toWork for each list
 * entry.
 */
package com.talnorix.oficinavirtual.data.model.work;

public class WorkDTO {

    private String contratista;
    private String fechaFin;
    private String fechaInicio;
    private String tipoTrabajo;

    public WorkDTO(String contratista, String fechaFin, String fechaInicio, String tipoTrabajo) {
        this.contratista = contratista;
        this.fechaFin = fechaFin;
        this.fechaInicio = fechaInicio;
        this.tipoTrabajo = tipoTrabajo;
    }

    public WorkDTO() {
        this("", "", "", "");
    }

    /**
     * Maps contratista to Enterprise, fechaFin to EndDate, fechaInicio to StartDate and
     * tipoTrabajo to WorkType, replacing any null with an empty string. Example: fechaFin null
     * with fechaInicio set gives a Work with an empty end date and the given start date.
     */
    public Work toWork() {
        Work work = new Work();
        work.setEnterprise(this.contratista != null ? this.contratista : "");
        work.setEndDate(this.fechaFin != null ? this.fechaFin : "");
        work.setStartDate(this.fechaInicio != null ? this.fechaInicio : "");
        work.setWorkType(this.tipoTrabajo != null ? this.tipoTrabajo : "");
        return work;
    }

    public String getContratista() {
        return contratista;
    }

    public void setContratista(String contratista) {
        this.contratista = contratista;
    }

    public String getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public String getTipoTrabajo() {
        return tipoTrabajo;
    }

    public void setTipoTrabajo(String tipoTrabajo) {
        this.tipoTrabajo = tipoTrabajo;
    }

}
