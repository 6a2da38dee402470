/*
 * Backs an expandable list with a list of Doubt records. Each Doubt is one group labelled with its
 * type, and the entries of its getUser list are that group's children. Group and child views are
 * inflated once and then reused through holders stored as view tags. Ids are plain positions and
 * hasStableIds returns false, and children cannot be selected.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.model.Doubt;

import java.util.List;

/**
 * 质疑记录数据出来派发器
 */
public class DoubtRecordAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * The caller's list is stored as given, not copied, so later changes to it appear once the
     * list is refreshed.
     */
    private List<Doubt> doubtLists;

    public DoubtRecordAdapter(Context context, List<Doubt> doubtLists) {
        mContext = context;
        this.doubtLists = doubtLists;
    }

    @Override
    public int getGroupCount() {
        return doubtLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each Doubt's getUser list must be non-null, since its size is the child count; an empty
        // list gives a group with no children.
        return doubtLists.get(groupPosition).getUser().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return doubtLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return doubtLists.get(groupPosition).getUser().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at zero in every group, so they identify a child only together with
        // its group position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder gViewHolder = null;
        // A null convertView means no recycled row is available, so the layout is inflated with
        // attachToRoot false and its holder saved as the tag. Otherwise the holder from the
        // earlier inflation is read back from the tag.
        if (convertView == null) {
            gViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.doubt_group_list_item, parent, false);
            gViewHolder.groupView = (TextView) convertView.findViewById(R.id.doubt_group_tv);
            convertView.setTag(gViewHolder);
        } else {
            gViewHolder = (GroupViewHolder) convertView.getTag();
        }
        gViewHolder.groupView.setText(doubtLists.get(groupPosition).getType());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder cViewHolder = null;
        if (convertView == null) {
            cViewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.doubt_child_list_item, parent, false);
            cViewHolder.childName = (TextView) convertView.findViewById(R.id.doubt_child_name);
            cViewHolder.childContent = (TextView) convertView.findViewById(R.id.doubt_child_content);
            cViewHolder.childTime = (TextView) convertView.findViewById(R.id.doubt_child_time);
            convertView.setTag(cViewHolder);
        } else {
            cViewHolder = (ChildViewHolder) convertView.getTag();
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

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
        private TextView childName;
        private TextView childTime;
        private TextView childContent;
    }
}
