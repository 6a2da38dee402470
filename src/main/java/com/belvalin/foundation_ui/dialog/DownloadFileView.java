/*
 * Wraps a PopupWindow whose content is built on demand: the constructor only stores the Context.
 * initPopWindow inflates the layout, caches a percent image and three texts, and sets size,
 * animation and a colored background. initPopWindow must run before showDropDown or any getter,
 * because until then the popup has no content and every getter returns null.
 */
package com.belvalin.foundation_ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

public class DownloadFileView extends PopupWindow {
    private View view;
    private Context context;
    private ImageView percentImage;
    private TextView percentText;
    private TextView desText;
    private TextView submitText;

    public DownloadFileView(Context context) {
        this.context = context;
    }

    public void initPopWindow(int width,int height){
        // With a null root the layout is not attached and its root element's layout parameters are
        // ignored, so the popup's size comes only from the width and height passed to setWidth and
        // setHeight.
        view = LayoutInflater.from(context).inflate(R.layout.download_file_layout, null);
        setContentView(view);

        percentImage = (ImageView) view.findViewById(R.id.download_image_percent);
        percentText = (TextView) view.findViewById(R.id.download_text_percent);
        desText = (TextView) view.findViewById(R.id.download_file_des_text);
        submitText = (TextView) view.findViewById(R.id.download_file_submit_text);

        setWidth(width);
        setHeight(height);
        setAnimationStyle(R.style.AnimTools);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.black_b2)));
    }

    public void showDropDown(View anchor, int xoff, int yoff){
        showAsDropDown(anchor,xoff,yoff);
    }

    public ImageView getPercentImage() {
        return percentImage;
    }

    public TextView getPercentText() {
        return percentText;
    }

    public TextView getDesText() {
        return desText;
    }

    public TextView getSubmitText() {
        return submitText;
    }
}
