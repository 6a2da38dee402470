/*
 * Shows a swipeable, full-screen sequence of remote images, one page per URL in the intent.
 * onCreate reads the URL array and start index, gives the pager a FragmentStatePagerAdapter that
 * builds one ImageDetailFragment per URL, and moves to the start page. The "n/total" text is set
 * once for the start page, then by IndicatorListener on each page change. Each fragment carries
 * its URL in its arguments and passes it to Universal Image Loader, hiding its spinner when
 * loading ends in success or failure.
 */
package com.belvalin.foundation_ui.imageZoom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片查看: pages through the pictures of the extra "image_urls" (String[]), starting at
 * "image_index", and shows "n/total" below them.
 */
public class ImagePagerActivity extends FragmentActivity {
    /**
     * Callers must put the extras under these exact keys.
     */
    private static final String EXTRA_IMAGE_URLS = "image_urls";
    private static final String EXTRA_IMAGE_INDEX = "image_index";

    private ViewPager pager;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_detail_pager);

        // The URL array must be present, because urls.length is read below; a missing extra comes
        // back as null.
        String[] urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        // With no index given, the first picture is shown.
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

        pager = (ViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);
        pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), urls));
        pager.setOnPageChangeListener(new IndicatorListener(urls.length));
        // ViewPager clamps an out-of-range index to the adapter's bounds; for example, index 7
        // with 3 URLs opens page 2.
        pager.setCurrentItem(index);
        // The indicator is set from the page the pager actually chose, so it is right for the
        // start page whether or not the listener fired.
        showIndicator(pager.getCurrentItem(), urls.length);
    }

    private void showIndicator(int position, int total) {
        // Positions start at 0 but the text starts at 1; position 1 of 4 shows "2/4".
        indicator.setText((position + 1) + "/" + total);
    }

    /**
     * Not static, so it can reach the activity's indicator through showIndicator.
     */
    private class IndicatorListener extends ViewPager.SimpleOnPageChangeListener {
        private final int total;

        IndicatorListener(int total) {
            this.total = total;
        }

        @Override
        public void onPageSelected(int position) {
            showIndicator(position, total);
        }
    }

    /**
     * FragmentStatePagerAdapter drops the fragments of pages far from the current one and calls
     * getItem again when they come back.
     */
    private static class ImagePagerAdapter extends FragmentStatePagerAdapter {
        private final String[] urls;

        ImagePagerAdapter(FragmentManager fm, String[] urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call returns a new fragment for that position's URL.
            return ImageDetailFragment.newInstance(urls[position]);
        }
    }

    /**
     * One picture, with a spinner until it has loaded.
     */
    public static class ImageDetailFragment extends Fragment {
        private static final String ARG_URL = "url";

        /**
         * The URL goes into the arguments rather than a field because the system recreates
         * fragments through the no-argument constructor and restores only their arguments.
         */
        static ImageDetailFragment newInstance(String url) {
            ImageDetailFragment fragment = new ImageDetailFragment();
            Bundle args = new Bundle();
            args.putString(ARG_URL, url);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Passing false lets the pager attach the page view itself.
            View view = inflater.inflate(R.layout.image_detail_fragment, container, false);
            ImageView image = (ImageView) view.findViewById(R.id.image);
            final View loading = view.findViewById(R.id.loading);
            // The spinner view is final so the anonymous listener can use it. Hiding it on both
            // success and failure means it never stays up once loading ends either way.
            ImageLoader.getInstance().displayImage(getArguments().getString(ARG_URL), image,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, android.graphics.Bitmap loadedImage) {
                            loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            loading.setVisibility(View.GONE);
                        }
                    });
            return view;
        }
    }
}
