/*
 * Opens the detail screen for a tapped feed row. The row position becomes an index into the
 * fragment's circles. Items with action type "0" go to CircleDetailActivity for a result; all
 * others are copied into an AnnounceItemInfo and shown in AnnounceDetailActivity.
 */
package com.belvalin.ismileTeacher.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.Circle;
import com.belvalin.foundation_util.model.PicInfo;
import com.belvalin.foundation_util.model.ResourceRequest;
import com.belvalin.foundation_util.model.result.AnnounceItemInfo;
import com.belvalin.ismileTeacher.activity.circle.CircleDetailActivity;
import com.belvalin.ismileTeacher.activity.notice.AnnounceDetailActivity;

import java.util.ArrayList;
import java.util.List;

class CircleItemClickListener implements AdapterView.OnItemClickListener {
	final CircleFragment fragment;

	CircleItemClickListener(CircleFragment f) {
		this.fragment = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// When newCommentNum is not "0", the news header occupies row 0, so positions shift down
		// by one: position 3 maps to index 2. When it is "0", refreshHeader has removed the header
		// and positions equal indexes.
		if (StringHelper.isEqual(fragment.newCommentNum, "0")) {
			fragment.selectedIndex = position;
		} else {
			fragment.selectedIndex = position - 1;
		}
		Circle c = fragment.circles.get(fragment.selectedIndex);
		if (StringHelper.isEqual(fragment.circles.get(fragment.selectedIndex)
				.getAction_type(), "0")) {
			Intent i = new Intent(fragment.context, CircleDetailActivity.class);
			i.putExtra("circle", c);
			i.putExtra("delete", fragment.deleteAllowed);
			// Request code 3: onActivityResult reloads only if the detail screen returns result
			// code 4 or 2.
			fragment.startActivityForResult(i, 3);
		} else {
			AnnounceItemInfo announceItem = new AnnounceItemInfo();
			announceItem.setAction_id(c.getAction_id());
			announceItem.setTitle(c.getTitle());
			announceItem.setContent_text(c.getContent_text());
			announceItem.setNickname(c.getNickname());
			announceItem.setName(c.getName());
			announceItem.setUser_avatar(c.getUser_avatar());
			announceItem.setPublish_date(c.getPublish_date());
			List<PicInfo> picInfos = new ArrayList<PicInfo>();
			// Each picture path is copied into a PicInfo because setPic_array here takes a PicInfo
			// list; getPic_array must not be null.
			for (ResourceRequest rr : c.getPic_array()) {
				PicInfo picInfo = new PicInfo();
				picInfo.setImagePath(rr.getImagePath());
				picInfos.add(picInfo);
			}
			announceItem.setPic_array(picInfos);
			Intent i = new Intent(fragment.context,
					AnnounceDetailActivity.class);
			i.putExtra("announce_item", announceItem);
			fragment.startActivity(i);
		}

	}
}
