/*
 * Binds each Study record to one row of a study-progress list. convert gets the row's text views
 * and round progress bar through the ViewHolder and copies the knowledge name, pass count, help
 * count and last study time into text. It formats the pass time as a duration and draws the finish
 * percentage on the progress ring in fixed gray and blue colours.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvalin.foundation_ui.RoundProgressBar;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.utils.DateUtils;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.model.Study;

import java.util.List;

/**
 * 学习详情列表的适配器，继承CommonAdapter
 */
public class StudyProgressAdapter extends CommonAdapter<Study> {

    /**
     * Kept so that convert can resolve colour resources for the progress ring.
     */
    private Context mContext;

    public StudyProgressAdapter(Context context, int layoutId, List<Study> mDatas) {
        super(context, layoutId, mDatas);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, Study s, int position) {

        TextView mStadyCoinView = holder.getView(R.id.study_detail_douobt);
        TextView mStudyTimes = holder.getView(R.id.study_detail_time);
        TextView mStudyType = holder.getView(R.id.study_detail_type);
        TextView mStudyUserTime = holder.getView(R.id.study_use_time_data);
        TextView mLastStudyTime = holder.getView(R.id.last_study_use_time_data);
        RoundProgressBar mStudyProgress = holder.getView(R.id.study_progress_img);

        mStudyType.setText(s.getKnowlName());
        mStudyTimes.setText(s.getPassNumber());
        // getPassTime must hold a plain integer string, because parseInt throws on anything else
        // before DateUtils.formatDuration sees it.
        mStudyUserTime.setText(DateUtils.formatDuration(Integer.parseInt(s.getPassTime())));
        mStudyProgress.setTitle(s.getFinish());
        mStadyCoinView.setText(s.getHelpCount());
        // The finish text serves twice: as the ring title, and, cut at the first "%", as the
        // integer progress. For example "75%" splits to "75" and sets progress 75. A value that
        // does not start with digits makes parseInt throw.
        mStudyProgress.setProgress(Integer.parseInt(s.getFinish().split("%")[0]));// 设置进度
        mStudyProgress.setCricleColor(mContext.getResources().getColor(R.color.darkgray));// 设置进度圆环颜色
        mStudyProgress.setCricleProgressColor(mContext.getResources()
                .getColor(R.color.dodgerblue));// 设置圆环进度颜色
        // When StringHelper.isNotEmpty rejects the last study time, a fixed placeholder text is
        // shown instead.
        mLastStudyTime.setText(StringHelper.isNotEmpty(s.getLastStudyTime()) ? s
                .getLastStudyTime() : "还没开始");
    }
}
