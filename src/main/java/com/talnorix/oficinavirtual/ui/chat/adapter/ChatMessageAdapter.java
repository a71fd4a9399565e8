/*
 * Renders chat messages using two row layouts. getItemViewType returns each item's type;
 * onCreateViewHolder maps type 1 to the sent-message row and any other value to the
 * received-message row; onBindViewHolder then dispatches on the holder's class. update and reset
 * swap the whole list and redraw every row.
 */
package com.talnorix.oficinavirtual.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.data.model.chat.ChatMessageItem;
import com.talnorix.oficinavirtual.databinding.RowChatReceiverMessageBinding;
import com.talnorix.oficinavirtual.databinding.RowChatTransmitterMessageBinding;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list by reference, so later changes to that list show only after the next
     * notify.
     */
    private List<ChatMessageItem> mData = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // View type 1 is a message sent by the user
        if (viewType == 1) {
            RowChatTransmitterMessageBinding binding = RowChatTransmitterMessageBinding.inflate(inflater, parent, false);
            return new TransmitterMessageViewHolder(binding);
        } else {
            // Any type other than 1, for example 0 or 2, gets the received-message row.
            RowChatReceiverMessageBinding binding = RowChatReceiverMessageBinding.inflate(inflater, parent, false);
            return new ReceiverMessageViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder class keeps binding consistent with the layout chosen in
        // onCreateViewHolder.
        if (holder instanceof TransmitterMessageViewHolder) {
            ((TransmitterMessageViewHolder) holder).bind(mData.get(position));
        } else {
            ((ReceiverMessageViewHolder) holder).bind(mData.get(position));
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The item's own type value serves directly as the view type that onCreateViewHolder
        // receives.
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row without item animations.
     */
    public void update(List<ChatMessageItem> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void reset() {
        // A fresh list is assigned, so the list previously passed to update is left untouched.
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }


    static class ReceiverMessageViewHolder extends RecyclerView.ViewHolder {
        private final RowChatReceiverMessageBinding binding;

        ReceiverMessageViewHolder(RowChatReceiverMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ChatMessageItem model) {
            binding.tvMessage.setText(model.getMessage());
            // The avatar value is passed as a drawable resource id.
            binding.ivAvatar.setImageResource(model.getRestAvatar());
        }
    }

    static class TransmitterMessageViewHolder extends RecyclerView.ViewHolder {
        private final RowChatTransmitterMessageBinding binding;

        TransmitterMessageViewHolder(RowChatTransmitterMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ChatMessageItem model) {
            // Sent messages show only the text, with no avatar.
            binding.tvMessage.setText(model.getMessage());
        }
    }
}
