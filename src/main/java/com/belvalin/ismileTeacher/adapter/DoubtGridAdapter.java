/*
 * Fills each grid cell with the course text of one Note, writing only the doubt_child_grid_tv view
 * from getCourse.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.model.Note;

import java.util.List;

public class DoubtGridAdapter extends CommonAdapter<Note> {
    private Context mContext;

    public DoubtGridAdapter(Context context, int layoutId, List<Note> mDatas) {
        super(context, layoutId, mDatas);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, Note note, int position) {
        TextView doubtTextView = (TextView) holder.getView(R.id.doubt_child_grid_tv);
        // The text is set on every bind, so a recycled cell shows this note's course rather than a
        // previous one.
        doubtTextView.setText(note.getCourse());
    }


}
