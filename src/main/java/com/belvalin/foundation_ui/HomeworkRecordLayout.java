/*
 * Inflates the record panel into itself and exposes its delete image, record image, hint text and
 * duration text, so callers can attach listeners and update them; it adds no behaviour of its own.
 */
package com.belvalin.foundation_ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 录音面板: a close image and the record button to press and hold.
 */
public class HomeworkRecordLayout extends LinearLayout {
    private ImageView deleteImage;
    private ImageView recordImage;
    private TextView desText;
    private TextView timeText;

    public HomeworkRecordLayout(Context context) {
        super(context);
        // Inflating with this view as root adds the layout's views as its children, so the lookups
        // below search them; each returns null if the layout lacks that id.
        LayoutInflater.from(context).inflate(R.layout.homework_record_layout, this);
        deleteImage = (ImageView) findViewById(R.id.record_del_image);
        recordImage = (ImageView) findViewById(R.id.record_image);
        desText = (TextView) findViewById(R.id.record_des_text);
        timeText = (TextView) findViewById(R.id.record_time_text);
    }

    public ImageView getDeleteImage() {
        return deleteImage;
    }

    public ImageView getRecordImage() {
        return recordImage;
    }

    /** 录音提示文字 */
    public TextView getDesText() {
        return desText;
    }

    /** 录音时长 */
    public TextView getTimeText() {
        return timeText;
    }
}
