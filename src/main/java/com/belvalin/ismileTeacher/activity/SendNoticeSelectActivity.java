/*
 * Recipient picker for a notice. LoadTask fetches the teacher's classes and then each class's
 * students on a background thread, and showGroups builds check lists that match the data index for
 * index, restoring choices already held in the shared ModelCache. Clicks change these lists and
 * refresh the adapter. submit writes the choices back into the cache per class and returns the
 * whole cache content as the result.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.cache.ModelCache;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.ClassArray;
import com.belvalin.foundation_util.model.MemberArray;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.AddressListResult;
import com.belvalin.foundation_util.model.result.AddressStudentResult;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.view.ContactsChooseItemView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发送通知：选择班级（组）和学生（子项）。组的勾选框选中或清除全班学生，子项切换一名学生，组行展开或收起；
 * 确定后选中的班级和学生存入ModelCache（同AddressClassActivity），并作为结果返回。
 */
public class SendNoticeSelectActivity extends BaseActivity {

    private HeaderView headerView;
    ExpandableListView listView;
    private TextView bottomText;
    private SendNoticeAdapter adapter;
    private String userId;

    /**
     * groups, children, groupChecked and childChecked line up by index: group g's students are
     * children.get(g), and their check states are childChecked.get(g).
     */
    List<ClassArray> groups = new ArrayList<ClassArray>();
    List<List<MemberArray>> children = new ArrayList<List<MemberArray>>();
    List<Boolean> groupChecked = new ArrayList<Boolean>();
    List<List<Boolean>> childChecked = new ArrayList<List<Boolean>>();
    /**
     * A process-wide cache, so choices from earlier visits or other screens show up here and in
     * the returned result.
     */
    ModelCache selectedCache = ModelCache.getInstance();

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.send_notice_select_activity);
        context = this;
        // Read once here and used by both requests in LoadTask.
        userId = (String) userSession.getAccountSettings().getUserId().get();

        headerView = (HeaderView) findViewById(R.id.header_view);
        listView = (ExpandableListView) findViewById(R.id.send_notice_list);
        bottomText = (TextView) findViewById(R.id.btm_text);

        headerView.getMiddleText().setText("添加收件人");
        headerView.getLeftImage().setOnClickListener(this);
        bottomText.setOnClickListener(new SendNoticeButtonListener(this));

        adapter = new SendNoticeAdapter();
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new SendNoticeChildClickListener(this));

        // The list is empty until LoadTask finishes, because every list starts empty.
        new LoadTask().execute();
    }

    @Override
    public void onClick(View v) {
        // Only the header's back image is registered with this activity, so any click here closes
        // the screen without a result.
        finish();
    }

    /** 切换一名学生；全班学生都选中时班级也选中 */
    void toggleChild(int groupPosition, int childPosition) {
        List<Boolean> checks = childChecked.get(groupPosition);
        checks.set(childPosition, !checks.get(childPosition));
        // The class is marked only when none of its students is unchecked.
        groupChecked.set(groupPosition, !checks.contains(false));
        adapter.notifyDataSetChanged();
    }

    /** 选中的班级和学生存入ModelCache：学生全选即整班添加，否则只存所选学生 */
    void submit() {
        // Only classes shown on this screen are updated; cache entries for other classes stay as
        // they are.
        for (int g = 0; g < groups.size(); g++) {
            String classId = groups.get(g).getClass_id();
            ArrayList<MemberArray> members = new ArrayList<MemberArray>();
            for (int c = 0; c < children.get(g).size(); c++) {
                if (childChecked.get(g).get(c)) {
                    members.add(children.get(g).get(c));
                }
            }
            // Example: a class of 3 with all 3 checked is stored as a whole class along with its 3
            // students; with 2 checked, only those 2 are stored and the class entry is removed;
            // with 0 checked, both entries are removed.
            if (members.size() > 0 && members.size() == children.get(g).size()) {
                selectedCache.putClassArray(classId, groups.get(g));
            } else {
                selectedCache.removeClassArray(classId);
            }
            if (members.size() > 0) {
                selectedCache.putMemberArray(classId, members);
            } else {
                selectedCache.removeMemberArray(classId);
            }
        }
        Intent data = new Intent();
        // Returns every class and student in the cache, not only those changed on this screen.
        data.putExtra("classes", new ArrayList<ClassArray>(selectedCache.getClassArrayMap().values()));
        data.putExtra("student", (Serializable) selectedCache.getMemberArrayMap());
        setResult(RESULT_OK, data);
        finish();
    }

    /** 班级及其学生加载后显示；已存于ModelCache的选择保持选中 */
    void showGroups(List<ClassArray> classes, List<List<MemberArray>> members) {
        // The lists are replaced, and the check lists are rebuilt with the same shape.
        groups = classes;
        children = members;
        groupChecked.clear();
        childChecked.clear();
        for (int g = 0; g < groups.size(); g++) {
            // A class stored as a whole checks all its students; otherwise a student is checked
            // only if their user_id is among the cached students.
            boolean wholeClass = selectedCache.getClassArrayMap().get(groups.get(g).getClass_id()) != null;
            List<MemberArray> chosen = selectedCache.getMemberArray(groups.get(g).getClass_id());
            List<Boolean> checks = new ArrayList<Boolean>();
            for (MemberArray member : children.get(g)) {
                boolean checked = wholeClass;
                for (MemberArray item : chosen) {
                    checked = checked || StringHelper.isEqual(item.getUser_id(), member.getUser_id());
                }
                checks.add(checked);
            }
            childChecked.add(checks);
            // A class with no students is never shown as checked.
            groupChecked.add(checks.size() > 0 && !checks.contains(false));
        }
        adapter.notifyDataSetChanged();
    }

    /** 读取教师的班级（oper_flg 0），再逐班读取学生（oper_flg 2） */
    class LoadTask extends AsyncTask<Object, Object, Object> {
        List<ClassArray> classes = new ArrayList<ClassArray>();
        List<List<MemberArray>> members = new ArrayList<List<MemberArray>>();
        boolean failed;

        @Override
        protected Object doInBackground(Object... params) {
            ResultCallback classCallback = new ResultCallback();
            apiClient.getAddressList(userId, "0", "1", "50", "", "2", "", classCallback);
            // Copied right after the call, which relies on the callback having already run on this
            // thread.
            failed = classCallback.failed;
            List<ClassArray> loaded = new ArrayList<ClassArray>();
            // A failed or non-200 class reply leaves the class list empty, so no student requests
            // are made.
            if (classCallback.result != null) {
                classes = gson.fromJson(classCallback.result, AddressListResult.class).getClass_array();
            }
            for (ClassArray classArray : classes) {
                ResultCallback memberCallback = new ResultCallback();
                apiClient.getAddressList(userId, "2", "1", "50", classArray.getClass_id(), "2", "", memberCallback);
                // A class whose student request failed is skipped, so classes and members stay the
                // same length and aligned by index.
                if (memberCallback.failed) {
                    failed = true;
                    continue;
                }
                loaded.add(classArray);
                members.add(memberCallback.result == null ? new ArrayList<MemberArray>()
                        : gson.fromJson(memberCallback.result, AddressStudentResult.class).getMember_array());
            }
            // Only classes whose students were loaded are kept.
            classes = loaded;
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Even after an error, the classes that did load are shown.
            if (failed) {
                Toast.makeText(SendNoticeSelectActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
            }
            showGroups(classes, members);
        }
    }

    /** 请求在调用线程上同步回调：成功（200）时保留result */
    static class ResultCallback implements RequestCallback {
        String result;
        boolean failed;

        @Override
        public void onSuccess(String content) {
            PacketJson packet = new PacketJson(content);
            // A reply with a code other than 200 leaves result null without setting failed, so it
            // counts as empty data and shows no error toast.
            if (StringHelper.isEqual(packet.getCode(), "200")) {
                result = packet.getResult();
            }
        }

        @Override
        public void onResponse(NetworkException e) {
            failed = true;
        }

        @Override
        public void onFailure(String message) {
            failed = true;
        }
    }

    class SendNoticeAdapter extends BaseExpandableListAdapter {
        /**
         * The same outer activity that the listeners receive through this adapter.
         */
        final SendNoticeSelectActivity activity = SendNoticeSelectActivity.this;

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return children.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return children.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Row views are reused, so every field and listener is set again on each binding.
            ContactsChooseItemView itemView = convertView != null ? (ContactsChooseItemView) convertView
                    : new ContactsChooseItemView(context);
            ClassArray classArray = groups.get(groupPosition);
            itemView.getPhotoImage().setVisibility(View.GONE);
            itemView.getIndexText().setVisibility(View.GONE);
            itemView.getContactName().setText(classArray.getClass_name() + "（" + classArray.getCourse_name() + "）");
            itemView.getCheckBox().setImageResource(groupChecked.get(groupPosition)
                    ? R.drawable.child_checkbox_checked : R.drawable.child_checkbox_uncheck);
            // New listeners are made on each binding so that a reused row acts on its current
            // position.
            itemView.getCheckBox().setOnClickListener(new SendNoticeGroupCheckListener(this, groupPosition));
            itemView.getContactLinear().setOnClickListener(new SendNoticeGroupToggleListener(this, groupPosition));
            return itemView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ContactsChooseItemView itemView = convertView != null ? (ContactsChooseItemView) convertView
                    : new ContactsChooseItemView(context);
            MemberArray member = children.get(groupPosition).get(childPosition);
            itemView.getIndexText().setVisibility(View.GONE);
            // Shows the real name when there is one, and the user name otherwise.
            itemView.getContactName().setText(StringHelper.isNotEmpty(member.getTrue_name())
                    ? member.getTrue_name() : member.getUser_name());
            if (StringHelper.isNotEmpty(member.getUser_avatar())) {
                imageLoader.displayImage(member.getUser_avatar(), itemView.getPhotoImage());
            } else {
                // Set explicitly so that a reused row does not keep the previous student's avatar.
                itemView.getPhotoImage().setImageResource(R.drawable.default_avatar);
            }
            itemView.getCheckBox().setImageResource(childChecked.get(groupPosition).get(childPosition)
                    ? R.drawable.child_checkbox_checked : R.drawable.child_checkbox_uncheck);
            itemView.getCheckBox().setOnClickListener(new SendNoticeChildItemListener(this, groupPosition, childPosition));
            return itemView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
