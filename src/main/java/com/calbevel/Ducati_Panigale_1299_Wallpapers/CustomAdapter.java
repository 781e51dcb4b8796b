/*
 * Feeds a RecyclerView from a list of Custom_Items: getItemCount reports the list size,
 * onCreateViewHolder inflates one item layout and keeps its ImageView in a ViewHolder, and
 * onBindViewHolder has Picasso load the entry's image URL into that view.
 */
package com.calbevel.Ducati_Panigale_1299_Wallpapers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The wallpaper grid's adapter: one item per list entry, in list order, each loading its image URL.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

    /**
     * The caller's list object itself is held, not a copy, and package access lets tests read it
     * directly.
     */
    List<Custom_Items> list;
    private Context context;

    public CustomAdapter(List<Custom_Items> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // False because the RecyclerView attaches the view itself; the parent only supplies layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Picasso.with(context).load(list.get(position).getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding reuses the view instead of searching again.
            image = itemView.findViewById(R.id.image);
        }
    }
}
