/*
 * Gathers helpers for the app's screens: JSON asset lookups, tariff filtering, date and status
 * formatting, dialogs and device checks. Several lookups share one chain: a loader reads a whole
 * asset into a UTF-8 string, a parser takes its top-level "items" array and has Gson map it to
 * model objects, and a search method scans that list. Every search call re-reads and re-parses the
 * asset. Loaders return null when the read fails, and parsers return null when JSON parsing fails.
 * Static helpers are called directly, and instance helpers can be reached through the shared
 * object defaultInstance returns.
 */
package com.talnerio.mobile.Util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talnerio.mobile.model.BillPaymentData;
import com.talnerio.mobile.model.CircularData;
import com.talnerio.mobile.model.OperatorData;
import com.talnerio.mobile.model.TariffPlan;
import com.talnerio.mobile.model.TariffPlanDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
	private static Utils instance;
	/**
	 * These four quality keys are public and not final, and each holds a string equal to its own
	 * field name.
	 */
	public static String originalQuality = "originalQuality";
	public static String highQuality = "highQuality";
	public static String midQuality = "midQuality";
	public static String lowQuality = "lowQuality";
    private Context mContext;


	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static Utils defaultInstance() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public int getRendomNumber() {
		Random random = new Random();
		int base = 1000;
		int diff = 9000;
		// Math.random() is in [0, 1), so the added part is 0 to 8999 and the result runs from 1000
		// to 9999.
		base = base + (int) (Math.random() * diff);
		return base;
	}

	/**
	 * Returns new TariffPlanDetails copies, in source order, of the plans whose category exactly
	 * equals the given one, case included. Only the seven fields set below are copied, and no
	 * match yields an empty list.
	 */
	public static ArrayList<TariffPlanDetails> filterTariffPlan(TariffPlan tariffPlan, String category) {
		ArrayList<TariffPlanDetails> tariffPlanDetailsesArray = new ArrayList<TariffPlanDetails>();
		for (int i = 0; i < tariffPlan.getData().size(); i++) {
			if (tariffPlan.getData().get(i).getCategory().equals(category)) {
				TariffPlanDetails tariffPlanDtl = new TariffPlanDetails();
				tariffPlanDtl.setValidityMsg(tariffPlan.getData().get(i).getValidityMsg());
				tariffPlanDtl.setAmount(tariffPlan.getData().get(i).getAmount());
				tariffPlanDtl.setDescription_1(tariffPlan.getData().get(i).getDescription_1());
				tariffPlanDtl.setDescription_2(tariffPlan.getData().get(i).getDescription_2());
				tariffPlanDtl.setSubCategory(tariffPlan.getData().get(i).getSubCategory());
				tariffPlanDtl.setCircleID(tariffPlan.getData().get(i).getCircleID());
				tariffPlanDtl.setIsRecommended(tariffPlan.getData().get(i).getIsRecommended());
				tariffPlanDetailsesArray.add(tariffPlanDtl);
			}
		}
		return tariffPlanDetailsesArray;
	}


	/**
	 * Builds an indeterminate spinner that neither the back key nor an outside touch can dismiss,
	 * so the caller must show it and dismiss it in code.
	 */
	public ProgressDialog progressBar(Context context) {
		ProgressDialog mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setCanceledOnTouchOutside(false);
		return mProgressDialog;
	}

	/**
	 * Builds a fixed list of sixteen operators in a set order, apart from the asset-backed
	 * overload below. IDs are compared as exact strings, and from the tenth entry on they read
	 * "OPR0010", "OPR0011", and so on.
	 */
	public ArrayList<OperatorData> getOperatorData() {
		ArrayList<OperatorData> operatorArray = new ArrayList<OperatorData>();
		OperatorData vodafone = new OperatorData();
		OperatorData airtel = new OperatorData();
		OperatorData aircel = new OperatorData();
		OperatorData idea = new OperatorData();
		OperatorData bsnl = new OperatorData();
		OperatorData mtnl = new OperatorData();
		OperatorData indicom = new OperatorData();
		OperatorData docomo = new OperatorData();
		OperatorData loop = new OperatorData();
		OperatorData relianceCdma = new OperatorData();
		OperatorData relianceGsm = new OperatorData();
		OperatorData mts = new OperatorData();
		OperatorData connect = new OperatorData();
		OperatorData uninor = new OperatorData();
		OperatorData videocon = new OperatorData();
		OperatorData virgin = new OperatorData();
		vodafone.setOperatorId("OPR001");
		vodafone.setOperatorName("VODAFONE");
		operatorArray.add(vodafone);

		airtel.setOperatorId("OPR002");
		airtel.setOperatorName("AIRTEL");
		operatorArray.add(airtel);

		aircel.setOperatorId("OPR003");
		aircel.setOperatorName("AIRCEL");
		operatorArray.add(aircel);

		idea.setOperatorId("OPR004");
		idea.setOperatorName("IDEA");
		operatorArray.add(idea);

		bsnl.setOperatorId("OPR005");
		bsnl.setOperatorName("BSNL");
		operatorArray.add(bsnl);

		mtnl.setOperatorId("OPR006");
		mtnl.setOperatorName("MTNL");
		operatorArray.add(mtnl);

		indicom.setOperatorId("OPR007");
		indicom.setOperatorName("INDICOM");
		operatorArray.add(indicom);

		docomo.setOperatorId("OPR008");
		docomo.setOperatorName("DOCOMO");
		operatorArray.add(docomo);

		loop.setOperatorId("OPR009");
		loop.setOperatorName("LOOP");
		operatorArray.add(loop);

		relianceCdma.setOperatorId("OPR0010");
		relianceCdma.setOperatorName("RELIANCE CDMA");
		operatorArray.add(relianceCdma);

		relianceGsm.setOperatorId("OPR0011");
		relianceGsm.setOperatorName("RELIANCE GSM");
		operatorArray.add(relianceGsm);

		mts.setOperatorId("OPR0012");
		mts.setOperatorName("MTS");
		operatorArray.add(mts);

		connect.setOperatorId("OPR0013");
		connect.setOperatorName("CONNECT");
		operatorArray.add(connect);

		uninor.setOperatorId("OPR0014");
		uninor.setOperatorName("UNINOR");
		operatorArray.add(uninor);

		videocon.setOperatorId("OPR0015");
		videocon.setOperatorName("VIDEOCON");
		operatorArray.add(videocon);

		virgin.setOperatorId("OPR0016");
		virgin.setOperatorName("VIRGIN");
		operatorArray.add(virgin);

		return operatorArray;
	}

	public static String loadCircularJSONFromAsset(Context context) {
		String json = null;
		try {

			InputStream is = context.getAssets().open("Circles.json");

			// The buffer is sized from available(), and the whole asset is taken in this one read
			// call.
			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			json = new String(buffer, "UTF-8");


		} catch (IOException ex) {
			ex.printStackTrace();
			// On a failed open or read the method returns null rather than a partial string.
			return null;
		}
		return json;

	}

	public static ArrayList<CircularData> getCircularData(Context context) {
		Gson gson = new Gson();
		JSONObject obj = null;
		ArrayList<CircularData> circularList = null;
		try {
			// The asset is expected to be an object with an "items" array, and that array's
			// elements are mapped by Gson into CircularData objects.
			obj = new JSONObject(loadCircularJSONFromAsset(context));
			JSONArray m_jArry = obj.getJSONArray("items");
			Type type = new TypeToken<ArrayList<CircularData>>() {
			}.getType();
			circularList = gson.fromJson(m_jArry.toString(), type);
		} catch (JSONException e) {
			// A JSON failure is only logged, so callers get a null list.
			e.printStackTrace();
		}
		return circularList;
	}
	/**
	 * Scans the circle list for the first entry whose ID matches sId, ignoring case, and returns
	 * its name. If nothing matches, it returns an empty string.
	 */
	public static String getCircularName(Context context,String sId)
	{
		String sName="";
		ArrayList<CircularData>circularlist=getCircularData(context);
		for (int i=0;i<circularlist.size();i++){
			if(circularlist.get(i).getID().equalsIgnoreCase(sId)){
				sName=circularlist.get(i).getName();
				break;
			}
		}
		return  sName;
	}

	/**
	 * Reads the whole Operators2.json asset the same way as the circle loader and returns null on
	 * failure.
	 */
	public static String loadOperatorJSONFromAsset(Context context) {
		String json = null;
		try {

			InputStream is = context.getAssets().open("Operators2.json");

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			json = new String(buffer, "UTF-8");


		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;

	}

	/**
	 * Static counterpart of the no-argument getOperatorData. It maps the "items" array of
	 * Operators2.json, so its IDs and names can differ from that hard-coded list.
	 */
	public static ArrayList<OperatorData> getOperatorData(Context context) {
		Gson gson = new Gson();
		JSONObject obj = null;
		ArrayList<OperatorData> myOperatorClass = null;
		try {
			obj = new JSONObject(loadOperatorJSONFromAsset(context));
			JSONArray m_jArry = obj.getJSONArray("items");
			Type type = new TypeToken<ArrayList<OperatorData>>() {
			}.getType();
			myOperatorClass = gson.fromJson(m_jArry.toString(), type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return myOperatorClass;
	}
	
	/**
	 * Returns the name of the first operator whose ID equals sId, ignoring case, or an empty
	 * string when none matches.
	 */
	public static String getOperatorName(Context context,String sId)
	{
		String sName="";
		 ArrayList<OperatorData> myOperatorClass=getOperatorData(context);
		 for (int i=0;i<myOperatorClass.size();i++){
			if( myOperatorClass.get(i).getOperatorId().equalsIgnoreCase(sId)){
				sName=myOperatorClass.get(i).getOperatorName();
				break;
			}
		}
		return  sName;
	}


	/**
	 * Returns a one-entry list whose only set field is the name "T24MDNCARD".
	 */
	public ArrayList<CircularData> getT24Operator(Context context) {
		ArrayList<CircularData> true24operator =new ArrayList<CircularData>();
		CircularData t24Operator = new CircularData();
		t24Operator.setName("T24MDNCARD");
		true24operator.add(t24Operator);
		return true24operator;
	}


	/**
	 * Generic form of the asset parsers: it maps the "items" array of any named asset into
	 * BillPaymentData. It returns null if the JSON cannot be parsed.
	 */
	public ArrayList<BillPaymentData> getBillPayListData(Context context, String filrName) {
		Gson gson = new Gson();
		JSONObject obj = null;
		ArrayList<BillPaymentData> billPaymentListArray = null;
		try {
			obj = new JSONObject(loadJSONFromAsset(context, filrName));
			JSONArray m_jArry = obj.getJSONArray("items");
			Type type = new TypeToken<ArrayList<BillPaymentData>>() {
			}.getType();
			billPaymentListArray = gson.fromJson(m_jArry.toString(), type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return billPaymentListArray;
	}

	public String loadJSONFromAsset(Context context, String filrName) {
		String json = null;
		try {
			InputStream is = context.getAssets().open(filrName);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;
	}

	public String getOperatorId(Context context, String selectedValue) {
		String id = null;
		// This reads Operators.json, not the Operators2.json file the static operator helpers use.
		ArrayList<BillPaymentData> billPaymentListArray = getBillPayListData(context, "Operators.json");
		for (int i = 0; i < billPaymentListArray.size(); i++) {
			// The loop has no break, so when several names match, ignoring case, the ID of the
			// last match is returned. If none match, the result is null.
			if (selectedValue.equalsIgnoreCase(billPaymentListArray.get(i).getName())) {
				id = billPaymentListArray.get(i).getID();

			}

		}
		return id;

	}

	public String getRegionId(Context context, String selectedValue) {
		String regionId = null;
		ArrayList<BillPaymentData> billPaymentListArray = getBillPayListData(context, "Circles.json");
		for (int i = 0; i < billPaymentListArray.size(); i++) {
			// Spaces are stripped on both sides before the case-insensitive compare, so "North
			// East" matches "northeast". As with getOperatorId, the last match wins and no match
			// gives null.
			if (selectedValue.replace(" ", "").equalsIgnoreCase(billPaymentListArray.get(i).getName().replace(" ", ""))) {
				regionId = billPaymentListArray.get(i).getID();

			}

		}
		return regionId;

	}

	/**
	 * Walks the view tree depth-first, recursing into every ViewGroup and giving each TextView
	 * leaf a Typeface loaded from the font asset. A new Typeface is created for each such view.
	 * Any exception, such as a missing font asset, ends the walk silently and leaves the remaining
	 * views unchanged.
	 */
	public static void overrideFonts(Context context, View v) {
		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(context, child);
				}
			} else if (v instanceof TextView) {
				((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(),   "fonts/roboto_regular.ttf"));
			} else if (v instanceof  Button) {
				((Button) v).setTypeface(Typeface.createFromAsset(context.getAssets(),     "fonts/roboto_regular.ttf"));
			}
		} catch (Exception e) {
		}
	}

	public boolean isValidEmail(CharSequence target) {
		if (target == null) {
			return false;
		} else {
			// The whole sequence must match the platform's email pattern, not just part of it.
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}

	/**
	 * Maps bill-payment status codes to display labels, for example 15050 to "Successful" and
	 * 15998 to "Temporary Failed". Any other code yields an empty string.
	 */
	public static String getPaymentStatus(int mBillPayStatusCode){
		String mBillPayStatus = "";
		switch (mBillPayStatusCode) {
			case 15010:
				mBillPayStatus = "Processing";
				break;
			case 15020:
				mBillPayStatus = "Invalid";
				break;
			case 15050:
				mBillPayStatus = "Successful";
				break;
			case 15998:
				mBillPayStatus = "Temporary Failed";
				break;
			case 15999:
				mBillPayStatus = "Failed";
				break;

			default:
				break;
		}

		return mBillPayStatus;
	}

	public static String getDate(String strDate){
		String mDateNew = strDate;
		try {
			DateFormat inputFormat,outputFormat;
			Date date;
			String[] mSplitDate = strDate.split(" ");
			// A space marks a date with time: "dd-MM-yyyy HH:mm:ss" becomes "dd MMM, yyyy HH:mm:ss
			// a". Input without a space is treated as "dd-MM-yyyy" and becomes "dd MMM, yyyy".
			if(mSplitDate.length > 1){
				inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				outputFormat = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss a");
				date = inputFormat.parse(strDate);
				mDateNew = outputFormat.format(date);
			}else{

				inputFormat = new SimpleDateFormat("dd-MM-yyyy");
				outputFormat = new SimpleDateFormat("dd MMM, yyyy");
				date = inputFormat.parse(strDate);
				mDateNew = outputFormat.format(date);
			}
		} catch (Exception e) {
			// On a parse failure the input string is returned unchanged. A null input throws
			// inside the try and comes back as null.
			e.printStackTrace();
		}
		return mDateNew;
	}
	public boolean isNetworkAvailable(Context context) {

		boolean available = false;

		// getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission declared by the app.
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// if no network is available networkInfo will be null, otherwise check
		// if we are connected
		if (networkInfo != null && networkInfo.isConnected()) {
			available = true;
		}
		return available;


	}

	/**
	 * Returns this app's own versionName from its package info, or null if the package lookup
	 * fails.
	 */
	public String getCurrentAppVerstion(Context context){
		String version = null;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
}
