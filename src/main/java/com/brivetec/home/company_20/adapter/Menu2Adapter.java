/*
 * Binds MenuModel entries to item_menu2 rows in a RecyclerView and reports taps on real menus to
 * the listener given at construction. setItems swaps the list reference without notifying the
 * RecyclerView.
 */
package com.brivetec.home.company_20.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_20.R;
import com.brivetec.home.company_20.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu rows: the name, and "Locked" on a locked menu. An ad marker is a plain "Ad" row that takes
 * no click.
 */
public class Menu2Adapter extends RecyclerView.Adapter<Menu2Adapter.ViewHolder> {

    private final Context context;
    private final OnItemClickListener<MenuModel> listener;
    private List<MenuModel> items = new ArrayList<>();

    public Menu2Adapter(Context context, OnItemClickListener<MenuModel> listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<MenuModel> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuModel item = items.get(position);
        if (item.isAds()) {
            holder.tvName.setText("Ad");
            holder.tvLocked.setVisibility(View.GONE);
            // A recycled holder may still carry a real menu's listener, so it is cleared here;
            // otherwise tapping an ad row would report the earlier menu.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.tvName.setText(item.getName());
            // A menu whose unlock is false shows the Locked label; Menu 4 from getMenus2 is one
            // example.
            holder.tvLocked.setVisibility(item.isUnlock() ? View.GONE : View.VISIBLE);
            // The position is read at click time rather than bind time, so it stays correct after
            // items move. It can be RecyclerView.NO_POSITION while the row is being removed.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition(), item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the two text views so binding does not search the row again on every scroll.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvLocked;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvLocked = itemView.findViewById(R.id.tvLocked);
        }
    }
}
