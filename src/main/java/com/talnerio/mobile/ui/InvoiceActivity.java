/*
 * Fragment that shows an invoice for one transaction: bill-to number, amount, order ID and date
 * come from its arguments, the email from stored data, and the title from stored language content.
 * onCreateView inflates the layout and runs initialization, which binds the views, reads the saved
 * profile, fills fields from the arguments and then sets the title. The back arrow asks the host,
 * through FragmentCommunication, to show the transaction account screen.
 */
package com.talnerio.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.Profile;

public class InvoiceActivity extends Fragment implements View.OnClickListener {
	private Activity activity;
	private TextView tvBillTo, tvEmailId, tvAmount, tvOrderId, tvDate,
			tvTitle;
	View view;
	private Profile profile = null;
	private LanguageContent languageContent = null;
	private FragmentCommunication fragmentCommunication;
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must be a DashboardActivity that also implements FragmentCommunication; any
		// other host makes these casts throw ClassCastException.
		activity = (DashboardActivity) context;
		fragmentCommunication = (FragmentCommunication) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_invoice, container, false);
		initialization();
		return view;
	}

	private void initialization() {
		tvBillTo = (TextView) view.findViewById(R.id.tv_bill_to);
		tvEmailId = (TextView) view.findViewById(R.id.tv_email_id);
		tvAmount = (TextView) view.findViewById(R.id.tv_amount);
		tvOrderId = (TextView) view.findViewById(R.id.tv_order_id);
		tvDate = (TextView) view.findViewById(R.id.tv_date);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		ImageView ivInvoice = (ImageView) view.findViewById(R.id.iv_header);
		ivInvoice.setBackgroundResource(R.drawable.ic_invoice);
		ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
		ivBack.setOnClickListener(this);
		
		// A failed profile read is only printed and leaves the email empty; displayInformation can
		// still set it afterwards.
		try {
			profile = (Profile) FileDB.defaultInstance().readObject(activity,
					GlobalConstant.FILE_PROFILE);
			if (profile != null)
				tvEmailId.setText(profile.getData().getEmail());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Order matters: displayInformation runs after the profile read, so when arguments exist
		// the email from shared preferences replaces the profile email.
		displayInformation();
		updateLanguage();
	}

	private void updateLanguage() {
		try {
			languageContent = (LanguageContent) FileDB.defaultInstance()
					.readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The title falls back to the literal "Invoice" when no language content was read or its
		// invoice text is null or empty.
		if (languageContent != null) {
			if (languageContent.getInVoice() != null
					&& languageContent.getInVoice().length() > 0)
				tvTitle.setText(languageContent.getInVoice());
			else
				tvTitle.setText("Invoice");
		} else
			tvTitle.setText("Invoice");
	}

	private void displayInformation() {
		Bundle bundle = this.getArguments();
		// With no arguments every field keeps its layout text and the profile email stays; each
		// argument is applied only when present, so a missing amount leaves tvAmount untouched.
		if (bundle != null) {
			String amount = bundle.getString("amount");
			String orderID = bundle.getString("orderID");
			String rechargerNumber = bundle.getString("rechargerNumber");
			String date = bundle.getString("date");
			if (rechargerNumber != null)
				tvBillTo.setText(rechargerNumber);
			if (amount != null)
				tvAmount.setText(amount);
			if (orderID != null)
				tvOrderId.setText(orderID);
			if (date != null)
				tvDate.setText(date);

			// Set whenever arguments exist, overwriting the email taken from the profile in
			// initialization.
			tvEmailId.setText(SharedPreferenceDB
					.defaultInstance().getEmail(activity));
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_back:
			// An empty Bundle is passed, so the target screen gets no arguments from here.
			fragmentCommunication.navigateTo(FragmentTags.TRANSACTION_ACOUNT,new Bundle(),true);
			break;
		default:
			break;
		}
	}
}
