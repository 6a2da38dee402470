/*
 * Connects pull gestures to ContactsFragment paging. Pull-down reloads page 1, and pull-up
 * increments pageIndex to fetch the next page. Both use the refresh path, so the pull header is
 * closed instead of a dialog.
 */
package com.belvalin.ismileTeacher.activity.contact;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

class ContactsRefreshListener implements PullToRefreshLayout.OnRefreshListener {
	
	final ContactsFragment fragment;

	ContactsRefreshListener(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		fragment.pageIndex = 1;
		fragment.loadContacts(true);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		fragment.pageIndex++;
		fragment.loadContacts(true);
	}

}
