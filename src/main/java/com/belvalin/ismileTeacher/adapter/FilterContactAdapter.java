/*
 * Lists class items by name and highlights one row, the one chosen through setCurrentPosition,
 * with the selected background and white text. Every other row gets the normal background and
 * black text.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvalin.foundation_util.model.result.SimpleClassesItem;
import com.belvalin.ismileTeacher.R;

import java.util.List;

public class FilterContactAdapter extends CommonAdapter<SimpleClassesItem> {
    private Context mContext;
    /**
     * -1 matches no position, so no row is highlighted until setCurrentPosition is called.
     */
    private int mCurrentPosition = -1;

    public FilterContactAdapter(Context context, int layoutId, List<SimpleClassesItem> mDatas) {
        super(context, layoutId, mDatas);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, SimpleClassesItem item, int position) {
        TextView contentView = (TextView) holder.getView(R.id.filter_contact_view);
        contentView.setText(item.getNAME());

        // Both branches set the background and the text colour, because rows are recycled and
        // would otherwise keep the styling of an earlier position.
        if (mCurrentPosition == position) {
            contentView.setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_133);
            contentView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            contentView.setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_141);
            contentView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    public void setCurrentPosition(int position) {
        // This only stores the index and redraws nothing itself; rows pick up the new value the
        // next time they are bound.
        mCurrentPosition = position;
    }
}
