/*
 * Confirms and clears the app's local data. Confirm starts ClearCacheTask, which shows a progress
 * dialog and then, in the background, clears the cache, files and database areas, the image cache
 * directory, the image loader's memory and disk caches and a folder on external storage. When it
 * finishes it closes the dialog and the screen and shows a completion toast. Cancel and the back
 * key both use the same slide-out animation.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_util.helpers.FileUtils;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;
import com.belvalin.foundation_util.imagecache.image.ImageCache;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.io.File;

public class WipeCacheActivity extends BaseActivity implements View.OnClickListener {

    private TextView tipView;
    private TextView confirmView;
    private TextView cancelView;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Reuses the image-chooser layout; initViews relabels its tip and first option for this
        // screen.
        setContentView(R.layout.choose_img_activity);

        initViews();
    }

    private void initViews() {
        tipView = (TextView) findViewById(R.id.choose_img_tv);
        confirmView = (TextView) findViewById(R.id.choose_img_photos);
        cancelView = (TextView) findViewById(R.id.choose_img_cancel);
        tipView.setText("清除所有以缓存的图片及文字");
        tipView.setTextColor(0xbbc4c9c7);
        confirmView.setText("清除");
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmView) {
            new ClearCacheTask().execute(new Void[0]);
        } else if (v == cancelView) {
            finish();
            // Called right after finish so the exit uses the bottom slide-out animation.
            overridePendingTransition(R.anim.bottom_out_from_bottom, 0);
        }
    }

    class ClearCacheTask extends BackgroundTask<Void, Integer, Void> {

        private Dialog progressDialog;

        public ClearCacheTask() {
            progressDialog = DialogFactory.createProgressDialog(WipeCacheActivity.this, getResources().getString(R.string.loading));
        }

        @Override
        protected Void doInBackground(Void... params) {
            FileUtils.clearCache(context);
            FileUtils.clearFiles(context);
            FileUtils.clearDatabases(context);
            FileUtils.clearDirectory(ImageCache.getCacheDir(context));
            // The image loader's own memory and disk caches are cleared separately from the
            // ImageCache directory cleared above.
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
            clearExternalFiles();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            finish();
            overridePendingTransition(R.anim.bottom_out_from_bottom, 0);
            Toast.makeText(WipeCacheActivity.this, "清理完毕", Toast.LENGTH_LONG).show();
        }
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private void clearExternalFiles() {
        // External files are touched only when storage is mounted; "mounted" is the value of
        // Environment.MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals("mounted")) {
            // The folder's contents are removed but the folder itself stays, since deleteFiles
            // deletes only children.
            deleteFiles(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Wanda/"));
        }
    }

    /**
     * Empties a directory tree depth first, deleting each child after the recursive call has
     * emptied it. For a/b/c.txt, calling it on a recurses into b, deletes c.txt, then deletes b
     * and leaves a. A plain file passed at the top is left alone, and a null listFiles result
     * stops that level.
     */
    private void deleteFiles(File file) {
        if (null != file && file.exists()) {
            if (file.isDirectory()) {
                File[] childFile = file.listFiles();
                if (childFile == null) {
                    return;
                }
                for (File f : childFile) {
                    deleteFiles(f);
                    f.delete();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same slide-out animation as cancel; the key still goes on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            overridePendingTransition(R.anim.bottom_out_from_bottom, 0);
        }
        return super.onKeyDown(keyCode, event);
    }
}
