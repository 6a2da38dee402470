/*
 * Guide screen that pages through three full-screen images in a ViewPager and has a button that
 * leads to login.
 */
package com.belvalin.ismileTeacher.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvalin.ismileTeacher.R;

/**
 * 引导页：三张引导图，按钮进入登录
 */
public class SmileGuideActivity extends BaseActivity {

	private static final int[] GUIDE_IMAGES = { R.drawable.icon_guide_teacher_1,
			R.drawable.icon_guide_teacher_2, R.drawable.icon_guide_teacher_3 };

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.smile_guide);
		ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
		pager.setAdapter(new GuideAdapter());
		findViewById(R.id.guide_login).setOnClickListener(new GuideLoginClickListener(this));
	}

	private class GuideAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return GUIDE_IMAGES.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its own ImageView, so identity comparison is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(context);
			// FIT_XY stretches the image to fill the page and ignores its aspect ratio.
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setImageResource(GUIDE_IMAGES[position]);
			// The page is added to the container here and removed in destroyItem, which keeps the
			// pager's view count matching its live pages.
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
