/*
 * Backs a photo-picking popup by inflating photo_choose_dialog_lay into this LinearLayout once, in
 * the constructor, and caching its text views. Callers use the getters to reach views that are
 * already attached, for example to set text or click handlers. The setters only swap the cached
 * reference. They neither add the new view to this layout nor remove the old one.
 */
package com.belvalin.foundation_ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 
 * 类名称：ChoosePhotoView
 * 类描述：选取照片的弹出框view
 *
 */
public class ChoosePhotoView extends LinearLayout{
	/**
	 * Used only for the inflation in initView, so replacing it later through setmContext does not
	 * re-inflate anything.
	 */
	private Context mContext;
	
	private TextView localPhoto;
	private TextView videoView;
	private TextView takePhoto;
	private TextView viewLine;
	private TextView textline;
	private TextView contentView ;//文本信息
	private TextView cancelView;
	
	public ChoosePhotoView(Context context){
		super(context);
		this.mContext = context;
		initView();
	}
	
	private void initView(){
		// Passing this as the root attaches the inflated layout as children of this view, so the
		// lookups below search it. Each cast throws if its id belongs to a view that is not a
		// TextView, and an id absent from the layout leaves its field null.
		View view = LayoutInflater.from(mContext).inflate(R.layout.photo_choose_dialog_lay,this);
		localPhoto = (TextView)view.findViewById(R.id.local_photo_view);
		videoView = (TextView)view.findViewById(R.id.photo_video_view);
		takePhoto = (TextView)view.findViewById(R.id.take_photo_view);
		viewLine = (TextView)view.findViewById(R.id.video_below_line);
		textline = (TextView)view.findViewById(R.id.text_line);
		contentView = (TextView)view.findViewById(R.id.text_view);
		cancelView = (TextView)view.findViewById(R.id.dialog_cancel_view);
	}

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	public TextView getLocalPhoto() {
		return localPhoto;
	}

	public void setLocalPhoto(TextView localPhoto) {
		this.localPhoto = localPhoto;
	}

	public TextView getVideoView() {
		return videoView;
	}

	public void setVideoView(TextView videoView) {
		this.videoView = videoView;
	}

	public TextView getTakePhoto() {
		return takePhoto;
	}

	public void setTakePhoto(TextView takePhoto) {
		this.takePhoto = takePhoto;
	}

	public TextView getViewLine() {
		return viewLine;
	}

	public void setViewLine(TextView viewLine) {
		this.viewLine = viewLine;
	}

	public TextView getTextline() {
		return textline;
	}

	public void setTextline(TextView textline) {
		this.textline = textline;
	}

	public TextView getContentView() {
		return contentView;
	}

	public void setContentView(TextView contentView) {
		this.contentView = contentView;
	}

	public TextView getCancelView() {
		return cancelView;
	}

	public void setCancelView(TextView cancelView) {
		this.cancelView = cancelView;
	}
}
