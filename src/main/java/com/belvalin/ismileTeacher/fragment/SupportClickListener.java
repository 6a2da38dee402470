/*
 * Praises a feed item: a tap passes the stored id to the fragment's praiseComment, which starts a
 * PraiseTask.
 */
package com.belvalin.ismileTeacher.fragment;

import android.view.View;

class SupportClickListener implements View.OnClickListener {
	final CircleFragmentAdapter adapter;
	final String commentId;

	SupportClickListener(CircleFragmentAdapter a, String id) {
		this.adapter = a;
		this.commentId = id;
	}

	@Override
	public void onClick(View v) {
		adapter.fragment.praiseComment(this.commentId);
	}
}
