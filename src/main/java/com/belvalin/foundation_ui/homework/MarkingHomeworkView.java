/*
 * Lays out a comment-entry panel from marking_homework_view, with five marking texts, an edit
 * field, and confirm and cancel texts. The constructor only inflates and looks these up. Picking a
 * marking text, reading the edit field and handling confirm or cancel are left to the caller
 * through the getters.
 */
package com.belvalin.foundation_ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 评语
 */
public class MarkingHomeworkView extends LinearLayout {
    private Context context;
    private View view;

    private TextView markingText1;
    private TextView markingText2;
    private TextView markingText3;
    private TextView markingText4;
    private TextView markingText5;
    private EditText markingEdit;
    private TextView okText;
    private TextView cancelText;

    /**
     * Only the code constructor exists, so this panel cannot be declared in layout XML, which
     * needs a (Context, AttributeSet) constructor.
     */
    public MarkingHomeworkView(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.marking_homework_view, this);

        // The five marking texts are separate fields with numbered ids, so a sixth would need its
        // own id, field and getter.
        markingText1 = (TextView) findViewById(R.id.marking_text1);
        markingText2 = (TextView) findViewById(R.id.marking_text2);
        markingText3 = (TextView) findViewById(R.id.marking_text3);
        markingText4 = (TextView) findViewById(R.id.marking_text4);
        markingText5 = (TextView) findViewById(R.id.marking_text5);
        markingEdit = (EditText) findViewById(R.id.marking_edit);
        okText = (TextView) findViewById(R.id.marking_ok);
        cancelText = (TextView) findViewById(R.id.marking_cancel);
    }

    public TextView getMarkingText1() {
        return markingText1;
    }

    public TextView getMarkingText2() {
        return markingText2;
    }

    public TextView getMarkingText3() {
        return markingText3;
    }

    public TextView getMarkingText4() {
        return markingText4;
    }

    public TextView getMarkingText5() {
        return markingText5;
    }

    public EditText getMarkingEdit() {
        return markingEdit;
    }

    public TextView getOkText() {
        return okText;
    }

    public TextView getCancelText() {
        return cancelText;
    }
}
