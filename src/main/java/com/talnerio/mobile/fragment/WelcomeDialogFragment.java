/*
 * A dialog that inflates the welcome layout, gives its window the title "Welcome Screen", and
 * closes itself when the close view is tapped.
 */
package com.talnerio.mobile.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnerio.mobile.R;

public class WelcomeDialogFragment extends DialogFragment {
    View view;
    TextView btnClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.dialog_welcome_screen, container, false);
        // getDialog() returns null when a DialogFragment is not shown as a dialog, so this line
        // needs the fragment to be shown as one.
        getDialog().setTitle("Welcome Screen");
        btnClose=(TextView)view.findViewById(R.id.btn_close);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
