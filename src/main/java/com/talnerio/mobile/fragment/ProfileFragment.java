/*
 * Shows the signed-in user's profile and lets them edit and resubmit it. At start-up the view is
 * filled from the profile cached in FileDB, then a fresh copy is requested, and getProfileResponse
 * caches and redisplays it. The tv_update label toggles between two modes. In edit mode it unlocks
 * the fields; in submit mode it checks them in a fixed order, sends them through HTTPRequests and
 * locks them again. Gender, edit mode and keyboard state live in fields shared by the click
 * handlers, the radio listener, the layout listener and the display code. The date-picker callback
 * writes the chosen date into the DOB field; a camera/gallery picker and Uri-to-path helpers sit
 * alongside.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.StorageContentProvider;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceGetProfileResponse;
import com.talnerio.mobile.interfaces.InterfaceUpdateProfileResponse;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.Profile;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.widget.CamClass;
import com.talnerio.mobile.widget.DatePickerFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * Acts as its own click listener and as the callback for both profile requests, since getProfile
 * and updateProfile pass this to HTTPRequests and the answers arrive in getProfileResponse and
 * updateProfileResponse.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener,
        InterfaceUpdateProfileResponse, InterfaceGetProfileResponse {

    /**
     * Set from the host activity in onActivityCreated and used by the back button to navigate to
     * the account screen.
     */
    private FragmentCommunication fragmentCommunication;
    /**
     * Request codes passed to startActivityForResult so a returned result can be matched to the
     * activity that produced it; openGallery uses the gallery code and takePicture the picture
     * code.
     */
    public static final int REQUEST_CODE_GALLERY = 0x2;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x3;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x4;
    View view;
    EditText etFirstName, etLastName, etMail, etDob, etMobileNumber;
    /**
     * Current time at hour precision, set in initialization with the pattern "yyyy-MM-dd HH", for
     * example "2000-01-31 14".
     */
    String newtime;
    private ImageView ivBack;
    private int mDay;
    private int mMonth;
    private int mYear;
    RelativeLayout rlCalendar;
    RadioGroup radioGender;
    RadioButton btnMale, btnFemale;
    CamClass camClass;
    /**
     * Camera output location chosen in initialization: on external storage when it is mounted,
     * otherwise in the app's private files directory.
     */
    File picFile;
    int selectedPosition;
    Activity activity;
    LinearLayout layoutParrent;
    private LinearLayout rootLayout;
    int mon;
    int yr;
    int day;
    int age;
    private LanguageContent languageContent = null;
    TextView tvUpdate, tvTitle;
    /**
     * "M" or "F", sent as the gender in updateProfile; kept current by the radio listener, the
     * radio clicks and displayProfileInformation.
     */
    String genderValue;
    Profile profile;
    private LinearLayout insideLay;
    /**
     * Submitting requires at least one of these to be true; they are set by the radio clicks and
     * by displayProfileInformation, not by the checked-change listener.
     */
    boolean isCheckFemalActive, isCheckMaleActive;
    private LinearLayout ll_main_profile;
    /**
     * True means the fields are locked and the button reads Edit, so the next tap unlocks them;
     * false means the next tap validates and submits.
     */
    private boolean isEditORNot;
    /**
     * Written by the global layout listener on every layout pass; a tap on insideLay hides the
     * keyboard only while this is true.
     */
    private boolean isKeyboardOpen;
    Activity activityRef;
    private Activity mActivity;

    /**
     * Runs after onCreateView, so it replaces the activity reference set there. The host must be a
     * DashboardActivity that implements FragmentCommunication, or these casts throw
     * ClassCastException.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();
    }

    /**
     * The activity references are stored before initialization runs, because initialization needs
     * activityRef for the files directory and fonts and activity for FileDB.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile, container, false);
        activity = getActivity();
        activityRef = getActivity();
        initialization();
        return view;
    }

    /**
     * Sets every visible label from the LanguageContent cached in FileDB. A non-empty translation
     * wins, and an empty or missing one falls back to the string resource. If the read throws, the
     * error is printed and the field keeps its current value, which starts as null.
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageContent != null) {

            if (languageContent.getEmailID() != null && languageContent.getEmailID().length() > 0) {
                etMail.setHint(languageContent.getEmailID());
            } else {
                etMail.setHint(getResources().getString(R.string.email_id));
            }
            if (languageContent.getDateofBirth() != null && languageContent.getDateofBirth().length() > 0) {
                etDob.setHint(languageContent.getDateofBirth());
            } else {
                etDob.setHint(getResources().getString(R.string.date_of_birth));
            }
            if (languageContent.getFirstName() != null && languageContent.getFirstName().length() > 0) {
                etFirstName.setHint(languageContent.getFirstName());
            } else {
                etFirstName.setHint(getResources().getString(R.string.first_name));
            }
            if (languageContent.getLastName() != null && languageContent.getLastName().length() > 0) {
                etLastName.setHint(languageContent.getLastName());
            } else {
                etLastName.setHint(getResources().getString(R.string.last_name));
            }
            if (languageContent.getLastName() != null && languageContent.getLastName().length() > 0) {
                etLastName.setHint(languageContent.getLastName());
            } else {
                etLastName.setHint(getResources().getString(R.string.last_name));
            }
            if (languageContent.getEdit() != null && languageContent.getEdit().length() > 0) {
                tvUpdate.setText(languageContent.getEdit());
            } else {
                tvUpdate.setText(getResources().getString(R.string.edit));
            }
            if (languageContent.getMYPROFILE() != null && languageContent.getMYPROFILE().length() > 0) {
                tvTitle.setText(languageContent.getMYPROFILE());
            } else {
                tvTitle.setText(getResources().getString(R.string.my_profile));
            }
            if (languageContent.getMale() != null && languageContent.getMale().length() > 0) {
                // Translated radio labels get a leading space, resource labels do not; a
                // translation "Male" shows as " Male".
                btnMale.setText(" " + languageContent.getMale());
            } else {
                btnMale.setText(getResources().getString(R.string.male));
            }
            if (languageContent.getFemale() != null && languageContent.getFemale().length() > 0) {
                btnFemale.setText(" " + languageContent.getFemale());
            } else {
                btnFemale.setText(getResources().getString(R.string.female));
            }
        } else {
            // With no cached language content, every label comes from the string resources.
            tvTitle.setText(getResources().getString(R.string.my_profile));
            tvUpdate.setText(getResources().getString(R.string.edit));
            etLastName.setHint(getResources().getString(R.string.last_name));
            etFirstName.setHint(getResources().getString(R.string.first_name));
            etMail.setHint(getResources().getString(R.string.email_id));
            etDob.setHint(getResources().getString(R.string.date_of_birth));
            btnMale.setText(getResources().getString(R.string.male));
            btnFemale.setText(getResources().getString(R.string.female));

        }

    }

    private void initialization() {
        // The temporary photo file goes to external storage only when its state is MEDIA_MOUNTED;
        // any other state uses the app's own files directory.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            picFile = new File(Environment.getExternalStorageDirectory(), "acme_group_temp_photo.jpg");
        } else {
            picFile = new File(activityRef.getFilesDir(), "acme_group_temp_photo.jpg");
        }
        etFirstName = (EditText) view.findViewById(R.id.et_firstt_name);
        etLastName = (EditText) view.findViewById(R.id.et_last_name);
        etMail = (EditText) view.findViewById(R.id.et_email_id);
        etMobileNumber = (EditText) view.findViewById(R.id.et_mobile_number);
        radioGender = (RadioGroup) view.findViewById(R.id.radio_gender);
        btnMale = (RadioButton) view.findViewById(R.id.radio_male);
        btnFemale = (RadioButton) view.findViewById(R.id.radio_female);
        rlCalendar = (RelativeLayout) view.findViewById(R.id.rl_calendar);
        etDob = (EditText) view.findViewById(R.id.et_dob);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        final SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH");
        newtime = sdfDateTime.format(new Date(System.currentTimeMillis()));

        layoutParrent = (LinearLayout) view.findViewById(R.id.llayout_parrent);
        Utils.overrideFonts(activityRef, layoutParrent);
        rlCalendar.setOnClickListener(this);
        rootLayout = (LinearLayout) view.findViewById(R.id.rootProfile);
        rootLayout.setOnClickListener(this);
        insideLay = (LinearLayout) view.findViewById(R.id.insideLay);
        insideLay.setOnClickListener(this);
        ll_main_profile = (LinearLayout) view.findViewById(R.id.ll_main_profile);
        ll_main_profile.setEnabled(false);

        // Keeps genderValue in step with the checked button, including checks made in code by
        // displayProfileInformation; an id other than the two buttons leaves it unchanged.
        radioGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == btnMale.getId()) {
                    genderValue = "M";
                } else if (checkedId == btnFemale.getId()) {
                    genderValue = "F";
                }
            }
        });

        tvUpdate = (TextView) view.findViewById(R.id.tv_update);
        tvUpdate.setOnClickListener(this);
        btnMale.setOnClickListener(this);
        btnFemale.setOnClickListener(this);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // This English title is replaced when updateLanguage runs at the end of initialization.
        tvTitle.setText("MY Profile");

        ImageView iv_header = (ImageView) view.findViewById(R.id.iv_header);
        iv_header.setBackgroundResource(R.drawable.ic_male);


        // The cached profile is shown first so the form has content while the network request
        // runs; any exception from reading or displaying it is caught and printed, and the fields
        // stay empty.
        try {
            profile = (Profile) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_PROFILE);
            displayProfileInformation(profile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Asynchronous; when it succeeds, getProfileResponse overwrites whatever the cache put on
        // screen.
        getProfile();

        // Treats the keyboard as open when the part of the root view hidden below the visible
        // frame is more than 15 percent of its height. With a height of 2000 px, r.bottom 1200
        // leaves 800 > 300, so open; r.bottom 1900 leaves 100, so closed.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootLayout.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    isKeyboardOpen = true;
                } else {
                    // keyboard is closed
                    isKeyboardOpen = false;
                }
            }
        });

        // Must come after the setOnClickListener calls above, which make views clickable; locking
        // here also sets isEditORNot to true so the first tap on the button enters edit mode.
        enableDisableLayouts(false);
        updateLanguage();
    }

    /**
     * True unlocks the form, labels the button Update and makes the next tap submit; false locks
     * it, labels it Edit and makes the next tap unlock.
     */
    private void enableDisableLayouts(boolean enable) {
        if (enable) {
            // A LanguageContent that lacks these keys falls back to the English labels.
            if (languageContent != null && languageContent.getUPDATE() != null && languageContent.getUPDATE().length() > 0) {
                tvUpdate.setText(languageContent.getUPDATE());
            } else {
                tvUpdate.setText("Update");
            }
            isEditORNot = false;
        } else {
            isEditORNot = true;
            if (languageContent != null && languageContent.getEdit() != null && languageContent.getEdit().length() > 0) {
                tvUpdate.setText(languageContent.getEdit());
            } else {
                tvUpdate.setText("Edit");
            }

        }
        btnMale.setEnabled(enable);
        btnFemale.setEnabled(enable);
        etFirstName.setEnabled(enable);
        etDob.setEnabled(enable);
        etLastName.setEnabled(enable);
        // The mobile number stays locked in both modes, because displayProfileInformation fills it
        // from the stored registration id.
        etMobileNumber.setEnabled(false);
        etMail.setEnabled(enable);

        btnMale.setClickable(enable);
        btnFemale.setClickable(enable);


        // Turning off clickability on the calendar row stops onClick from opening the date picker
        // while the form is locked.
        etDob.setClickable(enable);
        rlCalendar.setClickable(enable);
    }

    @Override
    public void onClick(View v) {

        // Each case matches one of the views this fragment registered itself on in initialization.
        switch (v.getId()) {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.MY_ACCOUNT, null, false);
                break;

            // Sets both buttons explicitly and records the choice in the flags that the submit
            // check reads.
            case R.id.radio_male:
                genderValue = "M";
                btnMale.setChecked(true);
                btnFemale.setChecked(false);
                isCheckFemalActive = false;
                isCheckMaleActive = true;
                break;
            case R.id.radio_female:
                genderValue = "F";
                btnMale.setChecked(false);
                btnFemale.setChecked(true);
                isCheckFemalActive = true;
                isCheckMaleActive = false;
                break;

            // Submission checks, in order: first name non-empty, last name non-empty, mobile
            // exactly 10 characters, email empty or valid, a gender chosen. Only the first failure
            // is reported, in the translated text when available. For example, mobile "98765" has
            // length 5, so the number message shows and nothing is sent.
            case R.id.tv_update:
                if (isEditORNot)
                    enableDisableLayouts(true);
                else {
                    String firstName = etFirstName.getText().toString();
                    String lastName = etLastName.getText().toString();
                    String email = etMail.getText().toString();
                    String mobileNumber = etMobileNumber.getText().toString();
                    String dob = etDob.getText().toString();

                    if (firstName.length() > 0 && firstName != null) {
                        if (lastName.length() > 0 && lastName != null) {
                            if (mobileNumber.length() == 10 && mobileNumber != null) {
                                if (email.length() == 0 || Utils.defaultInstance().isValidEmail(email)) {
                                    if (isCheckFemalActive || isCheckMaleActive) {
                                        // When the DOB text equals the date-of-birth resource
                                        // string, a single space is sent in place of the date.
                                        if (dob.equals(getResources().getString(R.string.date_of_birth))) {
                                            dob = " ";
                                        }
                                        updateProfile(firstName, lastName, email, mobileNumber, genderValue, dob);
                                    } else {
                                        Toast.makeText(activity, "select gender", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (languageContent != null && languageContent.getPleaseEnteraValidEmail() != null && languageContent.getPleaseEnteraValidEmail().length() > 0) {
                                        Toast.makeText(activity, languageContent.getPleaseEnteraValidEmail(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(activity, "enter valid mail correctly", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                if (languageContent != null && languageContent.getPleaseEnteraValidNumber() != null && languageContent.getPleaseEnteraValidNumber().length() > 0) {
                                    Toast.makeText(activity, languageContent.getPleaseEnteraValidNumber(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, "enter mobile number correctly", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (languageContent != null && languageContent.getPleaseEnterLastName() != null && languageContent.getPleaseEnterLastName().length() > 0) {
                                Toast.makeText(activity, languageContent.getPleaseEnterLastName(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, "enter lastName", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (languageContent != null && languageContent.getPleaseEnterFirstName() != null && languageContent.getPleaseEnterFirstName().length() > 0) {
                            Toast.makeText(activity, languageContent.getPleaseEnterFirstName(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "enter firstName", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            // Tapping the inner layout dismisses the keyboard only when the layout listener has
            // seen it open.
            case R.id.insideLay:
                if (isKeyboardOpen)
                    hideKeyboard(activityRef);
                break;
            case R.id.rl_calendar:
                showDatePicker();
                break;
        }
    }


    /**
     * The request carries the registration id and the customer token from SharedPreferenceDB; the
     * token is the one saved by displayProfileInformation. Note that genderValue comes before
     * mobileNumber in the builder's arguments. The form is locked right after the request is sent,
     * without waiting for the reply.
     */
    private void updateProfile(String firstName, String lasName, String email, String mobileNumber, String genderValue, String dob) {
        JSONObject jsonObject = new APIRequestParam().requestParamUpdateProfile(new SharedPreferenceDB().getRegistrationId(activity),
                firstName, lasName, email, genderValue, mobileNumber, new SharedPreferenceDB().getCusToekn(activity), dob);
        HTTPRequests.updateProfileData(activity, this, jsonObject);
        enableDisableLayouts(false);
    }

    /**
     * Shows the same success toast for any reply; the response string is not examined.
     */
    @Override
    public void updateProfileResponse(String response) {
        Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches the profile using the registration id and the app token key, not the customer token
     * that updates use.
     */
    private void getProfile() {
        JSONObject jsonObject = new APIRequestParam().requestParamGetProfile(new SharedPreferenceDB().getRegistrationId(activity), new SharedPreferenceDB().getAppTokenKey(activity));
        HTTPRequests.getProfileDetails(activity, this, jsonObject);
    }

    /**
     * Only a successful response is cached to FileDB and displayed; an unsuccessful one leaves the
     * screen and cache as they were. A failed cache write is printed and the new data is still
     * shown.
     */
    @Override
    public void getProfileResponse(Profile response) {
        if (response.isSuccessful()) {
            try {
                FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_PROFILE, response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            displayProfileInformation(response);
        }
    }

    /**
     * Fills the form from the profile data, except for the mobile field, which shows the stored
     * registration id. Any gender other than "M" is shown as female. A non-null customer token is
     * saved for later update requests.
     */
    private void displayProfileInformation(Profile profile) {
        etFirstName.setText(profile.getData().getFirstName());
        etLastName.setText(profile.getData().getLastName());
        etMobileNumber.setText(SharedPreferenceDB.defaultInstance().getRegistrationId(getActivity()));
        etMail.setText(profile.getData().getEmail());
        etDob.setText(profile.getData().getDob());

        if (profile.getData().getGender().equals("M")) {
            isCheckMaleActive = true;
            genderValue = "M";
            btnMale.setChecked(true);
        } else {
            genderValue = "F";
            isCheckFemalActive = true;
            btnFemale.setChecked(true);
        }
        if (profile.getData().getCustToken() != null)
            new SharedPreferenceDB().saveCusToken(activity, profile.getData().getCustToken());
    }


    /**
     * Choices are matched by their label text, so renaming an item means changing both the array
     * and the comparisons.
     */
    private void selectImage() {

        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    takePicture();
                } else if (items[item].equals("Choose from Library")) {
                    openGallery();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Camera output goes to picFile when external storage is mounted, and otherwise to the
     * StorageContentProvider content Uri. If no app can handle the capture intent, the
     * ActivityNotFoundException is caught and nothing happens.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(picFile);
            } else {
                mImageCaptureUri = StorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Lets the user pick any image type; the result comes back under the gallery request code.
     */
    private void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
    }

    /**
     * Resolves a content Uri to a file path through the media DATA column, reading only the first
     * row. If the query is refused with SecurityException, the path is taken from the Uri itself.
     * If the query returns no cursor or no row, the Uri path is returned as is.
     */
    public String getPath(Uri uri, ContentResolver contentResolver) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor;

        try {
            cursor = contentResolver.query(uri, projection, null, null, null);
        } catch (SecurityException e) {
            String path = uri.getPath();
            return tryToGetStoragePath(path);
        }
        if (cursor != null) {
            // The cursor is closed however the read of its first row ends.
            try {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is
                    // absent, and the finally block still closes the cursor.
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    return cursor.getString(column_index);
                }
            } finally {
                cursor.close();
            }
        }

        return uri.getPath();
    }

    /**
     * Cuts the path down to the part that starts at the first "//storage", minus one slash;
     * otherwise the path is returned unchanged. For example, "/external//storage/emulated/0/a.jpg"
     * finds the match at index 9, so the substring from 10 is "/storage/emulated/0/a.jpg".
     */
    private String tryToGetStoragePath(String path) {
        int actualPathStart = path.indexOf("//storage");
        if (actualPathStart != -1 && actualPathStart < path.length())
            return path.substring(actualPathStart + 1, path.length());

        return path;
    }

    /**
     * Takes the window token from the focused view; when nothing has focus, a new View is created
     * so there is still a view to read a token from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    static final int DATE_DIALOG_ID = 0;
    private static final int DATE_PICKER_ID = 1111;

    /**
     * Opens DatePickerFragment with today's year, zero-based month and day under the keys "year",
     * "month" and "day", and registers ondate to receive the chosen date.
     */
    private void showDatePicker() {
        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Writes the chosen date as dd-MM-yyyy, zero-padding day and month. For example, year 1990,
     * monthOfYear 0 and dayOfMonth 5 give month 1 and the text "05-01-1990".
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String formatDay = "";
            String formatMon = "";
            // monthOfYear is zero-based
            int month = monthOfYear + 1;
            if (String.valueOf(dayOfMonth).length() == 1) {
                formatDay = "0" + String.valueOf(dayOfMonth);
            } else {
                formatDay = String.valueOf(dayOfMonth);
            }
            if (String.valueOf(month).length() == 1) {
                formatMon = "0" + String.valueOf(month);
            } else {
                formatMon = String.valueOf(month);
            }
            etDob.setText(formatDay + "-"
                    + (formatMon)
                    + "-" + String.valueOf(year));
        }
    };
}
