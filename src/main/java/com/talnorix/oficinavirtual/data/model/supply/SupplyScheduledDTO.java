/*
 * Receives a scheduled interruption with a border of coordinates, a state, start and end times and
 * affected districts, and toSupplyScheduled turns it into SupplyScheduled. The coordinate list is
 * converted separately by toListLocation, which calls toLocationLatLong on each
 * LocationLatLongDTO. The text fields fall back to empty strings when null.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import com.talnorix.oficinavirtual.data.model.location.LocationLatLong;
import com.talnorix.oficinavirtual.data.model.location.LocationLatLongDTO;

import java.util.ArrayList;
import java.util.List;

public class SupplyScheduledDTO {

    /**
     * toListLocation keeps these points in their received order.
     */
    private List<LocationLatLongDTO> CoordenadasBorde;
    private String Estado;
    private String HoraFin;
    private String HoraInicio;
    private String DistritosAfectados;

    public SupplyScheduledDTO(List<LocationLatLongDTO> coordenadasBorde, String estado, String horaFin, String horaInicio, String distritosAfectados) {
        CoordenadasBorde = coordenadasBorde;
        Estado = estado;
        HoraFin = horaFin;
        HoraInicio = horaInicio;
        DistritosAfectados = distritosAfectados;
    }

    public SupplyScheduledDTO() {
        // Defaults are an empty coordinate list and empty text.
        this(new ArrayList<>(), "", "", "", "");
    }

    public SupplyScheduled toSupplyScheduled() {
        SupplyScheduled item = new SupplyScheduled();

        // The coordinate list set here is never null: a null or empty border gives an empty list.
        item.setCoordinate(toListLocation());
        item.setState(Estado == null ? "" : Estado);
        item.setEndTime(HoraFin == null ? "" : HoraFin);
        item.setStartTime(HoraInicio == null ? "" : HoraInicio);
        item.setAffectedDistricts(DistritosAfectados == null ? "" : DistritosAfectados);

        return item;
    }

    public List<LocationLatLong> toListLocation() {
        // Builds a new list on each call, so changing the returned list does not change
        // CoordenadasBorde; for example, two border points give two LocationLatLong entries in the
        // same order.
        List<LocationLatLong> items = new ArrayList<>();

        if (CoordenadasBorde != null && !CoordenadasBorde.isEmpty())
            for (LocationLatLongDTO i : CoordenadasBorde)
                items.add(i.toLocationLatLong());

        return items;
    }

    public List<LocationLatLongDTO> getCoordenadasBorde() {
        return CoordenadasBorde;
    }

    public void setCoordenadasBorde(List<LocationLatLongDTO> coordenadasBorde) {
        CoordenadasBorde = coordenadasBorde;
    }

    public String getEstado() {
        return Estado;
    }

    public void setEstado(String estado) {
        Estado = estado;
    }

    public String getHoraFin() {
        return HoraFin;
    }

    public void setHoraFin(String horaFin) {
        HoraFin = horaFin;
    }

    public String getHoraInicio() {
        return HoraInicio;
    }

    public void setHoraInicio(String horaInicio) {
        HoraInicio = horaInicio;
    }

    public String getDistritosAfectados() {
        return DistritosAfectados;
    }

    public void setDistritosAfectados(String distritosAfectados) {
        DistritosAfectados = distritosAfectados;
    }
}
