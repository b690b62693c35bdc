/*
 * Backs an auto-complete field with contact rows that show only the mobile number, and filters
 * them by substring. Two lists are kept: fullList, which getCount, getItem and getView read, and
 * mOriginalValues, a copy taken at construction that the filter searches. performFiltering builds
 * a new list from that copy, and publishResults swaps it into fullList before notifying the view.
 * Each query therefore starts from the whole set rather than narrowing the previous result.
 */
package com.talnerio.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.model.ContactsModel;

import java.util.ArrayList;

public class AutoCompleteAdapter extends ArrayAdapter<ContactsModel> implements Filterable {
	private ArrayList<ContactsModel> fullList;
	private ArrayList<ContactsModel> mOriginalValues;
	private AutoCompleteAdapter.ArrayFilter mFilter;
	TextView tvContactNumber;
	Context context;
	public AutoCompleteAdapter(Context context, int textViewResourceId,
			ArrayList<ContactsModel> fullList) {
		super(context, textViewResourceId, fullList);
		this.fullList = fullList;
		this.context = context;
		// The copy keeps the searched set whole after the filter replaces fullList with a smaller
		// list.
		mOriginalValues = new ArrayList<>(fullList);
	}

	/**
	 * Reads the fullList field, not the superclass list, so the count follows whichever list
	 * publishResults last assigned.
	 */
	@Override
	public int getCount() {
		return fullList.size();
	}

	@Override
	public ContactsModel getItem(int position) {
		return fullList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View listRow = convertView;
		if(convertView ==null){
			LayoutInflater inflater = (LayoutInflater) context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			listRow = inflater.inflate(R.layout.contact_list_item, null);
			ViewHolderItem viewHolder = new ViewHolderItem();
			viewHolder.contactNumber = (TextView) listRow.findViewById(R.id.textView1);
			listRow.setTag(viewHolder);
		}
		ViewHolderItem holder = (ViewHolderItem) listRow.getTag();

		// Indexes the same fullList as getCount and getItem, so positions line up with the
		// filtered rows.
		holder.contactNumber.setText(fullList.get(position).getMobileNumber());
		return listRow;
	}

	@Override
	public Filter getFilter() {
		// Created on first request and reused, so every caller shares one filter.
		if (mFilter == null) {
			mFilter = new AutoCompleteAdapter.ArrayFilter();
		}
		return mFilter;
	}

	private class ArrayFilter extends Filter {
	    private final Object lock = new Object();
	    
		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			if (mOriginalValues == null) {
			    synchronized (lock) {
					mOriginalValues = new ArrayList<ContactsModel>(fullList);
				}
			}

			// A null or empty query returns a new copy of every contact rather than the stored
			// list itself.
			if (prefix == null || prefix.length() == 0) {
			    synchronized (lock) {
					ArrayList<ContactsModel> list = new ArrayList<ContactsModel>(mOriginalValues);
					results.values = list;
					results.count = list.size();
				}
			} else {
				String prefixString = prefix.toString().toLowerCase();

				final ArrayList<ContactsModel> values = mOriginalValues;
				final int count = values.size();
				final ArrayList<ContactsModel> newValues = new ArrayList<ContactsModel>(count);

				for (int i = 0; i < count; i++) {
					final ContactsModel item = values.get(i);
					final String itemNumber = item.getMobileNumber().toLowerCase();

					// Both sides are lower-cased and matched anywhere, so the query "98" keeps
					// both "9876500000" and "1298000000".
					if (itemNumber.contains(prefixString)) {
						newValues.add(item);
					}
				}

				results.values = newValues;
				results.count = newValues.size();
			}

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Null values become an empty list, so getCount reads zero.
			if (results.values != null) {
				fullList = (ArrayList<ContactsModel>) results.values;
			} else {
				fullList = new ArrayList<ContactsModel>();
			}

			// Zero matches invalidates the data set; any match only notifies a change.
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}

	class ViewHolderItem {
		TextView contactNumber;
	}
}
