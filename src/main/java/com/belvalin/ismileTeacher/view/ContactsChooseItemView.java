/*
 * Builds one contact row with an index label, a divider, a selection image, a head photo and a
 * name. It inflates its layout into itself and caches each child once in the constructor so
 * callers can reach them through getters.
 */
package com.belvalin.ismileTeacher.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.ismileTeacher.R;

public class ContactsChooseItemView extends LinearLayout {

    private Context context;
    private View view;
    private LinearLayout contactLinear;
    /**
     * These fields stay unset until initView runs. The constructor calls it before returning, so
     * every getter returns the child found by its id.
     */
    private TextView indexText,indexDiver,contactName;
    private ImageView checkBox;
    private ImageView photoImage;

    public ContactsChooseItemView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    private void initView() {
        // When a root is passed, attachToRoot defaults to true. The inflated views become children
        // of this row, and the returned view is this row itself.
        view= LayoutInflater.from(context).inflate(R.layout.contacts_choose_item_view,this);
        contactLinear=(LinearLayout)findViewById(R.id.contact_linear);
        indexText=(TextView)findViewById(R.id.contact_index);
        indexDiver=(TextView)findViewById(R.id.contact_diver);
        checkBox=(ImageView)findViewById(R.id.stu_select_image);
        photoImage=(ImageView)findViewById(R.id.contact_head_img);
        contactName=(TextView)findViewById(R.id.contact_name);
    }

    public LinearLayout getContactLinear() {
        return contactLinear;
    }

    public TextView getIndexText() {
        return indexText;
    }

    public TextView getIndexDiver() {
        return indexDiver;
    }

    public ImageView getCheckBox() {
        return checkBox;
    }

    public ImageView getPhotoImage() {
        return photoImage;
    }

    public TextView getContactName() {
        return contactName;
    }
}
