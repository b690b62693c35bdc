/*
 * Shows terms-and-conditions entries as question-and-answer rows, rendering both texts from HTML.
 */
package com.talnerio.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.model.TermsAndConditions;

import java.util.ArrayList;

public class TermsAndConditionAdapter extends ArrayAdapter<TermsAndConditions> {
	
	Activity activity;
	LayoutInflater inflater;
	ArrayList<TermsAndConditions> objects;
	
	public TermsAndConditionAdapter(Context context, int resource, ArrayList<TermsAndConditions> objects){
		super(context, resource, objects);
		// Throws ClassCastException unless the context is an Activity.
		this.activity = (Activity)context;
		this.objects = objects;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = ((LayoutInflater) activity
					.getSystemService(activity.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_term_conditions_parnt, null);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
	
		// Both text views are looked up again on every bind and stored in the holder before use.
		holder.tvQuestion = (TextView)convertView.findViewById(R.id.tv_question);
		holder.tvAnswer = (TextView)convertView.findViewById(R.id.tv_answer);
		// desc1 fills the question and desc2 the answer; Html.fromHtml turns their markup into
		// styled text.
		holder.tvQuestion.setText(Html.fromHtml(objects.get(position).getDesc1()));
		holder.tvAnswer.setText(Html.fromHtml(objects.get(position).getDesc2()));
		return convertView;
	}
	
	private class ViewHolder{
		TextView tvQuestion;
		TextView tvAnswer;
	}

}
