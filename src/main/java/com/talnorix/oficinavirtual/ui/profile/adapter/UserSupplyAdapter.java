/*
 * Shows Supply entries in a RecyclerView, with each row giving the supply number and an address.
 * adjustText rewraps the address into lines before it is shown. Only the arrow icon passes its
 * Supply to the registered ActionCallback. update and reset swap the whole backing list and redraw
 * every row.
 */
package com.talnorix.oficinavirtual.ui.profile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.databinding.RowMySuppliesItemBinding;

import java.util.ArrayList;
import java.util.List;

public class UserSupplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Action callback
     */

    private ActionCallback action;

    /**
     * Only stores the callback. It is read when the arrow is tapped, so it must be set before any
     * tap.
     */
    public void getAdapter(ActionCallback action){
        this.action = action;
    }

    /**
     * Data
     */

    private List<Supply> mData = new ArrayList<>();

    /**
     * Life cycle
     */

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowMySuppliesItemBinding viewBinding = RowMySuppliesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Public functions
     */

    public void update(List<Supply> data){
        // The list reference is kept as is. It must not be null, because getItemCount calls size
        // on it.
        mData = data;
        notifyDataSetChanged();
    }

    public void reset(){
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * ViewHolder
     */

    class ViewHolder extends RecyclerView.ViewHolder{

        private final RowMySuppliesItemBinding binding ;

        ViewHolder(RowMySuppliesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Supply data){

            // Set supply text
            binding.tvNroSupply.setText(data.getNroSupply());
            // Set supply address
            String address = data.getAddress();
            // The raw address is rewrapped before display. The address must not be null, because
            // adjustText splits it.
            String adjustedAddress = adjustText(address);
            binding.tvAddress.setText(adjustedAddress);

            // Set action
            binding.ivArrow.setOnClickListener(v -> action.onItemClick(data));

        }

    }

    public interface ActionCallback{

        void onItemClick(Supply data);

    }

    // Wraps the text into lines of at most 40 characters, breaking at spaces
    private String adjustText(String text) {
        final int MAX_CHARS_PER_LINE = 40;
        StringBuilder adjustedText = new StringBuilder();
        // Splits on single spaces, so two spaces in a row give an empty word. That empty word then
        // adds an extra space inside the current line.
        String[] words = text.split(" ");
        int charCount = 0;
        StringBuilder line = new StringBuilder();

        for (String word : words) {
            // Breaks the line when the next word plus a separator space would pass the limit. For
            // example, 35 chars held plus "Avenida" (7) gives 35+7+1=43 > 40, so a new line
            // starts. The line.length() check keeps an over-long first word, such as one of 45
            // chars, on its own line instead of emitting an empty line.
            if (charCount + word.length() + 1 > MAX_CHARS_PER_LINE && line.length() > 0) {
                adjustedText.append(line.toString().trim());
                adjustedText.append("\n");
                line = new StringBuilder();
                charCount = 0;
            }
            // A space is added only between words, never before the first word of a line.
            if (charCount > 0) {
                line.append(" ");
                charCount++;
            }
            line.append(word);
            charCount += word.length();
        }

        // Flushes the last line, which has no trailing newline. An empty input yields an empty
        // result.
        adjustedText.append(line.toString().trim());
        return adjustedText.toString();
    }

}
