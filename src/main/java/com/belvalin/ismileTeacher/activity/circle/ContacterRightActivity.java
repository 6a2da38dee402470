/*
 * Lets the user choose contacts from a paged server list, shows a strip of avatars for the chosen
 * ones, and returns them to the caller. initContent sets up the views and calls loadData(true).
 * loadData sets pageNo and the isRefresh flag, which LoadContactersTask reads later to decide
 * whether to replace or append. Row taps toggle each Contacter's contactState and keep
 * selectedContacters, avatarViews and the avatar strip in step. The send button packs the selected
 * user ids and names into a result Intent with code 9 and finishes.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableListView;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.model.Contacter;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.adapter.ContacterRightAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContacterRightActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Passed to the adapter; the task replaces or extends it in place before notifying.
     */
    private ArrayList<Contacter> contacters = new ArrayList<Contacter>();
    /**
     * Chosen contacts in tap order; a refresh that returns items clears it together with the
     * avatar strip.
     */
    private ArrayList<Contacter> selectedContacters = new ArrayList<Contacter>();
    /**
     * Gets one {"studentid": id} map per selected contact when send is pressed, and is serialized
     * into the look_unable extra.
     */
    private ArrayList<HashMap<String, String>> dataMaps = new ArrayList<HashMap<String, String>>();
    /**
     * Maps the tapped row id to the avatar view added for it, so deselecting that row can remove
     * exactly that view from selectedContainer.
     */
    private HashMap<Long, ImageView> avatarViews = new HashMap<Long, ImageView>();

    private PullableListView listView;
    private ContacterRightAdapter adapter;

    private LinearLayout selectedContainer;

    private TextView sendButton;
    private ImageView backButton;
    private TextView titleView;

    private PullToRefreshLayout refreshLayout;

    private String userId;

    String resultText;

    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Set by loadData and read by the task to choose between replacing and appending.
     */
    private boolean isRefresh = true;
    /**
     * True until the first non-empty reply; while set, the task shows and dismisses the progress
     * dialog and treats the reply as the initial fill.
     */
    private boolean firstLoad = true;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.student_right_activity);
        userId = ServiceLocator.getInstance().getSettings().getAccountSettings().getUserId().get();
        initViews();
        // isRefresh starts true, so the first request is for page 1.
        loadData(isRefresh);
    }

    private void initViews() {
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        listView = (PullableListView) findViewById(R.id.student_right_listview);
        sendButton = (TextView) findViewById(R.id.write_circle_send);
        selectedContainer = (LinearLayout) findViewById(R.id.select_contacter_lay);
        backButton = (ImageView) findViewById(R.id.back);

        titleView = (TextView) findViewById(R.id.write_circle_title);
        sendButton.setText(getResources().getString(R.string.set_newPwd_ok));
        titleView.setText(getResources().getString(R.string.action_no_right));

        adapter = new ContacterRightAdapter(this, R.layout.student_right_item, contacters);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        sendButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The refresh listener is attached here, after refreshLayout has been found.
        refreshLayout.setOnRefreshListener(new ContacterRightRefreshListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            if (selectedContacters != null && selectedContacters.size() > 0) {
                StringBuilder contacterNames = new StringBuilder();
                for (Contacter contacter : selectedContacters) {
                    // Nickname is preferred, then user name; a contact with neither adds no name,
                    // but its id is still sent.
                    if (StringHelper.isNotEmpty(contacter.getUser_nickname())) {
                        contacterNames.append(contacter.getUser_nickname() + ",");
                    } else if (StringHelper.isNotEmpty(contacter.getUser_name())) {
                        contacterNames.append(contacter.getUser_name() + ",");
                    }
                    HashMap<String, String> dataMap = new HashMap<String, String>();
                    dataMap.put("studentid", contacter.getUser_id());
                    dataMaps.add(dataMap);
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra("auth_type", "4");
                // The JSON holds e.g. [{"studentid":"7"},{"studentid":"9"}].
                resultIntent.putExtra("look_unable", gson.toJson(dataMaps));
                // Here the joined names keep their trailing comma, e.g. "Ann,Bob,".
                resultIntent.putExtra("contacterList", contacterNames.toString());
                // Result code 9 with auth_type "4" goes back to the caller, then the screen
                // closes.
                setResult(9, resultIntent);
                finish();
            } else {
                ToastHelper.show(this, getString(R.string.contacter_right_not_null));
            }
        } else if (v == backButton) {
            finish();
        }
    }

    /**
     * The parameter shadows the field. true restarts at page 1; false moves to the next page, e.g.
     * from 2 to 3. The task reads the field copy.
     */
    void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
            this.isRefresh = true;
        } else {
            pageNo++;
            this.isRefresh = false;
        }
        new LoadContactersTask().execute();
    }

    /**
     * Parses the raw JSON. Code "200" returns result.item_array as Contacter objects, or null if
     * item_array is missing. Other codes show a toast and return null, and malformed JSON is
     * printed and returns null.
     */
    private List<Contacter> parseContacters(String result) {
        try {
            Log.e("result//////", "result=" + result);
            JSONObject jsonObject = new JSONObject(result);
            if (StringHelper.isEqual(jsonObject.optString("code"), "200")) {
                JSONArray tempArray = jsonObject.optJSONObject("result").optJSONArray("item_array");
                if (tempArray != null) {
                    return gson.fromJson(tempArray.toString(), new ContacterRightTypeToken(this).getType());
                }
            } else {
                ToastHelper.show(context, getResources().getString(R.string.get_data_error));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ImageView selectImage = (ImageView) view.findViewById(R.id.circle_contact_right_check_img);
        // The contact is taken from contacters by position, so row positions must match indices in
        // that list.
        Contacter contacter = contacters.get(position);
        // Only states "0" and "1" are toggled; any other state leaves the row as it is.
        if (StringHelper.isEqual(contacter.getContactState(), "0")) {
            selectImage.setImageResource(R.drawable.contact_select_focus);
            contacter.setContactState("1");
            selectedContacters.add(contacter);

            // The row id keys the avatar, so the deselect branch can find and remove it.
            addAvatar(contacter, id);

        } else if (StringHelper.isEqual(contacter.getContactState(), "1")) {
            selectImage.setImageResource(R.drawable.contact_select);
            selectedContacters.remove(contacter);
            contacter.setContactState("0");

            ImageView removeImage = avatarViews.get(id);
            selectedContainer.removeView(removeImage);
        }
    }

    /**
     * Adds a 60x60 pixel avatar with a 5 pixel right margin to the selection strip. It loads the
     * avatar URL through imageLoader when present and uses the default avatar otherwise, then
     * records the view under the row id.
     */
    private void addAvatar(Contacter contacter, long id) {
        ImageView selectedAvatarImage = new ImageView(this);
        LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams(60, 60);
        parmas.setMargins(0, 0, 5, 0);
        selectedAvatarImage.setLayoutParams(parmas);
        if (StringHelper.isNotEmpty(contacter.getUser_avatar())) {
            imageLoader.displayImage(contacter.getUser_avatar(), selectedAvatarImage);
        } else {
            selectedAvatarImage.setImageResource(R.drawable.default_avatar);
        }
        selectedContainer.addView(selectedAvatarImage);
        avatarViews.put(id, selectedAvatarImage);
    }

    /**
     * Fetches one page of contacts off the UI thread; handleResult then applies it on the UI
     * thread according to firstLoad and isRefresh.
     */
    class LoadContactersTask extends AsyncTask<Void, Void, String> {
        final ContacterRightActivity activity = ContacterRightActivity.this;
        private Dialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog is built for each run, but it is shown and dismissed only while
            // firstLoad is true.
            progressDialog = DialogFactory.createProgressDialog(ContacterRightActivity.this, getResources().getString(R.string.loading));
            if (firstLoad) {
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            // Same request as the class picker except the second argument is "1"; pageNo and
            // pageSize choose the page.
            apiClient.searchAddressList(userId, "1", "", String.valueOf(pageNo), String.valueOf(pageSize), "", "2", new ContacterRightFieldCallback(this));
            // resultText is read right after the call returns, so it carries the reply only if it
            // was set during that call.
            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        protected void handleResult(String result) {
            super.onPostExecute(result);
            if (firstLoad) {
                progressDialog.dismiss();
            }
            // A reply that fails StringHelper.isNotEmpty closes the refresh header and shows a
            // network error; firstLoad stays true, so the next run shows the dialog again.
            if (StringHelper.isNotEmpty(result)) {
                List<Contacter> tempContacters = parseContacters(result);
                if (!firstLoad) {
                    // A refresh with at least one item replaces the list and drops every selection
                    // and avatar, because the old Contacter objects are discarded; an empty or
                    // unparsed refresh keeps the current list.
                    if (isRefresh) {
                        if (tempContacters != null && tempContacters.size() > 0) {
                            selectedContacters.clear();
                            selectedContainer.removeAllViews();
                            avatarViews.clear();
                            contacters.clear();
                            contacters.addAll(tempContacters);
                        }
                    } else {
                        // On a later page, an empty list means the end was reached; a null parse
                        // leaves the list as it is.
                        if (tempContacters != null && tempContacters.size() == 0) {
                            ToastHelper.show(context, getResources().getString(R.string.load_end));
                        } else if (tempContacters != null) {
                            contacters.addAll(tempContacters);
                        }
                    }
                    // Runs for every non-first reply, so the pull header always closes here.
                    adapter.notifyDataSetChanged();
                    refreshLayout.refreshFinish(0);
                } else {
                    // The first reply fills the list only when it has items, but firstLoad is
                    // cleared even when parsing returned null.
                    if (tempContacters != null && tempContacters.size() > 0) {
                        contacters.clear();
                        contacters.addAll(tempContacters);
                        adapter.notifyDataSetChanged();
                    }
                    firstLoad = false;
                }
            } else {
                refreshLayout.refreshFinish(0);
                ToastHelper.show(context, getResources().getString(R.string.net_error));
            }
        }
    }

}
