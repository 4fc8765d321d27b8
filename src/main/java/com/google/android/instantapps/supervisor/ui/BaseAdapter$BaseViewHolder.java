/*
 * RecyclerView view holder whose adapter field BaseAdapter.bindViewHolder sets before it calls the
 * onBind hook, which is empty unless a subclass overrides it.
 */
package com.google.android.instantapps.supervisor.ui;

import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.RecyclerView$ViewHolder;
import android.view.View;

public class BaseAdapter$BaseViewHolder extends RecyclerView$ViewHolder {
    @VisibleForTesting
    public BaseAdapter adapter;

    public BaseAdapter$BaseViewHolder(View view) {
        super(view);
    }

    public void onBind() {
    }
}
