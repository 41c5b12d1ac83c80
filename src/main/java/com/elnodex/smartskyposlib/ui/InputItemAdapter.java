/*
 * RecyclerView adapter that shows every item of a list except the first, one row per item. Each
 * row shows the item's label and reports a tap to the listener through ItemClickListener. Row
 * position p maps to items[p + 1], because InputFragment shows items[0] in its own field.
 */
package com.elnodex.smartskyposlib.ui;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.smartskyposlib.R;

import java.util.ArrayList;
import java.util.List;

public final class InputItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final InputItemListener listener;
    public final List<InputItem> items;

    public InputItemAdapter(ArrayList<InputItem> items, InputItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    // The first item is shown outside the list
    @Override
    public final int getItemCount() {
        // With 4 items this gives 3 rows, with 1 item none; the list must not be empty, or the
        // count is -1.
        return this.items.size() - 1;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InputItemViewHolder itemViewHolder = (InputItemViewHolder) holder;
        // Row 0 binds items[1], row 2 binds items[3].
        InputItem options = this.items.get(position+1);

        ImageView iconView = itemViewHolder.itemView.findViewById(R.id.ivIcon);
        // The icon is hidden on every row.
        iconView.setVisibility(View.GONE);

        ImageView arrowView = itemViewHolder.itemView.findViewById(R.id.ivArrow);
        TextView nameView = itemViewHolder.itemView.findViewById(R.id.tvName);
        
        // A new listener is set on each bind, so a recycled row reports the item it now shows.
        itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this.listener, options));

        nameView.setText(options.label);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new InputItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.elnodex_item_input, parent, false));
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ((InputItemViewHolder) holder).getClass();
    }

    public static final class InputItem {
        public String label;
        /**
         * Payload that the select listeners cast to Currency or Terminal.
         */
        public Parcelable data;
    }

    public static final class InputItemViewHolder extends RecyclerView.ViewHolder {
        public InputItemViewHolder(View view) {
            super(view);
        }
    }

    public interface InputItemListener {
        void onItemSelected(InputItem inputItem);
    }
}
