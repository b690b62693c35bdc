/*
 * Collects a mobile number, an account holder name and an operator picked from a spinner, then
 * submits them as a new account through the networking helpers. onCreateView inflates the form and
 * binds the listeners, and the spinner listener records the chosen operator name. The add button
 * validates the two text fields, then builds the request from the stored customer token and
 * registration id. Navigation goes through the host's FragmentCommunication, and close returns to
 * My Account.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.adapter.CircularAdaptor;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.CircularData;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;

import org.json.JSONObject;

public class AddNumberFragment extends Fragment implements View.OnClickListener {
    Activity activity;
    EditText etMobileNumer,etCardHolderName;
    TextView tvClose,tvAddAccount;
    Spinner spinCircular;
    /**
     * Name of the operator last reported by the spinner. It stays null until a selection event
     * arrives and is sent in the request as it stands.
     */
    private  String selectedOperator;
    private Activity mActivity;
    Bundle bundle;
    FragmentCommunication fragmentCommunication;
    private View view;
    /**
     * Both casts require the host to be a DashboardActivity that implements FragmentCommunication.
     * Any other host fails here with a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_add_number,container,false);
        mActivity=getActivity();
        initilazation();
        return view;
    }

    /**
     * Must run after the layout is inflated, because every lookup goes through the view field set
     * in onCreateView.
     */
    private void initilazation() {
        etMobileNumer= (EditText) view.findViewById(R.id.et_mobile_number);
        etCardHolderName= (EditText) view.findViewById(R.id.et_name);
        tvClose= (TextView) view.findViewById(R.id.tv_close);
        tvAddAccount= (TextView) view.findViewById(R.id.tv_add_new);
        spinCircular= (Spinner) view.findViewById(R.id.spin_circular);
        new Utils().getOperatorData();
        // The spinner lists the operators Utils returns for this activity. Each item is a
        // CircularData, and its name becomes selectedOperator.
        final CircularAdaptor circularAdaptor = new CircularAdaptor(activity, new Utils().getT24Operator(activity));
        spinCircular.setAdapter(circularAdaptor);
        spinCircular.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                CircularData data=(CircularData)parent.getItemAtPosition(position);
                selectedOperator=data.getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tvAddAccount.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_add_new:
                addNumber();
                break;
            // Close leaves the form for the My Account menu, as the account screens' back does.
            case R.id.tv_close:
                fragmentCommunication.navigateTo(FragmentTags.MY_ACCOUNT, null, false);
                break;
        }
    }

    private void addNumber() {
        String mobilenumber=etMobileNumer.getText().toString();
        String name=etCardHolderName.getText().toString();

        // Requires at least ten characters of number and a non-empty name, with no digit check.
        // For example, "9876543210" passes, "987654321" shows the toast, and a name of one space
        // counts as filled.
        if(mobilenumber.length()>9 && name.length()>0) {

            // The token and registration id are read from preferences when the form is submitted,
            // not when it opens. Either may be null if it was never saved.
            JSONObject jsonObject= new APIRequestParam().requestParamAddAccount(new SharedPreferenceDB().getCusToekn(activity),new SharedPreferenceDB().getRegistrationId(activity),mobilenumber,selectedOperator,name);
            HTTPRequests.addAccount(activity,jsonObject);
        }else {
            Toast.makeText(activity, "Enter correct parameter", Toast.LENGTH_SHORT).show();
        }
    }
}
