/*
 * Radio-group listener that copies the checked button into SexChooseActivity. It restyles the two
 * buttons through selectSex and stores the value that SexSaveTask later sends in sexExtra.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.RadioGroup;

import com.belvalin.ismileTeacher.R;

/**
 * 设置性别
 * 单选布局点击事件
 */
class SexCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * main variables
     */
    final SexChooseActivity activity;

    SexCheckedChangeListener(SexChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Button 1 passes maleButton first and stores "0", and button 2 passes femaleButton first
        // and stores "1". Any other id leaves both the styling and sexExtra unchanged.
        if (checkedId == R.id.sex_choose_radio_btn1) {
            // 设置选择状态
            activity.selectSex(activity.maleButton, activity.femaleButton);
            // 设置性别
            activity.sexExtra = "0";
        } else if (checkedId == R.id.sex_choose_radio_btn2) {
            // 设置选择状态
            activity.selectSex(activity.femaleButton, activity.maleButton);
            // 设置性别
            activity.sexExtra = "1";
        }
    }
}
