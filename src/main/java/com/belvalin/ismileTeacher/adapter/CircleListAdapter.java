/*
 * Binds Circle post rows through CommonAdapter's convert hook: author name, time, text, avatar,
 * picture grid and comment list, all set on every bind. Subclasses supply commentIncident, which
 * receives the post's action id, and supportIncident, which receives only the view. Comments are
 * shown in the order the post provides them, and there is no praise handling here.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvalin.foundation_ui.ExpandHeightListView;
import com.belvalin.foundation_ui.GrapeGridview;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.Circle;
import com.belvalin.ismileTeacher.R;

import java.util.List;

public abstract class CircleListAdapter extends CommonAdapter<Circle> {
    /**
     * Both adapter fields are overwritten on every convert call, so they only refer to the most
     * recently bound row's adapters.
     */
    private CircleImageAdapter imageAdapter;
    private CircleCommentAdapter commentAdapter;
    private Context mContext;
    private ImageLoader imageLoader = ImageLoader.getInstance();


    public CircleListAdapter(Context context, int layoutId, List<Circle> beanList) {
        super(context, layoutId, beanList);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, Circle bean, int position) {
        TextView name = (TextView) holder.getView(R.id.stu_name);
        ImageView image = (ImageView) holder.getView(R.id.stu_img);
        TextView comment = (TextView) holder.getView(R.id.circle_list_comment);
        TextView support = (TextView) holder.getView(R.id.circle_list_support);
        TextView time = (TextView) holder.getView(R.id.circle_time);
        TextView content = (TextView) holder.getView(R.id.circle_text);
        GrapeGridview ggView = (GrapeGridview) holder.getView(R.id.circle_imgs);
        ExpandHeightListView lvView = (ExpandHeightListView) holder.getView(R.id.comments_list);

        // The name falls back from nickname to plain name; if both are empty, the text is not set.
        if (StringHelper.isNotEmpty(bean.getNickname())) {
            name.setText(bean.getNickname());
        } else if (StringHelper.isNotEmpty(bean.getName())) {
            name.setText(bean.getName());
        }
        time.setText(bean.getPublish_date());
        content.setText(bean.getContent_text());

        // With no avatar URL, the default drawable is set directly and the loader is skipped.
        if (StringHelper.isNotEmpty(bean.getUser_avatar())) {
            imageLoader.displayImage(bean.getUser_avatar(), image, new DisplayImageOptions.Builder().cacheInMemory(true).build());
        } else {
            image.setImageResource(R.drawable.default_avatar);
        }

        // A missing picture list gives a null adapter, which clears the grid of a reused row.
        if (bean.getPic_array() != null) {
            imageAdapter = new CircleImageAdapter(mContext, bean.getPic_array());
        } else {
            imageAdapter = null;
        }

        if (bean.getRemark_array() != null) {
            // A missing remark list gives a null adapter, which clears the comment list of a
            // reused row.
            commentAdapter = new CircleCommentAdapter(mContext, R.layout.comments_item, bean.getRemark_array());
        } else {
            commentAdapter = null;
        }
        int colNum = 0;
        // No pictures gives count 0, so colNum stays 0. Otherwise 1 picture gives 1 column, 2 to 4
        // give 2, and 5 or more give 3; for example, 5 pictures fill two rows of 3 columns.
        int count = bean.getPic_array() != null ? bean.getPic_array().size() : 0;
        //判断行列数
        if (count == 1) {
            colNum = 1;
        } else if (count > 1 && count < 5) {
            colNum = 2;
        } else if (count > 4) {
            colNum = 3;
        }

        // The column count is set before the adapter, matching the sizing CircleImageAdapter picks
        // for the same count.
        ggView.setNumColumns(colNum);
        ggView.setAdapter(imageAdapter);
        lvView.setAdapter(commentAdapter);

        //点击评论
        commentIncident(comment, bean.getAction_id());
        //点击赞
        supportIncident(support);

    }

    /**
     * Runs on every bind with the comment view and the post's action id, so a reused row always
     * targets the current post.
     */
    public abstract void commentIncident(TextView view, String actionId);

    /**
     * The praise hook gets only the view, with no action id.
     */
    public abstract void supportIncident(TextView view);
}
