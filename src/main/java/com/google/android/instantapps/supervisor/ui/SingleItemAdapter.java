/*
 * Adapter that shows exactly one item, inflated from the given layout resource. An optional
 * ViewBinder fills in that view when it is bound. The layout id also serves as the view type, so
 * under a ParentAdapter, holder creation is routed back to the adapter that owns that layout.
 */
package com.google.android.instantapps.supervisor.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView$ViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.SingleItemViewHolder;
import unnamed.ViewBinder;

public class SingleItemAdapter extends BaseAdapter {
    private Context context;
    private ViewBinder binder;
    private int layoutResId;

    public SingleItemAdapter(Context context, int layoutResId) {
        // Without a binder, the inflated layout is shown as is.
        this(context, layoutResId, null);
    }

    public SingleItemAdapter(Context context, int layoutResId, ViewBinder binder) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.binder = binder;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public final void onBindItem(BaseAdapter$BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here always returns a SingleItemViewHolder.
        SingleItemViewHolder viewHolder = (SingleItemViewHolder) holder;
        if (this.binder != null) {
            this.binder.bind(viewHolder.itemView);
        }
    }

    @Override
    public RecyclerView$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new SingleItemViewHolder(LayoutInflater.from(this.context).inflate(this.layoutResId, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Two instances with the same layout share this view type.
        return this.layoutResId;
    }
}
