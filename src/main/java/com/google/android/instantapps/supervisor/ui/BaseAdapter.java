/*
 * Base RecyclerView adapter that routes every bind through bindViewHolder. That method attaches
 * the holder to this adapter, runs the holder's onBind hook, and then calls the subclass's
 * onBindItem.
 */
package com.google.android.instantapps.supervisor.ui;

import android.support.v7.widget.RecyclerView$Adapter;
import android.support.v7.widget.RecyclerView$ViewHolder;

public abstract class BaseAdapter extends RecyclerView$Adapter {
    public final void bindViewHolder(BaseAdapter$BaseViewHolder holder, int position) {
        // Set before onBind so the hook can reach its adapter. When ParentAdapter delegates a bind
        // to a child, the child's call overwrites this field with the child.
        holder.adapter = this;
        holder.onBind();
        onBindItem(holder, position);
    }

    public abstract void onBindItem(BaseAdapter$BaseViewHolder baseViewHolder, int i);

    @Override
    public void onBindViewHolder(RecyclerView$ViewHolder holder, int position) {
        bindViewHolder((BaseAdapter$BaseViewHolder) holder, position);
    }
}
