/*
 * Sets up the service registry and then the image loader once per process, in
 * Application.onCreate, which runs before any activity is created.
 */
package com.belvalin.ismileTeacher;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.belvalin.foundation_util.app.ServiceLocator;

/**
 * 应用入口：先初始化服务注册表，再配置图片加载器
 */
public class SmileApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ServiceLocator.getInstance().init(this);
		// ImageLoader must be initialized before first use; this default configuration sets the
		// disk cache folder that ImageCache.getCacheDir returns.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
