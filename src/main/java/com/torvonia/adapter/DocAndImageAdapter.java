/*
 * Shows a list of HashMap entries as row_doc_image cells, loading each entry's "value" string with
 * Glide, which accepts both a file path and a URL. When removable is true, each cell's close icon
 * is visible and reports its bound position through OnItemClickListener to the callback.
 */
package com.torvonia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvonia.R;
import com.torvonia.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid of images, each entry's "value" a local path or a URL. With removable set, each cell shows a
 * cross that reports its position to the callback.
 */
public class DocAndImageAdapter extends RecyclerView.Adapter<DocAndImageAdapter.ViewHolder> {
    private final Context context;
    /**
     * This is the caller's own list object; changes to it appear only after the adapter is
     * notified.
     */
    private final ArrayList<HashMap<String, String>> list;
    private final OnItemClickListener.OnItemClickCallback onItemClickCallback;
    private final boolean removable;

    public DocAndImageAdapter(Context context, ArrayList<HashMap<String, String>> list, OnItemClickListener.OnItemClickCallback onItemClickCallback, boolean removable) {
        this.context = context;
        this.list = list;
        this.onItemClickCallback = onItemClickCallback;
        this.removable = removable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_doc_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The user drawable stands in while an image loads and after a failed load.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.user).error(R.drawable.user);
        Glide.with(context).load(list.get(position).get("value")).apply(options).into(holder.ivImage);
        holder.ivClose.setVisibility(removable ? View.VISIBLE : View.GONE);
        // The listener is attached even when the icon is hidden, but a GONE view receives no taps.
        holder.ivClose.setOnClickListener(new OnItemClickListener(position, onItemClickCallback));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage, ivClose;

        ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder rather than on every bind.
            ivImage = itemView.findViewById(R.id.iv_image);
            ivClose = itemView.findViewById(R.id.iv_close);
        }
    }
}
