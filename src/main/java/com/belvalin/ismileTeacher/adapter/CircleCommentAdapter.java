/*
 * Binds one comment row per CircleComment through CommonAdapter's convert hook. Each row gets the
 * commenter's name label and the comment text.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.CircleComment;
import com.belvalin.ismileTeacher.R;

import java.util.List;

public class CircleCommentAdapter extends CommonAdapter<CircleComment> {

    private Context mContext;

    public CircleCommentAdapter(Context context, int layoutId, List<CircleComment> beanList) {
        super(context, layoutId, beanList);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, CircleComment bean, int position) {
        // Both views come from the ViewHolder that CommonAdapter.getView passes in, so they belong
        // to the row being bound.
        TextView name = (TextView) holder.getView(R.id.comment_name);
        TextView content = (TextView) holder.getView(R.id.comment_content);

        // The name falls back from true name to nickname to plain name, each with a trailing
        // colon. If all three are empty, the name is cleared.
        if (StringHelper.isNotEmpty(bean.getRemark_true_name())) {
            name.setText(bean.getRemark_true_name() + ":");
        } else if (StringHelper.isNotEmpty(bean.getRemark_nickname())) {
            name.setText(bean.getRemark_nickname() + ":");
        } else if (StringHelper.isNotEmpty(bean.getRemark_name())) {
            name.setText(bean.getRemark_name() + ":");
        } else {
            name.setText("");
        }
        // The content is set on every bind, so a reused row always shows this comment's text.
        content.setText(bean.getRemark_content());
    }
}
