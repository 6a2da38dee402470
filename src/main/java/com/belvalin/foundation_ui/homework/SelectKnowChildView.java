/*
 * Represents one child entry of a selection list, inflated from select_know_child_view into this
 * view, with a choose icon, a name label and a divider line. A builder from builder() sets the
 * name, the icon, divider hiding and a click listener on those widgets. attach() then adds this
 * whole view to a container. The builder holds no state, so every call writes directly to the
 * shared widgets.
 */
package com.belvalin.foundation_ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 选择列表的子项
 */
public class SelectKnowChildView extends LinearLayout {
    private Context context;
    private View view;

    private ImageView chooseImage;
    private TextView knowNameText;
    private ImageView lineImage;

    public SelectKnowChildView(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating into this makes view the same object as this, so build() returns this view and
        // the builder's click listener covers the whole entry.
        view = LayoutInflater.from(context).inflate(R.layout.select_know_child_view, this);

        chooseImage = (ImageView) findViewById(R.id.select_class_choose_image);
        knowNameText = (TextView) findViewById(R.id.select_know_name_text);
        lineImage = (ImageView) findViewById(R.id.line_image);
    }

    public SelectKnowChildBuilder builder() {
        return new SelectKnowChildBuilder();
    }

    public class SelectKnowChildBuilder {
        public SelectKnowChildBuilder setKnowName(String text) {
            knowNameText.setText(text);
            return this;
        }

        public SelectKnowChildBuilder setChooseImage(int resId) {
            chooseImage.setImageResource(resId);
            return this;
        }

        public SelectKnowChildBuilder setLinearVis(boolean isVis) {
            if (!isVis) {
                lineImage.setVisibility(GONE);
            }
            return this;
        }

        public SelectKnowChildBuilder setOnClickListener(View.OnClickListener clickListener) {
            view.setOnClickListener(clickListener);
            return this;
        }

        public View build() {
            return view;
        }

        public SelectKnowChildView attach(ViewGroup root) {
            return attach(root, true);
        }

        /**
         * Order matters here. attach(root) shows the divider again even after setLinearVis(false),
         * so to keep it hidden call attach(root, false). With showLine false, whatever visibility
         * was set earlier is kept.
         */
        public SelectKnowChildView attach(ViewGroup root, boolean showLine) {
            root.addView(build());
            if (showLine) {
                lineImage.setVisibility(VISIBLE);
            }
            return SelectKnowChildView.this;
        }
    }

    public ImageView getChooseImage() {
        return chooseImage;
    }

    public TextView getKnowNameText() {
        return knowNameText;
    }

    public ImageView getLineImage() {
        return lineImage;
    }
}
