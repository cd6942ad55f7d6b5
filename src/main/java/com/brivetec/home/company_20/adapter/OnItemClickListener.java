/*
 * One callback shape shared by every list adapter, typed by the row's model.
 */
package com.brivetec.home.company_20.adapter;

import android.view.View;

/**
 * Click on a list row: the row's view, its position and its item.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View itemView, int position, T item);
}
