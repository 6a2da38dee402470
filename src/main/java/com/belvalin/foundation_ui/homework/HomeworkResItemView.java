/*
 * Builds a resource row from publish_res_item_view, but unlike its sibling views it inflates the
 * layout detached and never adds it to itself. The widgets are found inside that detached row, and
 * a builder from builder() sets text, image, background and listeners on them. attach() then adds
 * the row, plus an optional separator, to a container the caller supplies. The HomeworkResItemView
 * object itself stays without children and only holds the row and hands out builders.
 */
package com.belvalin.foundation_ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 作业相关列表
 */
public class HomeworkResItemView extends LinearLayout {
    private Context context;
    private View view;

    private RelativeLayout itemRel;
    private ImageView leftImage;
    private TextView nameText;
    private TextView countText;
    private TextView openText;
    private TextView deleteText;

    public HomeworkResItemView(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    private void initView() {
        // With a null root the row is not attached to this view, so view is the row's own root and
        // every lookup below must search view rather than this.
        view = LayoutInflater.from(context).inflate(R.layout.publish_res_item_view, null);
        itemRel = (RelativeLayout) view.findViewById(R.id.homework_item_rel);
        leftImage = (ImageView) view.findViewById(R.id.homework_left_image);
        deleteText = (TextView) view.findViewById(R.id.homework_delete_text);
        nameText = (TextView) view.findViewById(R.id.homework_res_name);
        countText = (TextView) view.findViewById(R.id.homework_res_count);
        openText = (TextView) view.findViewById(R.id.homework_open_text);
    }

    public HomeWorkResBuilder builder() {
        return new HomeWorkResBuilder();
    }

    /**
     * Holds no state. Each builder from builder() writes straight into the outer widgets, so two
     * builders on one item change the same row.
     */
    public class HomeWorkResBuilder {
        public HomeWorkResBuilder setNameText(String text) {
            nameText.setText(text);
            return this;
        }

        public HomeWorkResBuilder setLeftImage(int resId) {
            leftImage.setImageResource(resId);
            return this;
        }

        public HomeWorkResBuilder setCountText(String text) {
            countText.setText(text);
            return this;
        }

        public HomeWorkResBuilder setOnClickListener(View.OnClickListener clickListener) {
            view.setOnClickListener(clickListener);
            return this;
        }

        public HomeWorkResBuilder setOpenTextClickListener(View.OnClickListener clickListener) {
            openText.setOnClickListener(clickListener);
            return this;
        }

        public HomeWorkResBuilder setDeleteTextClickListener(View.OnClickListener clickListener) {
            deleteText.setOnClickListener(clickListener);
            return this;
        }

        public HomeWorkResBuilder setItemBg(int resId) {
            itemRel.setBackgroundResource(resId);
            return this;
        }

        /**
         * Only false has an effect; passing true leaves a delete text that an earlier call hid
         * still gone.
         */
        public HomeWorkResBuilder setDeleteTextVis(boolean isVis) {
            if (!isVis) {
                deleteText.setVisibility(View.GONE);
            }
            return this;
        }

        public View build() {
            return view;
        }

        public HomeworkResItemView attach(ViewGroup root) {
            return attach(root, true);
        }

        /**
         * Adding a view that already has a parent throws IllegalStateException, so a second attach
         * on the same item fails at the first addView. When addSeparator is true, each call
         * appends a fresh separator after the row.
         */
        public HomeworkResItemView attach(ViewGroup root, boolean addSeparator) {
            root.addView(build());
            if (addSeparator) root.addView(createSeparator());
            return HomeworkResItemView.this;
        }
    }

    /**
     * The separator uses LinearLayout params spanning the parent's width at a height of one pixel,
     * coloured from homework_line.
     */
    public ImageView createSeparator() {// 创建分割线
        ImageView separator = new ImageView(context);
        separator.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        separator.setBackgroundResource(R.color.homework_line);
        return separator;
    }

    public RelativeLayout getItemRel() {
        return itemRel;
    }

    public TextView getOpenText() {
        return openText;
    }

    public TextView getDeleteText() {
        return deleteText;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getCountText() {
        return countText;
    }
}
