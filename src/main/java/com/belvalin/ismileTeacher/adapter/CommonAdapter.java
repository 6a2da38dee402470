/*
 * Base ArrayAdapter for single-layout lists. getView gets a ViewHolder from ViewHolder.get using
 * the one item layout id, then calls the subclass's convert with that holder, the item and the
 * position. It returns the holder's view, so subclasses only implement convert.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends ArrayAdapter<T> {
    private Context mContext;
    private int mItemLayoutId;
    private List<T> items;

    public CommonAdapter(Context context, int layoutId, List<T> items) {

        super(context, layoutId, items);
        mItemLayoutId = layoutId;
        this.items = items;
        this.mContext = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = getViewHolder(position, convertView, parent);
        // getItem comes from ArrayAdapter and reads the list given to super in the constructor.
        convert(viewHolder, getItem(position), position);
        return viewHolder.getmConvertView();
    }

    public abstract void convert(ViewHolder helper, T item, int position);

    private ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(mContext, convertView, parent,
                mItemLayoutId, position);
    }
}
