/*
 * Renders a ranked list of students in which a row's position is its rank. The number shown is
 * position plus one, the first three positions get their own rank images, and the third row shows
 * coarse_line_view in place of minute_line_view. Progress is shown as knowledge count over total,
 * with the count part coloured. The name falls back from true name to nickname to account name.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.model.Student;

import java.util.List;

public class StudyGridAdapter extends CommonAdapter<Student> {
    private Context mContext;
    private ImageLoader imageLoader;

    public StudyGridAdapter(Context context, int layoutId, List<Student> mDatas) {
        super(context, layoutId, mDatas);
        mContext = context;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void convert(ViewHolder holder, Student s, int position) {

        TextView nameTextView = (TextView) holder.getView(R.id.student_name_tv);
        TextView progress = (TextView) holder.getView(R.id.student_progress_tv);
        ImageView headView = (ImageView) holder.getView(R.id.student_head);
        ImageView imageView = (ImageView) holder.getView(R.id.rank_img); // 排名图片
        TextView rankTextView = (TextView) holder.getView(R.id.rank_num_view);
        TextView minuteLine = (TextView) holder.getView(R.id.minute_line_view);
        TextView coarse = (TextView) holder.getView(R.id.coarse_line_view);

        imageLoader.displayImage(s.getStudentUserPic() + "-thumbnail", headView, new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_avatar)
                .showImageForEmptyUri(R.drawable.default_avatar).showImageOnFail(R.drawable.default_avatar).cacheInMemory(true).build());

        if (StringHelper.isNotEmpty(s.getStudentTrueName())) {
            nameTextView.setText(s.getStudentTrueName());
        } else if (StringHelper.isNotEmpty(s.getStudentNickName())) {
            nameTextView.setText(s.getStudentNickName());
        } else if (StringHelper.isNotEmpty(s.getStudentAccountName())) {
            nameTextView.setText(s.getStudentAccountName());
        }

        // The rank comes only from the position, so the list must already be sorted; position 0
        // shows "1" and position 4 shows "5".
        rankTextView.setText("" + (position + 1)); // 名次
        String rank = "/" + s.getKnowlCountTotal();
        String avg = s.getKnowlCount();

        // Example: count "3" and total 10 give "3/10", and the span from 0 to avg.length() = 1
        // colours only "3". getKnowlCount must not return null, since its length bounds the span.
        SpannableString spannableStr = new SpannableString(avg + rank);
        spannableStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.progress)), 0, avg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置部分颜色
        progress.setText(spannableStr);

        // Positions 0, 1 and 2 get num_rank, num_2_img and num_3_img. From position 3 on, the
        // image is set to GONE, so it takes no space. Every branch sets the visibility because a
        // recycled row may come from a ranked position.
        if (position == 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.num_rank);
        } else if (position == 2) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.num_3_img);
        } else if (position == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.num_2_img);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // Only position 2 shows coarse_line_view instead of minute_line_view. Both views are set
        // in each branch, so a recycled row never keeps the other state.
        if (position == 2) {
            coarse.setVisibility(View.VISIBLE);
            minuteLine.setVisibility(View.GONE);
        } else {
            coarse.setVisibility(View.GONE);
            minuteLine.setVisibility(View.VISIBLE);
        }
    }
}
