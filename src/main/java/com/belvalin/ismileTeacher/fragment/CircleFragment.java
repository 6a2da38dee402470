/*
 * Shows a paged, pull-to-refresh feed of circle posts. onCreateView reads the user id, builds the
 * views, a new-reply header and the adapter, wires the listeners and starts a LoadCirclesTask.
 * That task asks ResourceApi.viewActions for a page, and parseCircles and showCircles turn the
 * JSON into the shared circles list. Comments and praises run as CommentTask and PraiseTask, which
 * on code "200" reset page to 1 and reload. Listener classes in the same package read and write
 * the package-visible fields circles, newCommentNum, selectedIndex, replyTargetId, commentLayout,
 * context and deleteAllowed.
 */
package com.belvalin.ismileTeacher.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableListView;
import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.app.ResourceApi;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.utils.ObjectSerializer;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.model.Circle;
import com.belvalin.foundation_util.model.CircleComment;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.ResourceRequest;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.circle.CircleNewsActivity;
import com.belvalin.ismileTeacher.adapter.CircleAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类是圈子的Fragment界面
 */
public class CircleFragment extends Fragment implements View.OnClickListener, AbsListView.OnScrollListener {

    private PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    /**
     * The list the adapter renders. A page-1 result replaces it, later pages append to it, and
     * CircleItemClickListener indexes into it.
     */
    LinkedList<Circle> circles = new LinkedList<Circle>();
    private Gson gson = new Gson();
    private HeaderView headerView;
    private CircleAdapter adapter;
    Context context;
    LinearLayout commentLayout;
    private TextView emptyView;
    private Button commentButton;
    private String ownerId;
    private AppSettings userInfo;
    /**
     * Written outside the fetch methods: fetchCircles and sendComment return whatever these hold
     * once their service call returns.
     */
    String lastListResult, lastCommentResult;
    private ResourceApi dataService;
    /**
     * Id of the item being replied to. CommentClickListener sets it, and handling the send button
     * clears it.
     */
    String replyTargetId;

    private View newsHeader; // 新评论通知Header
    private ImageView newsHead; // 新评论通知Header的头像
    private TextView newsCount; // 新评论通知Header的文字
    private EditText commentEdit;
    private View rootView;
    /**
     * Index into circles of the last tapped row, set by CircleItemClickListener.
     */
    int selectedIndex;

    /**
     * New-reply count as text from the server. While it is "0" the news header is out of the list;
     * otherwise the header takes row 0 and shifts item positions by one.
     */
    String newCommentNum = "0";
    /**
     * The 1-based page sent to viewActions; every full reload first resets it to 1.
     */
    int page = 1;
    private int pageSize = 10;

    /**
     * Passed to CircleDetailActivity as the "delete" extra.
     */
    boolean deleteAllowed = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(R.layout.circle_list, null);
        dataService = ServiceLocator.getInstance().getResourceApi();
        userInfo = ServiceLocator.getInstance().getSettings();
        // ownerId is sent with every viewActions, commentAction and praiseAction call.
        ownerId = (String) userInfo.getAccountSettings().getUserId().get();

