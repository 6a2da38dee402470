/*
 * Lets the user pick knowledge points from a list passed in the "knowl_add_classes_item" extra,
 * with entries from the "knowl_add_classes_select" extra shown as already chosen. readIntentExtras
 * must run before initViews, because it fills knowlItems and selectedItems, which the adapter
 * reads. Each row shows a chosen or plain icon according to selectedItems and gets a
 * KnowlClassToggleListener built from the adapter, the item and the row view. The header's back
 * image and confirm text get close and confirm listeners built from this activity.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.SimpleClassesItem;
import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.view.KnowlSelectItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择知识点的界面
 */
public class KnowlSelectActivity extends BaseActivity {

    private TextView titleText;//标题
    private TextView confirmText;
    private ImageView backImage;
    private ListView knowlList;

    private KnowlSelectAdapter adapter;

    private SimpleKnowlAddClassesResult knowlAddResult;
    private List<SimpleClassesItem> knowlItems;//知识点列表
    /**
     * Holds entries from knowlItems, not the passed-in objects, so contains in getView finds them
     * even when SimpleClassesItem compares by identity.
     */
    List<SimpleClassesItem> selectedItems = new ArrayList<>();

    @Override
    protected void initContent(Bundle savedInstanceState) {

        setContentView(R.layout.knowl_select_activity);

        context = this;

        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        knowlAddResult = (SimpleKnowlAddClassesResult) intent.getSerializableExtra("knowl_add_classes_item");
        List<SimpleClassesItem> selectItems = (List<SimpleClassesItem>) intent.getSerializableExtra("knowl_add_classes_select");

        if (knowlAddResult != null) {
            knowlItems = knowlAddResult.getKnowlArr();
        }

        // Matching is by ID: each earlier selection is looked up in the full list, and the
        // full-list entry is added, so an ID that occurs twice is added twice.
        if (selectItems != null) {
            for (SimpleClassesItem item : selectItems) {
                for (SimpleClassesItem resultItem : knowlItems) {
                    if (StringHelper.isEqual(item.getID(), resultItem.getID())) {
                        selectedItems.add(resultItem);
                    }
                }
            }
        }
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.header_middle_text);
        confirmText = (TextView) findViewById(R.id.header_right_text);
        backImage = (ImageView) findViewById(R.id.header_left_image);
        knowlList = (ListView) findViewById(R.id.select_know_list);

        titleText.setText("知识点选择");

        backImage.setOnClickListener(new KnowlSelectCloseListener(KnowlSelectActivity.this));
        confirmText.setOnClickListener(new KnowlSelectConfirmListener(KnowlSelectActivity.this));

        adapter = new KnowlSelectAdapter();
        // With no result list the adapter is never attached and the list stays empty.
        if (knowlItems != null) {
            adapter.setItems(knowlItems);
            knowlList.setAdapter(adapter);
        }
    }

    /**
     * Adapter over the knowledge points; a row's icon is chosen from the shared selectedItems
     * list.
     */
    class KnowlSelectAdapter extends BaseAdapter {

        final KnowlSelectActivity activity = KnowlSelectActivity.this;

        private List<SimpleClassesItem> items = new ArrayList<>();

        public void setItems(List<SimpleClassesItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SimpleClassesItem item = items.get(position);

            KnowlSelectItemView view = null;
            // Recycled rows are reused; the icon and name are reset on every bind.
            if (convertView != null) {
                view = (KnowlSelectItemView) convertView;
            } else {
                view = new KnowlSelectItemView(context);
            }

            //已选择的高亮
            if (selectedItems.contains(item)) {
                view.getChooseImage().setImageResource(R.drawable.icon_select_class_choose_focus);
            } else {
                view.getChooseImage().setImageResource(R.drawable.icon_select_class_choose);
            }

            // A new toggle listener on each bind ties a recycled row to the item it now shows.
            view.setOnClickListener(new KnowlClassToggleListener(KnowlSelectAdapter.this, item, view));
            view.getNameText().setText(item.getNAME());

            return view;
        }
    }
}
