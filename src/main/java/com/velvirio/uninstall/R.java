package com.velvirio.uninstall;

public final class R {
  public static final class attr {
    public static final int adSize=0x7f010023;
    public static final int adSizes=0x7f010024;
    public static final int adUnitId=0x7f010025;
    public static final int ambientEnabled=0x7f010131;
    public static final int buttonSize=0x7f010152;
    public static final int cameraBearing=0x7f010122;
    public static final int cameraTargetLat=0x7f010123;
    public static final int cameraTargetLng=0x7f010124;
    public static final int cameraTilt=0x7f010125;
    public static final int cameraZoom=0x7f010126;
    public static final int circleCrop=0x7f010120;
    public static final int colorScheme=0x7f010153;
    public static final int imageAspectRatio=0x7f01011f;
    public static final int imageAspectRatioAdjust=0x7f01011e;
    public static final int liteMode=0x7f010127;
    public static final int mapType=0x7f010121;
    public static final int scopeUris=0x7f010154;
    public static final int uiCompass=0x7f010128;
    public static final int uiMapToolbar=0x7f010130;
    public static final int uiRotateGestures=0x7f010129;
    public static final int uiScrollGestures=0x7f01012a;
    public static final int uiTiltGestures=0x7f01012b;
    public static final int uiZoomControls=0x7f01012c;
    public static final int uiZoomGestures=0x7f01012d;
    public static final int useViewLifecycle=0x7f01012e;
    public static final int zOrderOnTop=0x7f01012f;
  }
  public static final class color {
    public static final int common_action_bar_splitter=0x7f0c0038;
    public static final int common_google_signin_btn_text_dark=0x7f0c00b8;
    public static final int common_google_signin_btn_text_dark_default=0x7f0c0039;
    public static final int common_google_signin_btn_text_dark_disabled=0x7f0c003a;
    public static final int common_google_signin_btn_text_dark_focused=0x7f0c003b;
    public static final int common_google_signin_btn_text_dark_pressed=0x7f0c003c;
    public static final int common_google_signin_btn_text_light=0x7f0c00b9;
    public static final int common_google_signin_btn_text_light_default=0x7f0c003d;
    public static final int common_google_signin_btn_text_light_disabled=0x7f0c003e;
    public static final int common_google_signin_btn_text_light_focused=0x7f0c003f;
    public static final int common_google_signin_btn_text_light_pressed=0x7f0c0040;
    public static final int common_plus_signin_btn_text_dark=0x7f0c00ba;
    public static final int common_plus_signin_btn_text_dark_default=0x7f0c0041;
    public static final int common_plus_signin_btn_text_dark_disabled=0x7f0c0042;
    public static final int common_plus_signin_btn_text_dark_focused=0x7f0c0043;
    public static final int common_plus_signin_btn_text_dark_pressed=0x7f0c0044;
    public static final int common_plus_signin_btn_text_light=0x7f0c00bb;
    public static final int common_plus_signin_btn_text_light_default=0x7f0c0045;
    public static final int common_plus_signin_btn_text_light_disabled=0x7f0c0046;
    public static final int common_plus_signin_btn_text_light_focused=0x7f0c0047;
    public static final int common_plus_signin_btn_text_light_pressed=0x7f0c0048;
    public static final int place_autocomplete_prediction_primary_text=0x7f0c0082;
    public static final int place_autocomplete_prediction_primary_text_highlight=0x7f0c0083;
    public static final int place_autocomplete_prediction_secondary_text=0x7f0c0084;
    public static final int place_autocomplete_search_hint=0x7f0c0085;
    public static final int place_autocomplete_search_text=0x7f0c0086;
    public static final int place_autocomplete_separator=0x7f0c0087;
  }
  public static final class dimen {
    public static final int place_autocomplete_button_padding=0x7f08009d;
    public static final int place_autocomplete_powered_by_google_height=0x7f08009e;
    public static final int place_autocomplete_powered_by_google_start=0x7f08009f;
    public static final int place_autocomplete_prediction_height=0x7f0800a0;
    public static final int place_autocomplete_prediction_horizontal_margin=0x7f0800a1;
    public static final int place_autocomplete_prediction_primary_text=0x7f0800a2;
    public static final int place_autocomplete_prediction_secondary_text=0x7f0800a3;
    public static final int place_autocomplete_progress_horizontal_margin=0x7f0800a4;
    public static final int place_autocomplete_progress_size=0x7f0800a5;
    public static final int place_autocomplete_separator_start=0x7f0800a6;
  }
  public static final class drawable {
    public static final int common_full_open_on_phone=0x7f020098;
    public static final int common_google_signin_btn_icon_dark=0x7f020099;
    public static final int common_google_signin_btn_icon_dark_disabled=0x7f02009a;
    public static final int common_google_signin_btn_icon_dark_focused=0x7f02009b;
    public static final int common_google_signin_btn_icon_dark_normal=0x7f02009c;
    public static final int common_google_signin_btn_icon_dark_pressed=0x7f02009d;
    public static final int common_google_signin_btn_icon_light=0x7f02009e;
    public static final int common_google_signin_btn_icon_light_disabled=0x7f02009f;
    public static final int common_google_signin_btn_icon_light_focused=0x7f0200a0;
    public static final int common_google_signin_btn_icon_light_normal=0x7f0200a1;
    public static final int common_google_signin_btn_icon_light_pressed=0x7f0200a2;
    public static final int common_google_signin_btn_text_dark=0x7f0200a3;
    public static final int common_google_signin_btn_text_dark_disabled=0x7f0200a4;
    public static final int common_google_signin_btn_text_dark_focused=0x7f0200a5;
    public static final int common_google_signin_btn_text_dark_normal=0x7f0200a6;
    public static final int common_google_signin_btn_text_dark_pressed=0x7f0200a7;
    public static final int common_google_signin_btn_text_light=0x7f0200a8;
    public static final int common_google_signin_btn_text_light_disabled=0x7f0200a9;
    public static final int common_google_signin_btn_text_light_focused=0x7f0200aa;
    public static final int common_google_signin_btn_text_light_normal=0x7f0200ab;
    public static final int common_google_signin_btn_text_light_pressed=0x7f0200ac;
    public static final int common_ic_googleplayservices=0x7f0200ad;
    public static final int common_plus_signin_btn_icon_dark=0x7f0200ae;
    public static final int common_plus_signin_btn_icon_dark_disabled=0x7f0200af;
    public static final int common_plus_signin_btn_icon_dark_focused=0x7f0200b0;
    public static final int common_plus_signin_btn_icon_dark_normal=0x7f0200b1;
    public static final int common_plus_signin_btn_icon_dark_pressed=0x7f0200b2;
    public static final int common_plus_signin_btn_icon_light=0x7f0200b3;
    public static final int common_plus_signin_btn_icon_light_disabled=0x7f0200b4;
    public static final int common_plus_signin_btn_icon_light_focused=0x7f0200b5;
    public static final int common_plus_signin_btn_icon_light_normal=0x7f0200b6;
    public static final int common_plus_signin_btn_icon_light_pressed=0x7f0200b7;
    public static final int common_plus_signin_btn_text_dark=0x7f0200b8;
    public static final int common_plus_signin_btn_text_dark_disabled=0x7f0200b9;
    public static final int common_plus_signin_btn_text_dark_focused=0x7f0200ba;
    public static final int common_plus_signin_btn_text_dark_normal=0x7f0200bb;
    public static final int common_plus_signin_btn_text_dark_pressed=0x7f0200bc;
    public static final int common_plus_signin_btn_text_light=0x7f0200bd;
    public static final int common_plus_signin_btn_text_light_disabled=0x7f0200be;
    public static final int common_plus_signin_btn_text_light_focused=0x7f0200bf;
    public static final int common_plus_signin_btn_text_light_normal=0x7f0200c0;
    public static final int common_plus_signin_btn_text_light_pressed=0x7f0200c1;
    public static final int places_ic_clear=0x7f02019f;
    public static final int places_ic_search=0x7f0201a0;
    public static final int powered_by_google_dark=0x7f0201a2;
    public static final int powered_by_google_light=0x7f0201a3;
  }
  public static final class id {
    public static final int adjust_height=0x7f0d0036;
    public static final int adjust_width=0x7f0d0037;
    public static final int auto=0x7f0d0043;
    public static final int dark=0x7f0d0044;
    public static final int hybrid=0x7f0d0038;
    public static final int icon_only=0x7f0d0040;
    public static final int light=0x7f0d0045;
    public static final int none=0x7f0d0011;
    public static final int normal=0x7f0d000d;
    public static final int place_autocomplete_clear_button=0x7f0d0278;
    public static final int place_autocomplete_powered_by_google=0x7f0d027a;
    public static final int place_autocomplete_prediction_primary_text=0x7f0d027c;
    public static final int place_autocomplete_prediction_secondary_text=0x7f0d027d;
    public static final int place_autocomplete_progress=0x7f0d027b;
    public static final int place_autocomplete_search_button=0x7f0d0276;
    public static final int place_autocomplete_search_input=0x7f0d0277;
    public static final int place_autocomplete_separator=0x7f0d0279;
    public static final int satellite=0x7f0d0039;
    public static final int standard=0x7f0d0041;
    public static final int terrain=0x7f0d003a;
    public static final int wide=0x7f0d0042;
  }
  public static final class integer {
    public static final int google_play_services_version=0x7f0a000b;
  }
  public static final class layout {
    public static final int place_autocomplete_fragment=0x7f0400c6;
    public static final int place_autocomplete_item_powered_by_google=0x7f0400c7;
    public static final int place_autocomplete_item_prediction=0x7f0400c8;
    public static final int place_autocomplete_progress=0x7f0400c9;
  }
  public static final class string {
    public static final int auth_google_play_services_client_facebook_display_name=0x7f060052;
    public static final int auth_google_play_services_client_google_display_name=0x7f060053;
    public static final int common_google_play_services_api_unavailable_text=0x7f060013;
    public static final int common_google_play_services_enable_button=0x7f060014;
    public static final int common_google_play_services_enable_text=0x7f060015;
    public static final int common_google_play_services_enable_title=0x7f060016;
    public static final int common_google_play_services_install_button=0x7f060017;
    public static final int common_google_play_services_install_text_phone=0x7f060018;
    public static final int common_google_play_services_install_text_tablet=0x7f060019;
    public static final int common_google_play_services_install_title=0x7f06001a;
    public static final int common_google_play_services_invalid_account_text=0x7f06001b;
    public static final int common_google_play_services_invalid_account_title=0x7f06001c;
    public static final int common_google_play_services_network_error_text=0x7f06001d;
    public static final int common_google_play_services_network_error_title=0x7f06001e;
    public static final int common_google_play_services_notification_ticker=0x7f06001f;
    public static final int common_google_play_services_restricted_profile_text=0x7f060020;
    public static final int common_google_play_services_restricted_profile_title=0x7f060021;
    public static final int common_google_play_services_sign_in_failed_text=0x7f060022;
    public static final int common_google_play_services_sign_in_failed_title=0x7f060023;
    public static final int common_google_play_services_unknown_issue=0x7f060024;
    public static final int common_google_play_services_unsupported_text=0x7f060025;
    public static final int common_google_play_services_unsupported_title=0x7f060026;
    public static final int common_google_play_services_update_button=0x7f060027;
    public static final int common_google_play_services_update_text=0x7f060028;
    public static final int common_google_play_services_update_title=0x7f060029;
    public static final int common_google_play_services_updating_text=0x7f06002a;
    public static final int common_google_play_services_updating_title=0x7f06002b;
    public static final int common_google_play_services_wear_update_text=0x7f06002c;
    public static final int common_open_on_phone=0x7f06002d;
    public static final int common_signin_button_text=0x7f06002e;
    public static final int common_signin_button_text_long=0x7f06002f;
    public static final int create_calendar_message=0x7f0600b7;
    public static final int create_calendar_title=0x7f0600b8;
    public static final int place_autocomplete_clear_button=0x7f060030;
    public static final int place_autocomplete_search_hint=0x7f060031;
    public static final int store_picture_message=0x7f060153;
    public static final int store_picture_title=0x7f060154;
    public static final int accept=0x7f060045;
    public static final int decline=0x7f0600c2;
  }
  public static final class style {
    public static final int Theme_IAPTheme=0x7f09010b;
  }
  public static final class styleable {
    /** Attributes that can be used with a AdsAttrs.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #AdsAttrs_adSize com.velvirio.uninstall:adSize}</code></td><td></td></tr>
       <tr><td><code>{@link #AdsAttrs_adSizes com.velvirio.uninstall:adSizes}</code></td><td></td></tr>
       <tr><td><code>{@link #AdsAttrs_adUnitId com.velvirio.uninstall:adUnitId}</code></td><td></td></tr>
       </table>
       @see #AdsAttrs_adSize
       @see #AdsAttrs_adSizes
       @see #AdsAttrs_adUnitId
     */
    public static final int[] AdsAttrs = {
      0x7f010023, 0x7f010024, 0x7f010025
    };
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#adSize}
      attribute's value can be found in the {@link #AdsAttrs} array.
@attr name com.velvirio.uninstall:adSize
     */
    public static final int AdsAttrs_adSize = 0;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#adSizes}
      attribute's value can be found in the {@link #AdsAttrs} array.
@attr name com.velvirio.uninstall:adSizes
     */
    public static final int AdsAttrs_adSizes = 1;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#adUnitId}
      attribute's value can be found in the {@link #AdsAttrs} array.
@attr name com.velvirio.uninstall:adUnitId
     */
    public static final int AdsAttrs_adUnitId = 2;
    /** Attributes that can be used with a LoadingImageView.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #LoadingImageView_circleCrop com.velvirio.uninstall:circleCrop}</code></td><td></td></tr>
       <tr><td><code>{@link #LoadingImageView_imageAspectRatio com.velvirio.uninstall:imageAspectRatio}</code></td><td></td></tr>
       <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.velvirio.uninstall:imageAspectRatioAdjust}</code></td><td></td></tr>
       </table>
       @see #LoadingImageView_circleCrop
       @see #LoadingImageView_imageAspectRatio
       @see #LoadingImageView_imageAspectRatioAdjust
     */
    public static final int[] LoadingImageView = {
      0x7f01011e, 0x7f01011f, 0x7f010120
    };
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#circleCrop}
      attribute's value can be found in the {@link #LoadingImageView} array.
@attr name com.velvirio.uninstall:circleCrop
     */
    public static final int LoadingImageView_circleCrop = 2;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#imageAspectRatio}
      attribute's value can be found in the {@link #LoadingImageView} array.
@attr name com.velvirio.uninstall:imageAspectRatio
     */
    public static final int LoadingImageView_imageAspectRatio = 1;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#imageAspectRatioAdjust}
      attribute's value can be found in the {@link #LoadingImageView} array.
@attr name com.velvirio.uninstall:imageAspectRatioAdjust
     */
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    /** Attributes that can be used with a MapAttrs.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #MapAttrs_ambientEnabled com.velvirio.uninstall:ambientEnabled}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_cameraBearing com.velvirio.uninstall:cameraBearing}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_cameraTargetLat com.velvirio.uninstall:cameraTargetLat}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_cameraTargetLng com.velvirio.uninstall:cameraTargetLng}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_cameraTilt com.velvirio.uninstall:cameraTilt}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_cameraZoom com.velvirio.uninstall:cameraZoom}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_liteMode com.velvirio.uninstall:liteMode}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_mapType com.velvirio.uninstall:mapType}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_uiCompass com.velvirio.uninstall:uiCompass}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_uiMapToolbar com.velvirio.uninstall:uiMapToolbar}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_uiRotateGestures com.velvirio.uninstall:uiRotateGestures}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_uiScrollGestures com.velvirio.uninstall:uiScrollGestures}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_uiTiltGestures com.velvirio.uninstall:uiTiltGestures}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_uiZoomControls com.velvirio.uninstall:uiZoomControls}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_uiZoomGestures com.velvirio.uninstall:uiZoomGestures}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_useViewLifecycle com.velvirio.uninstall:useViewLifecycle}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_zOrderOnTop com.velvirio.uninstall:zOrderOnTop}</code></td><td></td></tr>
       </table>
       @see #MapAttrs_ambientEnabled
       @see #MapAttrs_cameraBearing
       @see #MapAttrs_cameraTargetLat
       @see #MapAttrs_cameraTargetLng
       @see #MapAttrs_cameraTilt
       @see #MapAttrs_cameraZoom
       @see #MapAttrs_liteMode
       @see #MapAttrs_mapType
       @see #MapAttrs_uiCompass
       @see #MapAttrs_uiMapToolbar
       @see #MapAttrs_uiRotateGestures
       @see #MapAttrs_uiScrollGestures
       @see #MapAttrs_uiTiltGestures
       @see #MapAttrs_uiZoomControls
       @see #MapAttrs_uiZoomGestures
       @see #MapAttrs_useViewLifecycle
       @see #MapAttrs_zOrderOnTop
     */
    public static final int[] MapAttrs = {
      0x7f010121, 0x7f010122, 0x7f010123, 0x7f010124,
      0x7f010125, 0x7f010126, 0x7f010127, 0x7f010128,
      0x7f010129, 0x7f01012a, 0x7f01012b, 0x7f01012c,
      0x7f01012d, 0x7f01012e, 0x7f01012f, 0x7f010130,
      0x7f010131
    };
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#ambientEnabled}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:ambientEnabled
     */
    public static final int MapAttrs_ambientEnabled = 16;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#cameraBearing}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:cameraBearing
     */
    public static final int MapAttrs_cameraBearing = 1;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#cameraTargetLat}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:cameraTargetLat
     */
    public static final int MapAttrs_cameraTargetLat = 2;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#cameraTargetLng}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:cameraTargetLng
     */
    public static final int MapAttrs_cameraTargetLng = 3;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#cameraTilt}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:cameraTilt
     */
    public static final int MapAttrs_cameraTilt = 4;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#cameraZoom}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:cameraZoom
     */
    public static final int MapAttrs_cameraZoom = 5;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#liteMode}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:liteMode
     */
    public static final int MapAttrs_liteMode = 6;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#mapType}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:mapType
     */
    public static final int MapAttrs_mapType = 0;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#uiCompass}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:uiCompass
     */
    public static final int MapAttrs_uiCompass = 7;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#uiMapToolbar}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:uiMapToolbar
     */
    public static final int MapAttrs_uiMapToolbar = 15;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#uiRotateGestures}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:uiRotateGestures
     */
    public static final int MapAttrs_uiRotateGestures = 8;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#uiScrollGestures}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:uiScrollGestures
     */
    public static final int MapAttrs_uiScrollGestures = 9;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#uiTiltGestures}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:uiTiltGestures
     */
    public static final int MapAttrs_uiTiltGestures = 10;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#uiZoomControls}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:uiZoomControls
     */
    public static final int MapAttrs_uiZoomControls = 11;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#uiZoomGestures}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:uiZoomGestures
     */
    public static final int MapAttrs_uiZoomGestures = 12;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#useViewLifecycle}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:useViewLifecycle
     */
    public static final int MapAttrs_useViewLifecycle = 13;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#zOrderOnTop}
      attribute's value can be found in the {@link #MapAttrs} array.
@attr name com.velvirio.uninstall:zOrderOnTop
     */
    public static final int MapAttrs_zOrderOnTop = 14;
    /** Attributes that can be used with a SignInButton.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #SignInButton_buttonSize com.velvirio.uninstall:buttonSize}</code></td><td></td></tr>
       <tr><td><code>{@link #SignInButton_colorScheme com.velvirio.uninstall:colorScheme}</code></td><td></td></tr>
       <tr><td><code>{@link #SignInButton_scopeUris com.velvirio.uninstall:scopeUris}</code></td><td></td></tr>
       </table>
       @see #SignInButton_buttonSize
       @see #SignInButton_colorScheme
       @see #SignInButton_scopeUris
     */
    public static final int[] SignInButton = {
      0x7f010152, 0x7f010153, 0x7f010154
    };
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#buttonSize}
      attribute's value can be found in the {@link #SignInButton} array.
@attr name com.velvirio.uninstall:buttonSize
     */
    public static final int SignInButton_buttonSize = 0;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#colorScheme}
      attribute's value can be found in the {@link #SignInButton} array.
@attr name com.velvirio.uninstall:colorScheme
     */
    public static final int SignInButton_colorScheme = 1;
    /**
      <p>This symbol is the offset where the {@link com.velvirio.uninstall.R.attr#scopeUris}
      attribute's value can be found in the {@link #SignInButton} array.
@attr name com.velvirio.uninstall:scopeUris
     */
    public static final int SignInButton_scopeUris = 2;
  }
}
