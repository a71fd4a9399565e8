/*
 * Pairs an Integer chatOptionId with a description string and implements Serializable, with
 * getters and setters only.
 */
package com.talnorix.oficinavirtual.data.model.chat;

import java.io.Serializable;

public class ChatOptionItem implements Serializable {

    private Integer chatOptionId;
    private String description;


    public ChatOptionItem(Integer chatOptionId, String description) {
        this.chatOptionId = chatOptionId;
        this.description = description;

    }

    /**
     * Uses -1 as the id and an empty description, so a default item never starts with null fields.
     */
    public ChatOptionItem(){
        this.chatOptionId = -1;
        this.description = "";

    }

    public Integer getChatOptionId() {
        return chatOptionId;
    }

    public void setChatOptionId(Integer chatOptionId) {
        this.chatOptionId = chatOptionId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
