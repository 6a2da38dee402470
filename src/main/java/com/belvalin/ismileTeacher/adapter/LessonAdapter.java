/*
 * Binds a Lesson to a course-list row. The title and student total are set as text, and the cover
 * image is loaded through the shared ImageLoader singleton with memory caching. The
 * ic_no_picture_kaixue placeholder is used while loading, for an empty URI and on failure. The
 * lesson type chooses the badge shown in the type icon.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.model.Lesson;

import java.util.List;

/**
 * 作用：课程列表适配器
 */
public class LessonAdapter extends CommonAdapter<Lesson> {
    /**
     * This is the library-wide singleton obtained in the constructor, shared with the other
     * adapters that load images.
     */
    private ImageLoader imageLoader;
    private Context mContext;

    public LessonAdapter(Context context, int layoutId, List<Lesson> mDatas) {
        super(context, layoutId, mDatas);
        mContext = context;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void convert(ViewHolder holder, Lesson lesson, int position) {
        TextView titleView = (TextView) holder.getView(R.id.lesson_title);
        TextView classCount = (TextView) holder.getView(R.id.class_count);
        ImageView headImageView = (ImageView) holder.getView(R.id.lesson_head);
        ImageView imageView = (ImageView) holder.getView(R.id.class_type_img);
        titleView.setText(lesson.getName());
        classCount.setText(lesson.getStuTotal());

        // Loading is asynchronous; the placeholder fills the view until the bitmap arrives or the
        // load fails.
        imageLoader.displayImage(lesson.getImg(), headImageView, new DisplayImageOptions.Builder()
                        .showImageOnFail(R.drawable.ic_no_picture_kaixue).showImageForEmptyUri(R.drawable.ic_no_picture_kaixue)
                        .showImageOnLoading(R.drawable.ic_no_picture_kaixue).cacheInMemory(true).build()
        ); // 加载图片

        // Types "0", "1" and "2" each choose a badge; every other type sets no image, so the icon
        // is left empty.
        imageView.setImageDrawable(null);
        // The type is compared as a string, so a value such as " 0" or "00" matches none of the
        // branches.
        if (StringHelper.isEqual(lesson.getType(), "0")) {
            imageView.setImageResource(R.drawable.cut2x_44);
        } else if (StringHelper.isEqual(lesson.getType(), "1")) {
            imageView.setImageResource(R.drawable.cut2x_46);
        } else if (StringHelper.isEqual(lesson.getType(), "2")) {
            imageView.setImageResource(R.drawable.cut2x_42);
        } else if (StringHelper.isEqual(lesson.getType(), "3")) {
        }

    }
}
