/*
 * Shows a QR code for a course and lets the teacher share it. initContent reads the intent extras,
 * builds the header and draws the code from qr_content. The share icon opens a dialog whose
 * platform listeners dismiss it and call shareCourse with the QR content, title, class name and
 * course image held in package-level fields. onActivityResult passes results on to the share SDK's
 * single sign-on handler for the request code.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.sso.UMSsoHandler;
import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.zxing.CreateQRImage;
import com.belvalin.foundation_util.helpers.AppUtils;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

/**
 * 课程二维码分享
 */
public class CourseQRActivity extends BaseActivity {

    /**
     * Text encoded in the QR image and also passed to shareCourse by the share listeners.
     */
    String qrContent;
    /**
     * Header title and share title; replaced by the qr_title extra when present.
     */
    String title = "课程二维码";
    private HeaderView header;
    private ImageView qrImageView;
    private TextView promptView;
    private TextView promptTitleView;
    String className, courseImage;
    private CreateQRImage qrCreator;
    /**
     * Read from the qr_type extra with a default of 0; a value of 1 hides both prompt texts under
     * the code.
     */
    private int qrType = 0;

    /**
     * Order matters here. The extras must be read before initViews sets the header title, and
     * initViews must find qrImageView before showQrCode draws into it.
     */
    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.course_qr_activity);
        context = this;
        qrCreator = new CreateQRImage();

        initShareSdk();
        readIntentExtras();
        initViews();
        showQrCode();
    }

    /**
     * Forwards each activity result to the share SDK's SSO handler registered for its request
     * code, so an authorization started while sharing can finish. Codes with no handler are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMSsoHandler handler = shareService.getConfig().getSsoHandler(requestCode);
        if (handler != null) {
            handler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    // Reads the QR content, title and share data passed in the intent
    private void readIntentExtras() {
        Intent intent = getIntent();
        qrContent = intent.getStringExtra("qr_content");
        // A missing qr_title extra keeps the default title.
        String qrTitle = intent.getStringExtra("qr_title");
        if (qrTitle != null) title = qrTitle;
        className = getIntent().getStringExtra("classes_name");
        courseImage = intent.getStringExtra("course_img");
        qrType = intent.getIntExtra("qr_type", 0);
    }

    /**
     * A null bitmap from the QR creator leaves the image view unchanged. qrType 1 removes the
     * prompt title and text from the layout.
     */
    private void showQrCode() {
        Bitmap bitmap = createQrBitmap(qrContent);
        if (bitmap != null) qrImageView.setImageBitmap(bitmap);
        if (qrType == 1) {
            promptView.setVisibility(View.GONE);
            promptTitleView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        header = (HeaderView) findViewById(R.id.header_view);
        qrImageView = (ImageView) findViewById(R.id.course_qr_image);
        promptView = (TextView) findViewById(R.id.qr_prompt);
        promptTitleView = (TextView) findViewById(R.id.qr_prompt_title);

        header.getMiddleText().setText(title);
        header.getLeftImage().setOnClickListener(new BackClickListener(this));

        header.getRightImage().setImageResource(R.drawable.icon_header_share_38);
        header.getRightImage().setOnClickListener(new ShareClickListener(this));
    }

    /**
     * 显示分享对话框
     */
    final void showShareDialog() {
        View view = getLayoutInflater().inflate(R.layout.share_course_view, null);
        Dialog dialog = DialogFactory.createViewDialog(context, view);

        TextView cancelView = (TextView) view.findViewById(R.id.share_cancel);
        LinearLayout sinaLayout = (LinearLayout) view.findViewById(R.id.share_linear1);
        LinearLayout weixinLayout = (LinearLayout) view.findViewById(R.id.share_linear2);
        LinearLayout qqLayout = (LinearLayout) view.findViewById(R.id.share_linear3);
        LinearLayout qZoneLayout = (LinearLayout) view.findViewById(R.id.share_linear4);
        LinearLayout weixinCircleLayout = (LinearLayout) view.findViewById(R.id.share_linear5);

        // The Sina, WeChat and QQ listeners each dismiss this dialog first and then share to their
        // platform.
        sinaLayout.setOnClickListener(new SinaShareListener(this, dialog));
        weixinLayout.setOnClickListener(new WeixinShareListener(this, dialog));
        qqLayout.setOnClickListener(new QqShareListener(this, dialog));
        qZoneLayout.setOnClickListener(new ShareQZoneListener(this, dialog));
        weixinCircleLayout.setOnClickListener(new ShareWeixinCircleListener(this, dialog));

        // Besides the cancel text, a touch outside the dialog also closes it.
        dialog.setCanceledOnTouchOutside(true);
        cancelView.setOnClickListener(new DismissDialogListener(this, dialog));

        dialog.show();
    }

    /**
     * Requests a square image, AppUtils.dip2px of 120 on each side, from the CreateQRImage made in
     * initContent.
     */
    private Bitmap createQrBitmap(String content) {
        return qrCreator.createQRImage(content, AppUtils.dip2px(context, 120), AppUtils.dip2px(context, 120));
    }
}
