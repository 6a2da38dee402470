/*
 * A knowledge-point filter screen: a list of expandable rows, each holding three selectable child
 * views. On start the list is filled with four plain Object entries, so rows carry no data and are
 * built only from their position in the layout. Each bind wires clicks on the row, on each child
 * and on the row's choose image to listener objects that get the adapter and the views involved.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.homework.SelectKnowChildView;
import com.belvalin.foundation_ui.homework.SelectKnowItemView;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业箱筛选知识点选择列表页
 */
public class HomeworkSelectKnowActivity extends BaseActivity {
    //头部标题
    private HeaderView headerView;
    private TextView submitText;
    private ListView knowList;
    private KnowAdapter adapter;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.homework_select_know_activity);
        context = this;
        initViews();

        // The list starts empty and fillItems fills it with four entries before giving it to the
        // adapter.
        List<Object> items = new ArrayList<>();
        fillItems(items);
    }

    private void initViews() {
        headerView = (HeaderView) findViewById(R.id.header_view);
        submitText = (TextView) findViewById(R.id.select_submit_text);
        knowList = (ListView) findViewById(R.id.select_know_list);
        adapter = new KnowAdapter();
        knowList.setAdapter(adapter);

        submitText.setOnClickListener(new KnowFinishClickListener(this));
        headerView.getMiddleText().setText("知识点筛选");
        headerView.getLeftImage().setOnClickListener(new KnowCancelClickListener(this));
    }

    private void fillItems(List<Object> items) {
        // Four plain objects, so the list shows four rows with no item data bound.
        for (int i = 0; i < 4;i ++) {
            items.add(new Object());
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    class KnowAdapter extends BaseAdapter {
        private List<Object> items = new ArrayList<>();

        public void setItems(List<Object> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row keeps its state, including whether it is expanded, because nothing
            // here resets it.
            SelectKnowItemView itemView = null;
            if (view != null) {
                itemView = (SelectKnowItemView) view;
            } else {
                itemView = new SelectKnowItemView(context);
            }

            // The expand listener gets the row view, so each click acts on the row it was set on.
            itemView.getKnowRel().setOnClickListener(new KnowExpandClickListener(this, itemView));

            // Recycled rows still hold the children built for their earlier position; without
            // this, children would pile up on every bind.
            itemView.getKnowLinear().removeAllViews();
            List<SelectKnowChildView> childViews = new ArrayList<>();
            for (int j = 0; j < 3;j ++) {
                // The second attach argument is false only for the first child (j = 0) and true
                // for the other two.
                SelectKnowChildView childView = new SelectKnowChildView(context).builder().attach(itemView.getKnowLinear(), j != 0);
                childView.setOnClickListener(new KnowChooseClickListener(this, childView));
                childViews.add(childView);
            }

            // Gets the children built for this bind, so the row's choose control acts on its own
            // three child views.
            itemView.getClassChooseImage().setOnClickListener(new SelectKnowItemClickListener(this, itemView, childViews));
            return itemView;
        }
    }
}
