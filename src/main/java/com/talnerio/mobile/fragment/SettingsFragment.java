/*
 * Builds the settings screen, with a notification toggle, a link to the language list and a logout
 * action. onCreateView inflates the layout and binds the views. It then sets the toggle from the
 * stored notification flag and shows the logout row only for a logged-in user. Labels come from a
 * cached LanguageContent object, with string resources used where a translation is missing.
 * Navigation goes through the host cast to FragmentCommunication in onActivityCreated, so clicks
 * rely on that step having run. Logout asks for confirmation, clears the login flag and local
 * data, and restarts the app at the splash screen.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.DBHelper;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.ui.SplashScreenActivity;

/**
 * Settings Fragment
 */

public class SettingsFragment extends Fragment implements View.OnClickListener {

    private View view;
    private Activity activity;
    private RelativeLayout rlayoutLogout;
    private FragmentCommunication fragmentCommunication;
    private RelativeLayout rlayoutChangeLanguage;
    private Bundle bundle;
    private boolean isNotificationOn;
    private RadioButton rbNotofocation;
    private RelativeLayout rlNotification;
    private TextView tvNotification;
    private TextView tvLogout;
    private TextView tvLanguage;
    TextView tvTitle;
    private AlertDialog alertDialog = null;
    /**
     * Set by updateLanguage and read again by logOut for the dialog texts; it stays null if the
     * cached file could not be read.
     */
    private LanguageContent languageContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_settings, container, false);
        activity = getActivity();
        // Runs after view and activity are assigned, because the lookups use view and the
        // preference reads use activity.
        initilazation();
        return view;
    }

    /**
     * Binds every clickable view to this fragment's onClick. It then sets visibility and toggle
     * state from preferences and applies the localized labels.
     */
    private void initilazation() {
        rbNotofocation = view.findViewById(R.id.rb_notification);
        rbNotofocation.setOnClickListener(this);
        rlayoutLogout = view.findViewById(R.id.rlayout_logout);
        rlayoutLogout.setOnClickListener(this);
        rlayoutChangeLanguage = view.findViewById(R.id.rlayout_change_language);
        rlayoutChangeLanguage.setOnClickListener(this);
        rlNotification = view.findViewById(R.id.rl_notification);
        rlNotification.setOnClickListener(this);
        tvNotification = view.findViewById(R.id.tv_notification);
        tvNotification.setOnClickListener(this);
        tvTitle = view.findViewById(R.id.tv_title);
        tvNotification = view.findViewById(R.id.tv_notification);
        tvLogout = view.findViewById(R.id.tv_log_out);
        tvLanguage = view.findViewById(R.id.tv_change_language);
        // The logout row is shown only when the stored login flag is true, so a logged-out user
        // never reaches logOut from this screen.
        if (SharedPreferenceDB.defaultInstance().getlogin(activity))
            rlayoutLogout.setVisibility(View.VISIBLE);
        else
            rlayoutLogout.setVisibility(View.GONE);

        ImageView ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        // Must run before any toggle tap, since onClick decides whether to switch on or off by
        // reading isNotificationOn rather than the button.
        updateUi();
        updateLanguage();
    }

    /**
     * Each label takes the translated text only when it is non-null and non-empty. Otherwise it
     * uses the bundled resource string, so getLogOut() returning "" still shows R.string.log_out.
     */
    private void updateLanguage() {
        try {
            // A failed read is only logged, which leaves languageContent null and sends every
            // label down the resource-string branch.
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageContent != null) {
            if (languageContent.getSETTINGS() != null && languageContent.getSETTINGS().length() > 0) {
                tvTitle.setText(languageContent.getSETTINGS());
            } else {
                tvTitle.setText(getResources().getString(R.string.settings));
            }
            if (languageContent.getLogOut() != null && languageContent.getLogOut().length() > 0) {
                tvLogout.setText(languageContent.getLogOut());
            } else {
                tvLogout.setText(getResources().getString(R.string.log_out));
            }
            if (languageContent.getNotification() != null && languageContent.getNotification().length() > 0) {
                tvNotification.setText(languageContent.getNotification());
            } else {
                tvNotification.setText(getResources().getString(R.string.notification));
            }
            if (languageContent.getChangelanguage() != null && languageContent.getChangelanguage().length() > 0) {
                tvLanguage.setText(languageContent.getChangelanguage());
            } else {
                tvLanguage.setText(getResources().getString(R.string.change_language));
            }
        } else {
            tvTitle.setText(getResources().getString(R.string.settings));
            tvLogout.setText(getResources().getString(R.string.log_out));
            tvNotification.setText(getResources().getString(R.string.notification));
            tvLanguage.setText(getResources().getString(R.string.change_language));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a DashboardActivity that also implements FragmentCommunication. Any
        // other host throws ClassCastException here.
        activity = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back leaves settings for the category screen with no arguments.
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, null, false);
                break;
            case R.id.rlayout_change_language:
                fragmentCommunication.navigateTo(FragmentTags.LANGUAGE_LIST, bundle, true);
                break;
            // isNotificationOn mirrors the radio button and the stored preference. All three are
            // flipped together so the next tap reads the right state. The row and its label toggle
            // it as the button does.
            case R.id.rl_notification:
            case R.id.tv_notification:
            case R.id.rb_notification:
                if (!isNotificationOn) {
                    isNotificationOn = true;
                    rbNotofocation.setChecked(true);
                    SharedPreferenceDB.defaultInstance().saveNotification(activity, true);
                } else {
                    isNotificationOn = false;
                    rbNotofocation.setChecked(false);
                    SharedPreferenceDB.defaultInstance().saveNotification(activity, false);
                }
                break;
            case R.id.rlayout_logout:
                logOut();
                break;
            default:
                break;
        }
    }

    private void updateUi() {
        // Loads the saved notification choice so the radio button and isNotificationOn agree when
        // the screen opens.
        if (SharedPreferenceDB.defaultInstance().isCheckNotificationDisableEnable(activity)) {
            isNotificationOn = true;
            rbNotofocation.setChecked(true);
        } else {
            isNotificationOn = false;
            rbNotofocation.setChecked(false);
        }
    }

    /**
     * Shows a modal confirmation dialog. Its alert and OK texts follow the same
     * translation-or-resource fallback as the screen labels, and only the OK row actually logs the
     * user out.
     */
    public void logOut() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back or an outside touch cannot dismiss it, and the user must choose
        // Cancel or OK.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout);
        LinearLayout layoutOK = dialog.findViewById(R.id.llayout_ok);
        TextView tvAlert = dialog.findViewById(R.id.tv_alert_exit);
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        if (languageContent != null) {
            if (languageContent.getAreyousureyouwanttologout() != null && languageContent.getAreyousureyouwanttologout().length() > 0) {
                tvAlert.setText(languageContent.getAreyousureyouwanttologout());
            } else {
                tvAlert.setText(getResources().getString(R.string.areyou_sure_want_logout));
            }
            if (languageContent.getOK() != null && languageContent.getOK().length() > 0) {
                tvOk.setText(languageContent.getOK());
            } else {
                tvOk.setText(getResources().getString(R.string.ok));
            }
        } else {
            tvAlert.setText(getResources().getString(R.string.areyou_sure_want_logout));
            tvOk.setText(getResources().getString(R.string.ok));
        }
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        layoutOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login flag is cleared first, then the local table and files are removed, so
                // the splash screen starts with no stored session or cached content.
                new SharedPreferenceDB().saveLogin(activity, false);
                new DBHelper(activity).dropTable();
                FileDB.defaultInstance().deleteFile(activity);
                Intent intent = new Intent(activity, SplashScreenActivity.class);
                // CLEAR_TOP with NEW_TASK lets the splash screen start as the root of a fresh
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Finishing the dashboard removes it from the back stack, so Back from the splash
                // screen cannot return to the logged-in screens. The dialog is cancelled last so
                // its window closes along with the activity.
                activity.finish();
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
