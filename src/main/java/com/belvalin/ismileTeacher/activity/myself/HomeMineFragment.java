/*
 * Builds the personal-center tab. It shows the account's display name, nickname, gender, phone,
 * avatar, app version and cache size, and routes row taps to the editing screens, the QR screen,
 * cache clearing, a logout dialog and an upgrade check. applyAccountDetail takes a server
 * AccountDetailResult and writes it into the shared AppSettings session before updating the views;
 * refreshUserInfo paints the same views from the session alone. A silent or visible account reload
 * runs on creation, on a resume that finds AppFlags' user-info-changed flag, and after the avatar
 * chooser returns. Upgrade support consists of UpgradeCheckTask, parseUpgradeInfo, downloadUpgrade
 * and updateDownloadProgress, which together drive a single notification.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.app.ResourceApi;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.download.Downloader;
import com.belvalin.foundation_util.helpers.AppUtils;
import com.belvalin.foundation_util.helpers.FileUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.UpgradeItem;
import com.belvalin.foundation_util.model.result.AccountDetailResult;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.course.CourseQRActivity;
import com.belvalin.ismileTeacher.flags.AppFlags;
import com.belvalin.ismileTeacher.view.NotificationBean;

public class HomeMineFragment extends Fragment implements View.OnClickListener {
    private RelativeLayout nicknameLayout;
    private RelativeLayout qrCodeLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout signLayout;
    private RelativeLayout clearCacheLayout;
    private RelativeLayout updateVersionLayout;
    private RelativeLayout trueNameLayout;
    private LinearLayout quitLayout;
    private ImageView headImage;
    private TextView nicknameView;
    private TextView sexView;
    private TextView versionView;
    private TextView cacheCountView;
    private TextView accountView;
    private TextView nameView;
    private TextView trueNameView;
    private View rootView;
    private ResourceApi apiClient;
    private Notification notification;
    private NotificationManager nm;
    private Downloader dl;
    private String nickName;
    private String gender;
    private String account;
    private String trueName;
    /**
     * Shared id so showDownloadNotification and updateDownloadProgress post, update and cancel the
     * same notification.
     */
    public static int notificationId = 10;
    private ImageLoader imageLoader;
    AppSettings userSession;
    /**
     * Value from FileUtils.getCacheSize, recomputed on every onResume and shown through
     * FileUtils.formatFileSize.
     */
    private long cacheSize = 0L;
    Handler handler;
    /**
     * Set to the hosting activity in onCreateView; the views, intents and dialogs built later all
     * use it.
     */
    Context context;
    Gson gson = new Gson();

    private static final int RETRY_LIMIT = 3;

    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        this.context = getActivity();

        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // applied by a container.
        rootView = paramLayoutInflater.inflate(R.layout.home_mine_fragment, null);

        // These services must be in place before initViews and the first AccountLoadTask, which
        // read userSession, apiClient and context.
        apiClient = ServiceLocator.getInstance().getResourceApi();
        userSession = ServiceLocator.getInstance().getSettings();
        handler = new Handler();
        imageLoader = ImageLoader.getInstance();
        nm = ServiceLocator.getInstance().getNotificationManager();
        dl = new Downloader(context, "app");

        this.initViews();
        // true shows the loading dialog for this first load; the later reloads in onResume and
        // onActivityResult pass false.
        new AccountLoadTask(true).execute(new Object[0]);
        return rootView;
    }

    private void initViews() {
        nicknameLayout = (RelativeLayout) rootView.findViewById(R.id.home_mine_nickname_lay);
        nicknameView = (TextView) rootView.findViewById(R.id.home_mine_nickname);
        qrCodeLayout = (RelativeLayout) rootView.findViewById(R.id.home_mine_code_lay);
        sexLayout = (RelativeLayout) rootView.findViewById(R.id.home_mine_sex_lay);
        signLayout = (RelativeLayout) rootView.findViewById(R.id.home_mine_sign_lay);
        clearCacheLayout = (RelativeLayout) rootView.findViewById(R.id.home_mine_clear_cache_lay);
        updateVersionLayout = (RelativeLayout) rootView.findViewById(R.id.home_mine_update_version_lay);
        trueNameLayout = (RelativeLayout) rootView.findViewById(R.id.home_mine_truekname_lay);
        nameView = (TextView) rootView.findViewById(R.id.home_mine_name);
        quitLayout = (LinearLayout) rootView.findViewById(R.id.home_mine_quit_linear);
        accountView = (TextView) rootView.findViewById(R.id.home_mine_account_value);
        cacheCountView = (TextView) rootView.findViewById(R.id.home_mine_cache_count);
        trueNameView = (TextView) rootView.findViewById(R.id.home_mine_truekname);
        versionView = (TextView) rootView.findViewById(R.id.version_text);
        versionView.setText(AppUtils.getVersionName(this.context));

        ImageView backView = (ImageView) rootView.findViewById(R.id.back);
        TextView contentText = (TextView) rootView.findViewById(R.id.title_content);
        contentText.setText("个人中心");
        backView.setVisibility(View.GONE);

        sexView = (TextView) rootView.findViewById(R.id.home_mine_sex);
        headImage = (ImageView) rootView.findViewById(R.id.home_mine_head);
        nicknameLayout.setOnClickListener(this);
        qrCodeLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        updateVersionLayout.setOnClickListener(this);
        headImage.setOnClickListener(this);
        quitLayout.setOnClickListener(this);
        trueNameLayout.setOnClickListener(this);
    }

    /**
     * Paints the views from the cached session only, with no network call. The header name falls
     * back from true name to nickname to phone whenever the earlier one is empty; for example, an
     * empty true name and a nickname of teacher01 shows teacher01.
     */
    private void refreshUserInfo() {
        String str = (String) userSession.getAccountSettings().getTrueName().get();

        if (StringHelper.isEmpty(str)) {
            str = (String) userSession.getAccountSettings().getNickname().get();
            if (StringHelper.isEmpty(str)) {
                str = (String) userSession.getAccountSettings().getPhone().get();
            }
        }
        nameView.setText(str);
        // The avatar is loaded only when a URL is stored; it is cached in memory so later paints
        // reuse it.
        if (StringHelper.isNotEmpty((String) userSession.getAccountSettings().getAvatarUrl().get()))
            imageLoader.displayImage((String) userSession.getAccountSettings().getAvatarUrl().get(), headImage, new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).build());

        trueName = (String) userSession.getAccountSettings().getTrueName().get();
        nickName = (String) userSession.getAccountSettings().getNickname().get();
        nicknameView.setText(nickName);
        gender = (String) userSession.getAccountSettings().getGender().get();
        account = (String) userSession.getAccountSettings().getPhone().get();
        accountView.setText(account);

        String tracking = trueName;
        // An empty true name is replaced by literal placeholder text here, whereas
        // applyAccountDetail uses R.string.not_truename for the same case.
        if (StringHelper.isEqual(trueName, ""))
            tracking = "没有真实姓名";

        trueNameView.setText(tracking);

        // Gender codes: "0" shows the male label and "1" the female label; any other value leaves
        // whatever text the view already had.
        if (StringHelper.isEqual(gender, "0"))
            sexView.setText("男");
        else if (StringHelper.isEqual(gender, "1"))
            sexView.setText("女");
    }

    public void onResume() {
        super.onResume();
        // The shared flag is cleared right after starting a silent reload, so one change causes
        // one reload rather than one per resume.
        if (AppFlags.getInstance().isUserInfoChanged()) {
            new AccountLoadTask(false).execute(new Object[0]);
            AppFlags.getInstance().setUserInfoChanged(false);
        }
        // Recomputed on each resume so the size reflects changes made while another screen, such
        // as the cache-wiping one, was on top.
        cacheSize = FileUtils.getCacheSize(this.context);
        cacheCountView.setText(FileUtils.formatFileSize(cacheSize));
    }

    public void onClick(View paramView) {
        if (paramView == nicknameLayout) {
            Intent nickIntent = new Intent(context, NickNameActivity.class);
            nickIntent.putExtra("nick_name", nickName);
            startActivity(nickIntent);
        } else if (paramView == trueNameLayout) {
            Intent nickName = new Intent(context, TrueNameActivity.class);
            nickName.putExtra("true_name", trueName);
            startActivity(nickName);
        } else if (paramView == signLayout) {
            startActivity(new Intent(this.context, SignActivity.class));
        } else if (paramView == sexLayout) {
            Intent sexIntent = new Intent(context, SexChooseActivity.class);
            sexIntent.putExtra("sex", gender);
            startActivity(sexIntent);
        } else if (paramView == headImage) {
            Intent headIntent = new Intent(this.context, ChooseImgActivity.class);
            // Started for a result with request 17 so that onActivityResult reloads the account
            // and picks up a new avatar.
            startActivityForResult(headIntent, 17);
        } else if (paramView == clearCacheLayout) {
            startActivity(new Intent(context, WipeCacheActivity.class));
        } else if (paramView == qrCodeLayout) {
            Intent qrIntent = new Intent(context, CourseQRActivity.class);
            // The account phone number is the QR payload.
            qrIntent.putExtra("qr_content", account);
            qrIntent.putExtra("qr_title", "我的二维码");
            qrIntent.putExtra("qr_type", 1);
            startActivity(qrIntent);
        } else if (paramView == quitLayout) {
            showLogoutDialog();
        } else if (paramView == updateVersionLayout) {
            // A new task is created per click, since an AsyncTask instance can be executed only
            // once.
            new UpgradeCheckTask().execute();
        }
    }

    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // Only the request code is checked, so the account reloads after the avatar chooser
        // returns whatever its result code.
        if (paramInt1 == 17)
            new AccountLoadTask(false).execute(new Object[0]);
    }

    private void showLogoutDialog() {
        View viewContent = LayoutInflater.from(this.context).inflate(R.layout.question_tip_dialog_view, null);
        TextView Title = (TextView) viewContent.findViewById(R.id.question_tip_title);
        TextView tv = (TextView) viewContent.findViewById(R.id.question_tip_text);
        TextView ok = (TextView) viewContent.findViewById(R.id.question_tip_ok);
        TextView cancel = (TextView) viewContent.findViewById(R.id.question_tip_cancel);
        Title.setBackgroundResource(R.color.header_blue_bg);
        cancel.setVisibility(View.VISIBLE);
        Dialog dialog = DialogFactory.createViewDialog(this.context, viewContent);
        dialog.show();
        tv.setText("确认要退出当前账号？");
        // Both listeners receive the fragment and the dialog; the logout work itself is in
        // LogoutClickListener.
        cancel.setOnClickListener(new DismissDialogListener(this , dialog));
        ok.setOnClickListener(new LogoutClickListener(this, dialog));
    }

    /**
     * Writes the result into the session first, then derives the header name from the session with
     * the same true name, nickname, phone fallback as refreshUserInfo, so both paths show the same
     * name. The local fields used by later clicks (nickName, gender, trueName, account) are
     * refreshed here too.
     */
    void applyAccountDetail(AccountDetailResult paramAccountDetailResult) {
        userSession.getAccountSettings().getTrueName().set(paramAccountDetailResult.getTruename());
        userSession.getAccountSettings().getNickname().set(paramAccountDetailResult.getNickname());
        userSession.getAccountSettings().getPhone().set(paramAccountDetailResult.getNm());
        userSession.getAccountSettings().getAvatarUrl().set(paramAccountDetailResult.getUserpic());

        String str = (String) userSession.getAccountSettings().getTrueName().get();
        if (StringHelper.isEmpty(str)) {
            str = (String) userSession.getAccountSettings().getNickname().get();
            if (StringHelper.isEmpty(str)) {
                str = (String) userSession.getAccountSettings().getPhone().get();
            }
        }
        nameView.setText(str);
        nicknameView.setText(paramAccountDetailResult.getNickname());
        nickName = paramAccountDetailResult.getNickname();
        gender = paramAccountDetailResult.getGender();
        // Unlike refreshUserInfo, any gender other than "0" shows the female label.
        sexView.setText(StringHelper.isEqual(gender, "0") ? "男" : "女");
        trueName = paramAccountDetailResult.getTruename();
        trueNameView.setText(StringHelper.isEqual(trueName, "") ? getResources().getString(R.string.not_truename) : trueName);
        account = paramAccountDetailResult.getNm();
        accountView.setText(account);
        // The avatar is reloaded only when a URL is present; otherwise the previous image stays in
        // place.
        if (StringHelper.isNotEmpty(paramAccountDetailResult.getUserpic())) {
            imageLoader.displayImage(paramAccountDetailResult.getUserpic(), headImage, new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).build());
        }
    }

    /**
     * Shows a progress dialog from onPreExecute while doInBackground hands the version request to
     * apiClient with an UpgradeCheckCallback; onPostExecute dismisses it once doInBackground has
     * returned.
     */
    class UpgradeCheckTask extends AsyncTask<Object, Object, Object> {
        final HomeMineFragment fragment = HomeMineFragment.this;
        private ProgressDialog progressDialog;

        UpgradeCheckTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = DialogFactory.createProgressDialog(context, "正在检测新版本");
            progressDialog.show();
        }

        protected void onPostExecute(Object paramObject) {
            super.onPostExecute(paramObject);
            if (this.progressDialog != null)
                this.progressDialog.dismiss();
        }

        protected Object doInBackground(Object[] paramArrayOfObject) {
            apiClient.getAndroidVersion(new UpgradeCheckCallback(this));
            return null;
        }
    }

    class AccountLoadTask extends AsyncTask<Object, Object, Object> {
        final HomeMineFragment fragment = HomeMineFragment.this;
        /**
         * Built when the task is constructed, so tasks must be created while the fragment is
         * attached: Fragment.getResources() throws when it is not.
         */
        Dialog loadingDialog = DialogFactory.createProgressDialog(context, getResources().getString(R.string.loading));
        boolean showProgress;

        /**
         * bool is true only for the first load, making onPreExecute show loadingDialog.
         */
        AccountLoadTask(boolean bool) {
            showProgress = bool;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            if (this.showProgress) {
                loadingDialog.show();
            }
        }

        protected Object doInBackground(Object[] paramArrayOfObject) {
            // Requests details for the phone stored in the session, so the session must already
            // hold the logged-in phone.
            apiClient.getAccountDetail((String)userSession.getAccountSettings().getPhone().get(), new AccountDetailCallback(this));
            return null;
        }
    }

   /**
    * Reads tag contents from the reply by plain substring search, not a parser. The teacher block
    * is isolated first, and version, url and must are then read from inside it. For example,
    * <teacher><version> 2.1 </version><url>u</url><must>y</must></teacher> gives version "2.1",
    * url "u" and must "y". Only the block and the version are trimmed. Empty input returns null.
    */
   public UpgradeItem parseUpgradeInfo(String paramString){
       UpgradeItem upgradeItem = null;
       String updateUrl = "";

       if (StringHelper.isEmpty(paramString)){
           return null;
       }
       String str2 = StringHelper.substringBetween(paramString,"<teacher>","</teacher>").trim();
       upgradeItem = new UpgradeItem();
       String str3 = StringHelper.substringBetween(str2, "<version>", "</version>").trim();
       updateUrl = StringHelper.substringBetween(str2, "<url>", "</url>");
       String str5 = StringHelper.substringBetween(str2, "<must>", "</must>");
       upgradeItem.version = str3;
       upgradeItem.url = updateUrl;
       upgradeItem.must = str5;
       return upgradeItem;
    }

    /**
     * The notification is posted before the download starts, so updateDownloadProgress already has
     * one to update; the app name and ".apk" are passed to the downloader.
     */
    final void downloadUpgrade(String paramString) {
        notification = showDownloadNotification(getString(R.string.app_name));
        dl.startDownload(paramString, getString(R.string.app_name), ".apk", new AvatarPickerCallback(this));
    }

    /**
     * Builds the notification showing 0% and the given name, posts it under notificationId, and
     * also stores it in the notification field.
     */
    private Notification showDownloadNotification(String paramString) {
        Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.icon_logo_teacher);
        notification = new NotificationBean(context, R.drawable.icon_logo_teacher, "正在下载", System.currentTimeMillis());
        notification.contentView.setImageViewBitmap(R.id.remote_image, bitmap);
        notification.contentView.setTextViewText(R.id.remote_text, "0%");
        notification.contentView.setTextViewText(R.id.remote_name, paramString);
        nm.notify(notificationId, notification);
        return notification;
    }

    /**
     * Takes a percent from 0 to 100: 100 cancels the notification; any other value redraws the bar
     * and label. For example, 42 sets the bar to 42 of 100 and the text to 42%. Calls made before
     * downloadUpgrade are ignored because notification is still null.
     */
    void updateDownloadProgress(int paramInt) {
        if (notification != null)
            if (paramInt == 100) {
                nm.cancel(notificationId);
            } else {
                notification.contentView.setProgressBar(R.id.remote_pb, 100, paramInt, false);
                notification.contentView.setTextViewText(R.id.remote_text, paramInt + "%");
                nm.notify(notificationId, notification);
            }
    }

}
