/*
 * Dials the bound parent's phone when a row in CallToParentFragment is tapped, or shows a long
 * toast when the number is empty.
 */
package com.belvalin.ismileTeacher.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.BoundParent;
import com.belvalin.ismileTeacher.R;

class ParentDialListener implements View.OnClickListener {
	final CallToParentFragment fragment;
	final BoundParent parent;

	ParentDialListener(CallToParentFragment f, BoundParent p) {
		this.fragment = f;
		this.parent = p;
	}

	@Override
	public void onClick(View v) {
		if (StringHelper.isNotEmpty(parent.getParent_telephone())) {
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
			// The dialog is dismissed only after the dialer starts.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + parent.getParent_telephone()));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			fragment.startActivity(intent);
			fragment.dismiss();
		} else {
			Toast.makeText(fragment.getActivity(), R.string.parent_no_num,
					Toast.LENGTH_LONG).show();
		}
	}
}
