/*
 * Adds pull-to-refresh and load-more to a ListView. The refresh header is a list header view
 * hidden by a negative top padding equal to its height. Dragging down while the first position is
 * showing sets that padding to the pulled distance minus the height, uncovering the header bit by
 * bit, while showState keeps the arrow, spinner and text in step. Load-more is started from this
 * list's own scroll-state callback once it rests at its last position. onRefreshFinish hides the
 * header or footer again.
 */
package com.belvalin.foundation_ui.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 下拉刷新列表: pulled down from its first row past the header's height and released, it calls
 * onRefresh; scrolled to its last row, it shows the footer and calls onLoadMoring.
 * onRefreshFinish ends either.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    private static final int PULL_TO_REFRESH = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    /** Pulled distance per finger distance. */
    private static final float RATIO = 2f;

    private final View headerView;
    private final View footerView;
    private final View arrowImage;
    private final ProgressBar headerProgress;
    private final TextView stateText;
    /**
     * The header's natural height, measured once in the constructor. It is both the hiding padding
     * and the distance needed to arm a refresh.
     */
    private final int headerHeight;

    private OnRefreshListener listener;
    private int state = PULL_TO_REFRESH;
    /**
     * Set when a load starts and cleared only by onRefreshFinish, so reaching the end again cannot
     * start a second load meanwhile.
     */
    private boolean loadingMore;
    /**
     * -1 means no down position is known; a move that comes without a down then takes its own Y as
     * the start.
     */
    private float downY = -1;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(R.layout.listview_refresh_header, this, false);
        arrowImage = headerView.findViewById(R.id.iv_listview_header_down_arrow);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.pb_listview_header_progress);
        stateText = (TextView) headerView.findViewById(R.id.tv_listview_header_state);
        headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerView.getMeasuredHeight();
        headerView.setPadding(0, -headerHeight, 0, 0);
        // Added as not selectable, so tapping the header does not act as tapping an item.
        addHeaderView(headerView, null, false);

        footerView = inflater.inflate(R.layout.listview_refresh_footer, this, false);
        footerView.setVisibility(GONE);
        // The footer stays in the list for good and is only switched between GONE and VISIBLE.
        addFooterView(footerView, null, false);

        setOnScrollListener(this);
        showState(PULL_TO_REFRESH);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Ends a running refresh or load-more and hides its header or footer.
     */
    public void onRefreshFinish() {
        // The padding is reset only for a running refresh, so a partly pulled header is left
        // alone.
        if (state == REFRESHING) {
            showState(PULL_TO_REFRESH);
            headerView.setPadding(0, -headerHeight, 0, 0);
        }
        if (loadingMore) {
            loadingMore = false;
            footerView.setVisibility(GONE);
        }
    }

    private void showState(int to) {
        state = to;
        arrowImage.setVisibility(to == REFRESHING ? GONE : VISIBLE);
        arrowImage.setRotation(to == RELEASE_TO_REFRESH ? 180 : 0);
        headerProgress.setVisibility(to == REFRESHING ? VISIBLE : GONE);
        stateText.setText(to == RELEASE_TO_REFRESH ? "松开刷新" : to == REFRESHING ? "正在刷新..." : "下拉刷新");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0) {
                    downY = ev.getY();
                }
                // The distance is measured from the down point, halved. With a 60 px header, a 100
                // px finger move gives 50, so the padding is -10 and 10 px show. A 120 px move
                // gives 60, padding 0 and RELEASE_TO_REFRESH.
                int pulled = (int) ((ev.getY() - downY) / RATIO);
                // Position 0 is the header itself, so this holds only when the header row is on
                // screen. Returning true stops the list from scrolling during the pull.
                if (state != REFRESHING && pulled > 0 && getFirstVisiblePosition() == 0) {
                    headerView.setPadding(0, pulled - headerHeight, 0, 0);
                    showState(pulled >= headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                // A release while armed keeps the whole header shown at padding 0 for the refresh.
                // A short pull hides it again. A release during a refresh leaves it as it is.
                if (state == RELEASE_TO_REFRESH) {
                    showState(REFRESHING);
                    headerView.setPadding(0, 0, 0, 0);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (state == PULL_TO_REFRESH) {
                    headerView.setPadding(0, -headerHeight, 0, 0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows, so the count check asks for at least one
        // data row. For example, with 10 rows the count is 12, and position 11 (the footer) must
        // be showing.
        if (scrollState == SCROLL_STATE_IDLE && !loadingMore && state != REFRESHING
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() == getCount() - 1) {
            loadingMore = true;
            footerView.setVisibility(VISIBLE);
            // Scrolls to the last position so the footer that has just appeared is on screen.
            setSelection(getCount() - 1);
            if (listener != null) {
                listener.onLoadMoring();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
