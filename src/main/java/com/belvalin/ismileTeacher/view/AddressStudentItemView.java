/*
 * Builds one student row with a round photo, a choice image and a name. The layout is inflated
 * into this LinearLayout during construction, and callers fetch the child views through the
 * getters to set their contents.
 */
package com.belvalin.ismileTeacher.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.CircleImageView;
import com.belvalin.ismileTeacher.R;

public class AddressStudentItemView extends LinearLayout{
    private Context context;
    private View view;
    private CircleImageView photoImage;
    private ImageView chooseImage;
    private TextView nameText;

    /**
     * Only this Context constructor exists, so rows are created in code. It runs initView before
     * returning, so the getters already hold the looked-up children.
     */
    public AddressStudentItemView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    private void initView() {
        view= LayoutInflater.from(context).inflate(R.layout.address_student_item_view,this);
        photoImage=(CircleImageView)findViewById(R.id.address_student_photo_image);
        chooseImage=(ImageView)findViewById(R.id.address_student_choose_image);
        nameText=(TextView)findViewById(R.id.address_student_name);
    }
    public CircleImageView getPhotoImage(){
        return photoImage;
    }
    public ImageView getChooseImage(){
        return chooseImage;
    }
    public TextView getNameText(){
        return nameText;
    }
}
