/*
 * Moves a head view, the content and a foot view up or down together to reveal the head or the
 * foot. dispatchTouchEvent turns finger movement into pullDownY (the head showing) or pullUpY (the
 * foot showing), and onLayout shifts all three children by their sum. changeState is the single
 * place that sets the state and updates the icons and texts of both head and foot. release starts
 * a refresh or load, keeping its view open and calling the listener, or springs back.
 * refreshFinish clears both distances.
 */
package com.belvalin.foundation_ui.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 下拉刷新、上拉加载: holds one list (PullableListView or PullableGridView). Pulling the list down
 * from its top past the head's height calls onRefresh, pulling it up from its end past the
 * footer's height calls onLoadMore; the head or footer stays open until refreshFinish.
 * The head (refresh_head) and footer (load_more) are added here; layouts put only the list inside.
 */
public class PullToRefreshLayout extends ViewGroup {
    /**
     * REFRESHING and LOADING are the busy states, in which a new pull cannot start.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    /** Pulled distance per finger distance. */
    private static final float RATIO = 2f;

    /**
     * Added in the constructor as the first two children; content() skips them when looking for
     * the list.
     */
    private final View headView;
    private final View footView;
    private final View pullIcon, refreshingIcon, pullUpIcon, loadingIcon;
    private final TextView stateText, loadStateText;

    private OnRefreshListener listener;
    private int state = INIT;
    /**
     * pullDownY is never negative and pullUpY is never positive. The touch code starts a pull in
     * one direction only while the other is zero, so at most one of them is non-zero.
     */
    private float pullDownY;
    private float pullUpY;
    /**
     * The finger's Y at the previous event; each move is measured from here, not from the first
     * touch.
     */
    private float lastY;
    private boolean canPullDown = true;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        headView = inflater.inflate(R.layout.refresh_head, this, false);
        footView = inflater.inflate(R.layout.load_more, this, false);
        addView(headView);
        addView(footView);
        pullIcon = headView.findViewById(R.id.pull_icon);
        refreshingIcon = headView.findViewById(R.id.refreshing_icon);
        stateText = (TextView) headView.findViewById(R.id.state_tv);
        pullUpIcon = footView.findViewById(R.id.pullup_icon);
        loadingIcon = footView.findViewById(R.id.loading_icon);
        loadStateText = (TextView) footView.findViewById(R.id.loadstate_tv);
        // Sets the starting icons and texts of both head and foot.
        changeState(INIT);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * false stops pull-down refreshing; pulling up still loads more.
     */
    public void setCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    /**
     * Ends the refresh or the load, whichever is running, and closes the head or footer.
     * The result code (0 = success) is not shown.
     */
    public void refreshFinish(int refreshResult) {
        // Both distances are cleared, so this closes whichever of the refresh or the load is
        // running.
        pullDownY = 0;
        pullUpY = 0;
        changeState(INIT);
        // onLayout then puts the children back at offset 0.
        requestLayout();
    }

    private void changeState(int to) {
        state = to;
        // Every state sets both the head and foot widgets. For example, during REFRESHING the foot
        // still shows its idle arrow and text.
        pullIcon.setVisibility(to == REFRESHING ? GONE : VISIBLE);
        pullIcon.setRotation(to == RELEASE_TO_REFRESH ? 180 : 0);
        refreshingIcon.setVisibility(to == REFRESHING ? VISIBLE : GONE);
        stateText.setText(to == RELEASE_TO_REFRESH ? "释放立即刷新" : to == REFRESHING ? "正在刷新..." : "下拉刷新");
        pullUpIcon.setVisibility(to == LOADING ? GONE : VISIBLE);
        pullUpIcon.setRotation(to == RELEASE_TO_LOAD ? 180 : 0);
        loadingIcon.setVisibility(to == LOADING ? VISIBLE : GONE);
        loadStateText.setText(to == RELEASE_TO_LOAD ? "释放立即加载" : to == LOADING ? "正在加载..." : "上拉加载更多");
    }

