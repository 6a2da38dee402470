/*
 * Shows a paged list of circle news for the signed-in user, with pull-to-refresh. LoadNewsTask
 * calls viewActions with pageIndex and pageSize, and parseNews turns "result.result_item_array"
 * into CircleNews objects through Gson. showNews then replaces or extends newsList, which
 * newsAdapter displays. Failures show a toast and, when nothing is listed yet, the empty view.
 * Leaving by the back key or the back button sets result code 6.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableListView;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.model.CircleNews;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.adapter.CircleNewsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleNewsActivity extends BaseActivity implements View.OnClickListener {

    private PullableListView newsListView;
    private ImageView backButton;
    private PullToRefreshLayout refreshLayout;
    private TextView titleText;
    private TextView emptyView;

    private CircleNewsAdapter newsAdapter;

    private String userId;

    /**
     * Page 0 makes showNews replace the list, and any other page appends to it. The value is sent
     * to viewActions as a string.
     */
    int pageIndex = 0;
    /**
     * Items requested per page.
     */
    private int pageSize = 10;

    //新消息数据
    private List<CircleNews> newsList;

    //返回码
    private static final int RESULT_CODE = 6;

    @Override
    protected void initContent(Bundle bundle) {
        // Order matters here. initViews finds the views and creates newsList, then
        // setupNewsAdapter builds the adapter on that list, then setListeners attaches listeners.
        // Any other order touches null fields. The first load passes false so the progress dialog
        // is shown.
        setContentView(R.layout.circle_news_activity);
        userId = (String) ServiceLocator.getInstance().getSettings().getAccountSettings().getUserId().get();
        initViews();
        setupNewsAdapter();
        setListeners();

        new LoadNewsTask(false).execute();
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        // The refresh listener is given this activity.
        refreshLayout.setOnRefreshListener(new CircleNewsRefreshListener(this));
    }

    private void setupNewsAdapter() {
        newsAdapter = new CircleNewsAdapter(this, R.layout.circle_news_item, newsList);
        newsListView.setAdapter(newsAdapter);
    }

    private void initViews() {
        newsListView = (PullableListView) findViewById(R.id.circle_news_listview);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        titleText = (TextView) findViewById(R.id.title_content);
        backButton = (ImageView) findViewById(R.id.back);
        emptyView = (TextView) findViewById(R.id.comment_empty_view);
        newsList = new ArrayList<>();
        titleText.setText("新消息");
    }

    @Override
    public void onClick(View view) {
        // Only backButton is registered with this listener, so every click here finishes with
        // result 6.
        finishWithResult();
    }

    /**
     * 返回带参数
     */
    private void finishWithResult() {
        Intent data = new Intent();
        setResult(RESULT_CODE, data);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
        }
        // super.onKeyDown still runs after finishWithResult.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置新消息数据
     */
    private void showNews(List<CircleNews> results) {
        // Page 0 replaces the list. A later page that comes back empty shows the load_end toast
        // and changes nothing. For example, 20 listed items plus a later page of 10 makes 30.
        if(pageIndex == 0) {
            newsList.clear();
            newsList.addAll(results);
        } else {
            if(results.size() == 0) {
                ToastHelper.show(context, getResources().getString(R.string.load_end));
            } else {
                newsList.addAll(results);
            }
        }
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * JSON解析新消息
     */
    public List<CircleNews> parseNews(String newsJsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(newsJsonStr);
            // optString gives an empty string for a missing "code", so that case reaches the error
            // branch instead of throwing.
            if(StringHelper.isEqual(jsonObj.optString("code"), "200")) {
                JSONObject resultObj = jsonObj.optJSONObject("result");
                // A missing "result" object or array returns null with no toast.
                JSONArray resultArray = resultObj == null ? null : resultObj.optJSONArray("result_item_array");
                if(resultArray != null) {
                    // CircleNewsTypeToken supplies the generic list type Gson needs for the array.
                    return gson.fromJson(resultArray.toString(), new CircleNewsTypeToken(this).getType());
                }
            } else {
                // The empty view is attached only when nothing is listed, so pages already shown
                // stay visible.
                if(newsList == null || newsList.size() == 0) {
                    newsListView.setEmptyView(emptyView);
                }
                ToastHelper.show(context, getResources().getString(R.string.get_data_error));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if(newsList == null || newsList.size() == 0) {
                newsListView.setEmptyView(emptyView);
            }
            ToastHelper.show(context, getResources().getString(R.string.get_data_error));
        }
        return null;
    }

    // 圈子消息获取
    String newsResult;
    class LoadNewsTask extends AsyncTask<Object, Void, String> {
        final CircleNewsActivity activity = CircleNewsActivity.this;

        /**
         * When false, this is a first load that uses the progress dialog. When true, the refresh
         * layout's indicator is closed instead.
         */
        private boolean loadMore = false;
        /**
         * The dialog is built when the task is constructed, so each task has its own.
         */
        Dialog progressDialog = DialogFactory.createProgressDialog(
                CircleNewsActivity.this,
                CircleNewsActivity.this.getResources().getString(R.string.loading)
        );

        LoadNewsTask(boolean loadMore) {
            this.loadMore = loadMore;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(!loadMore) {
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(Object... objects) {
            apiClient.viewActions(
                    userId,
                    String.valueOf(pageIndex),
                    String.valueOf(pageSize),
                    "1",
                    new CircleNewsFieldCallback(this)
            );
            // Returns the newsResult field as it stands when viewActions returns.
            // CircleNewsFieldCallback is given this task.
            return newsResult;
        }

        @Override
        protected void onPostExecute(String result) {
            handleNewsResult(result);
        }

        protected void handleNewsResult(String result) {

            super.onPostExecute(result);

            // The loading indicator is stopped before the result is checked, so it closes on
            // success and on error alike.
            if(loadMore) {
                refreshLayout.refreshFinish(0);
            } else {
                progressDialog.dismiss();
            }

            if(StringHelper.isNotEmpty(result)) {
                List<CircleNews> listTmp = parseNews(result);
                // A null list means parseNews already reported an error or found no array, so
                // showNews is skipped.
                if(listTmp != null) {
                    showNews(listTmp);
                }
            } else {
                if(newsList == null || newsList.size() == 0) {
                    newsListView.setEmptyView(emptyView);
                }
                ToastHelper.show(context, getResources().getString(R.string.net_error));
            }

        }
    }

}
