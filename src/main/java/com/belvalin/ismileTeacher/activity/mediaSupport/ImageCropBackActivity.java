/*
 * Shows a crop screen for one photo. readPhotoUrl takes the "photo_url" extra and finishes the
 * activity if it is empty. setUpCropViews then finds the clip layout and both buttons, starts an
 * ImageCropTask on this activity and attaches the cancel and crop listeners.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.belvalin.foundation_ui.ClipImageLayout;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

/**
 * 描述:图片截取
 */
public class ImageCropBackActivity extends BaseActivity {
    ClipImageLayout clipLayout;
    String photoUrl; //图片地址
    private TextView cancelButton;
    private TextView cropButton;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        //意思即是把标题栏的显示取消；
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must run before setContentView; Android throws if a feature is
        // requested after content has been added.
        setContentView(R.layout.crop_back_activity);
        readPhotoUrl(); //初始化数据
        setUpCropViews(); //图片截取
    }

    /**
     * 读取图片地址，没有则关闭
     */
    private void readPhotoUrl() {
        //获取图片地址
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Without extras, photoUrl keeps its current value, null on a first run, and goes to
            // the same emptiness check.
            photoUrl = (String) bundle.get("photo_url");
        }
        if (StringHelper.isEmpty(photoUrl)) {
            // finish() only schedules closing, so initContent still goes on to run setUpCropViews.
            finish();
        }
    }

    /**
     * 初始化截取视图及点击事件
     */
    private void setUpCropViews() {
        clipLayout = (ClipImageLayout) findViewById(R.id.clip_image_layout); //图片截取布局
        cancelButton = (TextView) findViewById(R.id.btn_cancel); //取消
        cropButton = (TextView) findViewById(R.id.btn_crop); //截取

        new ImageCropTask(this).execute();

        cancelButton.setOnClickListener(new CropBackClickListener(this)); //取消
        cropButton.setOnClickListener(new CropConfirmClickListener(this)); //截取处理
    }
}
