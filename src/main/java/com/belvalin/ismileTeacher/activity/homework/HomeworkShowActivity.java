/*
 * Shows one homework assignment read from the serialized "HomeworkInfo" intent extra: its HTML
 * content, a grid of image resources and a vertical list of rows for the other resources.
 * initContent runs the steps in a fixed order: read the extra, look up views, sort the resource
 * items into per-type lists, build the rows from those lists, then hand the image list to the grid
 * adapter. Audio rows share one MediaPlayer field, which onStop releases and nulls and playMusic
 * builds again when needed. openResource opens a file the Downloader already holds, choosing the
 * MIME type by extension, or else shows a download popup and starts fetching the file with a
 * cancel flag.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.dialog.DownloadFileView;
import com.belvalin.foundation_ui.homework.HomeWorkShowImageView;
import com.belvalin.foundation_ui.homework.HomeworkResItemView;
import com.belvalin.foundation_util.download.CancelFlag;
import com.belvalin.foundation_util.download.Downloader;
import com.belvalin.foundation_util.helpers.AppUtils;
import com.belvalin.foundation_util.helpers.IntentFactory;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.GetStudentHomeworkInfoItem;
import com.belvalin.foundation_util.model.result.GetStudentHomeworkInfoResult;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.model.HomeworkResource;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class HomeworkShowActivity extends BaseActivity {

    private HeaderView header;
    /**
     * Header title text, applied in initViews.
     */
    private String title = "我布置的作业";

    private TextView homeworkSetText;
    private LinearLayout resLinear;
    private GridView resGrid;
    private ResourceAdapter resourceAdapter;
    /**
     * Null when the extra is missing; bindHomeworkInfo then leaves every resource list empty.
     */
    private GetStudentHomeworkInfoResult homeworkInfo;//作业信息
    /**
     * Created in initContent with the name "files"; openResource asks it for the local file of a
     * URL path, and downloadResource starts fetches through it.
     */
    private Downloader fileCache;

    /**
     * Shared by all audio rows; onStop sets it to null after release, so onPause,
     * refreshResourceViews and playMusic check for null before using it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Audio row views only, rebuilt as a new list on each refreshResourceViews call.
     */
    List<HomeworkResItemView> resItemViews;
    /**
     * Filled by bindHomeworkInfo according to type code; each of these lists drives one group of
     * rows in refreshResourceViews, while imageResources feeds the grid.
     */
    private List<HomeworkResource> pdfResources = new ArrayList<>();
    private List<HomeworkResource> videoResources = new ArrayList<>();
    private List<HomeworkResource> audioResources = new ArrayList<>();
    private List<HomeworkResource> unknownResources = new ArrayList<>();
    private List<HomeworkResource> imageResources = new ArrayList<>();
    /**
     * Set to true by playMusic before the source is prepared; nothing in this class sets it back
     * to false.
     */
    boolean playing = false;

    @Override
    protected void initContent(Bundle savedInstanceState) {

        setContentView(R.layout.homework_show_activity);
        context = this;
        fileCache = new Downloader(context, "files");
        mediaPlayer = new MediaPlayer();

        // Order matters: initViews must look up the views before bindHomeworkInfo and
        // refreshResourceViews write into them, and bindHomeworkInfo must fill the lists before
        // refreshResourceViews and refreshImageList read them.
        readIntentExtras();
        initViews();
        bindHomeworkInfo();
        refreshResourceViews();
        refreshImageList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps the player and its source; onStop is where the player is released.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Release frees the native player; nulling the field makes later code build a fresh
        // MediaPlayer rather than touch a released one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void readIntentExtras() {
        // getSerializableExtra returns null when the extra is absent, which bindHomeworkInfo
        // checks for.
        homeworkInfo = (GetStudentHomeworkInfoResult) getIntent().getSerializableExtra("HomeworkInfo");
    }

    private void initViews() {
        header = (HeaderView) findViewById(R.id.header_view);

        homeworkSetText = (TextView) findViewById(R.id.homework_set_text);
        resLinear = (LinearLayout) findViewById(R.id.homework_res_linear);
        resGrid = (GridView) findViewById(R.id.homework_res_grid);

        // The adapter starts with an empty list until refreshImageList supplies the images.
        resourceAdapter = new ResourceAdapter();
        resGrid.setAdapter(resourceAdapter);

        header.getMiddleText().setText(title);
        header.getLeftImage().setOnClickListener(
                new ActivityFinishClickListener(HomeworkShowActivity.this));
    }

    private void bindHomeworkInfo() {
        if (homeworkInfo != null) {
            // Html.fromHtml turns the content's markup into styled text for the TextView.
            homeworkSetText.setText(
                    Html.fromHtml(homeworkInfo.getHomeworkContent()));

            // Each item is copied into a HomeworkResource with the same id, name and type, and the
            // type code picks the target list. Type "5" keeps getPath while every other type keeps
            // getRealPath. The lists are appended to and never cleared, so a second call would add
            // every item twice.
            for (GetStudentHomeworkInfoItem item : homeworkInfo.getResourceArray()) {
                if (StringHelper.isEqual(item.getType(), "5")) {//图片
                    HomeworkResource resource = new HomeworkResource();
                    resource.setPersistentid(item.getPersistentid());
                    resource.setResourceNm(item.getName());
                    resource.setResourceType(item.getType());
                    resource.setResourcePath(item.getPath());

                    imageResources.add(resource);
                } else if (StringHelper.isEqual(item.getType(), "6")) {
                    HomeworkResource resource = new HomeworkResource();
                    resource.setPersistentid(item.getPersistentid());
                    resource.setResourceNm(item.getName());
                    resource.setResourceType(item.getType());
                    resource.setResourcePath(item.getRealPath());

                    audioResources.add(resource);
                } else if (StringHelper.isEqual(item.getType(), "1")) {
                    HomeworkResource resource = new HomeworkResource();
                    resource.setPersistentid(item.getPersistentid());
                    resource.setResourceNm(item.getName());
                    resource.setResourceType(item.getType());
                    resource.setResourcePath(item.getRealPath());

                    videoResources.add(resource);
                } else if (StringHelper.isEqual(item.getType(), "3")) {// pdf
                    HomeworkResource resource = new HomeworkResource();
                    resource.setPersistentid(item.getPersistentid());
                    resource.setResourceNm(item.getName());
                    resource.setResourceType(item.getType());
                    resource.setResourcePath(item.getRealPath());

                    pdfResources.add(resource);
                } else {
                    HomeworkResource resource = new HomeworkResource();
                    resource.setPersistentid(item.getPersistentid());
                    resource.setResourceNm(item.getName());
                    resource.setResourceType(item.getType());
                    resource.setResourcePath(item.getRealPath());

                    unknownResources.add(resource);
                }
            }
        }
    }

    HomeworkResItemView resItemView;

    private void refreshResourceViews() {
        // Old rows are removed first so a repeat call does not stack a second set under the first.
        if (resLinear.getChildCount() > 0) {
            resLinear.removeAllViews();
        }

        resItemViews = new ArrayList<>();

        // Rows are added in a fixed order: pdf, video, audio, then unknown, each built through the
        // builder and attached to resLinear.
        for (HomeworkResource resource : pdfResources) {
            new HomeworkResItemView(context)
                    .builder()
                    .setLeftImage(R.drawable.public_icon_activity_pdf)
                    .setOpenTextClickListener(new ResourceOpenClickListener(HomeworkShowActivity.this, resource))
                    .setDeleteTextVis(false)
                    .setNameText(resource.getResourceNm())
                    .attach(resLinear, true);
        }

        for (HomeworkResource resource : videoResources) {
            new HomeworkResItemView(context)
                    .builder()
                    .setLeftImage(R.drawable.ic_homework_video)
                    .setOpenTextClickListener(new VideoPlayClickListener(HomeworkShowActivity.this, resource))
                    .setDeleteTextVis(false)
                    .setNameText(resource.getResourceNm())
                    .attach(resLinear, true);
        }

        // onStop may have released and nulled the player, so it is rebuilt here, but only when
        // there is audio to play.
        if (audioResources.size() > 0 && mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        for (HomeworkResource resource : audioResources) {
            HomeworkResItemView itemView = new HomeworkResItemView(context)
                    .builder()
                    .setDeleteTextVis(false)
                    .setNameText(resource.getResourceNm())
                    .attach(resLinear, true);

            // Audio rows hide the open text; the left image becomes the click target, and its
            // listener gets the row view as well as the resource.
            itemView.getOpenText().setVisibility(View.GONE);
            itemView.getLeftImage().setOnClickListener(new AudioPlayClickListener(HomeworkShowActivity.this, itemView, resource));

            resItemViews.add(itemView);
        }

        for (HomeworkResource resource : unknownResources) {
            // Unknown rows leave the delete text at its default and get a whole-row listener built
            // from the activity alone, without the resource.
            new HomeworkResItemView(context)
                    .builder()
                    .setLeftImage(R.drawable.ic_homework_unknow)
                    .setOnClickListener(new NetworkResourceClickListener(HomeworkShowActivity.this))
                    .setNameText(resource.getResourceNm())
                    .attach(resLinear, true);
        }
    }


    /**
     * 播放音频
     */
    void playMusic(String name) {
        AppLog.debug("playMusic name: " + name);
        try {
            // The field is null after onStop, so a fresh player is built here.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            playing = true;
            // reset puts the player back into the idle state, the only state in which MediaPlayer
            // accepts setDataSource, so a player that has already played or stopped can take a new
            // source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(name);
            // 注册一个监听器
            mediaPlayer.setOnPreparedListener(new AudioPreparedListener2(HomeworkShowActivity.this));
            // prepareAsync returns at once and preparation finishes later through the prepared
            // listener, which is why that listener is registered before this call.
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnCompletionListener(new AudioCompletionListener2(HomeworkShowActivity.this));
        } catch (Exception e) {
            // Any failure, such as a bad source or a player in the wrong state, is only printed,
            // and playing stays true.
            e.printStackTrace();
        }
    }

    /**
     * 播放停止
     */
    final void stopMusic() {
        // isPlaying and stop are wrapped so any exception from the player is printed rather than
        // passed up.
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开资源
     */
    void openResource(String url) {
        // 获取文件名称
        URL uri = null;
        // The URL's path, without any query string, is both the key handed to the Downloader and
        // the name whose extension picks the MIME type.
        File file = null;
        String path = null;
        try {
            // A malformed URL throws here and the method ends after printing the trace.
            uri = new URL(url);
            path = uri.getPath();
            file = fileCache.getFile(path);

            // A cached file opens at once through an intent. The extension check is
            // case-insensitive: "/files/Plan.DOCX" lowercases to "/files/plan.docx" and opens as
            // application/msword. Any other extension, or none, is sent as application/pdf.
            if (file.exists()) {
                if (StringHelper.endsWith(path.toLowerCase(), ".docx") || StringHelper.endsWith(path.toLowerCase(), ".doc")) {
                    startActivity(IntentFactory.getOpenFileIntent(context, file, "application/msword"));
                } else if (StringHelper.endsWith(path.toLowerCase(), ".ppt") || StringHelper.endsWith(path.toLowerCase(), ".pptx")) {
                    startActivity(IntentFactory.getOpenFileIntent(context, file, "application/vnd.ms-powerpoint"));
                } else if (StringHelper.endsWith(path.toLowerCase(), ".xlsx") || StringHelper.endsWith(path.toLowerCase(), ".xls")) {
                    startActivity(IntentFactory.getOpenFileIntent(context, file, "application/vnd.ms-excel"));
                } else {
                    startActivity(IntentFactory.getOpenFileIntent(context, file, "application/pdf"));
                }
            } else {
                // Not on disk yet, so it is fetched to the same path the lookup used.
                downloadResource(url, path);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    DownloadFileView downloadView;

    /**
     * 下载资源
     */
    private void downloadResource(String url, String path) {
        // The same flag object goes to the popup's submit-text listener and to startDownload,
        // linking that button to the running download.
        final CancelFlag flag = new CancelFlag();
        downloadView = new DownloadFileView(context);

        downloadView.setOutsideTouchable(true);
        downloadView.setFocusable(true);
        // The popup is sized to the full screen and shown from the R.id.linear view, shifted up by
        // the screen height.
        downloadView.initPopWindow(AppUtils.getScreenWidth(context), AppUtils.getScreenHeight(context));
        downloadView.showDropDown(
                findViewById(R.id.linear), 0, -AppUtils.getScreenHeight(context));

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.download_rotate);
        // A linear interpolator keeps the progress image turning at a constant speed.
        anim.setInterpolator(new LinearInterpolator());

        downloadView.getPercentImage().startAnimation(anim);
        downloadView.setOnDismissListener(new PopupDismissListener(HomeworkShowActivity.this));
        downloadView.getSubmitText().setOnClickListener(new DialogConfirmClickListener(HomeworkShowActivity.this, flag));
        // DocumentOpenCallback receives the same path the file is stored under.
        fileCache.startDownload(url, path, new DocumentOpenCallback(HomeworkShowActivity.this, path), flag);
    }

    private void refreshImageList() {
        // The adapter keeps this list itself, not a copy, so the grid shows imageResources as it
        // stands at each notifyDataSetChanged.
        resourceAdapter.setResources(imageResources);
        resourceAdapter.notifyDataSetChanged();
    }

    /**
     * Grid adapter for image resources; each cell shows the file name without its extension and a
     * thumbnail loaded from the resource path.
     */
    class ResourceAdapter extends BaseAdapter {

        final HomeworkShowActivity activity = HomeworkShowActivity.this;

        List<HomeworkResource> resources = new ArrayList<>();

        public void setResources(List<HomeworkResource> resources) {
            this.resources = resources;
        }

        @Override
        public int getCount() {
            return resources.size();
        }

        @Override
        public Object getItem(int position) {
            return resources.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so ids cannot tell items apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final HomeworkResource resource = resources.get(position);
            HomeWorkShowImageView view = null;

            // Recycled cells are reused; the cast relies on the grid holding only views this
            // method created.
            if (convertView != null) {
                view = (HomeWorkShowImageView) convertView;
            } else {
                view = new HomeWorkShowImageView(context);
            }

            if (StringHelper.isNotEmpty(resource.getResourceNm())) {
                // Only the last extension is cut: "scan.page1.jpg" becomes "scan.page1", and a
                // name with no dot is shown whole. An empty name clears the text so a recycled
                // cell keeps no old title.
                String name = resource.getResourceNm().lastIndexOf(".") != -1 ?
                        StringHelper.substring(resource.getResourceNm(),
                                0, resource.getResourceNm().lastIndexOf(".")) : resource.getResourceNm();
                view.getTextView().setText(name);
            } else {
                view.getTextView().setText("");
            }

            // The delete image is always hidden, since this screen only shows resources.
            view.getDelImage().setVisibility(View.GONE);

            if (StringHelper.isNotEmpty(resource.getResourcePath())) {
                // The image loader caches in memory; with no path the cell falls back to the
                // default avatar drawable.
                imageLoader.displayImage(resource.getResourcePath(), view.getImageView(),
                        new DisplayImageOptions.Builder()
                                .cacheInMemory(true).build());
            } else {
                view.getImageView().setImageResource(R.drawable.default_avatar);
            }

            // A new listener is attached on every bind so a recycled cell opens the resource it
            // now shows; the tag holds that same resource.
            view.getImageView().setOnClickListener(new ImageOpenClickListener(ResourceAdapter.this, resource));
            view.setTag(resource);

            return view;
        }
    }

}
