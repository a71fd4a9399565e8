package com.talnorix.oficinavirtual.data.model;

import com.talnorix.oficinavirtual.data.model.response.ResponseDTO;

/**
 * Reply that carries only the status fields (Codigo, Descripcion, MensajeUsuario).
 */
public class DefaultResponse extends ResponseDTO {
}
