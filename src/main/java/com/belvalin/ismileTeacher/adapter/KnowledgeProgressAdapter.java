/*
 * Drives an expandable list whose groups are maps from a completion key to a list of students. The
 * first key of each map picks the group's label and background. Each group has one child, a grid
 * of those students. A tap on a student builds an Intent for StudyDetailActivity and hands it,
 * with that Student, to setKnowlDetail, which subclasses implement.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.study.StudyDetailActivity;
import com.belvalin.ismileTeacher.model.Student;

import java.util.List;
import java.util.Map;

/**
 * 作用：知识点子列表
 */
public abstract class KnowledgeProgressAdapter extends BaseExpandableListAdapter {

    Context mContext;
    /**
     * Each map must hold at least one entry, since keySet().iterator().next() throws
     * NoSuchElementException on an empty map. Only the first key is ever read.
     */
    private List<Map<Integer, List<Student>>> datasets;

    public KnowledgeProgressAdapter(Context context, List<Map<Integer, List<Student>>> list) {
        mContext = context;
        datasets = list;
    }

    @Override
    public int getGroupCount() {
        return datasets.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child: the grid that holds all of that group's students.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datasets.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Map<Integer, List<Student>> map = datasets.get(groupPosition);
        // Returns the student list stored under the map's first key, whatever childPosition is.
        return map.get(map.keySet().iterator().next());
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
        GroupViewHolder gViewHolder = null;
        if (convertView == null) {
            gViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.knowledge_group_item, parent, false);
            gViewHolder.groupView = (TextView) convertView.findViewById(R.id.knowledge_group_tv);
            convertView.setTag(gViewHolder);
        } else {
            gViewHolder = (GroupViewHolder) convertView.getTag();
        }

        if (datasets.size() > 0) {
            // The key is unboxed for the comparison with 1, so a null key would throw. Key 1 gets
            // green_bg and the first label; any other value, e.g. 0, gets gray_bg and the second
            // label.
            Integer key = datasets.get(groupPosition).keySet().iterator().next();
            if (key == 1) {
                gViewHolder.groupView.setBackgroundResource(R.drawable.green_bg);
            } else {
                gViewHolder.groupView.setBackgroundResource(R.drawable.gray_bg);
            }

            gViewHolder.groupView.setText(key == 1 ? "已完成" : "未完成");
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder cViewHolder = null;
        if (convertView == null) {
            cViewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.doubt_child_grid, parent, false);
            cViewHolder.childView = (GridView) convertView.findViewById(R.id.doubt_child_grid);
            convertView.setTag(cViewHolder);
        } else {
            cViewHolder = (ChildViewHolder) convertView.getTag();
        }
        if (datasets.size() > 0) {
            Map<Integer, List<Student>> map = datasets.get(groupPosition);
            // The list is declared final so the click listener can capture it; a tap at grid
            // position p passes list.get(p) from this bind's list.
            final List<Student> list = map.get(map.keySet().iterator().next());

            // A new KnowledgeGridAdapter is built on every bind; for an empty list the grid's
            // adapter is cleared.
            if (list.size() > 0) {
                KnowledgeGridAdapter adapter = new KnowledgeGridAdapter(mContext, R.layout.knowledge_child_item, list);
                cViewHolder.childView.setAdapter(adapter);
            } else {
                cViewHolder.childView.setAdapter(null);
            }
            // The listener is replaced on every bind, so it always matches the list that the grid
            // is currently showing.
            cViewHolder.childView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(mContext, StudyDetailActivity.class);
                    // The Intent is only built here; whether an activity is started is left to the
                    // subclass's setKnowlDetail.
                    setKnowlDetail(intent, list.get(position));
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Called with a new Intent targeting StudyDetailActivity and the tapped Student;
     * implementations decide what to put into the Intent and what to do with it.
     */
    protected abstract void setKnowlDetail(Intent intent, Student stu);

    /**
     * 记录组thiewHolder
     */
    class GroupViewHolder {
        private TextView groupView;
    }

    /**
     * 记录子thiewHolder
     */
    class ChildViewHolder {
        private GridView childView;
    }
}
