/*
 * Shows one circle post with its pictures, author and comments, and lets the viewer add a comment
 * or delete their own post. The post either arrives as a serialized Circle extra and is bound at
 * once, or is fetched through LoadCircleDetailTask, whose JSON parseCircle turns into a Circle
 * before showCircleDetails binds it. Three AsyncTask inner classes call apiClient and pass the
 * returned string to a handle method that checks for code "200" and shows a toast. commentSent
 * records a successful comment, so leaving by back returns result code 2 instead of a plain
 * finish.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belvalin.foundation_ui.ExpandHeightListView;
import com.belvalin.foundation_ui.GrapeGridview;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.model.Circle;
import com.belvalin.foundation_util.model.CircleComment;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.adapter.CircleCommentAdapter;
import com.belvalin.ismileTeacher.adapter.CircleImageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***************
 * 圈子评论详情Activity
 */
public class CircleDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "CircleDetailActivity";

    private ImageView backButton;
    private TextView titleText;
    private EditText commentEdit;
    private Button sendButton;
    private ExpandHeightListView commentListView;
    private GrapeGridview picGridView;
    private ImageView avatarImage;
    private TextView nameText;
    private TextView timeText;
    private TextView contentText;

    private CircleImageAdapter picAdapter;
    private CircleCommentAdapter commentAdapter;

    private ImageView deleteButton;

    /**
     * Backing list for commentAdapter, refilled by showCircleDetails in the reverse of
     * remark_array's order.
     */
    private List<CircleComment> comments = new ArrayList<>();

    private String currentUserId;
    /**
     * Identifies the post for the detail, comment and delete calls. It comes from the Circle on
     * the delete path and from the "actionId" extra otherwise.
     */
    private String actionId;
    /**
     * Holds the post being bound. After a fetched post is shown, handleDetailResult sets it back
     * to null.
     */
    private Circle circle;
    /**
     * Author id. It is passed to viewAction and, on the delete path, compared with currentUserId
     * to decide whether the delete button shows.
     */
    private String circleUserId;
    /**
     * Read from the "delete" extra. True means the whole Circle came with the intent and needs no
     * fetch.
     */
    private boolean fromDelete;

    //是否发表了评论
    private boolean commentSent = false;

    @Override
    protected void initContent(Bundle bundle) {
        // Views are found before loadCircleFromIntent runs, because it sets the delete button's visibility
        // and may bind the circle at once. currentUserId must also be read first, since the owner
        // check compares against it.
        setContentView(R.layout.circle_detail_activity);
        currentUserId = (String) userSession.getAccountSettings().getUserId().get();
        initViews();
        loadCircleFromIntent();
    }

    private void initViews() {
        picGridView = (GrapeGridview) findViewById(R.id.circle_detail_gridview);
        nameText = (TextView) findViewById(R.id.stu_name);
        timeText = (TextView) findViewById(R.id.circle_time);
        avatarImage = (ImageView) findViewById(R.id.stu_img);
        contentText = (TextView) findViewById(R.id.circle_text);
        sendButton = (Button) findViewById(R.id.circle_detail_comment_send);
        commentEdit = (EditText) findViewById(R.id.circle_detail_comment_edit);
        commentListView = (ExpandHeightListView) findViewById(R.id.circle_detail_listview);
        deleteButton = (ImageView) findViewById(R.id.title_right_img);
        titleText = (TextView) findViewById(R.id.title_content);
        backButton = (ImageView) findViewById(R.id.back);

        titleText.setText("状态详情");
        deleteButton.setImageResource(R.drawable.delete);
        deleteButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Two paths, chosen by the "delete" extra. The delete path calls getUser_id on the Circle
     * extra directly, so that extra must be present. The other path needs the "userId" and
     * "actionId" extras for the fetch.
     */
    private void loadCircleFromIntent() {
        if(getIntent() != null) {
            circle = (Circle) getIntent().getSerializableExtra("circle");
            fromDelete = getIntent().getBooleanExtra("delete", false);
            if(fromDelete) {
                circleUserId = circle.getUser_id();
                actionId = circle.getAction_id();
                if(StringHelper.isEqual(circleUserId, currentUserId)) {  //判断是本人发的圈子，显示删除按钮
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }
                showCircleDetails();
            } else {
                circleUserId = getIntent().getStringExtra("userId");
                actionId = getIntent().getStringExtra("actionId");
                // On the fetched path the delete button is always hidden, so only the delete path
                // can show it.
                new LoadCircleDetailTask().execute();
                deleteButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定视图
     */
    private void showCircleDetails() {
        // Pictures are laid out first, then the time, text, name and avatar.
        setupPictures();
        timeText.setText(circle.getPublish_date());
        contentText.setText(circle.getContent_text());
        // The name falls back from true name to nickname to name. If all three are empty, nameText
        // keeps its previous text.
        if(StringHelper.isNotEmpty(circle.getTrue_name())) {
            nameText.setText(circle.getTrue_name());
        } else if(StringHelper.isNotEmpty(circle.getNickname())) {
            nameText.setText(circle.getNickname());
        }  else if(StringHelper.isNotEmpty(circle.getName())) {
            nameText.setText(circle.getName());
        }
        // The avatar URL is the avatar value with "-thumbnail" appended. The default avatar shows
        // while loading, for an empty URI and on failure.
        imageLoader.displayImage(
                circle.getUser_avatar() + "-thumbnail",
                avatarImage,
                new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.default_avatar)
                        .showImageForEmptyUri(R.drawable.default_avatar)
                        .showImageOnFail(R.drawable.default_avatar)
                        .cacheInMemory(true)
                        .build()
        );
        // Comments are rebuilt only when remark_array has entries. With none, the list and any
        // earlier adapter stay as they were.
        if(circle.getRemark_array() != null && circle.getRemark_array().size() > 0) {
            comments.clear();
            // Copies in reverse. For remarks [a, b, c], i runs 3, 2, 1 and adds c, b, a.
            for (int i = circle.getRemark_array().size(); i > 0; i--) {
                comments.add(circle.getRemark_array().get(i - 1));
            }
            // A new adapter is set on each bind rather than notifying the old one.
            commentAdapter = new CircleCommentAdapter(this, R.layout.comments_item, comments);
            commentListView.setAdapter(commentAdapter);
        }
    }

    /**
     * 设置图片
     */
    private void setupPictures() {
        // Column count follows the picture count: 1 picture gives 1 column, 2 to 4 give 2, and 5
        // or more give 3. For example, 6 pictures show as two rows of three. With no pictures the
        // grid is left untouched.
        if(circle.getPic_array() != null && circle.getPic_array().size() > 0) {
            int size = circle.getPic_array().size();
            int columns = 0;
            if(size == 1) {
                columns = 1;
            } else if(size > 1 && size < 5) {
                columns = 2;
            } else if(size > 4) {
                columns = 3;
            }
            picGridView.setNumColumns(columns);
            picAdapter = new CircleImageAdapter(CircleDetailActivity.this, circle.getPic_array());
            picGridView.setAdapter(picAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        // finishWithResult runs right after the delete task is started, not from
        // handleDeleteResult.
        if(view == deleteButton) {
            new DeleteCircleTask().execute();
            finishWithResult();
        } else if(view == sendButton) {
            // Input made only of whitespace trims to empty and gets the toast instead of a
            // request.
            if(StringHelper.isNotEmpty(commentEdit.getText().toString().trim())) {
                // actionId travels as the task parameter (strings[0]). The comment text itself is
                // read from commentEdit inside doInBackground.
                new SendCommentTask().execute(actionId);
                hideKeyboard(commentEdit);
                // A detail reload is started straight after the comment task, as a separate task.
                new LoadCircleDetailTask().execute();
            } else {
                ToastHelper.show(this, getResources().getString(R.string.input_content_not_null));
            }
        } else if(view == backButton) {
            if(commentSent) {
                finishWithResult();
            } else {
                finish();
            }
        }
    }

    /**
     * Result code 2 with an empty Intent is set after a comment was sent or a delete was started.
     */
    private void finishWithResult() {
        Intent data = new Intent();
        setResult(2, data);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key makes the same choice as the back button, and super.onKeyDown still runs
        // afterwards.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(commentSent) {
                finishWithResult();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 从JSON中解析Circle
     */
    public Circle parseCircle(String result) {
        // Returns a Circle only when "code" equals "200" and a "result" object exists. Gson maps
        // that object onto Circle. A missing "code" makes getString throw JSONException, which is
        // caught, so null is returned.
        try {
            JSONObject obj = new JSONObject(result);
            if(StringHelper.isEqual(obj.getString("code"), "200")) {
                JSONObject resultObj = obj.optJSONObject("result");
                if(resultObj != null) {
                    Circle newCircle = gson.fromJson(resultObj.toString(), Circle.class);
                    return newCircle;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 加载详情
    String detailResult;
    class LoadCircleDetailTask extends AsyncTask<Object, Void, String> {
        final CircleDetailActivity activity = CircleDetailActivity.this;
        @Override
        protected String doInBackground(Object... objects) {
            // Whatever detailResult holds when viewAction returns becomes this task's result.
            // LoadCircleDetailCallback is given this task.
            apiClient.viewAction(
                    circleUserId,
                    "1",
                    "1",
                    actionId,
                    "2",
                    new LoadCircleDetailCallback(this)
            );
            return detailResult;
        }

        @Override
        protected void onPostExecute(String result) {
            handleDetailResult(result);
        }

        /**
         * An empty result gives the network-error toast and a non-"200" code gives the data-error
         * toast. A "200" result that parseCircle cannot map leaves the screen unchanged.
         */
        protected void handleDetailResult(String result) {
            super.onPostExecute(result);
            if(StringHelper.isNotEmpty(result)) {
                PacketJson json = new PacketJson(result);
                if(StringHelper.isEqual(json.getCode(), "200")) {
                    circle = parseCircle(result);
                    if(circle != null) {
                        showCircleDetails();
                        // circle is cleared once bound, so the fetched post is not kept in the
                        // field.
                        circle = null;
                    }
                } else {
                    ToastHelper.show(CircleDetailActivity.this, getResources().getString(R.string.get_data_error));
                }
            } else {
                ToastHelper.show(context, getResources().getString(R.string.net_error));
            }
        }
    }

    // 删除圈子
    String deleteResult;
    class DeleteCircleTask extends AsyncTask<String, Void, String> {
        final CircleDetailActivity activity = CircleDetailActivity.this;
        @Override
        protected String doInBackground(String... strings) {
            apiClient.deleteAction(
                    actionId,
                    new DeleteCircleCallback(this)
            );
            return deleteResult;
        }

        @Override
        protected void onPostExecute(String result) {
            handleDeleteResult(result);
        }

        /**
         * On "200" the comment box is cleared and a success toast is shown. Other codes give the
         * failure toast.
         */
        protected void handleDeleteResult(String result) {
            super.onPostExecute(result);
            if(StringHelper.isNotEmpty(result)) {
                PacketJson json = new PacketJson(result);
                if(StringHelper.isEqual(json.getCode(), "200")) {
                    commentEdit.getText().clear();
                    ToastHelper.show(CircleDetailActivity.this, getResources().getString(R.string.delete_success));
                } else {
                    ToastHelper.show(CircleDetailActivity.this, getResources().getString(R.string.delete_fail));
                }
            } else {
                ToastHelper.show(context, getResources().getString(R.string.net_error));
            }
        }
    }

    // 发表评论
    String commentResult;
    class SendCommentTask extends AsyncTask<String, Void, String> {
        final CircleDetailActivity activity = CircleDetailActivity.this;
        @Override
        protected String doInBackground(String... strings) {
            apiClient.commentAction(
                    currentUserId,
                    commentEdit.getText().toString().trim(),
                    strings[0],
                    new SendCommentCallback(this)
            );
            return commentResult;
        }

        @Override
        protected void onPostExecute(String result) {
            handleCommentResult(result);
        }

        protected void handleCommentResult(String result) {
            super.onPostExecute(result);
            if(StringHelper.isNotEmpty(result)) {
                PacketJson json = new PacketJson(result);
                if(StringHelper.isEqual(json.getCode(), "200")) {
                    commentEdit.getText().clear();
                    // Success sets commentSent and failure clears it, so the last answer decides.
                    // A success followed by a failure means back finishes without result 2. An
                    // empty result leaves commentSent unchanged.
                    commentSent = true;
                    ToastHelper.show(CircleDetailActivity.this, getResources().getString(R.string.release_success));
                } else {
                    commentSent = false;
                    ToastHelper.show(CircleDetailActivity.this, getResources().getString(R.string.release_fail));
                }
            } else {
                ToastHelper.show(context, getResources().getString(R.string.net_error));
            }
        }
    }

}
