/*
 * Shows the homework list as two swipeable tabs, submitted homework first and unsubmitted homework
 * second, with a tab strip above a ViewPager. initContent builds the views, then builds the two
 * fragments and hands them to a FragmentPagerAdapter. The filter values (course, classes, date
 * range) arrive only through onActivityResult; they are pushed into both fragments and both
 * reload. On every resume a shared AppFlags singleton is checked, and only the submitted tab
 * reloads if the flag is set.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.PagerSlidingTabStrip;
import com.belvalin.foundation_ui.ParentFragment;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.flags.AppFlags;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业列表页
 */
public class HomeworkMarkListActivity extends BaseActivity {

    //头部标题
    private HeaderView headerView;
    private PagerSlidingTabStrip titleTabs;
    private ViewPager viewPager;
    /**
     * Index of the tab last selected, kept by PageSelectListener; starts at 0, so the first tab
     * opens on launch.
     */
    private int currentPage;
    private MyPagerAdapter pagerAdapter;
    //存放Fragment
    private List<ParentFragment> fragments;
    /**
     * Tab titles; index i titles fragments[i], so both lists must be filled in the same order and
     * to the same length.
     */
    private List<String> titles = new ArrayList<>();
    private HomeworkSubFragment subFragment;
    private HomeworkNoSubFragment noSubFragment;

    /**
     * Current filter state, replaced as a whole by each accepted activity result and then copied
     * into both fragments.
     */
    private String courseId;
    private List<String> classIds = new ArrayList<>();
    private long startDate;
    private long endDate;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.homework_mark_list_activity);
        context = this;
        // Views must be looked up before initTabs, because setupViewPager attaches the adapter to
        // viewPager and titleTabs.
        initViews();
        initTabs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 16 and a non-null Intent are used; any other result
        // leaves the current filter and lists untouched.
        if (requestCode == 16 && data != null) {
            courseId = data.getStringExtra("course_id");
            // getStringArrayListExtra returns null when the extra is absent, and that null is
            // stored and passed on to both fragments as is.
            classIds = data.getStringArrayListExtra("class_id");
            // A missing date extra falls back to 0, which the fragments' loaders treat as no date
            // bound.
            startDate = data.getLongExtra("startDate", 0);
            endDate = data.getLongExtra("endDate", 0);
            // The query values must be set before refreshView, because refreshView starts a load
            // that reads the stored parameters.
            subFragment.setQuery(courseId, classIds, startDate, endDate);
            noSubFragment.setQueryParams(courseId, classIds, startDate, endDate);
            subFragment.refreshView(null);
            noSubFragment.refreshView(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag lives in a process-wide singleton. It is cleared right after the reload so
        // later resumes don't reload again until something sets it once more.
        if(AppFlags.getInstance().isHomeworkUpdated()) {
            subFragment.refreshView(null);
            AppFlags.getInstance().setHomeworkUpdated(false);
        }
    }

    private void initViews() {
        headerView = (HeaderView) findViewById(R.id.header_view);
        titleTabs = (PagerSlidingTabStrip) findViewById(R.id.title_tabs);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        headerView.getMiddleText().setText("作业列表");
        headerView.getLeftImage().setOnClickListener(new MarkListFinishListener(this));
        headerView.getRightImage().setVisibility(View.VISIBLE);
        headerView.getRightImage().setImageResource(R.drawable.icon_header_select_white);
        headerView.getRightImage().setOnClickListener(new MarkListSelectListener(this));

        titleTabs.setDividerColor(getResources().getColor(R.color.header_blue_bg));
        titleTabs.setTextColorFoc(getResources().getColor(R.color.header_blue_bg));
    }

    private void initTabs() {
        fragments = new ArrayList<>();

        subFragment = new HomeworkSubFragment();
        noSubFragment = new HomeworkNoSubFragment();

        titles.add("已提交作业");
        titles.add("未提交作业");
        fragments.add(subFragment);
        fragments.add(noSubFragment);
        setupViewPager(titles, fragments);
    }

    //初始化viewPager
    private void setupViewPager(List<String> titles, List<ParentFragment> fragments) {
        // Fragments are managed by the support FragmentManager, so the adapter's fragments are
        // attached through it.
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new MyPagerAdapter(fm);
        pagerAdapter.setTitles(titles);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        titleTabs.setViewPager(viewPager);
        // Restores the remembered tab; the tab strip is bound first so its indicator follows the
        // change.
        viewPager.setCurrentItem(currentPage);
        // The page listener is registered on the tab strip as a delegate, which then forwards page
        // events to it.
        titleTabs.setDelegatePageListener(new PageSelectListener());
    }

    //PageSelectListener
    class PageSelectListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            // Remembers the selected tab so setupViewPager can reopen on it.
            currentPage = i;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    //MyPagerAdapter
    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Replaced by setTitles and setFragments; the instances set here are used only if those
         * setters are never called.
         */
        List<String> titles = new ArrayList<>();
        List<ParentFragment> fragments = new ArrayList<>();

        public void setTitles(List<String> titles) {
            this.titles = titles;
        }

        public void setFragments(List<ParentFragment> fragments) {
            this.fragments = fragments;
        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from titles, while getItem reads fragments, so a shorter
            // fragments list would throw on a missing index.
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the same fragment instance each time; the FragmentPagerAdapter calls this
            // only when no fragment is yet attached for that position.
            return fragments.get(position);
        }
    }

    //初始化viewPager结束
}
