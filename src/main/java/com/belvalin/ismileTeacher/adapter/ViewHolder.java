/*
 * Inflates one list row and caches its child views by id so adapters can reuse rows. get either
 * inflates a new row, whose constructor stores the holder in the row's tag, or reads the holder
 * back out of a recycled row's tag. getView then calls findViewById only on a cache miss for that
 * id.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 该类是适配器的辅助类，缓存条目中的控件
 *
 */
public class ViewHolder {

    /**
     * 控件数组
     */
    private final SparseArray<View> mViews;
    private View mConvertView;

    public ViewHolder(Context context, ViewGroup parents, int layoutId,
                      int position) {
        mViews = new SparseArray<View>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parents,
                false);
        // Storing the holder in the tag is what lets get recover it later from a recycled
        // convertView.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            // Precondition: any non-null convertView passed in must have been created by this
            // class, or this cast fails.
            ViewHolder holder = (ViewHolder) convertView.getTag();

            return holder;

        }
    }

    /**
     * The generic return type lets callers assign the view without a cast; a wrong target type
     * fails with ClassCastException at the caller's assignment.
     */
    public <T extends View> T getView(int viewId) {

        View view = mViews.get(viewId);

        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // If the id is absent, null is stored, and since null counts as a miss the lookup
            // repeats on later calls.
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getmConvertView() {
        return mConvertView;
    }
}
