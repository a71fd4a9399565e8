/*
 * Shows billing history in a RecyclerView, one row per BillingHistory with emission date,
 * expiration date and total prefixed with "S/". Each row's download icon passes two values to the
 * ActionCallback set through getAdapter: the entry's getCorrFacturaccion value and a file date
 * built from its emission date. update keeps the given list itself, while reset swaps in a fresh
 * empty one.
 */
package com.talnorix.oficinavirtual.ui.receipt.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.data.model.billing.BillingHistory;
import com.talnorix.oficinavirtual.databinding.RowReceiptHistoricBinding;

import java.util.ArrayList;
import java.util.List;

public class ReceiptHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BillingHistory> mData = new ArrayList<>();

    private ActionCallback action;

    public void getAdapter(ReceiptHistoryAdapter.ActionCallback actionCallback){
        this.action = actionCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowReceiptHistoricBinding itemBinding = RowReceiptHistoricBinding.inflate(inflater, parent, false);
        return new ReceiptHistoryAdapter.ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReceiptHistoryAdapter.ViewHolder viewHolder = (ReceiptHistoryAdapter.ViewHolder) holder;
        BillingHistory billingHistory = mData.get(position);
        viewHolder.bind(billingHistory);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the caller's list itself, not a copy, so later changes by the caller alter what rows
     * show on their next bind.
     */
    public void update(List<BillingHistory> newList) {
        mData = newList;
        notifyDataSetChanged();
    }
    public void reset(){
        this.mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final RowReceiptHistoricBinding binding;

        ViewHolder(RowReceiptHistoricBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        void bind(BillingHistory billingHistory) {
            binding.tvDateIssue.setText(billingHistory.getDateEmission());
            binding.tvDateExpiration.setText(billingHistory.getDateExpiration());
            binding.tvTotal.setText("S/"+billingHistory.getTotal());

            // Drops everything up to and including the first slash and turns the remaining slashes
            // into underscores, so "dd/mm/yyyy" becomes "mm_yyyy". With no slash, indexOf gives
            // -1, sp becomes 0 and the whole string is kept.
            String date = billingHistory.getDateEmission();
            int sp = date.indexOf('/')+1;
            String fileDate = date.substring(sp).replace("/","_");
            // Set again on every bind, so a recycled row reports its current entry and the
            // fileDate computed for it.
            binding.ivDownload.setOnClickListener(view -> {
                    action.onItemClick(billingHistory.getCorrFacturaccion(), fileDate);
            });
        }
    }

    public interface ActionCallback {
        void onItemClick(String corrFacturaccion, String date);
    }
}
