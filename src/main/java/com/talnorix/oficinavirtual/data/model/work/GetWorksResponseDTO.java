/*
 * Holds a response with codigo, descripcion and Direccion strings plus a list of WorkDTO entries.
 * toListWork turns that list into Work models.
 */
package com.talnorix.oficinavirtual.data.model.work;

import java.util.ArrayList;
import java.util.List;

public class GetWorksResponseDTO {

    private String codigo;
    private String descripcion;
    private String Direccion;
    private List<WorkDTO> trabajos;

    public GetWorksResponseDTO(String codigo, String descripcion, String direccion, List<WorkDTO> trabajos) {
        this.codigo = codigo;
        this.descripcion = descripcion;
        Direccion = direccion;
        this.trabajos = trabajos;
    }

    public GetWorksResponseDTO() {
        // trabajos starts as null, not as an empty list. toListWork treats null and empty the same
        // way.
        this("", "", "", null);
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getDireccion() {
        return Direccion;
    }

    public void setDireccion(String direccion) {
        Direccion = direccion;
    }

    public List<WorkDTO> getTrabajos() {
        return trabajos;
    }

    public void setTrabajos(List<WorkDTO> trabajos) {
        this.trabajos = trabajos;
    }

    /**
     * Always returns a new ArrayList, which is empty when trabajos is null or empty, so callers
     * can iterate without a null check. Each WorkDTO is converted in list order, and a null
     * element in trabajos throws NullPointerException at the toWork call.
     */
    public List<Work> toListWork() {
        List<Work> listWork = new ArrayList<>();
        if (this.trabajos != null && !this.trabajos.isEmpty()) {
            for (WorkDTO workDTO:this.trabajos) {
                listWork.add(workDTO.toWork());
            }
        }
        return listWork;
    }

}
