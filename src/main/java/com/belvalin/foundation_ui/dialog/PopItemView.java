/*
 * Builds one row of a popup menu from a layout holding an icon, a title and a count label, and
 * hands that row to a caller's container. The row is inflated without a parent, so it is never a
 * child of this LinearLayout. The builder's setters write straight into the row's widgets, build
 * returns the row, and attach adds it to a given ViewGroup with an optional divider after it.
 */
package com.belvalin.foundation_ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

public class PopItemView extends LinearLayout {
    private Context context;
    private View view;
    private ImageView leftImage;
    private TextView titleText, msgText;

    public PopItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * init view
     */
    private void initView() {
        // A null root leaves the row detached so attach can add it elsewhere, which is why the
        // lookups below search view and not this.
        view = LayoutInflater.from(context).inflate(R.layout.pop_item_view, null);
        leftImage = (ImageView) view.findViewById(R.id.pop_left_image);
        titleText = (TextView) view.findViewById(R.id.pop_title_text);
        msgText = (TextView) view.findViewById(R.id.pop_msg_text);
    }

    /**
     * get popItemBuilder
     */
    public PopItemBuilder builder() {
        // Each builder is an inner instance over this item's widgets, so every builder from one
        // item edits the same single row.
        return new PopItemBuilder();
    }

    /**
     * create separator
     */
    public ImageView createSeparator() {
        // A new divider is made on each call, because one view can sit in only one parent.
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        imageView.setBackgroundResource(R.drawable.divider);
        return imageView;
    }

    /**
     * get left image
     */
    public ImageView getLeftImage() {
        return leftImage;
    }

    /**
     * get title text
     */
    public TextView getTitleText() {
        return titleText;
    }

    /**
     * get msg text
     */
    public TextView getMsgText() {
        return msgText;
    }

    /**
     * pop item builder
     */
    public class PopItemBuilder {
        public PopItemBuilder setLeftImage(int imageId) {
            leftImage.setImageResource(imageId);
            return this;
        }

        public PopItemBuilder setTitleText(String arg) {
            titleText.setText(arg);
            return this;
        }

        public PopItemBuilder setTitleTextColor(int arg) {
            titleText.setTextColor(arg);
            return this;
        }

        public PopItemBuilder setOnClickListener(OnClickListener onClickListener) {
            view.setOnClickListener(onClickListener);
            return this;
        }

        /**
         * Makes the label visible before writing the count in decimal, so 12 shows as "12".
         */
        public PopItemBuilder setMsgText(int msgCount) {
            msgText.setVisibility(VISIBLE);
            msgText.setText(String.valueOf(msgCount));
            return this;
        }

        public View build() {
            return view;
        }

        public PopItemView attach(ViewGroup viewGroup) {
            return attach(viewGroup, true);
        }

        public PopItemView attach(ViewGroup viewGroup, boolean needDivider) {
            // The row is the same object on every call, so attach at most once per item or the
            // view would already have a parent.
            viewGroup.addView(build());
            if (needDivider) {
                viewGroup.addView(createSeparator());
            }
            return PopItemView.this;
        }
    }
}
