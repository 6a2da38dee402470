package com.belvalin.foundation_ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 选择图片对话框: offers the album, the camera and cancel; the activity showing it implements
 * ImagePathParamListener and does the picking.
 */
public class ImageChooseDialog extends DialogFragment implements View.OnClickListener {
    private ChoosePhotoView choosePhotoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        choosePhotoView = new ChoosePhotoView(getActivity());
        choosePhotoView.getVideoView().setVisibility(View.GONE);
        choosePhotoView.getViewLine().setVisibility(View.GONE);
        choosePhotoView.getTextline().setVisibility(View.GONE);
        choosePhotoView.getContentView().setVisibility(View.GONE);
        choosePhotoView.getLocalPhoto().setOnClickListener(this);
        choosePhotoView.getTakePhoto().setOnClickListener(this);
        choosePhotoView.getCancelView().setOnClickListener(this);
        return choosePhotoView;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        ImagePathParamListener listener = (ImagePathParamListener) getActivity();
        if (v == choosePhotoView.getLocalPhoto()) {
            listener.getLocalImage();
        } else if (v == choosePhotoView.getTakePhoto()) {
            listener.getCaptureImage();
        }
    }

    /**
     * Implemented by the activity that shows the dialog.
     */
    public interface ImagePathParamListener {
        /** Pick a picture from the album. */
        void getLocalImage();

        /** Take a picture with the camera. */
        void getCaptureImage();
    }
}
