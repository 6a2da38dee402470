/*
 * Abstract ListView adapter over a list of Circle posts that uses two row layouts: ordinary posts,
 * whose action type is exactly "0", and announcements for any other value. getItemViewType picks
 * the layout, and getView reuses rows through a holder stored as the view's tag. An ordinary row
 * shows the author name, praise button state, avatar, time, text, a strip of praiser avatars, a
 * picture grid and a reversed comment list. Subclasses supply commentIncident and supportIncident,
 * which are called on every bind with the post's action id to wire up the comment and praise
 * buttons.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvalin.foundation_ui.CircleImageView;
import com.belvalin.foundation_ui.ExpandHeightListView;
import com.belvalin.foundation_ui.FlowLayout;
import com.belvalin.foundation_ui.GrapeGridview;
import com.belvalin.foundation_util.helpers.AppUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.Circle;
import com.belvalin.foundation_util.model.CircleComment;
import com.belvalin.foundation_util.model.CirclePraise;
import com.belvalin.ismileTeacher.R;

import java.util.ArrayList;
import java.util.List;

public abstract class CircleAdapter extends BaseAdapter {
    /**
     * The type constants must stay in the range 0 to TYPE_COUNT - 1, because ListView uses them as
     * indexes into its pools of recycled views.
     */
    private final static int TYPE_CIRCLE = 0;
    private final static int TYPE_ANNOUNCE = 1;
    private final static int TYPE_COUNT = 2;
    Context mContext;
    private List<Circle> circleList;
    /**
     * Replaced with a fresh list each time a post with remarks is bound, so it only ever holds the
     * most recently bound post's reversed remarks.
     */
    private List<CircleComment> commentList = new ArrayList<>();
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public CircleAdapter(Context context, List<Circle> circleList) {
        this.mContext = context;
        this.circleList = circleList;
    }

    @Override
    public int getCount() {
        // A null post list counts as empty, so the ListView asks for no rows.
        return circleList != null ? circleList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return circleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only an action type equal to "0" gets the post layout; every other value gets the
        // announcement layout.
        return StringHelper.isEqual(circleList.get(position).getAction_type(), "0") ? TYPE_CIRCLE : TYPE_ANNOUNCE;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleHolder circleHolder = null;
        AnnoHolder annoHolder = null;

        final Circle circle = circleList.get(position);
        // Computed once here so that the branch below and the holder cast both use the same type.
        int type = getItemViewType(position);

        if (type == TYPE_CIRCLE) {
            // A row is inflated only when ListView has no view to reuse; it is inflated with a
            // null parent and is not attached.
            if (convertView == null) {
                circleHolder = new CircleHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.circle_item, null, false);

                circleHolder.commentView = (TextView) convertView.findViewById(R.id.circle_list_comment);
                circleHolder.imgView = (GrapeGridview) convertView.findViewById(R.id.circle_imgs);
                circleHolder.commentList = (ExpandHeightListView) convertView.findViewById(R.id.comments_list);
                circleHolder.name = (TextView) convertView.findViewById(R.id.stu_name);
                circleHolder.headImg = (ImageView) convertView.findViewById(R.id.stu_img);
                circleHolder.publicTime = (TextView) convertView.findViewById(R.id.circle_public_time);
                circleHolder.circleContent = (TextView) convertView.findViewById(R.id.circle_text);
                circleHolder.supportView = (TextView) convertView.findViewById(R.id.circle_list_support);
                circleHolder.supportFlowLay = (FlowLayout) convertView.findViewById(R.id.circle_support_flowlay);
                circleHolder.supportLay = (LinearLayout) convertView.findViewById(R.id.circle_support_lay);

                // The holder is kept as the tag so later reuses of this view skip every
                // findViewById lookup.
                convertView.setTag(circleHolder);
            } else {
                // This cast works because ListView only hands back a view created for the same
                // view type, which is why getViewTypeCount returns 2.
                circleHolder = (CircleHolder) convertView.getTag();
            }

            // The name falls back from true name to nickname to plain name; if all three are
            // empty, setText is not called.
            if (StringHelper.isNotEmpty(circle.getTrue_name())) {
                circleHolder.name.setText(circle.getTrue_name());
            } else if (StringHelper.isNotEmpty(circle.getNickname())) {
                circleHolder.name.setText(circle.getNickname());
            } else if (StringHelper.isNotEmpty(circle.getName())) {
                circleHolder.name.setText(circle.getName());
            }

            // Both branches set the background and the enabled state, so a reused row never keeps
            // the previous post's praise state. An already praised post gets a disabled button.
            if (circle.isPraise_flag()) {
                circleHolder.supportView.setBackgroundResource(R.drawable.praise_stu_foucs);
                circleHolder.supportView.setEnabled(false);
            } else {
                circleHolder.supportView.setEnabled(true);
                circleHolder.supportView.setBackgroundResource(R.drawable.praise_tag_3x);
            }

            // The avatar URL gets "-thumbnail" appended. The default avatar is shown while
            // loading, for an empty URI and on failure, and the result is cached in memory.
            imageLoader.displayImage(circle.getUser_avatar() + "-thumbnail", circleHolder.headImg, new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_avatar).showImageForEmptyUri(R.drawable.default_avatar).showImageOnFail(R.drawable.default_avatar).cacheInMemory(true).build());
            String time = circle.getPublish_date();
            circleHolder.publicTime.setText(time);
            circleHolder.circleContent.setText(circle.getContent_text());

            // The hooks run on every bind, so after reuse the buttons act on this post's action id
            // and not on an earlier one.
            commentIncident(circleHolder.commentView, circle.getAction_id());
            supportIncident(circleHolder.supportView, circle.getAction_id());

            // The flow layout is emptied before refilling; otherwise a reused row would add these
            // praisers after the previous post's avatars.
            if (circleHolder.supportFlowLay.getChildCount() > 0) {
                circleHolder.supportFlowLay.removeAllViews();
            }

            // When there are praises, a 20dp praise icon goes in first, followed by one avatar per
            // praise. For example, 3 praises give 4 children: the icon and 3 avatars.
            if (circle.getPraises().size() > 0) {
                circleHolder.supportLay.setVisibility(View.VISIBLE);

                ImageView mTagImageView = new ImageView(mContext);
                mTagImageView.setBackgroundResource(R.drawable.praise_normal_3x);
                mTagImageView.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dip2px(mContext, 20), AppUtils.dip2px(mContext, 20)));
                circleHolder.supportFlowLay.addView(mTagImageView);

            } else {
                circleHolder.supportLay.setVisibility(View.GONE);
            }

            // Each praiser gets a new 30dp circular avatar view, matching the size
            // PraiseAvatarViewAware reports to the loader.
            for (CirclePraise praise : circle.getPraises()) {
                final CircleImageView mTagImageView = new CircleImageView(mContext);
                mTagImageView.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dip2px(mContext, 30), AppUtils.dip2px(mContext, 30)));
                if (StringHelper.isNotEmpty(praise.getImg())) {
                    // PraiseAvatarViewAware reports a fixed 30dp size, so the loader sizes the
                    // image for the avatar even though the new view has not been laid out yet.
                    imageLoader.displayImage(praise.getImg(), new PraiseAvatarViewAware(CircleAdapter.this, mTagImageView), new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_avatar).showImageForEmptyUri(R.drawable.default_avatar).showImageOnFail(R.drawable.default_avatar).cacheInMemory(true).build());
                } else {
                    // With no image URL, the default avatar is set directly and the loader is
                    // skipped.
                    mTagImageView.setImageResource(R.drawable.default_avatar);
                }
                circleHolder.supportFlowLay.addView(mTagImageView);
            }

            // A new picture adapter is built on each bind from this post's pictures.
            if (circle.getPic_array() != null) {
                CircleImageAdapter imageAdapter = new CircleImageAdapter(mContext, circle.getPic_array());
                int num = 0;
                int count = circle.getPic_array().size();
                // Column count follows the picture count: 1 gives 1, 2 to 4 give 2, and 5 or more
                // give 3. For example, 4 pictures make a 2x2 grid, and 6 make two rows of 3.
                // CircleImageAdapter uses the same bands to size each cell.
                if (count == 1) {
                    num = 1;
                } else if (count > 1 && count < 5) {
                    num = 2;
                } else if (count > 4) {
                    num = 3;
                }
                circleHolder.imgView.setNumColumns(num);
                circleHolder.imgView.setAdapter(imageAdapter);
            } else {
                // A null adapter clears the grid, so a reused row shows no pictures from an
                // earlier post.
                circleHolder.imgView.setAdapter(null);
            }

            if (circle.getRemark_array() != null) {
                // Each post gets a new list, filled before a new comment adapter is attached.
                // Remarks [a, b, c] are listed as c, b, a.
                commentList = new ArrayList<>();
                // remarks are shown in reverse order
                for (int i = circle.getRemark_array().size(); i > 0; i--) {
                    // i runs from size down to 1 and reads index i - 1, so every index from size -
                    // 1 down to 0 is read once.
                    commentList.add(circle.getRemark_array().get(i - 1));
                }
                CircleCommentAdapter commentAdapter = new CircleCommentAdapter(mContext, R.layout.comments_item, commentList);
                circleHolder.commentList.setAdapter(commentAdapter);
            } else {
                // A null adapter empties the comment list of a reused row.
                circleHolder.commentList.setAdapter(null);
            }

        } else if (type == TYPE_ANNOUNCE) {
            // Announcements use their own layout and holder, and show only the title, date and
            // text.
            if (convertView == null) {
                annoHolder = new AnnoHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.circle_announcement_item, null, false);

                annoHolder.title = (TextView) convertView.findViewById(R.id.circle_title);
                annoHolder.circleAnnoTime = (TextView) convertView.findViewById(R.id.circle_time);
                annoHolder.circleAnnoContent = (TextView) convertView.findViewById(R.id.circle_text);

                convertView.setTag(annoHolder);
            } else {
                annoHolder = (AnnoHolder) convertView.getTag();
            }
            annoHolder.title.setText(circle.getTitle());
            annoHolder.circleAnnoTime.setText(circle.getPublish_date());
            annoHolder.circleAnnoContent.setText(circle.getContent_text());
        }
        // This is either the reused view or the newly inflated one, now bound to this position.
        return convertView;
    }

    /**
     * Called on every bind of a post row with its comment view and action id. Implementations
     * attach the comment action here.
     */
    public abstract void commentIncident(TextView view, String actionId);

    /**
     * Called on every bind of a post row with its praise view and action id. Implementations
     * attach the praise action here.
     */
    public abstract void supportIncident(TextView view, String actionId);

    /**
     * Caches the child views of a post row so that reuse needs no lookups.
     */
    class CircleHolder {
        ImageView headImg;
        TextView name, publicTime, circleContent, commentView, supportView;
        LinearLayout supportLay;
        GrapeGridview imgView;
        ExpandHeightListView commentList;
        FlowLayout supportFlowLay;
    }

    /**
     * Caches the three text views of an announcement row.
     */
    class AnnoHolder {
        TextView circleAnnoContent, circleAnnoTime, title;
    }
}
