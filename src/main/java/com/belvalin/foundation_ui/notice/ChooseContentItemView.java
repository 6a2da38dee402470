/*
 * Builds one selectable contact row with a select image, a round avatar and a name, inflated into
 * the view itself and handed out through getters.
 */
package com.belvalin.foundation_ui.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.CircleImageView;
import com.belvalin.foundation_ui.R;

/**
 * 选择班级 通讯录item view
 */
public class ChooseContentItemView extends LinearLayout {
    private Context context;
    private View view;
    private ImageView selectImage;//选中图片
    private CircleImageView photoImage;//头像
    private TextView nameText;//名称

    public ChooseContentItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * The cast requires the widget with the avatar id to be a CircleImageView or a subclass;
     * otherwise construction fails with ClassCastException.
     */
    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.choose_contact_item_view, this);
        selectImage = (ImageView) findViewById(R.id.choose_contact_select_image);
        photoImage = (CircleImageView) findViewById(R.id.contact_head_img);
        nameText = (TextView) findViewById(R.id.choose_contact_name);
    }

    /**
     * No selection flag is kept here, so the caller tracks which rows are chosen.
     */
    public ImageView getSelectImage() {
        return selectImage;
    }

    public CircleImageView getPhotoImage() {
        return photoImage;
    }

    public TextView getNameText() {
        return nameText;
    }
}
