/*
 * Lists the signed-in user's announcements in a pull-to-refresh list and switches to an
 * empty-state panel when the collected list is empty. LoadAnnouncesTask calls
 * apiClient.viewActions with the current pageNo and page size and hands the response to
 * AnnounceListFetchCallback. showResult then replaces the list for page 1 and appends for later
 * pages. The first load runs in initContent with a progress dialog, and onResume reloads whenever
 * AppFlags reports that announcements changed, then clears that flag. Header taps open the create
 * screen or close this one through listener classes given this activity.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.notice.AnnounceItemView;
import com.belvalin.foundation_ui.refresh.RefreshListView;
import com.belvalin.foundation_util.model.result.AnnounceItemInfo;
import com.belvalin.foundation_util.model.result.AnnounceItemResult;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.flags.AppFlags;
import com.belvalin.ismileTeacher.model.Lesson;

import java.util.ArrayList;
import java.util.List;

public class AnnounceListActivity extends BaseActivity{
    private HeaderView header;
    private RefreshListView listView;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    Handler handler;

    List<Lesson> classes;

    private String userId;
    /**
     * Package-private, so other classes in this package can change the page. showResult treats 1
     * as "replace the list" and any other value as "append".
     */
    int pageNo =1;
    /**
     * Sent to the server as a string, so each request asks for 10 items.
     */
    private int pageSize=10;
    private List<AnnounceItemInfo> announces=new ArrayList<AnnounceItemInfo>();
    private AnnounceAdapter adapter;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.announce_list_activity);
        context=this;
        handler=new Handler();
        // The stored user id setting must hold a String, or this cast throws ClassCastException.
        userId=(String) userSession.getAccountSettings().getUserId().get();
        readIntentExtras();
        initViews();
        // false means a normal load, so the progress dialog shows instead of the list's refresh
        // indicator.
        LoadAnnouncesTask task=new LoadAnnouncesTask(false);
        task.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after the reload starts, so a single change triggers a single
        // reload. The reload keeps the current pageNo.
        if(AppFlags.getInstance().isAnnounceChanged()){
            new LoadAnnouncesTask(false).execute();
            AppFlags.getInstance().setAnnounceChanged(false);
        }
    }

    private void readIntentExtras() {
        classes= (List<Lesson>) getIntent().getSerializableExtra("classes");
    }

    private void initViews() {
        header=(HeaderView)findViewById(R.id.header_view);
        listView=(RefreshListView)findViewById(R.id.notice_list);

        emptyLayout=(LinearLayout)findViewById(R.id.empty_linear);
        emptyImage=(ImageView)findViewById(R.id.empty_image);
        emptyText=(TextView)findViewById(R.id.empty_text);

        emptyImage.setImageResource(R.drawable.icon_empty_6);
        emptyText.setText("无公告");

        adapter=new AnnounceAdapter();
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new AnnounceListRefreshListener(this));

        header.getMiddleText().setText("公告");
        header.getLeftImage().setOnClickListener(new AnnounceListCloseClickListener(this));

        header.getRightImage().setVisibility(View.VISIBLE);
        header.getRightImage().setImageResource(R.drawable.icon_header_add_plus);
        header.getRightImage().setOnClickListener(new AnnounceListCreateClickListener(this));
    }


    /**
     * The refresh flag picks the feedback: false shows and later dismisses the progress dialog,
     * while true only ends the list's pull-to-refresh animation.
     */
    class LoadAnnouncesTask extends AsyncTask<Object, Object, Object> {
        final AnnounceListActivity activity = AnnounceListActivity.this;
        boolean refresh =false;
        /**
         * Built when the task is constructed, from the activity's context field, which initContent
         * assigns before the first task.
         */
        Dialog progressDialog=DialogFactory.createProgressDialog(context,"正在加载...");
        LoadAnnouncesTask(boolean refresh){
            this.refresh =refresh;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(!refresh) progressDialog.show();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if(!refresh) progressDialog.dismiss();
            else listView.onRefreshFinish();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The response reaches the screen only through AnnounceListFetchCallback, which
            // receives this task; doInBackground itself always returns null.
            apiClient.viewActions(userId,String.valueOf(pageNo),String.valueOf(pageSize),"3",new AnnounceListFetchCallback(this));
            return null;
        }
    }




    /**
     * A null item array leaves the current list untouched. Otherwise page 1 replaces the list with
     * the response's own list, and later pages append to it: 10 items on page 1 followed by 4 on
     * page 2 give 14 rows.
     */
    void showResult(AnnounceItemResult result) {
        if(result.getResult_item_array()!=null){
            if(pageNo ==1){
                announces=result.getResult_item_array();
            }else{
                announces.addAll(result.getResult_item_array());
            }
        }
        if(announces.size()>0){
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // The adapter gets the same list reference as announces, so later appends show up once
            // notifyDataSetChanged runs.
            adapter.setAnnounces(announces);
            adapter.notifyDataSetChanged();
        }else{
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }


    class AnnounceAdapter extends BaseAdapter {
        final AnnounceListActivity activity = AnnounceListActivity.this;
        private List<AnnounceItemInfo> announces=new ArrayList<AnnounceItemInfo>();

        public void setAnnounces(List<AnnounceItemInfo> announces) {
            this.announces = announces;
        }

        @Override
        public int getCount() {
            return announces.size();
        }

        @Override
        public Object getItem(int position) {
            return announces.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are always 0, so rows are told apart by position and by the announce object
            // bound in getView.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AnnounceItemInfo announce=announces.get(position);
            AnnounceItemView view=null;
            if(convertView!=null){
                // The cast holds because this adapter only ever returns AnnounceItemView rows.
                view=(AnnounceItemView)convertView;
            }else{
                view=new AnnounceItemView(context);
            }
            // The raw publish date is shown here, unlike the detail screen, which cuts it to 10
            // characters.
            view.getTimeText().setText(announce.getPublish_date());
            view.getTitleText().setText(announce.getTitle());
            view.getContentText().setText(announce.getContent_text());
            // Only the "more" text is clickable, and its listener receives the announce object
            // itself rather than a position.
            view.getMoreText().setOnClickListener(new AnnounceItemClickListener(this,announce));

            return view;
        }
    }

}