        // Order matters. initViews must find listView before initNewsHeader adds a header to it,
        // and the header is added before initAdapter sets the adapter. bindListeners needs both
        // the header and the button to exist.
        initViews();
        initNewsHeader();
        initAdapter();
        bindListeners();
        // The first load is not silent, so it shows the progress dialog.
        new LoadCirclesTask(false).execute();
        return rootView;
    }

    private void bindListeners() {
        newsHeader.setOnClickListener(this); // 新评论头部点击事件
        commentButton.setOnClickListener(this);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new CircleItemClickListener(this));
        headerView.getRightImage().setOnClickListener(new WriteClickListener(this));
    }

    private void initAdapter() {
        adapter = new CircleFragmentAdapter(this, context, circles);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new CircleRefreshListener(this));
    }

    /**
     * 点赞
     */
    final void praiseComment(String id) {
        // Each call starts a separate PraiseTask with the item id as its single parameter.
        PraiseTask t = new PraiseTask();
        t.execute(new String[]{id});
    }

    private void initNewsHeader() {
        newsHeader = LayoutInflater.from(context).inflate(R.layout.circle_news_notify, null);
        newsHead = (ImageView) newsHeader.findViewById(R.id.circle_news_head);
        newsCount = (TextView) newsHeader.findViewById(R.id.circle_news_count);
        // The header is added once here; refreshHeader later removes it or re-adds it depending on
        // newCommentNum.
        listView.addHeaderView(newsHeader);
    }

    private void initViews() {
        headerView = (HeaderView) rootView.findViewById(R.id.circle_header_view);
        emptyView = (TextView) rootView.findViewById(R.id.circle_empty_view);
        commentLayout = (LinearLayout) rootView.findViewById(R.id.circle_list_comment_lay);
        commentButton = (Button) rootView.findViewById(R.id.circle_list_comment_btn);
        listView = (PullableListView) rootView.findViewById(R.id.circle_listview);
        commentEdit = (EditText) rootView.findViewById(R.id.circle_list_comment_edit);
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
        headerView.getMiddleText().setText(R.string.circle_title);
        headerView.getLeftImage().setVisibility(View.GONE);
        headerView.getRightImage().setImageResource(R.drawable.circle_write);
        headerView.getRightImage().setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Non-blank text, checked after trimming, starts a CommentTask with the reply target and
        // the untrimmed text. In either case the input row is hidden and the target cleared, so
        // each reply needs a new tap on a comment.
        if (v == commentButton) {
            if (StringHelper.isNotEmpty(commentEdit.getText().toString()
                    .trim())) {
                new CommentTask().execute(new String[]{replyTargetId, commentEdit.getText().toString()});
                hideKeyboard(commentEdit);
            } else {
                ToastHelper.show(
                        context,
                        context.getResources().getString(
                                R.string.input_content_not_null));
            }
            commentLayout.setVisibility(View.GONE);
            replyTargetId = null;
        } else if (v == newsHeader) {
            // Request code 5 makes onActivityResult reload page 1 whatever result comes back; the
            // header is removed at once.
            startActivityForResult(new Intent(context, CircleNewsActivity.class), 5);
            listView.removeHeaderView(newsHeader);
        }
    }

    /**
     * 软键盘隐藏
     */
    public void hideKeyboard(EditText et) {
        // A null EditText is ignored.
        if (et != null) {
            InputMethodManager inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    /**
     * 获取圈子列表
     */
    class LoadCirclesTask extends AsyncTask {
        final CircleFragment fragment = CircleFragment.this;
        /**
         * When false, the task shows progressDialog while it runs; when true, it skips the dialog
         * and only finishes the pull-to-refresh state.
         */
        private boolean silent = false;
        /**
         * Created with every task, even when silent means it is never shown.
         */
        Dialog progressDialog = DialogFactory.createProgressDialog(context,
                context.getResources().getString(R.string.loading));

        LoadCirclesTask(boolean silent) {
            this.silent = silent;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!silent) {
                progressDialog.show();
            }
        }

        @Override
        protected void onPostExecute(Object result) {

            handleResult((String) result);

        }

        /**
         * Runs on the UI thread from onPostExecute, and the refresh state is finished on every
         * result. An empty response sets the empty view and toasts a network error. Otherwise only
         * a non-null parse result reaches showCircles; parseCircles handles its own error toast.
         */
        protected void handleResult(String res) {
            super.onPostExecute(res);

            refreshLayout.refreshFinish(0);

            if (silent) {
                refreshLayout.refreshFinish(0);
            } else {
                progressDialog.dismiss();
            }

            if (StringHelper.isNotEmpty(res)) {
                List<Circle> result = parseCircles(res);
                if (result != null) {
                    showCircles(result);
                }
            } else {
                listView.setEmptyView(emptyView);
                ToastHelper.show(
                        context,
                        context.getResources().getString(R.string.net_error));
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {

            return fetchCircles(params);

        }

        /**
         * Sends page, pageSize and "0" as strings; the value returned is whatever lastListResult
         * holds once viewActions returns.
         */
        protected String fetchCircles(Object[] params) {
            dataService.viewActions(ownerId,
                    String.valueOf(page), String.valueOf(pageSize), "0",
                    new LoadCirclesCallback(this));
            return lastListResult;
        }

    }

    /**
     * 评论 参数:评论列表id,内容
     */
    class CommentTask extends AsyncTask {
        final CircleFragment fragment = CircleFragment.this;
        @Override
        protected void onPostExecute(Object result) {

            handleCommentResult((String) result);

        }

        /**
         * Code "200" clears the input, toasts success and reloads from page 1 with the dialog.
         * Another code toasts a failure, and an empty response toasts a network error.
         */
        protected void handleCommentResult(String res) {
            super.onPostExecute(res);
            if (StringHelper.isNotEmpty(res)) {
                PacketJson json = new PacketJson(res);
                if (StringHelper.isEqual(json.getCode(), "200")) {
                    commentEdit.getText().clear();
                    ToastHelper
                            .show(context,
                                    context.getResources().getString(
                                            R.string.release_success));

                    page = 1;
                    new LoadCirclesTask(false).execute();
                } else {
                    ToastHelper
                            .show(context,
                                    context.getResources().getString(
                                            R.string.release_fail));
                }
            } else {
                ToastHelper.show(context,
                        context.getResources().getString(R.string.net_error));
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return sendComment((String[]) params);
        }

        /**
         * params[0] is the reply target id and params[1] the text, as packed in onClick;
         * commentAction receives them in the order text, then id.
         */
        protected String sendComment(String... params) {
            dataService.commentAction(ownerId, params[1], params[0],
                    new StringResultCallback(this));
            return lastCommentResult;
        }

    }

    /**
     * 给评论点赞
     */
    class PraiseTask extends AsyncTask {
        /**
         * Returned by sendPraise once praiseAction has run; the callback receives this task.
         */
        String praiseResult;

        @Override
        protected void onPostExecute(Object result) {

            handlePraiseResult((String) result);

        }

        /**
         * Same handling as for comments except that no input is cleared; a non-"200" code reuses
         * the release-failure message.
         */
        protected void handlePraiseResult(String res) {
            super.onPostExecute(res);
            if (StringHelper.isNotEmpty(res)) {
                PacketJson json = new PacketJson(res);
                if (StringHelper.isEqual(json.getCode(), "200")) {
                    ToastHelper.show(
                            context,
                            context.getResources().getString(
                                    R.string.praise_success));
                    page = 1;
                    new LoadCirclesTask(false).execute();
                } else {
                    ToastHelper
                            .show(context,
                                    context.getResources().getString(
                                            R.string.release_fail));
                }
            } else {
                ToastHelper.show(context,
                        context.getResources().getString(R.string.net_error));
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return sendPraise((String[]) params);
        }

        /**
         * params holds only the item id passed by praiseComment.
         */
        protected String sendPraise(String[] params) {
            dataService.praiseAction(ownerId, params[0], new HolderCallback(this));

            return praiseResult;
        }
    }

    /**
     * Page 1 replaces the whole list and refreshes the header. On a later page an empty result
     * toasts end-of-list and leaves the list unchanged, while a non-empty one is appended; for
     * example, 10 items plus a page of 10 gives 20.
     */
    private void showCircles(List<Circle> result) {
        if (page == 1) {
            circles.clear();
            circles.addAll(result);
            refreshHeader();
        } else {
            if (result.size() == 0) {
                ToastHelper.show(context, getResources().getString(R.string.load_end));

            } else {
                circles.addAll(result);
            }

        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Expects an object with "code" and with "result" holding "new_comment_num" and
     * "result_item_array". Code "200" updates newCommentNum and returns the array parsed by Gson,
     * or null when the array is missing. Any other code sets the empty view, toasts and returns
     * null. Malformed JSON, or a missing "code", is printed and gives null. The local list shadows
     * the field, which only showCircles changes.
     */
    public List<Circle> parseCircles(String result) {
        List<Circle> circles;
        JSONObject json;

        try {
            json = new JSONObject(result);
            JSONObject resultObj = json.optJSONObject("result");
            if (StringHelper.isEqual(json.getString("code"), "200")) {
                // 获取新评论的数量
                newCommentNum = resultObj.optString("new_comment_num");
                JSONArray circleJSONArray = resultObj
                        .optJSONArray("result_item_array");
                if (circleJSONArray != null) {
                    Type circleListType = new CircleListTypeToken(
                            this).getType();
                    circles = gson.fromJson(circleJSONArray.toString(),
                            circleListType);
                    return circles;
                }
            } else {
                listView.setEmptyView(emptyView);
                ToastHelper.show(
                        context,
                        context.getResources()
                                .getString(R.string.get_data_error));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 刷新头部view
     */
    private void refreshHeader() {
        // A count of "0" removes the header. Otherwise the count plus a suffix is shown, and the
        // header is removed before being added so that the list holds one copy of it.
        refreshLayout.refreshFinish(0);
        if (StringHelper.isEqual(newCommentNum, "0")) {
            listView.removeHeaderView(newsHeader);
        } else {
            newsCount.setText(newCommentNum + "条新回复");
            listView.removeHeaderView(newsHeader);
            listView.addHeaderView(newsHeader);
            newsHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 4, request code 5 or result code 2 each reload page 1 with the dialog. Any
        // other combination, such as request 1 or 3 with another result code, changes nothing.
        if (resultCode == 4) {
            page = 1;
            new LoadCirclesTask(false).execute();
        } else if (requestCode == 5 || resultCode == 2) {
            page = 1;
            new LoadCirclesTask(false).execute();
        }
    }

    /**
     * 把本地缓存的圈子加到列表顶部
     */
    private void sendCachedCircle() {
        listView.removeHeaderView(newsHeader);
        SharedPreferences sp = getActivity().getSharedPreferences("imglist", 0);
        String imagePaths = sp.getString("imgs", "");
        String content = sp.getString("content", "");
        String time = sp.getString("time", "");
        List<String> imgs = (List<String>) ObjectSerializer.deserializeList(imagePaths);
        Circle c = new Circle();
        ArrayList<ResourceRequest> pics = new ArrayList<ResourceRequest>();
        ArrayList<CircleComment> comments = new ArrayList<CircleComment>();
        // A null or empty image list gives a post without pictures.
        if (null != imgs && imgs.size() > 0) {
            for (String s : imgs) {
                ResourceRequest p = new ResourceRequest();
                p.setImagePath(s);
                pics.add(p);
            }
        }
        c.setPic_array(pics);
        c.setName((String) userInfo.getAccountSettings().getName().get());
        c.setUser_avatar((String) userInfo.getAccountSettings().getAvatarUrl().get());
        c.setAction_type("0");
        c.setRemark_array(comments);
        c.setContent_text(content);
        c.setPublish_date(time);
        circles.add(0, c);
        adapter.notifyDataSetChanged();
        // commit writes synchronously, so the cached post is gone before this method returns.
        sp.edit().clear().commit();

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any scroll state change hides the comment input, which abandons the open reply box.
        commentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
