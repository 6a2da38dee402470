/*
 * Holds the widgets of one entry in the homework detail list, inflated from
 * homework_detail_item_view. The entry has a time label, a photo, an image frame containing a
 * content image, unknowImage and a play overlay, a text body, and an audio row with a play icon, a
 * loading icon and a duration label. The class sets no content or visibility itself. Callers fetch
 * the pieces through the getters and decide which of the image, text or audio parts to show.
 */
package com.belvalin.foundation_ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 作业详情
 */
public class HomeworkDetailItemView extends LinearLayout {
    private Context context;
    private View view;

    private TextView timeText;

    private ImageView photoImage;
    private FrameLayout frameLayout;
    private ImageView contentImage;
    private ImageView unknowImage;
    private ImageView playImage;
    private TextView contentText;

    private RelativeLayout audioRel;
    private ImageView audioPlayImage;
    private ImageView audioLoadImage;
    private TextView audioTimeText;

    /**
     * Only this one-argument constructor exists, so the entry must be created in code rather than
     * declared in layout XML, which requires a (Context, AttributeSet) constructor.
     */
    public HomeworkDetailItemView(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.homework_detail_item_view, this);

        // Each lookup yields null if the layout lacks the id, and the getter then returns null.
        // The cast throws at construction if the element's type differs, for example if
        // detail_item_audio_rel is not a RelativeLayout.
        timeText = (TextView) findViewById(R.id.detail_item_time_text);
        photoImage = (ImageView) findViewById(R.id.detail_item_photo_image);
        frameLayout = (FrameLayout) findViewById(R.id.detail_item_image_frame);
        contentImage = (ImageView) findViewById(R.id.detail_item_image);
        unknowImage = (ImageView) findViewById(R.id.detail_item_unknow_image);
        playImage = (ImageView) findViewById(R.id.detail_item_image_play);
        contentText = (TextView) findViewById(R.id.detail_item_content_text);

        audioRel = (RelativeLayout) findViewById(R.id.detail_item_audio_rel);
        audioPlayImage = (ImageView) findViewById(R.id.detail_item_audio_play_image);
        audioLoadImage = (ImageView) findViewById(R.id.detail_item_audio_load_image);
        audioTimeText = (TextView) findViewById(R.id.detail_item_audio_time);
    }

    public TextView getTimeText() {
        return timeText;
    }

    public ImageView getPhotoImage() {
        return photoImage;
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public ImageView getContentImage() {
        return contentImage;
    }

    public ImageView getPlayImage() {
        return playImage;
    }

    public TextView getContentText() {
        return contentText;
    }

    public ImageView getUnknowImage() {
        return unknowImage;
    }

    public RelativeLayout getAudioRel() {
        return audioRel;
    }

    public ImageView getAudioPlayImage() {
        return audioPlayImage;
    }

    public ImageView getAudioLoadImage() {
        return audioLoadImage;
    }

    public TextView getAudioTimeText() {
        return audioTimeText;
    }
}
