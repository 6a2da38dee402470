/*
 * Lets the user write a message to contacts chosen on another screen. onActivityResult turns each
 * returned Contacter into a display name and a user id. showReceivers draws the names as image
 * chips in the receiver field, and the ids are kept in receiverIds. submitMessage checks the
 * content, joins receiverIds with commas and passes both to SendMessageTask. receiverIds is the
 * state shared between the picker result and sending, so it holds only the ids from the latest
 * successful pick.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_util.helpers.AppUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.Contacter;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CreateMessageActivity extends BaseActivity {
    /**
     * Extra key that onActivityResult reads to get the serialized ArrayList of chosen contacts.
     */
    public static final String RECEIVER_LIST_KEY = "receiver_list";
    /**
     * onActivityResult compares the request code against this value (10).
     */
    public static final int MAX_RECEIVERS = 10;

    private HeaderView headerView;
    private ImageView addReceiverButton;
    private EditText receiverEdit;
    private EditText contentEdit;
    private TextView submitText;

    private ArrayList<Contacter> receivers;
    /**
     * User ids of the current receivers, in the same order as the names shown in receiverEdit; it
     * is rebuilt on each accepted picker result.
     */
    private List<String> receiverIds = new ArrayList<String>();
    Handler handler;

    String userId;

    /**
     * The layout must be set before initViews looks up its views, otherwise findViewById
     * returns null.
     */
    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.create_notice);
        context = this;
        handler = new Handler();
        userId = (String) userSession.getAccountSettings().getUserId().get();
        initViews();
    }

    private void initViews() {
        headerView = (HeaderView) findViewById(R.id.header_view);
        addReceiverButton = (ImageView) findViewById(R.id.add_receiver_image);
        addReceiverButton.setOnClickListener(new OpenContactsListener(this));
        receiverEdit = (EditText) findViewById(R.id.receiver_input);
        contentEdit = (EditText) findViewById(R.id.notice_content);
        submitText = (TextView) findViewById(R.id.homework_submit_text);

        headerView.getLeftImage().setOnClickListener(new MessageCloseListener(this));
        headerView.getMiddleText().setText(R.string.create_notice_title);
        submitText.setOnClickListener(new SendButtonListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves the earlier receivers and ids unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == MAX_RECEIVERS) {
                receivers = (ArrayList<Contacter>) data.getSerializableExtra(RECEIVER_LIST_KEY);

                ArrayList<String> receiverNameList = new ArrayList<String>();
                // Cleared first so that a new pick replaces the earlier selection instead of
                // adding to it.
                receiverIds.clear();
                for (Contacter item : receivers) {
                    // The display name prefers the true name, then the nickname, then the user
                    // name. For example, an empty true name and the nickname "Ann" give "Ann".
                    String displayName = item.getUser_name();
                    if (StringHelper.isNotEmpty(item.getTrue_name())) {
                        displayName = item.getTrue_name();
                    } else if (StringHelper.isNotEmpty(item.getUser_nickname())) {
                        displayName = item.getUser_nickname();
                    }
                    receiverNameList.add(displayName);
                    // Ids are added in step with the names, so index i in both lists refers to the
                    // same contact.
                    receiverIds.add(item.getUser_id());
                }

                showReceivers(receiverNameList);
            }
        }
    }

    public void showReceivers(ArrayList<String> receiverNameList) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Size in pixels. It is also used as the baseline y in drawText, so each name's baseline
        // sits 30 px below the top of its bitmap.
        int textSize = 30;
        textPaint.setTextSize(textSize);

        // Full line height from the font metrics. top is negative, so bottom minus top is
        // positive.
        int textHeight = textPaint.getFontMetricsInt().bottom - textPaint.getFontMetricsInt().top;

        // Each receiver name is drawn as a rounded chip image and shown as a span
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        for (String receiverName : receiverNameList) {
            int textWidth = (int) textPaint.measureText(receiverName);

            // The bitmap is 10 dp wider and taller than the text. For example, a name measuring 60
            // px on a density-2 screen gives an 80 px wide bitmap. The rounded rect drawn next
            // covers only textWidth by textHeight from the origin.
            Bitmap bitmap = Bitmap.createBitmap(AppUtils.dip2px(context, 10) + textWidth,
                    AppUtils.dip2px(context, 10) + textHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            textPaint.setColor(getResources().getColor(R.color.span_bg));
            canvas.drawRoundRect(new RectF(0, 0, textWidth, textHeight), 5, 5, textPaint);

            textPaint.setColor(Color.WHITE);
            canvas.drawText(receiverName, 0, textSize, textPaint);
            ImageSpan span = new ImageSpan(this, bitmap, ImageSpan.ALIGN_BASELINE);

            // The span covers every character of the name. The field's text is therefore the names
            // joined with no separator, and each name is shown as its chip image.
            SpannableString spannableString = new SpannableString(receiverName);
            spannableString.setSpan(span, 0, receiverName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanBuilder.append(spannableString);
        }
        if (receiverEdit != null)
            receiverEdit.setText(spanBuilder);
    }

    final void submitMessage() {
        // Content comes from getTrimmedText, and a toast rejects it when StringHelper reports it
        // empty.
        String content = getTrimmedText(contentEdit);

        if (StringHelper.isEmpty(content)) {
            Toast.makeText(context, "消息内容不能为空" , Toast.LENGTH_SHORT).show();
        } else {
            // Joins the ids with commas and no trailing comma. For example, ["12","34"] gives
            // "12,34" and one id gives just that id. An empty list gives an empty string.
            String receiverId = "";
            for (int i = 0 ; i < receiverIds.size(); i ++) {
                if (i == receiverIds.size() - 1) {
                    receiverId = receiverId + receiverIds.get(i);
                } else {
                    receiverId = receiverId + receiverIds.get(i) + ",";
                }
            }
            new SendMessageTask(this, receiverId, content).execute();
        }
    }
}
