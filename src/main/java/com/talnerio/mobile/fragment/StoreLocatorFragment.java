/*
 * Shows a map of stores filtered by three spinners: state, city and store format. On creation it
 * fills the state spinner from a list cached in FileDB, builds the format list in code, and asks
 * the server for a fresh state and city list; StateAndCityResponse caches that list and rebuilds
 * the state spinner. Each real spinner choice is merged with the other two into one store-locator
 * request through getFilterLocationDeatils. The stores come back in response(), which draws one
 * marker per store through setMapZoomLatLang. The map arrives on its own through onMapReady, which
 * sets mMap, and response() uses mMap, so the map has to be ready before results are drawn.
 */
package com.talnerio.mobile.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talnerio.mobile.R;
import com.talnerio.mobile.adapter.CityAdaptor;
import com.talnerio.mobile.adapter.StateAdaptor;
import com.talnerio.mobile.adapter.StoreFormatAdaptor;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceGetStateAndCity;
import com.talnerio.mobile.interfaces.InterfaceStoreLocator;
import com.talnerio.mobile.model.CityList;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.StateList;
import com.talnerio.mobile.model.StoreFormat;
import com.talnerio.mobile.model.StoreLocatorData;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Handles clicks on the back icon and the three dropdown rows, the map and marker callbacks, and
 * the two network callbacks: response for stores and StateAndCityResponse for the region list.
 */
