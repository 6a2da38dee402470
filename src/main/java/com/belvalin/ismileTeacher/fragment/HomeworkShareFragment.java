/*
 * A title-less dialog that shows an access text and a subject-plus-owner line for shared homework.
 * setInfo must supply the values before the view is created. onSaveInstanceState stores them, and
 * onCreateView reads them back when the dialog is recreated.
 */
package com.belvalin.ismileTeacher.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belvalin.ismileTeacher.R;

public class HomeworkShareFragment extends DialogFragment{
	
	private TextView accessView;
	
	private TextView ownerView;
	
	private String ownerName;
	
	private String subjectName;
	
	private String accessText;
	
	public HomeworkShareFragment(){
		
	}
	
	public void setInfo(String ownerName,String subjectName,String accessText){
		this.ownerName = ownerName;
		this.subjectName = subjectName;
		this.accessText = accessText;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("ownerName", ownerName);
		outState.putString("subjectName", subjectName);
		outState.putString("accessText", accessText);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		 // requestWindowFeature has to run before the dialog's content is set, so it comes first.
		 getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		 View view = inflater.inflate(R.layout.fragment_homework_share, container,false);
		 accessView = (TextView) view.findViewById(R.id.homework_access_view);
		 ownerView = (TextView) view.findViewById(R.id.homework_owner_view);
		 // Values in a restored bundle take precedence over those from setInfo.
		 if (savedInstanceState != null) {
			 ownerName = savedInstanceState.getString("ownerName");
			 subjectName = savedInstanceState.getString("subjectName");
			 accessText = savedInstanceState.getString("accessText");
		 }
		 accessView.setText(accessText);
		 // Two spaces separate subject and owner, followed by a fixed suffix; a value that was
		 // never set prints as "null".
		 ownerView.setText(subjectName + "  "+ownerName+"的作业");
		 return view;
	}
}
