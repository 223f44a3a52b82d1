/*
 * Binds a list of ExpandItem titles to single-choice rows and keeps one selected index. A tap
 * stores the row's adapter position and rebinds every row, so only the tapped row shows checked.
 * reset returns the choice to position 0, and getSelectedPosition lets the dialog read the index
 * afterwards.
 */
package com.xm.ark.debugtools.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * The choices of the debug panel's select dialog, one checkable row each; a tap selects that row. The
 * first choice is selected until another is tapped, and again after {@link #reset()}.
 */
public class ChangeItemAdapter extends RecyclerView.Adapter<ChangeItemAdapter.Holder> {

    private final List<ExpandItem> items;
    private int selectedPosition;

    /**
     * The list is kept, not copied, so later changes to it show after the next notify.
     */
    public ChangeItemAdapter(List<ExpandItem> items) {
        this.items = items;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void reset() {
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((CheckedTextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.view.setText(items.get(position).getTitle());
        holder.view.setChecked(position == selectedPosition);
        holder.view.setOnClickListener(v -> {
            // The position is read when the row is tapped, not when it was bound, so the choice
            // stays right if rows have moved since binding.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView view;

        Holder(CheckedTextView view) {
            super(view);
            this.view = view;
        }
    }
}
