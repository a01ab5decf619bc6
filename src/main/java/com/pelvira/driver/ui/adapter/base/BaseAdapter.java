/*
 * Gives subclasses a list-backed RecyclerView adapter. They supply a layout id, a holder factory
 * and a bind step; the base inflates rows, counts items and sets the row click. The adapter owns
 * the data list: setData, addData and removeItem change it in place, then notify and update the
 * empty view when one was given.
 */
package com.pelvira.driver.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of D. The optional empty view shows while the list is empty.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, D, P> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected P presenter;
    /**
     * Never reassigned, so subclasses always read this list. setData copies the given items into
     * it and does not keep the caller's list.
     */
    protected List<D> data = new ArrayList<>();
    private final View emptyView;
    private OnItemClickListener<D> onItemClickListener;

    public interface OnItemClickListener<D> {
        void onItemClick(View view, int position, D item);
    }

    public BaseAdapter(Context context, P presenter) {
        // Passes no empty view, so emptyView stays null and addData skips the visibility update.
        this(context, presenter, null);
    }

    public BaseAdapter(Context context, P presenter, View emptyView) {
        this.context = context;
        this.presenter = presenter;
        this.emptyView = emptyView;
    }

    public abstract VH createVH(ViewGroup parent, int viewType, View view);

    public abstract void bindData(VH holder, int position);

    public abstract int provideItemLayoutId();

    public void setOnItemClickListener(OnItemClickListener<D> listener) {
        this.onItemClickListener = listener;
    }

    public void setData(List<D> list) {
        data.clear();
        // Clearing and then appending makes a replace that reuses addData's notify and empty-view
        // step, e.g. three items followed by setData of two leaves two.
        addData(list);
    }

    public void addData(List<D> list) {
        // A null list throws NullPointerException from addAll before anything is notified.
        data.addAll(list);
        notifyDataSetChanged();
        if (emptyView != null) {
            // Shown when the list is empty after the change, hidden otherwise.
            emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void removeItem(D item) {
        // List.remove drops only the first equal item. Appending an empty list afterwards
        // refreshes the rows and the empty view without adding anything.
        data.remove(item);
        addData(new ArrayList<>());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent to get layout params but not attached, because RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(context).inflate(provideItemLayoutId(), parent, false);
        return createVH(parent, viewType, view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindData(holder, position);
        // The position is looked up at tap time, not taken from the bind, so moves made since
        // binding are honoured. NO_POSITION, which a row being removed reports, is ignored.
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, at, data.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
