/*
 * Presents a list of child BaseAdapters as one list by placing their items one after another. The
 * constructor records each child's starting position as a running sum of item counts. findSegment
 * maps a global position to the child that owns it, and binds and view types are forwarded with
 * the position made local to that child. View types are remembered per child in getItemViewType,
 * so onCreateViewHolder can send creation to the child that reported the type.
 */
package com.google.android.instantapps.supervisor.ui;

import android.support.v7.widget.RecyclerView$ViewHolder;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.google.android.gms.internal.zzzw;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterSegment;

public class ParentAdapter extends BaseAdapter {
    private SparseArray<BaseAdapter> adaptersByViewType;
    public final List<AdapterSegment> segments;

    public ParentAdapter(List<BaseAdapter> adapters) {
        int size = adapters.size();
        this.segments = new ArrayList(size);
        // Offsets are computed once, here. For example, children with 3, 1 and 2 items get
        // starting positions 0, 3 and 4.
        int position = 0;
        for (int j = 0; j < size; j++) {
            BaseAdapter adapter = (BaseAdapter) adapters.get(j);
            this.segments.add(new AdapterSegment(this, adapter, j, position));
            position += adapter.getItemCount();
        }
        this.adaptersByViewType = new SparseArray();
    }

    @Override
    public int getItemCount() {
        int size = this.segments.size();
        // The total is the last segment's start plus its count, or 0 when there are no children.
        // With counts 3, 1 and 2, that is 4 + 2 = 6.
        return size > 0 ? ((AdapterSegment) this.segments.get(size - 1)).start + ((AdapterSegment) this.segments.get(size - 1)).count : 0;
    }

    @Override
    public RecyclerView$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This depends on getItemViewType having already recorded the type, which RecyclerView
        // calls before creating a holder for that position.
        return (BaseAdapter$BaseViewHolder) ((BaseAdapter) zzzw.aa((BaseAdapter) this.adaptersByViewType.get(viewType))).onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindItem(BaseAdapter$BaseViewHolder holder, int position) {
        AdapterSegment adapter = (AdapterSegment) zzzw.aa(findSegment(position));
        adapter.adapter.bindViewHolder(holder, position - adapter.start);
    }

    @Override
    public int getItemViewType(int position) {
        AdapterSegment adapter = (AdapterSegment) zzzw.aa(findSegment(position));
        int type = adapter.adapter.getItemViewType(position - adapter.start);
        // If two children report the same type, the later lookup replaces the earlier one, and
        // that child creates holders for both.
        this.adaptersByViewType.put(type, adapter.adapter);
        return type;
    }

    private final AdapterSegment findSegment(int position) {
        zzzw.d(position >= 0);
        int count = this.segments.size();
        for (int i = 0; i < count; i++) {
            AdapterSegment segment = (AdapterSegment) this.segments.get(i);
            // The scan returns the first segment whose end is past the position. With starts 0, 3
            // and 4 and counts 3, 1 and 2, position 4 falls in the third child at local position
            // 0. Positions past the end return null.
            if (position < segment.start + segment.count) {
                return segment;
            }
        }
        return null;
    }
}
