/*
 * Shows a paged, pull-to-refresh list of Help records fetched by findTeacherHelp for the session
 * user id. RecordLoadTask calls the API with the current page, a pageSize of 10 and an optional
 * filter, then returns resultText, which RecordTextCallback fills. onPostExecute treats an empty
 * reply as a network problem and parses items only when the code is 200, passing them to
 * showHelps. RecordRefreshListener resets or advances page before each reload, and a result code
 * of 2 reloads with the returned text as the filter.
 */
package com.belvalin.ismileTeacher.activity.doubt;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableListView;
import com.belvalin.foundation_util.helpers.JsonResponse;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.adapter.DoubtTestAdapter;
import com.belvalin.ismileTeacher.model.Doubt;
import com.belvalin.ismileTeacher.model.Help;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoubtRecordActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;
    private ImageView backButton;
    private ImageView titleRightImage;
    private PullableListView listView;
    private PullToRefreshLayout refreshLayout;
    private TextView emptyView;
    private List<Help> helps;
    private DoubtTestAdapter adapter;
    private String userToken;
    /**
     * Written by RecordTextCallback and read in doInBackground. It holds the last value a callback
     * stored: the body, or an empty string after an error.
     */
    String resultText;
    /**
     * Package-private so RecordRefreshListener can reset or advance it. 0 is the first page, and
     * showHelps treats it as a replacement of the whole list.
     */
    int page = 0;
    private int pageSize = 10;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.student_doubt_records_activity);
        initViews();
        setupAdapter();
        // With forceRefresh false, the first load shows the progress dialog instead of the pull
        // indicator.
        new RecordLoadTask(false).start();
    }

    /**
     * Reads the user id, binds the views, starts helps as an empty list, and hooks up refresh.
     */
    private void initViews() {
        // userToken holds the value of getUserId(), and doInBackground passes it to
        // findTeacherHelp.
        userToken = (String) userSession.getAccountSettings().getUserId().get();
        listView = (PullableListView) findViewById(R.id.doubt_list);
        titleRightImage = (ImageView) findViewById(R.id.title_right_img);
        backButton = (ImageView) findViewById(R.id.back);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        titleText = (TextView) findViewById(R.id.title_content);
        emptyView = (TextView) findViewById(R.id.doubt_empty_view);
        titleText.setText(R.string.student_doubt);
        helps = new ArrayList<>();
        backButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new RecordRefreshListener(this));
    }

    private void setupAdapter() {
        // helps is created in initViews, so initViews must run before this in initContent.
        adapter = new DoubtTestAdapter(this, R.layout.doubt_child_list_item, helps);
        listView.setAdapter(adapter);
    }

    /**
     * Reads the named asset in 1024-character chunks, then parses its "group" array as Doubt objects.
     */
    public List<Doubt> loadJsonDoubts(String jsonString) throws Exception {
        String result = null;
        char[] buf = new char[1024];
        int len = 0;
        StringBuffer sb = new StringBuffer();
        InputStream in = getAssets().open(jsonString);
        InputStreamReader reader = new InputStreamReader(in);
        try {
            // Only the count that read returns is appended, so a short last chunk adds just its
            // own chars.
            while ((len = reader.read(buf)) != -1) {
                sb.append(buf, 0, len);
                // For an empty asset the loop never runs and result stays null.
                result = sb.toString();
            }
        } finally {
            reader.close();
        }
        JSONObject jsonObject = new JSONObject(result);
        // optJSONArray returns null when "group" is missing or is not an array.
        JSONArray jsonArray = jsonObject.optJSONArray("group");
        Log.e("getJson....", "" + jsonArray);
        return JsonResponse.parseList(Doubt.class, jsonArray.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is what NoteItemClickListener sets when a note is picked, with its course
        // id under "data".
        if (resultCode == 2) {
            String text = "";
            // With no extras the filter stays empty; otherwise the "data" string extra becomes the
            // filter.
            if (data.getExtras() == null) {
                text = "";
            } else {
                text = data.getStringExtra("data");
            }
            // The filter goes in as the task's first parameter, and page is left at its current
            // value.
            new RecordLoadTask(false).start(text);
        }
    }

    @Override
    public void onClick(View view) {
        this.finish();
    }

    class RecordLoadTask extends BackgroundTask<String, Integer, String> {
        /**
         * Gives RecordTextCallback a path back to the activity so it can write resultText.
         */
        final DoubtRecordActivity activity = DoubtRecordActivity.this;
        private boolean forceRefresh = false;
        private Dialog progressDialog;

        /**
         * True for pull gestures, which end the refresh layout; false shows and later dismisses
         * the progress dialog.
         */
        RecordLoadTask(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            progressDialog = DialogFactory.createProgressDialog(DoubtRecordActivity.this, "正在加载...");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!forceRefresh) {
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Defaults to an empty filter when start is called with no arguments, as in
            // initContent.
            String filter = params != null && params.length > 0 ? params[0] : "";
            // The callback writes resultText, and whatever resultText holds when this call returns
            // is what the task passes to onPostExecute.
            apiClient.findTeacherHelp(userToken, filter, String.valueOf(page), String.valueOf(pageSize), new RecordTextCallback(this));
            return resultText;
        }

        @Override
        protected void onPostExecute(String stringDoubts) {
            super.onPostExecute(stringDoubts);
            if (forceRefresh) {
                // Ends the pull gesture's indicator, since forced loads never showed the dialog.
                refreshLayout.refreshFinish(0);
            } else {
                progressDialog.dismiss();
            }
            // An empty reply, which both error callbacks store, shows emptyView and a network
            // toast and skips parsing.
            if (!StringHelper.isNotEmpty(stringDoubts)) {
                listView.setEmptyView(emptyView);
                ToastHelper.show(context, "您的网络不是很好，建议换个网络环境试试");
                return;
            }
            PacketJson json = new PacketJson(stringDoubts);
            // Codes are compared as text; for example, "" + 200 gives "200".
            if (StringHelper.isEqual(json.getCode(), "" + 200)) {
                List<Help> newHelps = JsonResponse.parseList(Help.class, json.getResult());
                // A null parse result leaves the list and the adapter untouched.
                if (newHelps != null) {
                    showHelps(newHelps);
                }
            } else if (StringHelper.isEqual(json.getCode(), "" + 400)) {
                // Code 400 shows the empty view with no toast.
                listView.setEmptyView(emptyView);
            } else {
                listView.setEmptyView(emptyView);
                ToastHelper.show(context, "获取数据失败");
            }
        }
    }

    private void showHelps(List<Help> newHelps) {
        // Page 0 replaces the list, so a pull-down never duplicates rows, and later pages append.
        // For example, if page 2 returns 0 items, only the load-end toast is shown and the list
        // stays as it is.
        if (page == 0) {
            helps.clear();
            helps.addAll(newHelps);
        } else if (newHelps.size() == 0){
            ToastHelper.show(context, getResources().getString(R.string.load_end));
        } else {
            helps.addAll(newHelps);
        }
        // Runs after every branch, so the adapter redraws from helps.
        adapter.notifyDataSetChanged();
    }
}
