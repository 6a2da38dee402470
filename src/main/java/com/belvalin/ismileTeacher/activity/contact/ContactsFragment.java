/*
 * Shows the teacher's address book as a paged, pull-to-refresh list fed by the foundation
 * ResourceApi. onCreateView wires the views and the click, refresh and search listeners, then
 * starts a first load. Every load runs through ContactsLoadTask, which sends keyword, mode,
 * pageIndex, pageSize and classId to searchAddressList and passes the returned JSON to
 * parseContacts and then showContacts. pageIndex and classId are shared fields read when the
 * request runs, so callers set them before starting a task. After initViews, the adapter holds the
 * contacters list by reference, so changing that list and calling notifyDataSetChanged is how rows
 * appear.
 */
package com.belvalin.ismileTeacher.activity.contact;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableListView;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;
import com.belvalin.foundation_util.model.Contacter;
import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.app.ResourceApi;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.util.PinyinHelper;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.view.LetterAlistView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsFragment extends Fragment {

	private LetterAlistView letterView;
	private TextView emptyView;
	private EditText searchEdit;
	private PullToRefreshLayout refreshLayout;
	private PullableListView contactsListView;
	private PinyinHelper pinyinHelper;
	private ContactComparator comparator;
	private ResourceApi contactService;
	private AppSettings userSession;
	/**
	 * classId is cleared by loadContacts and set from a picked class in onActivityResult; it goes
	 * out with every request.
	 */
	private String userId, classId;
	/**
	 * ContactsLoadTask.doInBackground returns this right after calling searchAddressList, so
	 * onPostExecute receives whatever value it holds at that moment.
	 */
	String searchResult;
	private ImageLoader imageLoader;
	Context context;
	private View rootView;
	/**
	 * Package-private so ContactItemClickListener can read the tapped row.
	 */
	ContactsAdapter adapter;

	/**
	 * Page numbers start at 1. Refresh, search and a picked class reset this to 1, and load-more
	 * increments it before loading. The load task reads it when the request runs.
	 */
	int pageIndex = 1;
	/**
	 * Fixed at 10 rows per requested page.
	 */
	private int pageSize = 10;
	private Gson gson = new Gson();
	private List<Contacter> contacters = new ArrayList<Contacter>();

	private List<Contacter> cachedContacters = new ArrayList<Contacter>();

	public ContactsFragment() {
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.contacts_list, null);

		contactService = ServiceLocator.getInstance().getResourceApi();
		userSession = ServiceLocator.getInstance().getSettings();
		// The cast assumes the stored user id is a String.
		userId = (String) userSession.getAccountSettings().getUserId().get();
		// Must be set before initViews and loadContacts: the adapter inflates rows with it, and
		// ContactsLoadTask builds its dialog from it as soon as the task is constructed.
		context = getActivity();
		initViews(rootView);
		bindListeners();
		pinyinHelper = PinyinHelper.getInstance();
		comparator = new ContactComparator();
		// The first load passes false, so a modal progress dialog shows instead of the
		// pull-to-refresh header.
		loadContacts(false);

		return rootView;
	}

	private void bindListeners() {
		contactsListView.setOnItemClickListener(new ContactItemClickListener(this));
		refreshLayout.setOnRefreshListener(new ContactsRefreshListener(this));
		searchEdit.setOnEditorActionListener(new ContactsSearchListener(this));
	}

	private void initViews(View root) {
		TextView titleView = (TextView) root.findViewById(R.id.title_content);
		ImageView backView = (ImageView) root.findViewById(R.id.back);
		searchEdit = (EditText) root.findViewById(R.id.contacts_search_edit);
		emptyView = (TextView) root.findViewById(R.id.contact_empty_view);
		contactsListView = (PullableListView) root.findViewById(R.id.contacts_listview);
		refreshLayout = (PullToRefreshLayout) root.findViewById(R.id.refresh_view);
		TextView sureView = (TextView) root.findViewById(R.id.title_sure_view);
		sureView.setBackgroundResource(R.drawable.icon_header_select_white);
		// The filter button starts hidden; the OpenFilterClickListener attached below fires only
		// once the button is visible.
		sureView.setVisibility(View.GONE);

		titleView.setText("通讯录");
		backView.setVisibility(View.GONE);

		adapter = new ContactsAdapter();
		// Shares the contacters list itself, so showContacts' in-place edits reach the list after
		// notifyDataSetChanged.
		adapter.setItems(contacters);
		contactsListView.setAdapter(adapter);
		sureView.setOnClickListener(new OpenFilterClickListener(this));
	}

	/**
	 * Starts a mode "1" load using the trimmed search text as the keyword, or "" when the text is
	 * blank. classId is cleared first, so a refresh or a search drops any class filter set by
	 * onActivityResult. pageIndex is left alone, so callers must set it beforehand.
	 */
	void loadContacts(boolean isRefresh) {
		classId = "";
		String keyword = searchEdit.getText().toString().trim();

		if (TextUtils.isEmpty(keyword)) {
			new ContactsLoadTask(isRefresh).execute(new String[] { "", "1" });
		} else {
			new ContactsLoadTask(isRefresh).execute(new String[] { keyword, "1" });
		}
	}
	/**
	 * Applies a picked class filter. It accepts request code 18 with non-null data whatever the
	 * resultCode is, then loads page 1 in mode "2" with an empty keyword and the returned
	 * class_id. It uses the refresh path, so no dialog shows.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(data!=null&&requestCode==18){
			classId = data.getStringExtra("class_id");
			pageIndex = 1;
			new ContactsLoadTask(true).execute(new String[] { "", "2" });
		}
		
	}


	/**
	 * Filters contacters locally by a display name chosen through true_name_stat: "0" uses the
	 * user name, "2" the true name, anything else the nickname. A row matches when that name
	 * contains the keyword or its pinyin starts with it. An empty keyword keeps every row. An
	 * empty result returns early and leaves the list as it was; otherwise the rows are sorted by
	 * sort letter and set on the adapter.
	 */
	private void filterContacts(String keyword) {
		List<Contacter> result = new ArrayList<Contacter>();

		if (TextUtils.isEmpty(keyword)) {
			result = contacters;
		} else {
			result.clear();
			for (Contacter contacter : contacters) {
				String name = null;
				// Both true_name_stat and the chosen name must be non-null, or this throws
				// NullPointerException.
				if (contacter.getTrue_name_stat().equals("0"))
					name = contacter.getUser_name();
				else if (contacter.getTrue_name_stat().equals("2"))
					name = contacter.getTrue_name();
				else
					name = contacter.getUser_nickname();
				if (name.indexOf(keyword.toString()) != -1 || pinyinHelper.toPinyin(name).startsWith(keyword.toString())) {
					result.add(contacter);
				}
			}
		}

		if (result == null || result.size() <= 0)
			return;

		// 根据a-z进行排序源数据
		Collections.sort(result, comparator);

		if (adapter != null) {
			adapter.setItems(result);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds copies that hold only stat, id, avatar and the one name field chosen by
	 * true_name_stat, plus a sort letter. The letter is the uppercased first pinyin character if
	 * it is A-Z, otherwise "#": pinyin "zhang" gives "Z" and "3abc" gives "#". Entries whose
	 * pinyin is empty are left out.
	 */
	private List<Contacter> buildLetterList(List<Contacter> inputList) {
		List<Contacter> results = new ArrayList<Contacter>();

		for (Contacter contacterItem : inputList) {
			Contacter item = new Contacter();
			String pinyin = null;

			item.setTrue_name_stat(contacterItem.getTrue_name_stat());
			item.setUser_id(contacterItem.getUser_id());
			item.setUser_avatar(contacterItem.getUser_avatar());

			if (contacterItem.getTrue_name_stat().equals("0")) {// 使用用户名字
				item.setUser_name(contacterItem.getUser_name());
				pinyin = pinyinHelper.toPinyin(contacterItem.getUser_name());
			} else if (contacterItem.getTrue_name_stat().equals("2")) { // 真实用户姓名
				item.setTrue_name(contacterItem.getTrue_name());
				pinyin = pinyinHelper.toPinyin(contacterItem.getTrue_name());
			} else { // 显示用户昵称
				item.setUser_nickname(contacterItem.getUser_nickname());
				pinyin = pinyinHelper.toPinyin(contacterItem.getUser_nickname());
			}

			if (StringHelper.isNotEmpty(pinyin)) {
				// 第一个字母转换为大写
				String sortString = pinyin.substring(0, 1).toUpperCase(Locale.ENGLISH);
				// 判断第一个字母是否为aA-zZ之间的字母，否则属于“#”
				if (sortString.matches("[A-Z]")) {
					item.setSortLetters(sortString.toUpperCase(Locale.ENGLISH));
				} else
					item.setSortLetters("#");

				results.add(item);
			}
		}

		return results;
	}

	/**
	 * Returns the item_array rows deserialized with Gson when code is "200" and the array is
	 * non-empty. Returns null in three cases: after a not-found toast when the array is missing or
	 * empty; after setting the empty view and an error toast when the code differs; and on
	 * malformed JSON. A null return means showContacts is not called.
	 */
	private List<Contacter> parseContacts(String result) {
		try {
			JSONObject data = new JSONObject(result);
			if (StringHelper.isEqual(data.optString("code"), "200")) {
				JSONObject jsonObj = data.optJSONObject("result");
				JSONArray dataArray = jsonObj.optJSONArray("item_array");
				if (dataArray != null && dataArray.length() > 0) {
					return gson.fromJson(dataArray.toString(), new ContacterListType(this).getType());
				} else {
					Toast.makeText(context, getResources().getString(R.string.not_search_result), Toast.LENGTH_LONG).show();
				}
			} else {
				contactsListView.setEmptyView(emptyView);
				ToastHelper.show(context, getResources().getString(R.string.get_data_error));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Page 1 replaces the list contents. Later pages append, and an empty later page only shows
	 * the load_end toast. The list is changed in place because the adapter shares it.
	 */
	private void showContacts(List<Contacter> data) {
		if (pageIndex == 1) {
			contacters.clear();
			contacters.addAll(data);
		} else {
			if (data.size() == 0) {
				ToastHelper.show(this.context, getResources().getString(R.string.load_end));
			} else {
				contacters.addAll(data);
			}
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * params[0] is the keyword and params[1] the mode passed to searchAddressList: "1" from
	 * loadContacts, "2" from a class pick. isRefresh chooses the indicator: false shows a modal
	 * dialog, true relies on the pull header and ends it with refreshFinish(0).
	 */
	class ContactsLoadTask extends BackgroundTask<String, Void, String> {
		final ContactsFragment fragment = ContactsFragment.this;

		private boolean isRefresh = false;
		/**
		 * Created when the task is constructed, so the fragment's context must already be set.
		 */
		private Dialog progressDialog = DialogFactory.createProgressDialog(context, getResources().getString(R.string.loading));

		ContactsLoadTask(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			if (!isRefresh)
				progressDialog.show();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (isRefresh)
				refreshLayout.refreshFinish(0);
			else
				progressDialog.dismiss();

			// A null or empty result counts as a network error and shows the empty view.
			if (StringHelper.isNotEmpty(result)) {
				List<Contacter> data = parseContacts(result);
				if (data != null) {
					showContacts(data);
				}
			} else {
				contactsListView.setEmptyView(emptyView);
				ToastHelper.show(context, getResources().getString(R.string.net_error));
			}
		}

		@Override
		protected String doInBackground(String... params) {

			// pageIndex and classId are read here, when the task runs, not when it was created.
			contactService.searchAddressList(userId, params[1], params[0], String.valueOf(pageIndex), String.valueOf(pageSize), classId,"2",
					new ContactsKeywordCallback(this));

			return searchResult;
		}
	}

	/**
	 * Holds its own empty list until setItems is called. Item ids are simply the row positions.
	 */
	class ContactsAdapter extends BaseAdapter {

		List<Contacter> items = new ArrayList<Contacter>();

		public void setItems(List<Contacter> data) {
			this.items = data;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int pos) {
			return items.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		/**
		 * Reuses row views through a ViewHolder kept in the view's tag. Every branch sets the
		 * bound-name text, the name and the avatar, so a recycled row never keeps a previous
		 * contact's content.
		 */
		public View getView(int pos, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			Contacter contacterItem = items.get(pos);

			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.contacts_item, null);
				holder.indexView = (TextView) convertView.findViewById(R.id.contact_index);
				holder.headImageView = (ImageView) convertView.findViewById(R.id.contact_head_img);
				holder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
				holder.dividerView = (TextView) convertView.findViewById(R.id.contact_diver);
				holder.boundNameView = (TextView) convertView.findViewById(R.id.bound_name);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// 绑定绑定家长
			if (contacterItem.isParent_exist()) {
				// Only the first parent_info entry is used, preferring true name, then nickname,
				// then name. When isParent_exist is true the list needs at least one entry, or
				// get(0) throws.
				if (StringHelper.isNotEmpty(contacterItem.getParent_info().get(0).getParent_truename())) {
					holder.boundNameView.setText(getResources().getString(R.string.bound_parent) + ":" + contacterItem.getParent_info().get(0).getParent_truename());
				} else if(StringHelper.isNotEmpty(contacterItem.getParent_info().get(0).getParent_nickname())) {
					holder.boundNameView.setText(getResources().getString(R.string.bound_parent) + ":" + contacterItem.getParent_info().get(0).getParent_nickname());
				}else if (StringHelper.isNotEmpty(contacterItem.getParent_info().get(0).getParent_name())) {
					holder.boundNameView.setText(getResources().getString(R.string.bound_parent) + ":" + contacterItem.getParent_info().get(0).getParent_name());
				} else {
					holder.boundNameView.setText("");
				}
			} else {
				holder.boundNameView.setText("");
			}

			// The shown name prefers true name, then nickname, then user name, whatever
			// true_name_stat says.
			if (StringHelper.isNotEmpty(contacterItem.getTrue_name())) {
				holder.nameView.setText(contacterItem.getTrue_name());
			} else if (StringHelper.isNotEmpty(contacterItem.getUser_nickname())) {
				holder.nameView.setText(contacterItem.getUser_nickname());
			} else if (StringHelper.isNotEmpty(contacterItem.getUser_name())) {
				holder.nameView.setText(contacterItem.getUser_name());
			} else {
				holder.nameView.setText("");
			}

			if (StringHelper.isNotEmpty(contacterItem.getUser_avatar())) {
				// Loads the "-thumbnail" variant of the avatar URL, caches it in memory, and shows
				// the default avatar while loading, for an empty URI and on failure.
				imageLoader.displayImage(contacterItem.getUser_avatar() + "-thumbnail", holder.headImageView,
						new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_avatar).showImageForEmptyUri(R.drawable.default_avatar).showImageOnFail(R.drawable.default_avatar)
								.cacheInMemory(true).build());
			} else {
				holder.headImageView.setImageResource(R.drawable.default_avatar);
			}

			return convertView;
		}

		/**
		 * 获取指定字母在列表中的位置
		 */
		public int getPositionForSection(int section) {
			// A linear scan returns the first row whose sort letter starts with section: section
			// 'M' gives the index of the first M row, or -1 if there is none. Every item needs
			// sortLetters set, or this throws.
			for (int i = 0; i < items.size(); i++) {
				String sortStr = items.get(i).getSortLetters().toUpperCase(Locale.ENGLISH);
				char firstChar = sortStr.charAt(0);
				if (firstChar == section) {
					return i;
				}
			}
			return -1;
		}

		/**
		 * 根据ListView的当前位置获取分类的首字母Char ascii值
		 */
		public int getSectionForPosition(int position) {
			// Returns the sort letter's char code; 'Z' yields 90.
			return items.get(position).getSortLetters().charAt(0);
		}

		class ViewHolder {
			TextView indexView;
			ImageView headImageView;
			TextView nameView;
			TextView dividerView;
			TextView boundNameView;
		}
	}

	private class LetterChangedListener implements LetterAlistView.OnTouchingLetterChangedListener {
		@Override
		public void onTouchingLetterChanged(String s) {

			// A letter with no rows returns -1, which leaves the scroll position unchanged.
			int position = adapter.getPositionForSection(s.charAt(0));
			if (position != -1) {
				contactsListView.setSelection(position);
			}
		}
	}

	class ContactComparator implements Comparator<Contacter> {

		public int compare(Contacter first, Contacter second) {
			return compareContacters(first, second);
		}

		public int compareContacters(Contacter first, Contacter second) {
			// "@" sorts before everything and "#" after everything; other letters compare as
			// strings. "#" against "A" returns 1, and "A" against "#" returns -1.
			if (first.getSortLetters().equals("@") || second.getSortLetters().equals("#")) {
				return -1;
			} else if (first.getSortLetters().equals("#") || second.getSortLetters().equals("@")) {
				return 1;
			} else {
				return first.getSortLetters().compareTo(second.getSortLetters());
			}
		}
	}
}
