/*
 * Lays out one question page: title, count and content texts, a container for answer options, and
 * a scrolling text field for written answers. The layout is inflated into this view on
 * construction and its widgets are exposed through getters; the class decides nothing about which
 * parts show.
 */
package com.belvalin.foundation_ui.learn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 选择题整体布局
 */
public class QuestionPagerLayout extends LinearLayout {
    private Context context;
    private View view;
    private TextView questionTitleText;//题目标题
    private TextView questionCountText;//题目数量
    private TextView questionContentText;//题目内容
    private LinearLayout answerLinear;//答案布局
    private ScrollView questionAnswerScroll;//问答题答案滚动布局
    private EditText questionAnswerEdit;//问答题答案布局

    public QuestionPagerLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * The lookups run after inflation and search only this view's own children; a missing id
     * leaves its field null.
     */
    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.question_pager_layout, this);
        questionTitleText = (TextView) findViewById(R.id.question_page_title);
        questionCountText = (TextView) findViewById(R.id.question_page_count);
        questionContentText = (TextView) findViewById(R.id.question_page_content);
        answerLinear = (LinearLayout) findViewById(R.id.question_page_answer_linear);
        questionAnswerScroll = (ScrollView) findViewById(R.id.question_page_answer_scroll);
        questionAnswerEdit = (EditText) findViewById(R.id.question_page_question_edit);
    }

    public TextView getQuestionTitleText() {
        return questionTitleText;
    }

    public TextView getQuestionCountText() {
        return questionCountText;
    }

    public TextView getQuestionContentText() {
        return questionContentText;
    }

    /**
     * Any ViewGroup can take answer items, for example through QuestionAnswerItemBuilder.attach,
     * so this container is filled by the caller.
     */
    public LinearLayout getAnswerLinear() {
        return answerLinear;
    }

    public ScrollView getQuestionAnswerScroll() {
        return questionAnswerScroll;
    }

    public EditText getQuestionAnswerEdit() {
        return questionAnswerEdit;
    }
}
