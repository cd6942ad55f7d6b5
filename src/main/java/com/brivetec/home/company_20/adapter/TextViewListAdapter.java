/*
 * Binds TextViewModel entries to item_text_view_list rows for the text pages. A heading is removed
 * from the layout when it is empty. The body string is parsed as HTML, so tags such as bold become
 * styled spans instead of visible markup. setItems swaps the list and redraws every row.
 */
package com.brivetec.home.company_20.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_20.R;
import com.brivetec.home.company_20.model.TextViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Text page rows: the heading, hidden when empty, and the body with its HTML tags rendered.
 */
public class TextViewListAdapter extends RecyclerView.Adapter<TextViewListAdapter.ViewHolder> {

    private final Context context;
    private final OnItemClickListener<TextViewModel> listener;
    private List<TextViewModel> items = new ArrayList<>();

    public TextViewListAdapter(Context context, OnItemClickListener<TextViewModel> listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<TextViewModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_view_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextViewModel item = items.get(position);
        holder.tvTitle.setText(item.getTitle());
        // getTitle must not return null here, or isEmpty throws.
        holder.tvTitle.setVisibility(item.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
        // Legacy mode separates block elements with blank lines. For example, a body containing
        // <b>public domain</b> shows those two words in bold with no angle brackets, as the tests
        // check.
        holder.tvText.setText(HtmlCompat.fromHtml(item.getText(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // A null listener fails only when a row is tapped, not at bind time.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvText;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvText = itemView.findViewById(R.id.tvText);
        }
    }
}