    /**
     * The first child that is neither head nor foot is the content. It is null when the layout
     * declares no child.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headView && child != footView) {
                return child;
            }
        }
        return null;
    }

    private boolean listAtTop() {
        View content = content();
        // Content that is not an AbsListView, or no content at all, counts as always at the top,
        // so it can always be pulled.
        if (!(content instanceof AbsListView)) {
            return true;
        }
        AbsListView list = (AbsListView) content;
        // An empty list counts as both at the top and at the end, so it can be pulled either way.
        if (list.getCount() == 0 || list.getChildCount() == 0) {
            return true;
        }
        // The top of the list is reached only when the first adapter item is showing and its top
        // edge is not above the list's top. A top of -5 means 5 px are still hidden.
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= 0;
    }

    private boolean listAtEnd() {
        View content = content();
        if (!(content instanceof AbsListView)) {
            return true;
        }
        AbsListView list = (AbsListView) content;
        if (list.getCount() == 0 || list.getChildCount() == 0) {
            return true;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        // The end of the list is reached only when the last adapter item is showing and its bottom
        // edge is within the list's height.
        return list.getLastVisiblePosition() == list.getCount() - 1 && last.getBottom() <= list.getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handling this in dispatchTouchEvent sees every event of the gesture, even those the list
        // would consume itself.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pulls move at half the finger's speed; a 40 px finger move gives dy 20.
                float dy = (ev.getY() - lastY) / RATIO;
                lastY = ev.getY();
                boolean busy = state == REFRESHING || state == LOADING;
                // An open pull-down follows the finger either way. A new one starts only when
                // nothing is running, no pull-up is open, the finger moves down, pulling down is
                // allowed and the list is at its top.
                if (pullDownY > 0 || (!busy && pullUpY == 0 && dy > 0 && canPullDown && listAtTop())) {
                    // The value is clamped to between 0 and the view height. Pushing back past 0
                    // closes the head, after which the list scrolls normally again.
                    pullDownY = Math.max(0, Math.min(getHeight(), pullDownY + dy));
                    // While refreshing, the head can still be dragged, but the state is not
                    // touched, so no second refresh can start.
                    if (state != REFRESHING) {
                        // The threshold is the head's measured height; with a 60 px head, pulling
                        // 60 px or more arms the refresh.
                        changeState(pullDownY >= headView.getMeasuredHeight() ? RELEASE_TO_REFRESH : INIT);
                    }
                } else if (pullUpY < 0 || (!busy && dy < 0 && listAtEnd())) {
                    // This mirrors the pull-down with negative values: it starts only when idle,
                    // moving up and at the end of the list, and is clamped to between the negative
                    // view height and 0.
                    pullUpY = Math.min(0, Math.max(-getHeight(), pullUpY + dy));
                    if (state != LOADING) {
                        changeState(-pullUpY >= footView.getMeasuredHeight() ? RELEASE_TO_LOAD : INIT);
                    }
                }
                if (pullDownY > 0 || pullUpY < 0) {
                    // The new offset takes effect only when onLayout runs.
                    requestLayout();
                    // the list must not scroll while it is being pulled
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
        // Even a cancelled event is passed on, so the list ends its own gesture. Returning true
        // keeps the rest of the gesture coming here.
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void release() {
        // A released refresh parks the head at exactly its height. The listener must later call
        // refreshFinish, or the head stays open.
        if (state == RELEASE_TO_REFRESH) {
            changeState(REFRESHING);
            pullDownY = headView.getMeasuredHeight();
            requestLayout();
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (state == RELEASE_TO_LOAD) {
            changeState(LOADING);
            pullUpY = -footView.getMeasuredHeight();
            requestLayout();
            if (listener != null) {
                listener.onLoadMore(this);
            }
        } else {
            // a refresh or load still running keeps its head or footer open
            pullDownY = state == REFRESHING ? headView.getMeasuredHeight() : 0;
            // A pull released short of its threshold closes to 0; for example, a 40 px pull with a
            // 60 px head springs back.
            pullUpY = state == LOADING ? -footView.getMeasuredHeight() : 0;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null) {
            // The content is measured with this view's own specs, and this view takes the
            // content's size within those specs.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
            height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        }
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // The head and foot get the exact width and their natural height. That height is the pull
        // threshold, so it must be measured before the first pull.
        measureChild(headView, childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        measureChild(footView, childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Only the content decides this view's height; the head and foot sit just outside it until
        // the offset shows them.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // For example, pullDownY 80 with a 60 px head puts the head at 20 to 80 and the content
        // from 80. pullUpY -50 lifts the content 50 px, with the foot directly below its end.
        int offset = (int) (pullDownY + pullUpY);
        headView.layout(0, offset - headView.getMeasuredHeight(), width, offset);
        View content = content();
        int contentHeight = 0;
        if (content != null) {
            contentHeight = content.getMeasuredHeight();
            content.layout(0, offset, width, offset + contentHeight);
        }
        footView.layout(0, offset + contentHeight, width, offset + contentHeight + footView.getMeasuredHeight());
    }

    /**
     * 刷新、加载的回调
     */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
