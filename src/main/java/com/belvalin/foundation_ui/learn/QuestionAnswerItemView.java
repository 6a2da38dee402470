/*
 * Shows one answer option of a question: a choice image, an option label, the answer text and a
 * bottom divider, inflated into the view itself. The inner builder writes straight into this
 * view's widgets and then adds the view to a parent, so setup is builder() followed by chained
 * setters and ending in attach. The selection flag is stored here but is not tied to any widget.
 */
package com.belvalin.foundation_ui.learn;

import android.content.Context;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 题目选项item
 */
public class QuestionAnswerItemView extends LinearLayout {
    private Context context;
    private View view;
    private LinearLayout answerLinear;//选项布局
    private ImageView chooseImage;//选中图片
    private TextView chooseText;//选项标题
    private TextView answerText;//选项文字内容
    private ImageView lineImage;//底部分割线
    /**
     * setSelect only stores this value; the choice image is not updated from it in this class.
     */
    private boolean isSelect = false;//是否选中

    public QuestionAnswerItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.question_answer_item_view, this);
        answerLinear = (LinearLayout) findViewById(R.id.answer_item_linear);
        chooseImage = (ImageView) findViewById(R.id.answer_item_left_image);
        chooseText = (TextView) findViewById(R.id.answer_item_choose);
        answerText = (TextView) findViewById(R.id.answer_item_answer);
        lineImage = (ImageView) findViewById(R.id.answer_item_line);
    }

    /**
     * Each call returns a new builder, but every builder is an inner object writing to this same
     * view, so two builders for one item change the same widgets.
     */
    public QuestionAnswerItemBuilder builder(){
        return new QuestionAnswerItemBuilder();
    }

    public LinearLayout getAnswerLinear() {
        return answerLinear;
    }

    public TextView getChooseText() {
        return chooseText;
    }

    public TextView getAnswerText() {
        return answerText;
    }

    public ImageView getLineImage() {
        return lineImage;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public ImageView getChooseImage() {
        return chooseImage;
    }


    public class QuestionAnswerItemBuilder{
        public QuestionAnswerItemBuilder setTitleText(String answer){
            chooseText.setText(answer);
            return this;
        }
        public QuestionAnswerItemBuilder setTitleTextBg(int res){
            chooseText.setBackgroundResource(res);
            return this;
        }
        public QuestionAnswerItemBuilder setAnswerText(String answer){
            answerText.setText(answer);
            return this;
        }
        public QuestionAnswerItemBuilder setAnswerText(Spanned answer){
            answerText.setText(answer);
            return this;
        }
        public QuestionAnswerItemBuilder setAnswerTextSize(int size){
            // The size is in dp, so 16 becomes 16 density-scaled pixels and ignores the user's
            // font scale.
            answerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
            return this;
        }
        /**
         * The listener goes on answerLinear rather than on the item view itself.
         */
        public QuestionAnswerItemBuilder setOnClickListener(OnClickListener listener){
            answerLinear.setOnClickListener(listener);
            return this;
        }
        /**
         * Returns the inflated root, which is this view, not a new copy.
         */
        public View build(){
            return view;
        }
        public QuestionAnswerItemView attach(ViewGroup parent){
            return attach(parent,true);
        }

        /**
         * addView throws IllegalStateException if the item already has a parent, so attach only
         * once. With isShowLine true the divider keeps whatever visibility it already has; it is
         * never set back to visible.
         */
        public QuestionAnswerItemView attach(ViewGroup parent,boolean isShowLine){
            parent.addView(build());
            if(!isShowLine){
                lineImage.setVisibility(GONE);
            }
            return QuestionAnswerItemView.this;
        }
    }
}
