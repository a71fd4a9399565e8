/*
 * Keeps the chat topic list and the current conversation, fills both with fixed in-memory data,
 * and signals each change through a LiveData flag. getDataChatOption builds the topic list;
 * getDataChat replaces the conversation with one greeting picked by the chosen topic's id;
 * sendMessageChat appends to that same conversation. Observers should read mListChatOption or
 * mListChat when a true value arrives, so each method assigns or changes its list before setting
 * the flag.
 */
package com.talnorix.oficinavirtual.ui.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.chat.ChatMessageItem;
import com.talnorix.oficinavirtual.data.model.chat.ChatOptionItem;
import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class ChatViewModel extends BaseViewModel {
    public ArrayList<ChatOptionItem> mListChatOption;
    public ArrayList<ChatMessageItem> mListChat;
    /**
     * The underscored fields and their public counterparts are the same objects (see the
     * constructor), so a value set through one is seen by observers of the other.
     */
    protected MutableLiveData<Boolean> _retrieveChatOption;
    public MutableLiveData<Boolean> retrieveChatOption;
    protected MutableLiveData<Boolean> _retrieveChat;
    public MutableLiveData<Boolean> retrieveChat;

    public ChatViewModel() {
        this.retrieveChatOption = new MutableLiveData<>();
        this._retrieveChatOption = this.retrieveChatOption;
        this.retrieveChat = new MutableLiveData<>();
        this._retrieveChat = this.retrieveChat;
        mListChatOption = new ArrayList<>();
        mListChat = new ArrayList<>();
    }

    public void getDataChatOption() {
        ArrayList<ChatOptionItem> arrayList = new ArrayList<>();
        arrayList.add(new ChatOptionItem(1, "Emergencias y asuntos técnicos"));
        arrayList.add(new ChatOptionItem(2, "Facturación, pagos y consumo mensual"));
        arrayList.add(new ChatOptionItem(3, "Nuevas conexiones y obras"));
        arrayList.add(new ChatOptionItem(4, "Gestiones administrativas"));
        mListChatOption = arrayList;
        _retrieveChatOption.setValue(true);
    }

    public void getDataChat(ChatOptionItem option) {
        ArrayList<ChatMessageItem> arrayList = new ArrayList<>();
        // An id outside 1 to 4 adds nothing, so the conversation becomes empty but observers are
        // still notified with true.
        if (option.getChatOptionId() == 1) {
            arrayList.add(new ChatMessageItem("Hola Carlos. Soy Héctor, experto en asuntos técnicos y espero poder apoyarte en lo que necesites.", 0, R.drawable.img_man_default));
        } else if (option.getChatOptionId() == 2) {
            arrayList.add(new ChatMessageItem("Hola Carlos. Soy Lucía, especialista en facturación, pagos y consumo mensual y estoy para servirte.", 0, R.drawable.img_woman_default));
        } else if (option.getChatOptionId() == 3) {
            arrayList.add(new ChatMessageItem("Hola Carlos. Soy Eduardo, experto en conexiones y obras y espero poder apoyarte en lo que necesites.", 0, R.drawable.img_man_default));
        } else if (option.getChatOptionId() == 4) {
            arrayList.add(new ChatMessageItem("Hola Carlos. Soy Ana, especialista en gestiones administrativas y estoy para servirte.", 0, R.drawable.img_woman_default));
        }
        mListChat = arrayList;
        // LiveData.setValue must run on the main thread, so each of these methods must be called
        // from it.
        _retrieveChat.setValue(true);
    }

    public void sendMessageChat(String message) {
        // Appends to the list built by the last getDataChat call, or to the empty list from the
        // constructor if none ran; user messages pass 1 and no drawable, while greetings pass 0
        // and an avatar.
        mListChat.add(new ChatMessageItem(message, 1));
        _retrieveChat.setValue(true);
    }
}
