/*
 * Previews the image whose path arrives in the "data" extra, decoded through
 * BitmapUtils.decodeFileSampled with a 200 by 200 limit. The user can then confirm or cancel.
 * Confirming checks the file and starts ShowHeadUploadTask. uploadHead starts SaveHeadTask with a
 * URL, and generateFileName supplies an upload name built from the current milliseconds plus the
 * original extension.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.BitmapUtils;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.io.File;

/** 显示头像 */
public class ShowHeadActivity extends BaseActivity implements View.OnClickListener{
    private TextView cancelView;
    private TextView checkView;
    private ImageView headImageView;
    private ImageView backButton;
    
    File headFile;
    
    String imagePath;
    String loginAccount;
    Dialog dialog;
    Handler handler;
    private Bitmap bitmap;
    /**设置最大的宽高*/
    private int maxWidth = 200;
    private int maxHeight = 200;

    @Override
    protected void initContent(Bundle savedInstanceState) {
	setContentView(R.layout.show_head_activity);
	context = this;
	handler = new Handler();
	loginAccount = (String) userSession.getAccountSettings().getPhone().get();
	initViews();
	showHeadImage();
    }

    private void showHeadImage() {
	String filePath = getIntent().getStringExtra("data");
	// The "data" extra is required here, since new File(null) throws; if the file does not exist
	// the image view is simply left empty.
	headFile = new File(filePath);
	if (headFile.exists()) {  
	    //获得缩放后的Bitmap
	    bitmap = BitmapUtils.decodeFileSampled(headFile.getAbsolutePath(), maxWidth, maxHeight);
	    headImageView.setImageBitmap(bitmap); 
	}
    }

    private void initViews() {
	headImageView = (ImageView) findViewById(R.id.show_head_img);
	backButton = (ImageView) findViewById(R.id.back);
	TextView titleView = (TextView) findViewById(R.id.title_content);
	cancelView = (TextView) findViewById(R.id.show_head_cancel);
	checkView = (TextView) findViewById(R.id.show_head_check);
	cancelView.setOnClickListener(this);
	checkView.setOnClickListener(this);
	backButton.setOnClickListener(this);
	titleView.setText("头像选择");
    }
    
    @Override
    public void onClick(View v) {
        if(v==cancelView){
            this.finish();
        }else if(v==checkView){
            checkAndUpload(headFile);
        }else if(v == backButton){
            finish();
        }
    }
    
    private void checkAndUpload(File file) {
        // Only an existing file, or a null one, reaches the upload task; showHeadImage sets
        // headFile before any click can arrive.
        if (file != null && !file.exists()) {
            Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        new ShowHeadUploadTask(this).execute();
        
    }
    
    void uploadHead(String url){
        new SaveHeadTask(this, url).execute();
    }

    /** 上传用的文件名：当前毫秒数加原扩展名 */
    String generateFileName(File file) {
        // Only the text from the last dot onward is kept. For example, photo.head.jpg at
        // 1234567890123 ms becomes 1234567890123.jpg. A name without a dot makes lastIndexOf
        // return -1, and substring then throws.
        String fileName = file.getName();
        return System.currentTimeMillis() + fileName.substring(fileName.lastIndexOf("."));
    }
}
