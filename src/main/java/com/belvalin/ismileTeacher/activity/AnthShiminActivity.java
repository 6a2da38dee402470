/*
 * Shows the authorization page in a WebView, with a header and a progress bar, all built in
 * initContent.
 */
package com.belvalin.ismileTeacher.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.ismileTeacher.R;

/**
 * 实名认证授权页：网页登录后回调地址带回授权码
 */
public class AnthShiminActivity extends BaseActivity {

	/** 授权完成后跳转的地址 */
	final String callbackUrlPrefix = "http://www.edu-portal.example";
	/**
	 * Package-visible and set in initContent, so classes in this package that hold the activity
	 * can reach it; null before that.
	 */
	ProgressBar progressBar;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.anth_shimin_activity);
		HeaderView headerView = (HeaderView) findViewById(R.id.header_view);
		headerView.getMiddleText().setText("实名登录");
		headerView.getLeftImage().setOnClickListener(new FinishOnClickListener(this));
		progressBar = (ProgressBar) findViewById(R.id.shimin_progress);

		WebView webView = (WebView) findViewById(R.id.shimin_web);
		// Both clients get this activity and are set before loadUrl, so they are in place when the
		// first page starts.
		webView.setWebViewClient(new AuthWebViewClient(this));
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		webView.loadUrl("http://api.eshimin.com/authorize?redirect_uri=" + callbackUrlPrefix);
	}
}
