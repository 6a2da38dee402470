/*
 * Binds one Help entry to a row. Its HTML content is rendered through Html.fromHtml, and its date
 * is formatted by DateUtils. A source line is built from the resource_title string plus the course
 * and study-node names, and the account name is shown as is. The avatar is loaded by the shared
 * image loader, or the default avatar is used when the picture URL is empty.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvalin.foundation_util.utils.DateUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.model.Help;

import java.util.List;

/**
 * 路径：com.belvalin.ismileTeacher.adapter.DoubtTestAdapter.java
 */
public class DoubtTestAdapter extends CommonAdapter<Help> {

    private Context mContext;
    private ImageLoader imageLoader;

    public DoubtTestAdapter(Context context, int layoutId, List<Help> mDatas) {
        super(context, layoutId, mDatas);
        this.mContext = context;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void convert(ViewHolder holder, Help h, int position) {
        TextView txt_content = (TextView) holder.getView(R.id.doubt_child_content);
        TextView txt_name = (TextView) holder.getView(R.id.doubt_child_name);
        ImageView ivImageView = (ImageView) holder.getView(R.id.doubt_child_head);
        TextView txt_cdate = (TextView) holder.getView(R.id.doubt_child_time);
        TextView txt_source = (TextView) holder.getView(R.id.doubt_child_source);

        txt_content.setText(Html.fromHtml(h.getContent()));
        txt_cdate.setText(DateUtils.formatDate(h.getCdate()));
        // The parts are joined with single spaces, e.g. title "T", course "Math" and node "Unit 1"
        // give "T Math Unit 1".
        txt_source.setText(mContext.getString(R.string.resource_title) + " " + h.getCourseName() + " " + h.getStudyNodeName());
        txt_name.setText(h.getAccountName());

        if (StringHelper.isNotEmpty(h.getUserPic())) {
            imageLoader.displayImage(h.getUserPic(), ivImageView); // 加载图片
        } else {
            ivImageView.setImageResource(R.drawable.default_avatar);
        }
    }
}
