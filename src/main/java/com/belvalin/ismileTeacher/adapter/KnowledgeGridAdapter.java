/*
 * Binds a Student to a grid cell. The label takes the first non-empty of true name, nickname and
 * account name. The avatar is loaded from the user picture URL with "-thumbnail" appended. The
 * default avatar is shown while loading, for an empty URI and on failure, and loaded bitmaps are
 * kept in the memory cache.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.model.Student;

import java.util.List;

/**
 * 作用：知识点二级列表显示学员
 */
public class KnowledgeGridAdapter extends CommonAdapter<Student> {
    private Context mContext;
    private ImageLoader imageLoader;

    public KnowledgeGridAdapter(Context context, int layoutId, List<Student> mDatas) {
        super(context, layoutId, mDatas);
        mContext = context;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void convert(ViewHolder holder, Student s, int position) {
        TextView nameTextView = (TextView) holder.getView(R.id.knowledge_child_name);
        ImageView imageView = (ImageView) holder.getView(R.id.knowledge_child_head);

        // The order matters: a non-empty true name hides the nickname and account name even when
        // those are set.
        if (StringHelper.isNotEmpty(s.getStudentTrueName())) {
            nameTextView.setText(s.getStudentTrueName());
        } else if (StringHelper.isNotEmpty(s.getStudentNickName())) {
            nameTextView.setText(s.getStudentNickName());
        } else if (StringHelper.isNotEmpty(s.getStudentAccountName())) {
            nameTextView.setText(s.getStudentAccountName());
        }

        // The suffix is appended directly, e.g. ".../a.png" is requested as ".../a.png-thumbnail".
        // A new DisplayImageOptions is built on every bind.
        imageLoader.displayImage(s.getStudentUserPic() + "-thumbnail", imageView, new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_avatar)
                .showImageOnLoading(R.drawable.default_avatar).showImageOnFail(R.drawable.default_avatar).cacheInMemory(true).build());
    }
}
