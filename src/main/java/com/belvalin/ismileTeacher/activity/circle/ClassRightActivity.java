/*
 * Lets the user pick one or more classes from a paged server list and returns them to the calling
 * activity. initContent inflates the layout, reads the user id, sets up the views and the
 * pull-to-refresh listener, then starts LoadClassesTask for the first page. The task calls
 * apiClient.searchAddressList, and its reply goes through parseClasses and showClasses into the
 * classes list behind the adapter. Row taps flip each ClassRight's classState and keep
 * selectedClasses in step. The send button turns that selection into a result Intent with code 7
 * and finishes.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableListView;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.helpers.JsonResponse;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.model.ClassRight;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.adapter.ClassRightAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassRightActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Passed to classAdapter at construction; showClasses edits this list in place and then
     * notifies the adapter.
     */
    private List<ClassRight> classes = new ArrayList<ClassRight>();
    /**
     * Classes the user has ticked, in tap order; the send button reads it and a page-1 load clears
     * it.
     */
    private List<ClassRight> selectedClasses = new ArrayList<ClassRight>();
    /**
     * Gets one {"classid": id} map per selected class when the send button builds its result, and
     * is serialized to JSON for the classData extra.
     */
    private ArrayList<HashMap<String, String>> classDataList = new ArrayList<HashMap<String, String>>();
    private ClassRightAdapter classAdapter;
    private PullableListView classListView;

    private TextView sendButton;
    private ImageView backButton;
    private TextView titleView;

    private String userId;

    /**
     * Read by doInBackground right after searchAddressList returns and passed on as the task
     * result, so it holds the reply only if it was set during that call.
     */
    String resultText;

    private PullToRefreshLayout refreshLayout;

    /**
     * Page requested from the server; showClasses treats page 1 as a full replacement and any
     * other page as an append.
     */
    int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.class_right_activity);
        // The user id is read once here and sent with each page request the task makes.
        userId = ServiceLocator.getInstance().getSettings().getAccountSettings().getUserId().get();
        // initViews assigns refreshLayout, and setRefreshListener uses it, so this order must stay.
        initViews();
        setRefreshListener();
        // The first load is not silent, so the progress dialog shows instead of the
        // pull-to-refresh header.
        new LoadClassesTask(false).execute();
    }

    private void setRefreshListener() {
        refreshLayout.setOnRefreshListener(new ClassRightRefreshListener(this));
    }

    private void initViews() {
        classListView = (PullableListView) findViewById(R.id.class_right_listview);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        sendButton = (TextView) findViewById(R.id.write_circle_send);
        backButton = (ImageView) findViewById(R.id.back);

        titleView = (TextView) findViewById(R.id.write_circle_title);
        titleView.setText(getResources().getString(R.string.action_has_right));
        sendButton.setText(getResources().getString(R.string.set_newPwd_ok));

        classAdapter = new ClassRightAdapter(this, R.layout.circle_right_item, classes);
        classListView.setAdapter(classAdapter);
        classListView.setOnItemClickListener(this);
        sendButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The check image is found in the tapped row view and updated directly, without a full
        // adapter refresh.
        ImageView selectImage = (ImageView) view.findViewById(R.id.circle_right_check_img);
        ClassRight classRight = classAdapter.getItem(position);
        // State "0" means unselected; any other value counts as selected, so the else branch
        // resets it to "0" and drops the class from selectedClasses.
        if (StringHelper.isEqual(classRight.getClassState(), "0")) {
            selectImage.setImageResource(R.drawable.icon_select_class_choose_focus);
            classRight.setClassState("1");
            selectedClasses.add(classRight);
        } else {
            selectImage.setImageResource(R.drawable.class_unselect);
            classRight.setClassState("0");
            selectedClasses.remove(classRight);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            // An empty selection only shows a toast and keeps the screen open.
            if (selectedClasses != null && selectedClasses.size() == 0) {
                ToastHelper.show(this, R.string.class_right_not_null);
            } else {
                StringBuilder classNames = new StringBuilder();
                if (selectedClasses != null && selectedClasses.size() > 0) {
                    for (ClassRight classRight : selectedClasses) {
                        // Each name gets a trailing comma that is cut after the loop, e.g. classes
                        // A and B give "A,B," and then "A,B".
                        classNames.append(classRight.getClass_name() + ",");
                        HashMap<String, String> classDataMap = new HashMap<String, String>();
                        classDataMap.put("classid", classRight.getClass_id());
                        classDataList.add(classDataMap);
                    }
                    classNames.deleteCharAt(classNames.length() - 1);
                    Intent data = new Intent();
                    // classDataList is serialized with the activity's gson, giving e.g.
                    // [{"classid":"12"},{"classid":"15"}].
                    data.putExtra("classData", gson.toJson(classDataList));
                    data.putExtra("auth_type", "3");
                    data.putExtra("result_data", classNames.toString());
                    // The result carries code 7, auth_type "3", the JSON ids and the joined names;
                    // finish() then returns to the caller.
                    setResult(7, data);
                    finish();
                } else {
                    ToastHelper.show(this, R.string.choose_class);
                }

            }
        } else if (v == backButton) {
            finish();
        }
    }

    /**
     * Returns the class_array entries as ClassRight objects; null comes back with a toast when the
     * code is not "200" or the result text is empty, and without a toast when class_array is
     * absent.
     */
    private List<ClassRight> parseClasses(String result) {
        JsonResponse jsonResponse = new JsonResponse(result);
        JSONObject jsonObject = jsonResponse.getResult();
        if (StringHelper.isEqual(jsonResponse.getCode(), "200") && StringHelper.isNotEmpty(jsonResponse.getResult().toString())) {
            JSONArray classesArray = jsonObject.optJSONArray("class_array");
            if (classesArray != null) {
                // The Type from ClassRightTypeToken tells gson what to build from the array text.
                return gson.fromJson(classesArray.toString(), new ClassRightTypeToken(this).getType());
            }
        } else {
            ToastHelper.show(context, getResources().getString(R.string.get_data_error));
        }
        return null;
    }

    /**
     * Page 1 replaces the list and drops any selection, since the old ClassRight objects are
     * discarded; later pages append, and an empty later page only shows the end-of-list toast.
     */
    private void showClasses(List<ClassRight> tempClasses) {
        if (pageNo == 1) {
            classes.clear();
            selectedClasses.clear();
            classes.addAll(tempClasses);
        } else if (tempClasses.size() == 0) {
            ToastHelper.show(context, getResources().getString(R.string.load_end));
        } else {
            classes.addAll(tempClasses);
        }
        // Runs in every branch, so the list view always redraws from classes.
        classAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches one page of classes off the UI thread and applies it in handleResult on the UI
     * thread; silent picks between showing the progress dialog (false) and closing the
     * pull-to-refresh header (true).
     */
    class LoadClassesTask extends AsyncTask<Void, Void, String> {
        final ClassRightActivity activity = ClassRightActivity.this;
        private Dialog progressDialog;

        boolean silent = false;

        LoadClassesTask(boolean silent) {
            this.silent = silent;
            // The dialog is built in the constructor, so each task instance owns one dialog.
            progressDialog = DialogFactory.createProgressDialog(ClassRightActivity.this, getResources().getString(R.string.loading));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!silent) {
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            // The request uses pageNo and pageSize, e.g. page 1 with 10 items; the callback
            // receives this task, and the method's return value is not used.
            apiClient.searchAddressList(userId, "0", "", String.valueOf(pageNo), String.valueOf(pageSize), "", "2", new ClassRightResultCallback(this));
            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        /**
         * Any result that StringHelper.isNotEmpty rejects is reported as a network error; a
         * non-empty reply that parses to null leaves the list unchanged.
         */
        protected void handleResult(String result) {
            super.onPostExecute(result);
            if (silent) {
                // Only silent runs close the refresh header; the dialog is dismissed either way,
                // even when it was never shown.
                refreshLayout.refreshFinish(0);
            }
            progressDialog.dismiss();
            if (StringHelper.isNotEmpty(result)) {
                List<ClassRight> tempClasses = parseClasses(result);
                if (tempClasses != null) {
                    showClasses(tempClasses);
                }
            } else {
                ToastHelper.show(context, getResources().getString(R.string.net_error));
            }
        }
    }

}
