/*
 * Lets the user obtain an avatar image in one of two ways: by capturing a new photo into a
 * timestamped file on external storage, or by picking an existing image through a content chooser.
 * It then passes the resulting file path to ShowHeadActivity and closes. onClick launches the
 * camera with request code 2 or the chooser with request code 1, and onActivityResult turns the
 * reply into a path. The camera target lives in photoFile. It is written out in
 * onSaveInstanceState and read back in initContent, because the camera reply carries only a status
 * and this activity may be recreated while the camera is in front.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.FileUtils;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChooseImgActivity extends BaseActivity implements View.OnClickListener{
    private TextView takePhotoView;
    private TextView pickPhotoView;
    private TextView cancelView;
    /**
     * Null until the camera option is clicked; case 2 of onActivityResult dereferences it to get
     * the captured image's path.
     */
    private File photoFile;

    @Override
    protected void initContent(Bundle savedInstanceState) {
	setContentView(R.layout.choose_img_activity);
	initViews();
	// Both checks are needed: a saved bundle can exist without the key when no capture was
	// started, and new File(null) throws NullPointerException.
	if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
	    photoFile = new File(savedInstanceState.getString("photoFile"));
	}
    }

    private void initViews() {
	takePhotoView = (TextView) findViewById(R.id.choose_img_tv);
	pickPhotoView = (TextView) findViewById(R.id.choose_img_photos);
	cancelView = (TextView) findViewById(R.id.choose_img_cancel);
	takePhotoView.setText("拍摄照片"); 
	pickPhotoView.setText("从本机中选择");
	
	takePhotoView.setOnClickListener(this);
	pickPhotoView.setOnClickListener(this);
	cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v==takePhotoView){
            try {
                // Checked first because the folder and photo file are created under external
                // storage; when it is not mounted only a toast is shown and no camera is launched.
                if (Environment.getExternalStorageState() .equals(Environment.MEDIA_MOUNTED)) {  
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
                    String tempPath = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/Acme/";  
                    File tempFile = new File(tempPath);  
                    if(!tempFile.exists()){
                        tempFile.mkdir();
                        tempFile.createNewFile();
                    }
                    // The name comes from buildPhotoFileName, so the full path is the external
                    // storage root, then /Acme/, then a name such as IMG_ plus date and time
                    // digits plus .jpg.
                    tempPath = tempPath+buildPhotoFileName();
                    photoFile = new File(tempPath);
                    if(!photoFile.exists()){
                        photoFile.createNewFile();
                    }
                    
                    // EXTRA_OUTPUT tells the camera to write the full image into photoFile instead
                    // of returning it in the result intent, which is why case 2 ignores the data
                    // intent.
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));  
                    startActivityForResult(openCameraIntent, 2);  
                }else{  
                    Toast.makeText(ChooseImgActivity.this, "请确认已经插入SD卡", Toast.LENGTH_LONG).show();  
                } 
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(ChooseImgActivity.this, "无法创建照片文件", Toast.LENGTH_SHORT).show();
            }
        }else if(v==pickPhotoView){
            if (Environment.getExternalStorageState() .equals(Environment.MEDIA_MOUNTED)) {  
                Intent intent = new Intent();  
                intent.setType("image/*");  
                intent.setAction(Intent.ACTION_GET_CONTENT);  
                startActivityForResult(intent, 1);  
            } else {  
                Toast.makeText(ChooseImgActivity.this, "请确认已经插入SD卡", Toast.LENGTH_LONG).show();  
            }  

        }else if(v==cancelView){
            this.finish();
            // Called right after finish() so the given animation replaces the default transition
            // for this close.
            this.overridePendingTransition(R.anim.bottom_out_from_bottom, 0);
        }
    }
    
    private String buildPhotoFileName(){
        Date dt=new Date(System.currentTimeMillis()); 
        // The quoted 'IMG' is literal text, so the pattern gives IMG_ then 8 date digits, an
        // underscore and 6 time digits: 19 characters, 23 with the .jpg suffix.
        SimpleDateFormat sdf = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        String str= sdf.format(dt); 
        return str + ".jpg";
    }
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 结果码为成功时  
        super.onActivityResult(requestCode, resultCode, data);  
        // A cancelled or failed reply falls through silently and this screen stays open for
        // another choice.
        if (resultCode == Activity.RESULT_OK) { 
            switch (requestCode) {
            case 1:
                //返回路径 
                String fileSrc = FileUtils.getPathFromUri(this, data.getData());
                Intent intent = new Intent(this , ShowHeadActivity.class);  
                intent.putExtra("data", fileSrc);  
                startActivityForResult(intent, 100);  
                // This screen finishes right after launching the preview, so the preview replaces
                // it on the back stack.
                this.finish();
                break;
            case 2: 
                //返回路径
                Intent intent2 = new Intent(this , ShowHeadActivity.class);  
                // Uses the path chosen before the camera launch, restored from the saved bundle if
                // the activity was recreated meanwhile.
                intent2.putExtra("data", photoFile.getPath());  
                startActivity(intent2);  
                this.finish();
                break;
            default:break;
            }
       }  
 }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is not consumed here: only the transition is set, and super performs the normal
            // back handling.
            this.overridePendingTransition(R.anim.bottom_out_from_bottom, 0);
        } 
        return super.onKeyDown(keyCode, event);
    }
}
