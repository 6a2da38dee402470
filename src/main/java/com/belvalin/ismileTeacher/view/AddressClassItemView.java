/*
 * Builds one class row for a choice list. It inflates its layout into itself, looks up two images
 * and three text fields once in the constructor, and hands them out through getters so the caller
 * can fill each row without searching the view tree again.
 */
package com.belvalin.ismileTeacher.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.ismileTeacher.R;

public class AddressClassItemView extends RelativeLayout {
    private Context context;
    private View view;
    private ImageView chooseImage,arrowImage;
    private TextView classNameText,studentNameText,courseNameText;

    public AddressClassItemView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's views as children of this RelativeLayout,
        // which lets the findViewById calls below find them.
        view= LayoutInflater.from(context).inflate(R.layout.address_class_item_view,this);
        chooseImage=(ImageView)findViewById(R.id.address_class_choose_image);
        arrowImage=(ImageView)findViewById(R.id.address_class_arrow_image);
        classNameText=(TextView)findViewById(R.id.choose_class_name);
        courseNameText=(TextView)findViewById(R.id.choose_course_name);
        studentNameText=(TextView)findViewById(R.id.choose_contact_name);
    }

    public ImageView getChooseImage(){
        return  chooseImage;
    }
    public ImageView getArrowImage(){
        return arrowImage;
    }
    public TextView getClassNameText(){
        return classNameText;
    }
    public TextView getStudentNameText(){
        return studentNameText;
    }
    public TextView getCourseNameText(){return courseNameText;}
}
