/*
 * Extends CircleAdapter for the circle feed. Its two hooks attach listeners that open the
 * fragment's comment input for an item or praise it, reaching the fragment through the reference
 * kept here.
 */
package com.belvalin.ismileTeacher.fragment;

import android.content.Context;
import android.widget.TextView;

import com.belvalin.foundation_util.model.Circle;
import com.belvalin.ismileTeacher.adapter.CircleAdapter;

import java.util.List;

class CircleFragmentAdapter extends CircleAdapter {
	final CircleFragment fragment;

	CircleFragmentAdapter(CircleFragment f, Context context, List<Circle> data) {
		super(context, data);
		this.fragment = f;
	}

	@Override
	public void commentIncident(TextView commentText, final String commentId) {
		// When the text is tapped, the given id becomes the fragment's reply target.
		commentText.setOnClickListener( new CommentClickListener(this,commentId));
	}

	@Override
	public void supportIncident(TextView supportText, final String id) {
		supportText.setOnClickListener(new SupportClickListener(this,id));
	}
}
