/*
 * Shows course names from a list of SimpleCourseResult in a plain BaseAdapter. It inflates
 * filter_contact_item rows, caches each row's TextView in a holder tag, and highlights the row at
 * currentPosition. setAdapterDatas swaps the whole list and refreshes the view, while
 * setCurrentPosition only records the index.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvalin.foundation_util.model.result.SimpleCourseResult;
import com.belvalin.ismileTeacher.R;

import java.util.List;

public class FilterCourseAdapter extends BaseAdapter {
    private List<SimpleCourseResult> courseBeans;
    private Context mContext;
    /**
     * -1 means no course is highlighted.
     */
    private int currentPosition = -1;

    public FilterCourseAdapter(Context context, List<SimpleCourseResult> list) {
        mContext = context;
        courseBeans = list;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give a count of 0, so the list never asks getItem or
        // getView for a position in a null list.
        return courseBeans == null || courseBeans.size() == 0 ? 0 : courseBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return courseBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setAdapterDatas(List<SimpleCourseResult> list) {
        courseBeans = list;
        // notifyDataSetChanged makes the attached list request its rows again, so the new list and
        // its count take effect.
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_contact_item, parent, false);

            holder.contentView = (TextView) convertView.findViewById(R.id.filter_contact_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SimpleCourseResult scr = courseBeans.get(position);
        holder.contentView.setText(scr.getCOURSE_NAME());

        // Both branches set the background and the text colour because a recycled row may still
        // carry the highlight of another position.
        if (position == currentPosition) {
            holder.contentView.setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_133);
            holder.contentView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.contentView.setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_141);
            holder.contentView.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        return convertView;
    }

    public void setCurrentPosition(int position) {
        // Unlike setAdapterDatas, this does not notify, so the highlight changes only on the next
        // redraw.
        currentPosition = position;
    }

    /**
     * Declared inside the adapter, this ViewHolder shadows the package-level ViewHolder class
     * within this file.
     */
    class ViewHolder {
        TextView contentView;
    }
}
