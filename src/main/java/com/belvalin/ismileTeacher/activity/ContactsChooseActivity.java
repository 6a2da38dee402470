/*
 * Shows the user's address-book contacts grouped by initial letter, with a letter index for
 * jumping and a checkbox on each row for multi-selection. initContent reads the user id and starts
 * ContactsLoadTask, whose background step requests a page from apiClient with a callback.
 * updateContacts merges that page, recomputes the sort letters and pushes the sorted list into
 * ContactAdapter. The adapter reads selectedContacts to draw each checkbox and attaches toggle
 * listeners that receive the adapter, the row's contact and its view. page and pageSize are shared
 * by the load task and updateContacts.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.refresh.RefreshListView;
import com.belvalin.foundation_util.util.PinyinHelper;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;
import com.belvalin.foundation_util.model.Contacter;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.view.ContactsChooseItemView;
import com.belvalin.ismileTeacher.view.LetterAlistView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ContactsChooseActivity extends BaseActivity {
	
	private HeaderView headerView;
	RefreshListView refreshListView;
	private LetterAlistView letterIndexView;
	private TextView bottomText;
	
	private PinyinHelper contactUtil;
	
	/**
	 * When this is 1, updateContacts replaces the list instead of appending to it.
	 */
	int page = 1;
	private int pageSize = 20;
	Handler handler;
	private String userId;

	ContactAdapter contactAdapter;
	/**
	 * getView tests this with contains, so a row shows as checked only when an equal Contacter is
	 * in this list.
	 */
	List<Contacter> selectedContacts = new ArrayList<Contacter>();
	private List<Contacter> contacts = new ArrayList<Contacter>();

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.contacts_choose_activity);
		context = this;
		handler = new Handler();
		
		// Read once here and sent with each getAddressList request made by ContactsLoadTask.
		userId = (String) userSession.getAccountSettings().getUserId().get();
		
		contactUtil = PinyinHelper.getInstance();
		
		initViews();
		
		// false marks a first load: a progress dialog is shown instead of the pull-to-refresh
		// indicator.
		new ContactsLoadTask(false).execute(new Object[0]);
	}

	private void initViews() {
		headerView = (HeaderView) findViewById(R.id.header_view);
		refreshListView = (RefreshListView) findViewById(R.id.refresh_list);

		letterIndexView = (LetterAlistView) findViewById(R.id.contact_location_index);
		bottomText = (TextView) findViewById(R.id.btm_text);

		headerView.getMiddleText().setText("\u901a\u8baf\u5f55");
		headerView.getLeftImage().setOnClickListener(new CloseClickListener(this));

		contactAdapter = new ContactAdapter();

		refreshListView.setAdapter(contactAdapter);
		letterIndexView.setOnTouchingLetterChangedListener(new LetterTouchListener(this));
		
		bottomText.setOnClickListener(new ConfirmSelectionClickListener(this));
		
		refreshListView.setOnRefreshListener(new ContactsRefreshListener(this));
	}

	/**
	 * Sets each contact's sort letter from the first pinyin character of its display name and
	 * returns a new sorted list. Contacts whose pinyin is empty are dropped. For example, pinyin
	 * "zhang" gives "Z", while pinyin starting with a digit gives "#".
	 */
	private List<Contacter> sortContacts(List<Contacter> contacts) {
		List<Contacter> sortedList = new ArrayList<Contacter>();
		for (Contacter contactInfoItem : contacts) {
			String pinyin = contactUtil.toPinyin(getDisplayName(contactInfoItem));
			if (StringHelper.isNotEmpty(pinyin)) {
				String index = pinyin.substring(0, 1).toUpperCase(Locale.ENGLISH);
				// 正则表达式，判断首字母是否是英文字母
				if (index.matches("[A-Z]")) {
					contactInfoItem.setSortLetters(index.toUpperCase(Locale.ENGLISH));
				} else {
					contactInfoItem.setSortLetters("#");
				}
				sortedList.add(contactInfoItem);
			}
		}

		// A letter header appears only at the first row of its letter, so this ordering must keep
		// rows that share a letter next to each other.
		Collections.sort(sortedList, new ContactComparator(this));

		return sortedList;
	}

	/**
	 * The nickname is used when present and the username otherwise; the same name drives both
	 * sorting and the row label.
	 */
	private String getDisplayName(Contacter contactInfoItem) {
		return StringHelper.isNotEmpty(contactInfoItem.getUser_nickname()) ? contactInfoItem.getUser_nickname()
				: contactInfoItem.getUser_name();
	}

	/**
	 * On page 1 the incoming list is adopted as it is; later pages are appended before the whole
	 * list is re-sorted. For example, a second page of 20 after a first of 20 yields 40 rows,
	 * minus any with empty pinyin.
	 */
	void updateContacts(List<Contacter> contactList) {
		if (page == 1) {
			contacts = contactList;
		} else {
			contacts.addAll(contactList);
		}

		// sortContacts returns a fresh list, so the adapter ends up holding a different list
		// object from the one passed in.
		contacts = sortContacts(contacts);

		contactAdapter.setData(contacts);
		contactAdapter.notifyDataSetChanged();
	}

	class ContactAdapter extends BaseAdapter {
		final ContactsChooseActivity activity = ContactsChooseActivity.this;

		private List<Contacter> contactList = new ArrayList<Contacter>();

		public void setData(List<Contacter> contactList) {
			this.contactList = contactList;
		}

		@Override
		public int getCount() {
			return contactList.size();
		}

		@Override
		public Object getItem(int position) {
			return contactList.get(position);
		}

		/**
		 * Always 0, so ids are never used to tell rows apart.
		 */
		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final Contacter mContent = contactList.get(position);
			final ContactsChooseItemView itemView;
			// Row views are recycled, so each branch below resets the header visibility, colours,
			// image, checkbox and listeners to clear state left by a previous contact.
			if (convertView != null) {
				itemView = (ContactsChooseItemView) convertView;
			} else {
				itemView = new ContactsChooseItemView(context);
			}

			// The sort letter's char is widened to an int here, and findLetterPosition compares it
			// back against chars.
			int section = getLetterAt(position);
			int index = position;
			// The first row of each letter group shows the letter header and a blue divider; every
			// other row hides the header and gets a grey divider.
			if (index == findLetterPosition(section)) {
				itemView.getIndexDiver().setBackgroundColor(Color.parseColor("#0090FF"));
				itemView.getIndexText().setVisibility(View.VISIBLE);
				itemView.getIndexText().setText(mContent.getSortLetters());
			} else {
				itemView.getIndexText().setVisibility(View.GONE);
				itemView.getIndexDiver().setBackgroundColor(Color.LTGRAY);
			}

			String contactName = getDisplayName(mContent);

			itemView.getContactName().setText(contactName);

			if (StringHelper.isNotEmpty(mContent.getUser_avatar())) {
				imageLoader.displayImage(mContent.getUser_avatar(), itemView.getPhotoImage(),
						new DisplayImageOptions.Builder().cacheInMemory(true).build());
			} else {
				itemView.getPhotoImage().setImageResource(R.drawable.default_avatar);
			}

			if (selectedContacts.contains(mContent)) {
				itemView.getCheckBox().setImageResource(R.drawable.child_checkbox_checked);
			} else {
				itemView.getCheckBox().setImageResource(R.drawable.child_checkbox_uncheck);
			}

			// New listeners are attached on each bind so the recycled view acts on this row's
			// contact.
			itemView.getCheckBox().setOnClickListener(new ContactCheckboxToggleListener(this, mContent, itemView));

			itemView.getContactLinear().setOnClickListener(new ContactCheckboxToggleHandler(this, mContent, itemView));

			return itemView;

		}

		/**
		 * 提取首字母的首次出现位置
		 */
		public int findLetterPosition(int section) {
			// A linear scan from the top, so each getView call costs time proportional to the list
			// size. It returns -1 when no row has that letter, and -1 never equals a valid
			// position.
			for (int i = 0; i < contactList.size(); i++) {
				String sortStr = contactList.get(i).getSortLetters();
				// sortContacts stores only "A" to "Z" or "#", so this upper-casing and the plain
				// char in getLetterAt agree.
				char firstChar = sortStr.toUpperCase(Locale.ENGLISH).charAt(0);
				if (firstChar == section) {
					return i;
				}
			}

			return -1;
		}

		/**
		 * sortContacts sets a one-character letter on every contact it keeps, so rows built
		 * through updateContacts always have a first char to read.
		 */
		public int getLetterAt(int position) {
			return contactList.get(position).getSortLetters().charAt(0);
		}
	}

	class ContactsLoadTask extends BackgroundTask<Object, Object, Object> {
		final ContactsChooseActivity activity = ContactsChooseActivity.this;

		/**
		 * The dialog is built when the task is constructed, using the activity's context.
		 */
		private Dialog dialog = DialogFactory.createProgressDialog(context, "\u6b63\u5728\u52a0\u8f7d....");

		private boolean isRefresh = false;

		ContactsLoadTask(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			if (!isRefresh) {
				dialog.show();
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);

			if (isRefresh) {
				refreshListView.onRefreshFinish();
			} else {
				dialog.dismiss();
			}
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Sends the current page and pageSize with fixed values for the other arguments.
			// Results arrive through ContactsFetchCallback, not through this method, which always
			// returns null.
			apiClient.getAddressList(userId, "1",
					String.valueOf(page), String.valueOf(pageSize), "", "2",
					"", new ContactsFetchCallback(this));

			return null;
		}
	}
}
