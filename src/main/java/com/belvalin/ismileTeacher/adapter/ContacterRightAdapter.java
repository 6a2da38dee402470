/*
 * Binds one Contacter to a contact-list row through the ViewHolder it is given. The avatar URL is
 * loaded by the shared Universal Image Loader instance, or the default avatar is used when the URL
 * is empty. The nickname is shown in preference to the user name. The contact state picks which
 * check icon is drawn.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvalin.ismileTeacher.adapter.CommonAdapter;
import com.belvalin.ismileTeacher.adapter.ViewHolder;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.Contacter;
import com.belvalin.ismileTeacher.R;

import java.util.List;

public class ContacterRightAdapter extends CommonAdapter<Contacter> {


    private ImageLoader imageLoader;

    public ContacterRightAdapter(Context context, int layoutId, List<Contacter> mDatas) {
        super(context, layoutId, mDatas);
        // ImageLoader.getInstance returns the library's process-wide singleton, so this adapter
        // shares its caches and configuration with every other user of it.
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void convert(ViewHolder holder, Contacter contacter, int position) {

        ImageView headImageView = (ImageView) holder.getView(R.id.circle_contact_right_img);
        ImageView stateImageView = (ImageView) holder.getView(R.id.circle_contact_right_check_img);
        TextView nametTextView = (TextView) holder.getView(R.id.student_right_name);
        String headUrl = contacter.getUser_avatar();
        if (StringHelper.isNotEmpty(headUrl)) {
            imageLoader.displayImage(headUrl, headImageView); // 加载图片
        } else {
            headImageView.setImageResource(R.drawable.default_avatar);
        }

        if (StringHelper.isNotEmpty(contacter.getUser_nickname())) {
            nametTextView.setText(contacter.getUser_nickname());
        } else if (StringHelper.isNotEmpty(contacter.getUser_name())) {
            nametTextView.setText(contacter.getUser_name());
        }

        // The state is compared as a string, not parsed: "0" draws contact_select and "1" draws
        // contact_select_focus.
        if (StringHelper.isEqual(contacter.getContactState(), "0")) {
            stateImageView.setImageResource(R.drawable.contact_select);
        } else if (StringHelper.isEqual(contacter.getContactState(), "1")) {
            stateImageView.setImageResource(R.drawable.contact_select_focus);
        }
    }
}
