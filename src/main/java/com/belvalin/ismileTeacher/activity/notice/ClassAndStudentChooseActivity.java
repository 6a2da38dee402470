/*
 * Lets the user choose recipient classes, and students within them, from an address list loaded
 * page by page into a pull-to-refresh list of class rows. LoadClassesTask calls
 * apiClient.getAddressList with the current pageNo and page size and passes the response to
 * AddressListCallback. showResult replaces the class list for page 1 and appends for later pages.
 * Choices are held in selectedClasses and in selectedStudents, keyed by class id. These are the
 * same shapes that CreateAnnounceActivity.onActivityResult reads back from its "classes" and
 * "student" extras. Row taps, refresh, confirm and close go to listener classes given this
 * activity or the adapter.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.app.Dialog;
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
import com.belvalin.foundation_ui.notice.ChooseClassItemView;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableListView;
import com.belvalin.foundation_util.helpers.AppUtils;
import com.belvalin.foundation_util.model.ClassArray;
import com.belvalin.foundation_util.model.MemberArray;
import com.belvalin.foundation_util.model.StudentItem;
import com.belvalin.foundation_util.model.result.AddressListResult;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassAndStudentChooseActivity extends BaseActivity{
    private HeaderView header;
    private PullToRefreshLayout pullLayout;
    private PullableListView listView;
    private TextView bottomText;
    Handler handler;

    private String userId;
    /**
     * Page 1 makes showResult replace the list; any other value makes it append.
     */
    int pageNo=1;
    /**
     * Each request asks for 20 classes.
     */
    private int pageSize=20;
    private ClassAdapter adapter;

    private List<ClassArray> classList=new ArrayList<ClassArray>();

    /**
     * Package-private, so classes in this package can add and remove choices.
     */
    List<ClassArray> selectedClasses=new ArrayList<ClassArray>();
    /**
     * The map is a HashMap with ArrayList values, both Serializable, so it can travel as an intent
     * extra of the kind CreateAnnounceActivity casts back.
     */
    Map<String,ArrayList<MemberArray>> selectedStudents=new HashMap<String,ArrayList<MemberArray>>();

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.class_and_student_choose_activity);
        context=this;
        handler=new Handler();
        userId=(String) userSession.getAccountSettings().getUserId().get();
        initViews();
        // false shows a progress dialog rather than the pull layout's refresh indicator.
        new LoadClassesTask(false).execute();
    }



    private void initViews() {
        header=(HeaderView)findViewById(R.id.header_view);
        pullLayout=(PullToRefreshLayout)findViewById(R.id.refresh_view);
        listView=(PullableListView)findViewById(R.id.choose_list);
        bottomText=(TextView)findViewById(R.id.btm_text);

        header.getMiddleText().setText("联系人选择");
        header.getLeftImage().setOnClickListener(new ClassAndStudentCloseClickListener(this));

        bottomText.setOnClickListener(new ChooseConfirmListener(this));

        adapter=new ClassAdapter();
        listView.setAdapter(adapter);
        pullLayout.setOnRefreshListener(new ChooseRefreshListener(this));
    }

    /**
     * Follows the same refresh rule as the announce list: false shows and dismisses the progress
     * dialog, while true calls refreshFinish on the pull layout instead.
     */
    class LoadClassesTask extends com.belvalin.foundation_util.imagecache.image.BackgroundTask<Object, Object, Object> {
        boolean refresh=false;
        final ClassAndStudentChooseActivity activity = ClassAndStudentChooseActivity.this;
        Dialog progressDialog= DialogFactory.createProgressDialog(context,"正在加载...");
        LoadClassesTask(boolean refresh){
            this.refresh=refresh;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(!refresh) progressDialog.show();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if(refresh) pullLayout.refreshFinish(0);
            else progressDialog.dismiss();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The return value is always null; the response is passed only to AddressListCallback,
            // which receives this task.
            apiClient.getAddressList(userId,"1",String.valueOf(pageNo),String.valueOf(pageSize),"","2","",new AddressListCallback(this));
            return null;
        }
    }


    /**
     * A null class array keeps the current list. Page 1 with 20 classes and page 2 with 5 leaves
     * 25 rows. Unlike the announce list, this screen shows no empty state, and the adapter is
     * reset and redrawn every time.
     */
    void showResult(AddressListResult result) {
        if(result.getClass_array()!=null){
            if(pageNo==1){
                classList=result.getClass_array();
            }else{
                classList.addAll(result.getClass_array());
            }
        }

         adapter.setClasses(classList);

        adapter.notifyDataSetChanged();
    }



    /**
     * Returns a 1-pixel-high, full-width line indented 20 dp on the left. It uses LinearLayout
     * params, so it belongs inside a LinearLayout parent.
     */
    public ImageView createIndentedDivider() {
        ImageView image=new ImageView(context);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.leftMargin= AppUtils.dip2px(context,20);
        image.setLayoutParams(params);
        image.setBackgroundResource(R.color.line_bg);
        return image;
    }

    class ClassAdapter extends BaseAdapter {
        List<ClassArray> classes=new ArrayList<ClassArray>();

        public void setClasses(List<ClassArray> classes) {
            this.classes = classes;
        }

        @Override
        public int getCount() {
            return classes.size();
        }

        @Override
        public Object getItem(int position) {
            return classes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are always 0, so rows are told apart only by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            List<StudentItem> studentList=new ArrayList<StudentItem>();
            ClassArray classArray=classes.get(position);
            List<MemberArray> members=new ArrayList<MemberArray>();
            ChooseClassItemView classItem;
            if(convertView!=null){
                classItem=(ChooseClassItemView)convertView;
            }else{
                classItem=new ChooseClassItemView(context);
            }
            classItem.getNameText().setText(classArray.getClass_name());
            // Clearing and hiding the contact container on every bind stops a recycled row from
            // showing the student list of the class it showed before.
            classItem.getContactLinear().removeAllViews();
            classItem.getContactLinear().setVisibility(View.GONE);
            // Taps on the class header go to ClassExpandListener, which is given the adapter and
            // this row view.
            classItem.getClassRel().setOnClickListener(new ClassExpandListener(this, classItem));

            return classItem;
        }

    }
}
