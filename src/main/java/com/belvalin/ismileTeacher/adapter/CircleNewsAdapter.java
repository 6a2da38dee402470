/*
 * Binds notification rows. Each CircleNews pairs a remark (commenter name, text, date, avatar)
 * with the post it quotes (author name, text, first picture). Tapping the quote area opens
 * CircleDetailActivity through a NewsClickListener created per row. That listener passes along
 * this adapter's isDelete flag as it is at the moment of the tap.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.CircleNews;
import com.belvalin.foundation_util.model.PicInfo;
import com.belvalin.ismileTeacher.R;

import java.util.List;

public class CircleNewsAdapter extends CommonAdapter<CircleNews> {

    /**
     * Starts false. NewsClickListener reads it at click time and sends it as the "delete" extra.
     */
    boolean isDelete = false;
    Context mContext;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public CircleNewsAdapter(Context context, int layoutId, List<CircleNews> beanList) {
        super(context, layoutId, beanList);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, CircleNews bean, int position) {
        ImageView headImage = (ImageView) holder.getView(R.id.circle_news_item_head);
        ImageView quoteHeadImage = (ImageView) holder.getView(R.id.circle_news_item_quote_head);
        LinearLayout lay = (LinearLayout) holder.getView(R.id.circle_news_item_quote_lay);
        TextView name = (TextView) holder.getView(R.id.circle_news_item_name);
        TextView content = (TextView) holder.getView(R.id.circle_news_item_content);
        TextView time = (TextView) holder.getView(R.id.circle_news_item_time);
        TextView quoteContent = (TextView) holder.getView(R.id.circle_news_item_quote_content);
        TextView quoteName = (TextView) holder.getView(R.id.circle_news_item_quote_name);

        // The quoted post's author falls back from true name to nickname to plain name.
        if (StringHelper.isNotEmpty(bean.getTrue_name())) {
            quoteName.setText(bean.getTrue_name());
        } else if (StringHelper.isNotEmpty(bean.getNickname())) {
            quoteName.setText(bean.getNickname());
        } else if (StringHelper.isNotEmpty(bean.getName())) {
            quoteName.setText(bean.getName());
        }

        // The remark's author uses the same fallback order: true name, nickname, then plain name.
        if (StringHelper.isNotEmpty(bean.getRemark_true_name())) {
            name.setText(bean.getRemark_true_name());
        } else if (StringHelper.isNotEmpty(bean.getRemark_nickname())) {
            name.setText(bean.getRemark_nickname());
        } else if (StringHelper.isNotEmpty(bean.getRemark_name())) {
            name.setText(bean.getRemark_name());
        }
        content.setText(bean.getRemark_content());
        time.setText(bean.getRemark_date());
        quoteContent.setText(bean.getContent_text());

        // The remark avatar always goes through the loader. The default avatar covers an empty
        // URI, loading and failure.
        imageLoader.displayImage(bean.getRemark_user_avatar(), headImage, new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_avatar).showImageOnLoading(R.drawable.default_avatar).showImageOnFail(R.drawable.default_avatar).cacheInMemory(true).build());

        // Only the first picture is shown, as a thumbnail. With no pictures the view is set to
        // GONE, so a reused row hides the previous row's picture.
        if (bean.getPic_array() != null && bean.getPic_array().size() > 0) {
            quoteHeadImage.setVisibility(View.VISIBLE);
            // The element is cast to PicInfo, so this relies on pic_array holding PicInfo objects.
            imageLoader.displayImage(((PicInfo) bean.getPic_array().get(0)).getImagePath(), quoteHeadImage, new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_avatar).showImageOnLoading(R.drawable.default_avatar).showImageOnFail(R.drawable.default_avatar).cacheInMemory(true).build());
        } else {
            quoteHeadImage.setVisibility(View.GONE);
        }

        // A new listener is made on each bind and holds this row's bean, so a tap on a reused row
        // opens the news currently shown.
        lay.setOnClickListener(new NewsClickListener(CircleNewsAdapter.this, bean));
    }
}
