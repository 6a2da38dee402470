/*
 * Returns the tapped note's course id to the calling screen under "data" with result code 2, then
 * closes DoubtActivity. DoubtRecordActivity then reloads using that id as its filter.
 */
package com.belvalin.ismileTeacher.activity.doubt;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NoteItemClickListener implements AdapterView.OnItemClickListener {

    final DoubtActivity activity;

    NoteItemClickListener(DoubtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("data", activity.notes.get(position).getCourseId());
        // setResult must come before finish for the caller to receive the result.
        activity.setResult(2, intent);
        activity.finish();
    }
}
