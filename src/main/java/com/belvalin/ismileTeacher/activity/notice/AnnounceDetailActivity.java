/*
 * Shows a single announcement handed over in the launching intent: its title, a shortened publish
 * date, the author's nickname, its HTML body and a grid of its pictures. initContent sets the
 * layout, reads the extra, binds the views and only then fills them, because showAnnounce needs
 * both the item and the bound views. Picture cells are fixed-size image views filled through
 * imageLoader. Taps on the back image or on a picture go to listener classes that receive this
 * activity or the grid adapter.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belvalin.foundation_ui.GrapeGridview;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PicInfo;
import com.belvalin.foundation_util.model.result.AnnounceItemInfo;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AnnounceDetailActivity extends BaseActivity {
    private HeaderView header;

    private TextView titleText;
    private TextView timeText;
    private TextView nameText;
    private TextView contentText;
    private GrapeGridview imagesGrid;
    private PicGridAdapter picAdapter;

    /**
     * Comes from the "announce_item" extra and must be present, because showAnnounce reads it
     * without a null check.
     */
    private AnnounceItemInfo announceItem;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.announce_detail_activity);
        // Set before any view is created here, because createImageView builds grid cells from
        // context.
        context = this;
        readIntentExtras();
        initViews();
        showAnnounce();

    }



    private void readIntentExtras() {
        announceItem=(AnnounceItemInfo) getIntent().getSerializableExtra("announce_item");
    }

    private void initViews() {
        header=(HeaderView)findViewById(R.id.header_view);
        titleText=(TextView)findViewById(R.id.announce_title_text);
        timeText=(TextView)findViewById(R.id.announce_time_text);
        nameText=(TextView)findViewById(R.id.announce_name_text);
        contentText=(TextView)findViewById(R.id.announce_content_text);
        imagesGrid=(GrapeGridview)findViewById(R.id.announce_imgs);


        header.getMiddleText().setText("公告");
        header.getLeftImage().setOnClickListener(new AnnounceDetailCloseClickListener(this));
    }

    private void showAnnounce() {
        titleText.setText(announceItem.getTitle());
        // Keeps only the first 10 characters, and only when the date is longer than 10. A
        // 19-character value shows its first 10 characters, while a value of 10 characters or
        // fewer shows an empty string.
        String time=announceItem.getPublish_date().length()>10? StringHelper.substring(announceItem.getPublish_date(),0,10):"";
        timeText.setText(time);
        nameText.setText(announceItem.getNickname());
        // The body is parsed as HTML, so markup in the content becomes styled text instead of
        // visible tags.
        contentText.setText(Html.fromHtml(announceItem.getContent_text()));

        picAdapter=new PicGridAdapter();
        // The adapter keeps the item's own list reference, which must not be null because getCount
        // calls size() on it.
        picAdapter.setPicList(announceItem.getPic_array());
        imagesGrid.setAdapter(picAdapter);
    }


    class PicGridAdapter extends BaseAdapter {
        final AnnounceDetailActivity activity = AnnounceDetailActivity.this;
        /**
         * Starts empty so the grid reports zero cells until setPicList swaps in a list.
         */
        List<PicInfo> picList= new ArrayList<PicInfo>();

        public void setPicList(List<PicInfo> picList) {
            this.picList = picList;
        }

        @Override
        public int getCount() {
            return picList.size();
        }

        @Override
        public Object getItem(int position) {
            return picList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every cell reports id 0, so a picture is identified only by its position, which is
            // what the click listener receives.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PicInfo pic=picList.get(position);
            ImageView image=null;
            // Reusing convertView works because this adapter only ever returns ImageView cells.
            if(convertView!=null){
                image=(ImageView)convertView;
            }else{
                image=createImageView();
            }
            // With an empty path no load starts, and the view keeps whatever drawable it already
            // shows.
            if(StringHelper.isNotEmpty(pic.getImagePath())){
                // Shows the loading_gif1 drawable while the image loads and keeps the decoded
                // image in the memory cache.
                imageLoader.displayImage(pic.getImagePath(),image,new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_gif1).cacheInMemory(true).build());
            }
            image.setOnClickListener(new AnnounceImageClickListener(this,position));
            return image;
        }

        private ImageView createImageView(){
            ImageView image=new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each cell is 150 by 150 dp converted to pixels, for example 300 by 300 pixels where
            // dpToPx doubles. Center-crop fills that square without distortion.
            AbsListView.LayoutParams params=new AbsListView.LayoutParams(dpToPx(150), dpToPx(150));
            image.setLayoutParams(params);
            return image;
        }

    }
}
