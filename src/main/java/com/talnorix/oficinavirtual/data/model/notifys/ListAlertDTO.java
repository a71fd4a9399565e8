/*
 * Holds one alert entry: a personaje, a text, a type and a seen flag. The constructor sets all
 * four, and setters can change them.
 */
package com.talnorix.oficinavirtual.data.model.notifys;

public class ListAlertDTO {
    private String Personaje;
    private String Texto;
    private String Tipo;
    /**
     * Visto is a Boolean rather than a boolean, so it can be null. Using a null value directly in
     * a condition unboxes it and throws NullPointerException.
     */
    private Boolean Visto;

    public ListAlertDTO(String Personaje, String Texto, String Tipo, Boolean Visto) {
        this.Personaje = Personaje;
        this.Texto = Texto;
        this.Tipo = Tipo;
        this.Visto = Visto;
    }

    public String getPersonaje() {
        return Personaje;
    }

    public void setPersonaje(String personaje) {
        Personaje = personaje;
    }

    public String getTexto() {
        return Texto;
    }

    public void setTexto(String texto) {
        Texto = texto;
    }

    public String getTipo() {
        return Tipo;
    }

    public void setTipo(String tipo) {
        Tipo = tipo;
    }

    public Boolean getVisto() {
        return Visto;
    }

    public void setVisto(Boolean visto) {
        Visto = visto;
    }
}
