/*
 * Binds booking records to list_item_history rows, either as the user's bookings or, with quotes
 * true, as drivers' offers whose tv_cancel serves as an accept button. Each bind attaches
 * OnItemClickListener objects that carry the row position to the row and to tv_cancel. The single
 * callback tells the two apart by the view it receives.
 */
package com.torvonia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvonia.R;
import com.torvonia.databinding.ListItemHistoryBinding;
import com.torvonia.dto.BookingDTO;
import com.torvonia.utils.OnItemClickListener;

import java.util.ArrayList;

/**
 * Rows of list_item_history for bookings or drivers' quotes. A tap on a row reports its position;
 * with quotes set, tv_cancel reads "Accept" and reports the position with its own view.
 */
public class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied: after the caller changes it, the adapter must be notified
     * before rows reflect the change.
     */
    private final ArrayList<BookingDTO.Data> list;
    private final OnItemClickListener.OnItemClickCallback onItemClickCallback;
    private final boolean quotes;

    public BookingAdapter(ArrayList<BookingDTO.Data> list, OnItemClickListener.OnItemClickCallback onItemClickCallback, boolean quotes) {
        this.list = list;
        this.onItemClickCallback = onItemClickCallback;
        this.quotes = quotes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BookingDTO.Data data = list.get(position);
        ListItemHistoryBinding binding = holder.binding;
        binding.tvPick.setText(data.getPickuplocation());
        binding.tvDrop.setText(data.getDropofflocation());
        binding.tvSpecificPickupLocation.setText(data.getSpecificPickuplocation());
        binding.tvSpecificDropOffLocation.setText(data.getSpecificDropofflocation());
        binding.tvDate.setText(data.getDate());
        binding.tvTime.setText(data.getTime());
        binding.tvVehicleType.setText(data.getVehicletype());
        // tvVehicle shows the driver's name, and tvPrice shows the offered quote.
        binding.tvVehicle.setText(data.getDrivername());
        binding.tvPrice.setText(data.getQuoteoffer());
        binding.tvCancel.setVisibility(quotes ? View.VISIBLE : View.GONE);
        binding.tvCancel.setText(R.string.accept);
        // Positions are captured when the row is bound, so a row that isn't rebound after inserts
        // or removals still reports its old position.
        binding.tvCancel.setOnClickListener(new OnItemClickListener(position, onItemClickCallback));
        binding.getRoot().setOnClickListener(new OnItemClickListener(position, onItemClickCallback));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Held so onBindViewHolder reaches the row's views without searching the layout.
         */
        final ListItemHistoryBinding binding;

        ViewHolder(ListItemHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
