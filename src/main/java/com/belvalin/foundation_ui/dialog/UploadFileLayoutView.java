/*
 * Builds an upload progress panel from a layout and exposes its widgets, so callers set the
 * progress image, the progress texts, the file name and the cancel action themselves.
 */
package com.belvalin.foundation_ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

public class UploadFileLayoutView extends LinearLayout {
    private Context context;
    private View view;
    private ImageView prgImage;
    private TextView prgText, nameText, prgFileText, cancelText;

    public UploadFileLayoutView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Passing this as root attaches the layout's content to this LinearLayout, so the lookups
        // below search this view and view holds this same object.
        view = LayoutInflater.from(context).inflate(R.layout.upload_file_layout_view, this);
        prgImage = (ImageView) findViewById(R.id.upload_file_prg_image);
        prgText = (TextView) findViewById(R.id.upload_prg_text);
        nameText = (TextView) findViewById(R.id.upload_file_name_text);
        prgFileText = (TextView) findViewById(R.id.upload_file_prg_text);
        cancelText = (TextView) findViewById(R.id.upload_file_cancel);
    }

    /**
     * 上传进度图片 动画View
     */
    public ImageView getPrgImage() {
        // Each getter returns the live widget, so changes a caller makes show in the panel at
        // once.
        return prgImage;
    }

    /**
     * 上传进度文字
     */
    public TextView getPrgText() {
        return prgText;
    }

    /**
     * 上传文件名称
     */
    public TextView getNameText() {
        return nameText;
    }

    /**
     * 上传文件进度文字
     */
    public TextView getPrgFileText() {
        return prgFileText;
    }

    /**
     * cancel 按钮
     */
    public TextView getCancelText() {
        return cancelText;
    }
}
