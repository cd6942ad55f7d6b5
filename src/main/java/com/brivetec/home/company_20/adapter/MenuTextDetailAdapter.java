/*
 * Binds HomeModel entries to item_menu_text_detail rows. Each row's image comes either from a
 * drawable resource or from a file in the app's assets, and its caption shows only when the model
 * has text. setItems replaces the list and refreshes the whole RecyclerView. A tap passes the
 * row's current position and its model to the listener.
 */
package com.brivetec.home.company_20.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_20.R;
import com.brivetec.home.company_20.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Square image rows, each with the model's text below it when it has one.
 */
public class MenuTextDetailAdapter extends RecyclerView.Adapter<MenuTextDetailAdapter.ViewHolder> {

    private final Context context;
    private final OnItemClickListener<HomeModel> listener;
    private List<HomeModel> items = new ArrayList<>();

    public MenuTextDetailAdapter(Context context, OnItemClickListener<HomeModel> listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<HomeModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu_text_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeModel item = items.get(position);
        // As in the fragments: an empty URL selects the drawable, any other is an asset path.
        if (item.getUrl().equals(""))
            holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));
        else
            try (InputStream ims = context.getAssets().open(item.getUrl())) {
                // The null argument is only the drawable's source name. createFromStream returns
                // null when the stream is not an image format the platform can decode.
                holder.ivImage.setImageDrawable(Drawable.createFromStream(ims, null));
            } catch (IOException ex) {
                Log.e("errorImage", "= " + ex.getMessage());
            }
        holder.tvText.setText(item.getText());
        // Only a null text hides the caption; setText(null) above leaves it blank in that case.
        holder.tvText.setVisibility(item.getText() == null ? View.GONE : View.VISIBLE);
        // As in the other adapters, the position is read when the row is tapped.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvText;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvText = itemView.findViewById(R.id.tvText);
        }
    }
}