public class StoreLocatorFragment extends Fragment implements View.OnClickListener, LocationListener, InterfaceStoreLocator, OnMapReadyCallback , InterfaceGetStateAndCity,
        GoogleMap.OnMarkerClickListener,GoogleMap.OnInfoWindowClickListener{


    /**
     * Passed as the minimum distance in metres between GPS updates, so the provider reports only
     * moves of at least 10 m.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    /**
     * 1000 ms × 60 × 1 = 60000 ms, so GPS updates come at most once a minute.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;
    View view;
    private Activity mActivity;
    private GoogleMap mMap;
    private RelativeLayout rLayoutState, rLayoutCity,rlayoutStore;
    /**
     * Ids of the chosen state and city rows. The requests built below are filled from the names
     * instead.
     */
    private String stateId = null, cityId = null;
    /**
     * Holds the full state list, from the file cache or the server. loadStates inserts two
     * placeholder rows at index 0 and 1, and filterCities searches this list by state name.
     */
    private ArrayList<StateList> StateTypes = null;
    /**
     * One shared list that filterCities clears and refills each time a state is picked. The city
     * adapter is handed this same object.
     */
    private ArrayList<CityList> cityTypes = null;
    private FragmentCommunication fragmentCommunication;
    private Spinner stateOperator, cityOperator,storeFormat;
    private TextView tvIssueCateogry, tvSubCategory, tvTitle;
    /**
     * selectedState and selectedCity hold a display name or the literal "Select State"/"Select
     * City" for the placeholder. selectedStoreFormatValue is the format's display name, and
     * selectedStoreFormatCode is the code sent to the server, where "" means All.
     */
    private String selectedState, selectedCity,selectedStoreFormatValue,selectedStoreFormatCode;
    Activity activity;
    /**
     * One dialog for all requests: it is shown before getStateAndCity and before each filter
     * request, and dismissed in the matching callback.
     */
    private ProgressDialog progress;
    private LanguageContent languageContent = null;
    private Boolean isLocationZoonMax;
    ProgressBar progressBar;
    Location location;
    LocationManager locationManager;
    LatLngBounds.Builder builder;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    // Google Map
    GoogleMap googleMap;
    /**
     * The child fragment that hosts the map inside R.id.map_container.
     */
    SupportMapFragment mapFragment;
    MapView mapView;
    /**
     * Stores the host activity in both mActivity and activity before initilation, because
     * initilation reads views from the inflated view and uses activity for FileDB and the
     * adapters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_store_locator, container, false);
        mActivity = getActivity();
        activity = getActivity();
        initilation();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this listener from the GPS updates that setMapZoomLatLang or
        // getCurrentSateAndCity may have requested. locationManager is only assigned when one of
        // those runs, which is why it is checked for null.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Left empty: the location is read through getLastKnownLocation, and this listener exists so
     * requestLocationUpdates has a target.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returning false keeps the map's default marker handling, which centres the marker and
        // opens its info window.
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casts the host to DashboardActivity; any other host throws ClassCastException here.
        mActivity = (DashboardActivity) getActivity();
        // The host must implement FragmentCommunication; onClick uses it to navigate back.
        fragmentCommunication = (FragmentCommunication) getActivity();
        // Try to obtain the map from the SupportMapFragment.
        FragmentManager fm = getChildFragmentManager();
        // Reuses a map fragment that survived recreation, so a second map is not stacked into the
        // container. Otherwise it creates one and adds it.
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_container);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            fm.beginTransaction().replace(R.id.map_container, mapFragment).commit();
        }
        // onMapReady is called later with the map. Until then mMap stays null.
        mapFragment.getMapAsync(this);

    }

    /**
     * Loads localized strings from the file cache into languageContent. Those strings later label
     * the title, the progress dialog and the placeholder rows. If reading fails, languageContent
     * keeps its earlier value, and if it is null the title is left as the layout set it.
     */
    private void updateLanguage() {
        try {
            languageContent = ((LanguageContent) FileDB.defaultInstance().readObject(activity,
                    GlobalConstant.FILE_LANGUAGE_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageContent != null) {
            if (languageContent.getStoreLocator() != null && languageContent.getStoreLocator().length() > 0) {
                tvTitle.setText(languageContent.getStoreLocator());
            } else {
                tvTitle.setText(getResources().getString(R.string.store_locator));
            }

        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void StateAndCityResponse(ArrayList<StateList> sateList) {
        // Closes the dialog opened by getStateAndCity.
        progress.dismiss();
        try {
            // The server list is written to the cache before loadStates inserts its placeholder
            // rows into that same list object. A null or empty list is still written, but the
            // spinner is left unchanged.
            FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_STORE_LOCATOR, sateList);
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (sateList != null && sateList.size() > 0) {
            StateTypes = sateList;
            loadStates(sateList);
        }
    }



    /**
     * Binds the views, fills the spinners from cached data, prepares the progress dialog, asks the
     * server for states and cities, and then attaches the three selection listeners.
     */
    private void initilation() {
        cityTypes = new ArrayList<>();
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        ImageView ivHeader = (ImageView) view.findViewById(R.id.iv_header);
        ivHeader.setBackgroundResource(R.drawable.ic_location);
        rLayoutState = (RelativeLayout) view.findViewById(R.id.rlayout_state_drop_down);
        rLayoutCity = (RelativeLayout) view.findViewById(R.id.rlayout_city_drop_down);
        rlayoutStore = (RelativeLayout)view.findViewById(R.id.rlayout_format_drop_down);
        rLayoutState.setOnClickListener(this);
        rLayoutCity.setOnClickListener(this);
        rlayoutStore.setOnClickListener(this);
        stateOperator = (Spinner) view.findViewById(R.id.spin_state);
        cityOperator = (Spinner) view.findViewById(R.id.spin_city);
        storeFormat = (Spinner)view.findViewById(R.id.spin_format);
        tvIssueCateogry = (TextView) view.findViewById(R.id.tv_issue_category);
        tvSubCategory = (TextView) view.findViewById(R.id.tv_sub_category);
        // Titles shown when a spinner opens in dialog mode.
        stateOperator.setPrompt("Select Sate");
        cityOperator.setPrompt("Select City");
        try {
            // Reads the list saved by a previous StateAndCityResponse so states appear before the
            // server replies. If the read fails, StateTypes stays null and the spinner waits for
            // the server.
            StateTypes = ((ArrayList<StateList>) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_STORE_LOCATOR));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs before updateLanguage, so this first format list uses the default "Select
        // Store" label. Later reloads from the state listener use the localized text.
        loadStoreFormat();
        updateLanguage();
        if (StateTypes != null && StateTypes.size() > 0) {
            loadStates(StateTypes);
        }
        progress = new ProgressDialog(getActivity());
        // Uses the localized message if it is present. When languageContent exists but the text is
        // empty, no message is set at all.
        if (languageContent != null) {
            if (languageContent.getWaitwearefetchingstoredetails() != null && languageContent.getWaitwearefetchingstoredetails().length() > 0) {
                progress.setMessage(languageContent.getWaitwearefetchingstoredetails());
            }
        } else {
            progress.setMessage("wait we are fetching store details");
        }
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        // Shows the dialog and requests the region list. The result comes back in
        // StateAndCityResponse.
        getStateAndCity();
        // Picking a state clears the city and format code, sends a new filter request, then
        // rebuilds the city and format spinners for that state.
        stateOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                StateList state = (StateList) parentView.getItemAtPosition(position);
                // With city set to "" (neither "All" nor a placeholder), the chain below treats it
                // as a named city whose trimmed value is "". For example, state "X" with format
                // value "All" takes the third branch and sends ("X", "", "").
                selectedStoreFormatCode ="";
                selectedCity = "";
                try {
                    // Row 0 is the placeholder. selectedState is set to the literal "Select State"
                    // even when a localized label is shown, so the check below still matches it.
                    if (position == 0) {
                        selectedState = "Select State";
                        stateId = state.getStateId();
                    } else {
                        selectedState = state.getStateName();
                        stateId = state.getStateId();
                        if (selectedState.equalsIgnoreCase("All")) {
                            isLocationZoonMax = true;
                        } else {
                            isLocationZoonMax = false;
                        }
                    }
                    // Only a real state sends a request, and only then is the dialog shown, so
                    // response() can dismiss it.
                    if (!selectedState.equalsIgnoreCase("Select State")) {
                        progress.show();
                        // Each combination maps an "All" choice to "" and otherwise passes the
                        // trimmed name or format code. For example, state "All", city "" and
                        // format "All" miss the first branches and reach the seventh, which sends
                        // ("", "", "") because both the city and the code are "".
                        if (selectedState.equalsIgnoreCase("All") && selectedCity.equalsIgnoreCase("All")&&selectedStoreFormatValue.equalsIgnoreCase("All")) {
                            getFilterLocationDeatils("","","");
                        } else if (!selectedState.equalsIgnoreCase("All") && selectedCity.equalsIgnoreCase("All")&&selectedStoreFormatValue.equalsIgnoreCase("All")) {
                            getFilterLocationDeatils(selectedState.trim(),"","");
                        }else if(!selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")&&selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils(selectedState.trim(),selectedCity.trim(),"");
                        }else if(!selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")&&!selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils(selectedState.trim(),selectedCity.trim(),selectedStoreFormatCode);
                        }else if(selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")&&!selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils("",selectedCity.trim(),selectedStoreFormatCode);
                        }else if(selectedState.equalsIgnoreCase("All") && selectedCity.equalsIgnoreCase("All")&&!selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils("","",selectedStoreFormatCode);
                        }else if(selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")&&selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils("",selectedCity.trim(),selectedStoreFormatCode);
                        }else if(selectedState.equalsIgnoreCase("All")){
                            getFilterLocationDeatils("","","");
                        }else if(!selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")){
                            getFilterLocationDeatils(selectedState.trim(),selectedCity.trim(),"");
                        }else if(!selectedState.equalsIgnoreCase("All")){
                            getFilterLocationDeatils(selectedState.trim(),"","");
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the chain is printed, and the listener goes on to rebuild
                    // the city and format spinners.
                    e.printStackTrace();
                }
                // Setting new adapters puts both spinners back on row 0, their placeholders. Their
                // listeners then do not send a request.
                filterCities();
                loadCities();
                loadStoreFormat();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // A city choice sends a request only when both the city and the state are real choices.
        // The city is combined with the current state and format.
        cityOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                CityList city = (CityList) parentView.getItemAtPosition(position);
                try {
                    if (position == 0) {
                        // As with states, the placeholder is stored as the literal "Select City"
                        // so the check below matches it whatever label is shown.
                        selectedCity = "Select City";
                        cityId = city.getCityId();
                    } else {
                        selectedCity = city.getCityName();
                        cityId = city.getCityId();
                    }
                    if (!selectedCity.equalsIgnoreCase("Select City") && !selectedState.equalsIgnoreCase
                            ("Select State")) {
                        progress.show();
                        // Same mapping as the state listener. For example, state "X", city "Y" and
                        // a named format with code "C" reach the fourth branch and send ("X", "Y",
                        // "C").
                        if (selectedState.equalsIgnoreCase("All") && selectedCity.equalsIgnoreCase("All")&&selectedStoreFormatValue.equalsIgnoreCase("All")) {
                            getFilterLocationDeatils("","","");
                        } else if (!selectedState.equalsIgnoreCase("All") && selectedCity.equalsIgnoreCase("All")&&selectedStoreFormatValue.equalsIgnoreCase("All")) {
                            getFilterLocationDeatils(selectedState.trim(),"","");
                        }else if(!selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")&&selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils(selectedState.trim(),selectedCity.trim(),"");
                        }else if(!selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")&&!selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils(selectedState.trim(),selectedCity.trim(),selectedStoreFormatCode);
                        }else if(selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")&&!selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils("",selectedCity.trim(),selectedStoreFormatCode);
                        }else if(selectedState.equalsIgnoreCase("All") && selectedCity.equalsIgnoreCase("All")&&!selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils("","",selectedStoreFormatCode);
                        }else if(selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")&&selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils("",selectedCity.trim(),selectedStoreFormatCode);
                        }else if(!selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")){
                            getFilterLocationDeatils(selectedState.trim(),selectedCity.trim(),"");
                        }else if(!selectedState.equalsIgnoreCase("All") && selectedCity.equalsIgnoreCase("All")&&!selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils(selectedState.trim(),"",selectedStoreFormatCode);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // A format choice sends a request combined with the current state and city. Row 1 is
        // "All", with code "".
        storeFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                StoreFormat storeFormat = (StoreFormat) parentView.getItemAtPosition(position);
                try {
                    if (position == 0) {
                        // Row 0 is the format placeholder, stored as "Select Store" so the check
                        // below skips the request.
                        selectedStoreFormatValue = "Select Store";
                        selectedStoreFormatCode = storeFormat.getStoreCode();
                    } else {
                        selectedStoreFormatValue = storeFormat.getStoreName();
                        selectedStoreFormatCode = storeFormat.getStoreCode();
                    }
                    if (!selectedStoreFormatValue.equalsIgnoreCase("Select Store")) {
                        progress.show();
                        // Same branch table as the city listener. For example, state "All", city
                        // "All" and a named format with code "C" send ("", "", "C").
                        if (selectedState.equalsIgnoreCase("All") && selectedCity.equalsIgnoreCase("All")&&selectedStoreFormatValue.equalsIgnoreCase("All")) {
                            getFilterLocationDeatils("","","");
                        } else if (!selectedState.equalsIgnoreCase("All") && selectedCity.equalsIgnoreCase("All")&&selectedStoreFormatValue.equalsIgnoreCase("All")) {
                            getFilterLocationDeatils(selectedState.trim(),"","");
                        }else if(!selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")&&selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils(selectedState.trim(),selectedCity.trim(),"");
                        }else if(!selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")&&!selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils(selectedState.trim(),selectedCity.trim(),selectedStoreFormatCode);
                        }else if(selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")&&!selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils("",selectedCity.trim(),selectedStoreFormatCode);
                        }else if(selectedState.equalsIgnoreCase("All") && selectedCity.equalsIgnoreCase("All")&&!selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils("","",selectedStoreFormatCode);
                        }else if(selectedState.equalsIgnoreCase("All") && !selectedCity.equalsIgnoreCase("All")&&selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils("",selectedCity.trim(),selectedStoreFormatCode);
                        }else if(!selectedState.equalsIgnoreCase("All") && selectedCity.equalsIgnoreCase("All")&&!selectedStoreFormatValue.equalsIgnoreCase("All")){
                            getFilterLocationDeatils(selectedState.trim(),"",selectedStoreFormatCode);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    /**
     * Registers for GPS updates, reads the last known GPS fix, and reverse-geocodes it into one
     * address. The locality and admin area are then held in local variables.
     */
    private void getCurrentSateAndCity() {
        progress.show();
        try {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            // Registers this fragment as the GPS listener. onDestroy removes it.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    MIN_TIME_BW_UPDATES,
                    MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
            if (locationManager != null) {
                location = locationManager
                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);

            }
            new Criteria();
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            }
            Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());

            // Asks for at most one address. Geocoder throws IOException when the lookup service
            // cannot be reached, and the catch below prints it.
            List<Address> addresses = gcd.getFromLocation(location.getLatitude(), location
                    .getLongitude(), 1);
            String State = "", city = "";
            if (addresses.size() > 0) {
                city = addresses.get(0).getLocality();
                State = addresses.get(0).getAdminArea();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds cityTypes for selectedState: it clears the list, copies the name and id of each
     * city of every state whose name matches without regard to case, then puts the placeholder at
     * index 0 and "All" at index 1. New CityList objects are made, so StateTypes' own cities are
     * never changed.
     */
    private ArrayList<CityList> filterCities() {
        if (cityTypes != null && cityTypes.size() > 0) {
            cityTypes.clear();
        }
        if (StateTypes != null && StateTypes.size() > 0) {
            for (int i = 0; i < StateTypes.size(); i++) {
                // When "All" or the placeholder is chosen, the match is a placeholder StateList
                // with an empty city list, so only the two fixed rows result. A state with 3
                // cities gives a list of 5.
                if (selectedState.equalsIgnoreCase(StateTypes.get(i).getStateName())) {
                    for (int j = 0; j < StateTypes.get(i).getCityList().size(); j++) {
                        CityList city = new CityList();
                        city.setCityName(StateTypes.get(i).getCityList().get(j).getCityName());
                        city.setCityId(StateTypes.get(i).getCityList().get(j).getCityId());
                        cityTypes.add(city);

                    }
                }
            }
            // The placeholder rows are only added when StateTypes has entries. Otherwise the
            // returned list stays empty.
            if (languageContent != null) {
                if (languageContent.getSelectCity() != null && languageContent.getSelectCity().length() > 0) {
                    cityTypes.add(0, new CityList("0", languageContent.getSelectCity()));
                    cityTypes.add(1, new CityList("1", "All"));
                } else {
                    cityTypes.add(0, new CityList("0", "Select City"));
                    cityTypes.add(1, new CityList("1", "All"));
                }
            } else {
                cityTypes.add(0, new CityList("0", "Select City"));
                cityTypes.add(1, new CityList("1", "All"));
            }
        }
        return cityTypes;
    }

    /**
     * Inserts the placeholder at 0 and "All" at 1 into the given list itself, not a copy. Both
     * callers pass the list that is also stored in StateTypes, so filterCities sees these rows
     * too. A null or empty list leaves the spinner untouched.
     */
    private void loadStates(ArrayList<StateList> StateTypes) {

        if (StateTypes != null && StateTypes.size() > 0) {
            if (languageContent != null) {
                if (languageContent.getSelectState() != null && languageContent.getSelectState().length() > 0) {
                    StateTypes.add(0, new StateList("0", languageContent.getSelectState(), new ArrayList<CityList>()));
                    StateTypes.add(1, new StateList("1", "All", new ArrayList<CityList>()));
                } else {
                    StateTypes.add(0, new StateList("0", "Select State", new ArrayList<CityList>()));
                    StateTypes.add(1, new StateList("1", "All", new ArrayList<CityList>()));
                }
            } else {
                StateTypes.add(0, new StateList("0", "Select State", new ArrayList<CityList>()));
                StateTypes.add(1, new StateList("1", "All", new ArrayList<CityList>()));
            }

            StateAdaptor adaptor = new StateAdaptor(activity, StateTypes);
            stateOperator.setAdapter(adaptor);

        }
    }

    /**
     * Resets the "All" flag and gives the city spinner a new adapter over the list that
     * filterCities just rebuilt.
     */
    private void loadCities() {
        isLocationZoonMax = false;
        CityAdaptor adaptor = new CityAdaptor(activity, filterCities());
        cityOperator.setAdapter(adaptor);
    }

    private void getLocationDeatils(String sateName, String cityName) {
        // The arguments go to requestParamStoreLocator in the order token, format code, city,
        // state, with "" as the format code.
        JSONObject jsonObject = new APIRequestParam().requestParamStoreLocator(SharedPreferenceDB.defaultInstance().getAppTokenKey(getActivity()), "", cityName, sateName);
        new HTTPRequests().getStoreLocator(mActivity, jsonObject, this);
    }

    /**
     * Callers pass the trimmed state and city names, or "" for All, despite the parameter names.
     * The stores come back through response().
     */
    private void getFilterLocationDeatils(String stateId,String cityId,String selectedStoreFormatCode) {
        JSONObject jsonObject = new APIRequestParam().requestParamStoreLocator(SharedPreferenceDB.defaultInstance().getAppTokenKey(getActivity()), selectedStoreFormatCode, cityId, stateId);
        new HTTPRequests().getStoreLocator(mActivity, jsonObject, this);
    }
    /**
     * A new adapter over a fresh format list, which returns the spinner to its placeholder row.
     */
    private void loadStoreFormat(){
        StoreFormatAdaptor storeFormatAdaptor = new StoreFormatAdaptor(activity,getStoreDetilas());
        storeFormat.setAdapter(storeFormatAdaptor);
    }

    /**
     * Shows the dialog and requests the region list with the stored app token.
     */
    private void getStateAndCity() {
        progress.show();
        JSONObject jsonObject = new APIRequestParam().requestParamSateAndCity(SharedPreferenceDB.defaultInstance().getAppTokenKey(getActivity()));
        new HTTPRequests().getSateAndCity(getActivity(), jsonObject, this);
    }


    /**
     * Clears the old markers first, so each result replaces the last one instead of adding to it.
     * Then it places one marker per store that has both coordinates. The dialog is dismissed on
     * both paths.
     */
    @Override
    public void response(ArrayList<StoreLocatorData> storeLocatorDatas) {
        mMap.clear();
        if (storeLocatorDatas != null && storeLocatorDatas.size() > 0) {
            for(int i=0;i<storeLocatorDatas.size();i++){
                if(storeLocatorDatas.get(i).getLatitude()!=null && storeLocatorDatas.get(i).getLongitude()!=null){
                    String latDouble = storeLocatorDatas.get(i).getLatitude().trim();
                    String longDouble = storeLocatorDatas.get(i).getLongitude().trim();
                    if (latDouble != null && longDouble != null) {
                        // Called once per store, and each call moves the camera, so the map ends
                        // centred on the last store in the list.
                        setMapZoomLatLang(latDouble, longDouble,storeLocatorDatas.get(i).getAddress(),storeLocatorDatas.get(i).getStoreName(),storeLocatorDatas.get(i).getFormatCode());
                    }
                }
            }
            progress.dismiss();
        } else {
            progress.dismiss();
            mMap.clear();
            // A null or empty result shows the localized "no record" text if present, and "No
            // Record found" otherwise.
            if (languageContent != null) {
                if (languageContent.getNoRecordfound() != null && languageContent.getNoRecordfound().length() > 0) {
                    Toast.makeText(activity, languageContent.getNoRecordfound(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "No Record found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "No Record found", Toast.LENGTH_SHORT).show();
            }

        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.setOnMarkerClickListener(this);
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            // Use default InfoWindow frame
            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null keeps the default window frame, and the map then asks
                // getInfoContents for the inner view.
                return null;
            }

            // Defines the contents of the InfoWindow
            @Override
            public View getInfoContents(Marker marker) {
                Context context = getActivity().getApplicationContext();
                LinearLayout info = new LinearLayout(context);
                info.setOrientation(LinearLayout.VERTICAL);

                TextView title = new TextView(context);
                title.setTextColor(Color.BLACK);
                title.setGravity(Gravity.CENTER);
                title.setTypeface(null, Typeface.BOLD);
                title.setText(marker.getTitle());

                TextView snippet = new TextView(context);
                snippet.setTextColor(Color.BLACK);
                snippet.setText(marker.getSnippet());

                info.addView(title);
                info.addView(snippet);

                return info;

            }
        });
    }

    /**
     * The back icon goes to the CATEGORY screen. Each dropdown row forwards its click to its
     * spinner, so tapping anywhere on the row opens the list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, null, false);
                break;
            case R.id.rlayout_state_drop_down:
                stateOperator.performClick();
                break;
            case R.id.rlayout_city_drop_down:
                cityOperator.performClick();
                break;
            case R.id.rlayout_format_drop_down:
                storeFormat.performClick();
                break;
        }
    }

    /**
     * Adds one store marker and moves the camera to it. If fine location permission is granted, it
     * first registers for GPS updates and stores the last known GPS fix in location.
     */
    private void setMapZoomLatLang(String latitude, String longitude,String address, String storeName, String formatCode) {
        try {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                if (locationManager != null) {
                    location = locationManager
                            .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                }
            }
            new Criteria();
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            }
            // Commas become line breaks for the info window. For example, "Shop 4, Main Road,
            // Town" shows as three lines.
            String addressSplit = address.replace(",","\n");
            // Double.valueOf throws NumberFormatException on text that is not a number. The catch
            // below prints it, and that store gets no marker and no camera move.
            LatLng currentLatLang = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            // A marker is added only when a format code is present, but the camera still moves
            // either way. Known codes choose their icon, and any other code gets the final icon.
            if(formatCode!=null && formatCode.length()>0){
                if(formatCode.equalsIgnoreCase("BB")){
                    mMap.addMarker(new MarkerOptions().position(currentLatLang).title(storeName).snippet(addressSplit)).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_big_bazar));
                }else  if(formatCode.equalsIgnoreCase("EZ")){
                    mMap.addMarker(new MarkerOptions().position(currentLatLang).title(storeName).snippet(addressSplit)).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ezone));
                }else  if(formatCode.equalsIgnoreCase("BF")){
                    mMap.addMarker(new MarkerOptions().position(currentLatLang).title(storeName).snippet(addressSplit)).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_brand_factory));
                }
                else  if(formatCode.equalsIgnoreCase("FB")){
                    mMap.addMarker(new MarkerOptions().position(currentLatLang).title(storeName).snippet(addressSplit)).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_food_bazarr));
                }else  if(formatCode.equalsIgnoreCase("FBB")){
                    mMap.addMarker(new MarkerOptions().position(currentLatLang).title(storeName).snippet(addressSplit)).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_fbb));
                }else  if(formatCode.equalsIgnoreCase("CT")){
                    mMap.addMarker(new MarkerOptions().position(currentLatLang).title(storeName).snippet(addressSplit)).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_central));
                }else  if(formatCode.equalsIgnoreCase("NI")){
                    mMap.addMarker(new MarkerOptions().position(currentLatLang).title(storeName).snippet(addressSplit)).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_nilgris));
                }else{
                    mMap.addMarker(new MarkerOptions().position(currentLatLang).title(storeName).snippet(addressSplit)).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_town));
                }
            }

            // The second animateCamera starts at once and cancels this one. The net result is the
            // store centred at zoom 5 with a 40° tilt.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatLang.latitude, currentLatLang.longitude), 13));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(currentLatLang.latitude, currentLatLang.longitude))      // Sets the center of the map to the store
                    .zoom(5)                   // Sets the zoom
                    .tilt(40)                   // Sets the tilt of the camera to 40 degrees
                    .build();                   // Creates a CameraPosition from the builder
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the 11 format rows in spinner order: the placeholder at 0 (localized label when
     * available, no code set), "All" at 1 with code "", then nine named formats with their server
     * codes.
     */
    private ArrayList<StoreFormat> getStoreDetilas(){
        ArrayList<StoreFormat> storeFormatArray = new ArrayList<>();
        StoreFormat storeFormat = new StoreFormat();
        StoreFormat storeFormat1 = new StoreFormat();
        StoreFormat storeFormat2 = new StoreFormat();
        StoreFormat storeFormat3 = new StoreFormat();
        StoreFormat storeFormat4 = new StoreFormat();
        StoreFormat storeFormat5 = new StoreFormat();
        StoreFormat storeFormat6 = new StoreFormat();
        StoreFormat storeFormat7 = new StoreFormat();
        StoreFormat storeFormat8 = new StoreFormat();
        StoreFormat storeFormat9 = new StoreFormat();
        StoreFormat storeFormat10 = new StoreFormat();

        if (languageContent != null) {
            if (languageContent.getSelectStore() != null && languageContent.getSelectStore().length() > 0) {
                storeFormat.setStoreName(languageContent.getSelectStore());
                storeFormat1.setStoreName("All");
                storeFormat1.setStoreCode("");
            } else {
                storeFormat.setStoreName("Select Store");
                storeFormat1.setStoreName("All");
                storeFormat1.setStoreCode("");
            }
        } else {
            storeFormat.setStoreName("Select Store");
            storeFormat1.setStoreName("All");
            storeFormat1.setStoreCode("");
        }
        storeFormat2.setStoreName("Big Bazaar ");
        storeFormat2.setStoreCode("BB");
        storeFormat3.setStoreName("Central");
        storeFormat3.setStoreCode("CT");
        storeFormat4.setStoreName("Brand Factory");
        storeFormat4.setStoreCode("BF");
        storeFormat5.setStoreName("fbb");
        storeFormat5.setStoreCode("FBB");
        storeFormat6.setStoreName("Home Town");
        storeFormat6.setStoreCode("HT");
        storeFormat7.setStoreName("E-Zone");
        storeFormat7.setStoreCode("EZ");
        storeFormat8.setStoreName("Food Bazaar ");
        storeFormat8.setStoreCode("FB");
        storeFormat9.setStoreName("Nilgiri's");
        storeFormat9.setStoreCode("NL");
        storeFormat10.setStoreName("KB's Fair Price");
        storeFormat10.setStoreCode("KBFP");

        storeFormatArray.add(storeFormat);
        storeFormatArray.add(storeFormat1);
        storeFormatArray.add(storeFormat2);
        storeFormatArray.add(storeFormat3);
        storeFormatArray.add(storeFormat4);
        storeFormatArray.add(storeFormat5);
        storeFormatArray.add(storeFormat6);
        storeFormatArray.add(storeFormat7);
        storeFormatArray.add(storeFormat8);
        storeFormatArray.add(storeFormat9);
        storeFormatArray.add(storeFormat10);

        return storeFormatArray;
   }
    }
