/*
 * Holds one chat message text with two Integer values, type and restAvatar, and implements
 * Serializable.
 */
package com.talnorix.oficinavirtual.data.model.chat;

import java.io.Serializable;

public class ChatMessageItem implements Serializable {

    private String message;
    private Integer type;
    private Integer restAvatar;


    public ChatMessageItem(String message, Integer type, Integer restAvatar) {
        this.message = message;
        this.type = type;
        this.restAvatar = restAvatar;
    }

    /**
     * Defaults to an empty message and -1 for both Integer fields.
     */
    public ChatMessageItem(){
        this.message = "";
        this.type = -1;
        this.restAvatar = -1;
    }


    /**
     * Sets restAvatar to -1, the same value the no-argument constructor uses.
     */
    public ChatMessageItem(String message, Integer type) {
        this.message = message;
        this.type = type;
        this.restAvatar = -1;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Integer is boxed, so this getter and getRestAvatar return null if a setter or constructor
     * was given null; unboxing that result into an int would throw.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getRestAvatar() {
        return restAvatar;
    }

    public void setRestAvatar(Integer restAvatar) {
        this.restAvatar = restAvatar;
    }

}
