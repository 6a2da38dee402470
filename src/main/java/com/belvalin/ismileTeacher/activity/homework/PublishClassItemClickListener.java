/*
 * Toggles one class in the publish screen's class picker. The class id is added to or removed from
 * selectedClassIds, an id-and-name copy is added to or removed from classList, and the row
 * switches between selected and unselected styling.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.foundation_ui.homework.HomeworkSelectClassItem;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.SimpleClassesItem;
import com.belvalin.ismileTeacher.R;

/*** 班级选择*/
class PublishClassItemClickListener implements View.OnClickListener {

    final HomeworkPublishActivity.ClassAdapter owner;
    final SimpleClassesItem item;
    final HomeworkSelectClassItem itemView;

    PublishClassItemClickListener(HomeworkPublishActivity.ClassAdapter owner, SimpleClassesItem item, HomeworkSelectClassItem itemView) {
        this.owner = owner;
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // selectedClassIds decides the current state, and contains and remove match ids by equals.
        if (owner.activity.selectedClassIds.contains(item.getID())) {
            owner.activity.selectedClassIds.remove(item.getID());
            // classList holds copies, so the match is by id rather than by identity. The break
            // stops the loop right after removal, before the for-each iterator touches the
            // modified list.
            for(SimpleClassesItem i : owner.activity.classList) {
                if(StringHelper.isEqual(i.getID(), item.getID())) {
                    owner.activity.classList.remove(i);
                    break;
                }
            }
            itemView.getClassText().setTextColor(owner.activity.getResources().getColor(R.color.black));
            itemView.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_141);
        } else {
            owner.activity.selectedClassIds.add(item.getID());
            // The copy keeps only the id and name, so classList entries carry no other fields of
            // the item.
            SimpleClassesItem cItem = new SimpleClassesItem();
            cItem.setID(item.getID());
            cItem.setNAME(item.getNAME());
            owner.activity.classList.add(cItem);
            itemView.getClassText().setTextColor(owner.activity.getResources().getColor(R.color.white));
            itemView.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_133);
        }
    }
}
