/*
 * Lists knowledge points by name and marks the row at currentPosition with dodgerblue text and the
 * list_knowledge_click background. The background is set on the row's whole view from
 * getmConvertView, not only on the text.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.model.KnowledgePoint;

import java.util.List;

/**
 * 作用：知识点列表
 */
public class KnowledgeAdapter extends CommonAdapter<KnowledgePoint> {
    /**
     * An int field defaults to 0, so the first row is highlighted before setListSelector is ever
     * called.
     */
    private int currentPosition;
    private Context mContext;

    public KnowledgeAdapter(Context context, int layoutId, List<KnowledgePoint> mDatas) {
        super(context, layoutId, mDatas);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, KnowledgePoint k, int position) {
        View view = holder.getmConvertView();
        TextView content = (TextView) holder.getView(R.id.knowledge_content_tv);
        content.setText(k.getName());
        if (currentPosition == position) {
            content.setTextColor(mContext.getResources().getColor(R.color.dodgerblue));
            view.setBackgroundResource(R.drawable.list_knowledge_click);
        } else {
            view.setBackgroundResource(R.drawable.list_knowledge);
            content.setTextColor(mContext.getResources().getColor(R.color.detail_content));
        }
    }

    /**
     * 设置选择
     */
    public void setListSelector(int position) {
        // Only the index changes; rows restyle when the list binds them again.
        currentPosition = position;
    }


}
