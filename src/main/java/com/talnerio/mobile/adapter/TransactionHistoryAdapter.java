/*
 * Binds recharge history entries to rows showing the amount, the number with +91 prefixed,
 * operator and circle names, date, transaction ID, and a payment status whose label and color
 * follow its status code. The status labels and the transaction-ID and invoice captions come from
 * translated language content loaded from the file store when the adapter is built. A status label
 * that is absent or empty falls back to Utils.getPaymentStatus, and such a caption keeps its
 * layout text. Only a successful payment enables the invoice area.
 */
package com.talnerio.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.RechargeHistory;

import java.util.ArrayList;

public class TransactionHistoryAdapter extends ArrayAdapter<RechargeHistory> {

	Activity activity;
	LayoutInflater inflater;
	ArrayList<RechargeHistory> objects;
	private LanguageContent languageContent;

	public TransactionHistoryAdapter(Context context, int resource,
			ArrayList<RechargeHistory> objects) {
		super(context, resource, objects);
		this.activity = (Activity) context;
		this.objects = objects;

		try {
			// If the read fails, the exception is printed and languageContent stays null, so every
			// label in getView falls back as described below.
			languageContent = (LanguageContent) FileDB.defaultInstance()
					.readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = ((LayoutInflater) activity
					.getSystemService(activity.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_transaction_history, null);
			holder.tvAmount = (TextView) convertView
					.findViewById(R.id.tv_transaction_amount);
			holder.tvMobileNumber = (TextView) convertView
					.findViewById(R.id.tv_mobile_number);
			holder.tvLocation = (TextView) convertView
					.findViewById(R.id.tv_location);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvStatus = (TextView) convertView
					.findViewById(R.id.tv_transaction_status);
			holder.llInvoiceLayout = (RelativeLayout) convertView
					.findViewById(R.id.ll_invoice_layout);
			holder.tvTransactionId = (TextView) convertView
					.findViewById(R.id.tv_transaction_id);
			holder.tvInvoiceText = (TextView) convertView
					.findViewById(R.id.tv_invoice_text);
			holder.tvTransactionIdText = (TextView) convertView
					.findViewById(R.id.tv_transaction_id_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Visibility is reset on each bind so recycled rows start the same. Enabled state is set
		// per branch below; only a successful payment enables the invoice.
		holder.llInvoiceLayout.setVisibility(View.VISIBLE);
		// "15050" is a successful payment, "15999" a failed one; anything else is still processing
		if (objects.get(position).getPaymentStatus()
				.equalsIgnoreCase("15050")) {
			holder.llInvoiceLayout.setEnabled(true);
			holder.tvStatus.setTextColor(activity.getResources().getColor(
					R.color.transaction_sucess));
			// A translated label is used only when it exists and is non-empty; otherwise Utils
			// maps the numeric code to text.
			if (languageContent != null
					&& languageContent.getSuccessful() != null
					&& languageContent.getSuccessful().length() > 0){
				holder.tvStatus.setText(languageContent.getSuccessful());
			}else{
				holder.tvStatus.setText(Utils.getPaymentStatus(Integer
						.parseInt(objects.get(position).getPaymentStatus())));
			}
				
		} else if (objects.get(position).getPaymentStatus()
				.equalsIgnoreCase("15999")) {
			holder.llInvoiceLayout.setEnabled(false);
			if (languageContent != null
					&& languageContent.getFailed() != null
					&& languageContent.getFailed().length() > 0){
				holder.tvStatus.setText(languageContent.getFailed());
			}else{
				holder.tvStatus.setText(Utils.getPaymentStatus(Integer
						.parseInt(objects.get(position).getPaymentStatus())));
			}
				
			holder.tvStatus.setTextColor(activity.getResources().getColor(
					R.color.welcome_orange));
		} else {
			holder.llInvoiceLayout.setEnabled(false);
			if (languageContent != null
					&& languageContent.getProcessing() != null
					&& languageContent.getProcessing().length() > 0){
				holder.tvStatus.setText(languageContent.getProcessing());
			}else{
				holder.tvStatus.setText(Utils.getPaymentStatus(Integer
						.parseInt(objects.get(position).getPaymentStatus())));
			}
				
			holder.tvStatus.setTextColor(activity.getResources().getColor(
					R.color.transaction_processing));
		}
		// The amount string is rendered as HTML.
		holder.tvAmount.setText(Html.fromHtml(objects.get(position).getTxnAmt()));
		holder.tvMobileNumber.setText("+91 "
				+ objects.get(position).getRechargedNo());
		// Operator and circle names are looked up from their IDs through Utils and joined with a
		// single space.
		holder.tvLocation.setText(Utils.getOperatorName(activity, objects.get(
				position).getOperatorID())
				+ " "
				+ Utils.getCircularName(activity, objects
						.get(position).getCircleID()));
		// The raw transaction date is passed through Utils.getDate before display.
		holder.tvDate.setText(Utils.getDate(objects.get(position).getTxnDate()));
		holder.tvTransactionId.setText(objects.get(position).getTxnNo());
		// Captions are only overwritten when a non-empty translation exists; otherwise the row
		// keeps the text it already has.
		if (languageContent != null) {
			if (languageContent.getTransactionID() != null
					&& languageContent.getTransactionID().length() > 0)
				holder.tvTransactionIdText.setText(languageContent
						.getTransactionID() + ":");
			if (languageContent.getInVoice() != null
					&& languageContent.getInVoice().length() > 0)
				holder.tvInvoiceText.setText(languageContent.getInVoice());
		}
		return convertView;
	}

	/**
	 * Holds one row's view references, set once when the row is inflated and reused each time the
	 * row is recycled.
	 */
	private class ViewHolder {
		TextView tvAmount, tvMobileNumber, tvLocation, tvDate, tvStatus,
				tvTransactionId, tvInvoiceText, tvTransactionIdText;
		RelativeLayout llInvoiceLayout;
	}

}
