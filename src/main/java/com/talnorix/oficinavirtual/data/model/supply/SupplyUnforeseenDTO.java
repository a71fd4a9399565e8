/*
 * Carries an unforeseen-event response and converts it into a SupplyUnforeseen. toSupplyUnforeseen
 * copies the six text fields, replacing null with an empty string. It then calls toListLocation,
 * which turns CoordenadasBorde into LocationLatLong values one by one through each element's
 * toLocationLatLong. The result never holds a null string or a null list, whatever this DTO holds.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import com.talnorix.oficinavirtual.data.model.location.LocationLatLong;
import com.talnorix.oficinavirtual.data.model.location.LocationLatLongDTO;

import java.util.ArrayList;
import java.util.List;

public class SupplyUnforeseenDTO {

    private String Causa;
    private String DistritosAfectados;
    private String EtapaTramite;
    private String HoraReposicionEstimado;
    private String HorarioUltimaActualizacion;
    private String UltimaActualizacion;
    /**
     * May be null or empty; both give an empty coordinate list on conversion.
     */
    private List<LocationLatLongDTO> CoordenadasBorde;

    public SupplyUnforeseenDTO(String causa, String distritosAfectados, String etapaTramite, String horaReposicionEstimado, String horarioUltimaActualizacion, String ultimaActualizacion, List<LocationLatLongDTO> coordenadasBorde) {
        Causa = causa;
        DistritosAfectados = distritosAfectados;
        EtapaTramite = etapaTramite;
        HoraReposicionEstimado = horaReposicionEstimado;
        HorarioUltimaActualizacion = horarioUltimaActualizacion;
        UltimaActualizacion = ultimaActualizacion;
        // Stores the list reference itself. Conversion reads it later, so changes made to this
        // list before toSupplyUnforeseen runs show up in the result.
        CoordenadasBorde = coordenadasBorde;
    }

    public SupplyUnforeseenDTO() {
        this("","","","","","",new ArrayList<>());
    }

    /**
     * Builds a new SupplyUnforeseen on each call. For example, Causa null and EtapaTramite set
     * give cause "" and that stage text unchanged, with a new coordinate list rather than a shared
     * one.
     */
    public SupplyUnforeseen toSupplyUnforeseen(){
        SupplyUnforeseen supplyUnforeseen = new SupplyUnforeseen();
        supplyUnforeseen.setCause(Causa == null ? "" : Causa);
        supplyUnforeseen.setAffectedDistricts(DistritosAfectados == null ? "" : DistritosAfectados);
        supplyUnforeseen.setStageProcedure(EtapaTramite == null ? "" : EtapaTramite);
        supplyUnforeseen.setEstimatedRepositionTime(HoraReposicionEstimado == null ? "" : HoraReposicionEstimado);
        supplyUnforeseen.setLastUpdatedSchedule(HorarioUltimaActualizacion == null ? "" : HorarioUltimaActualizacion);
        supplyUnforeseen.setLastUpdate(UltimaActualizacion == null ? "" : UltimaActualizacion);
        supplyUnforeseen.setCoordinate(toListLocation());
        return supplyUnforeseen;
    }

    /**
     * Always returns a new list, never null, keeping input order: two DTO points give two
     * LocationLatLong entries in the same positions. A null element inside CoordenadasBorde throws
     * NullPointerException when its conversion is called.
     */
    public List<LocationLatLong> toListLocation(){
        List<LocationLatLong> listLocationLatLong = new ArrayList<>();
        // Null and empty input both skip the loop and leave the list empty.
        if(CoordenadasBorde != null && !CoordenadasBorde.isEmpty()){
            for(LocationLatLongDTO itemLocationLatLongDTO : CoordenadasBorde){
                listLocationLatLong.add(itemLocationLatLongDTO.toLocationLatLong());
            }
        }

        return listLocationLatLong;
    }

    public String getCausa() {
        return Causa;
    }

    public void setCausa(String causa) {
        Causa = causa;
    }

    public String getDistritosAfectados() {
        return DistritosAfectados;
    }

    public void setDistritosAfectados(String distritosAfectados) {
        DistritosAfectados = distritosAfectados;
    }

    public String getEtapaTramite() {
        return EtapaTramite;
    }

    public void setEtapaTramite(String etapaTramite) {
        EtapaTramite = etapaTramite;
    }

    public String getHoraReposicionEstimado() {
        return HoraReposicionEstimado;
    }

    public void setHoraReposicionEstimado(String horaReposicionEstimado) {
        HoraReposicionEstimado = horaReposicionEstimado;
    }

    public String getHorarioUltimaActualizacion() {
        return HorarioUltimaActualizacion;
    }

    public void setHorarioUltimaActualizacion(String horarioUltimaActualizacion) {
        HorarioUltimaActualizacion = horarioUltimaActualizacion;
    }

    public String getUltimaActualizacion() {
        return UltimaActualizacion;
    }

    public void setUltimaActualizacion(String ultimaActualizacion) {
        UltimaActualizacion = ultimaActualizacion;
    }

    public List<LocationLatLongDTO> getCoordenadasBorde() {
        return CoordenadasBorde;
    }

    public void setCoordenadasBorde(List<LocationLatLongDTO> coordenadasBorde) {
        CoordenadasBorde = coordenadasBorde;
    }
}
