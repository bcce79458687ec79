package com.galrarex.tfzhs.huawei;

public final class R {
    public static final class anim {
        public static final int ch_mw_anim_rotate_cycle = 2130771968;
    }

    public static final class attr {
        public static final int hwid_button_theme = 2130837504;
        public static final int hwid_color_policy = 2130837505;
        public static final int hwid_corner_radius = 2130837506;
    }

    public static final class color {
        public static final int hwid_auth_button_color_black = 2131361792;
        public static final int hwid_auth_button_color_blue = 2131361793;
        public static final int hwid_auth_button_color_border = 2131361794;
        public static final int hwid_auth_button_color_gray = 2131361795;
        public static final int hwid_auth_button_color_red = 2131361796;
        public static final int hwid_auth_button_color_text_black = 2131361797;
        public static final int hwid_auth_button_color_text_white = 2131361798;
        public static final int hwid_auth_button_color_white = 2131361799;
        public static final int upsdk_color_gray_1 = 2131361800;
        public static final int upsdk_color_gray_10 = 2131361801;
        public static final int upsdk_color_gray_7 = 2131361802;
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131427328;
        public static final int upsdk_margin_m = 2131427329;
        public static final int upsdk_margin_xs = 2131427330;
        public static final int upsdk_master_body_2 = 2131427331;
        public static final int upsdk_master_subtitle = 2131427332;
    }

    public static final class drawable {
        public static final int c_buoycircle_hide_float_eye_off_gray = 2130903043;
        public static final int c_buoycircle_hide_float_top = 2130903044;
        public static final int c_buoycircle_hide_guide = 2130903045;
        public static final int c_buoycircle_hide_shape = 2130903046;
        public static final int c_buoycircle_hide_shape_red = 2130903047;
        public static final int c_buoycircle_icon = 2130903048;
        public static final int c_buoycircle_icon_normal = 2130903049;
        public static final int c_buoycircle_red_dot = 2130903050;
        public static final int ch_mw_load = 2130903040;
        public static final int hms_game_achievement_bg_shape = 2130903051;
        public static final int hms_game_achievement_finish = 2130903052;
        public static final int hwid_auth_button_background = 2130903053;
        public static final int hwid_auth_button_normal = 2130903054;
        public static final int hwid_auth_button_round_black = 2130903055;
        public static final int hwid_auth_button_round_normal = 2130903056;
        public static final int hwid_auth_button_round_white = 2130903057;
        public static final int hwid_auth_button_white = 2130903058;
        public static final int icon = 2130903041;
        public static final int img_tiaoguo_word = 2130903042;
        public static final int upsdk_cancel_bg = 2130903059;
        public static final int upsdk_cancel_normal = 2130903060;
        public static final int upsdk_cancel_pressed_bg = 2130903061;
        public static final int upsdk_third_download_bg = 2130903062;
        public static final int zz_dialog_bg = 2130903063;
        public static final int zz_dialog_bgblack = 2130903064;
    }

    public static final class id {
        public static final int achievement_finish_text = 2130968586;
        public static final int achievemnet_notice_view = 2130968587;
        public static final int action = 2130968588;
        public static final int allsize_textview = 2130968589;
        public static final int appsize_textview = 2130968590;
        public static final int cancel_bg = 2130968591;
        public static final int cancel_imageview = 2130968592;
        public static final int content_layout = 2130968593;
        public static final int content_textview = 2130968594;
        public static final int divider = 2130968595;
        public static final int download_info_progress = 2130968596;
        public static final int enable_service_text = 2130968597;
        public static final int ewm_text = 2130968576;
        public static final int game_id_buoy_hide_guide_checklayout = 2130968598;
        public static final int game_id_buoy_hide_guide_gif = 2130968599;
        public static final int game_id_buoy_hide_guide_remind = 2130968600;
        public static final int game_id_buoy_hide_guide_text = 2130968601;
        public static final int game_id_buoy_hide_notice_bg = 2130968602;
        public static final int game_id_buoy_hide_notice_view = 2130968603;
        public static final int half_hide_small_icon = 2130968604;
        public static final int hms_message_text = 2130968605;
        public static final int hms_progress_bar = 2130968606;
        public static final int hms_progress_text = 2130968607;
        public static final int hwid_button_theme_full_title = 2130968608;
        public static final int hwid_button_theme_no_title = 2130968609;
        public static final int hwid_color_policy_black = 2130968610;
        public static final int hwid_color_policy_blue = 2130968611;
        public static final int hwid_color_policy_gray = 2130968612;
        public static final int hwid_color_policy_red = 2130968613;
        public static final int hwid_color_policy_white = 2130968614;
        public static final int hwid_color_policy_white_with_border = 2130968615;
        public static final int hwid_corner_radius_large = 2130968616;
        public static final int hwid_corner_radius_medium = 2130968617;
        public static final int hwid_corner_radius_small = 2130968618;
        public static final int imageView = 2130968577;
        public static final int login_notice_view = 2130968619;
        public static final int name_layout = 2130968620;
        public static final int name_textview = 2130968621;
        public static final int progress_horizontal = 2130968578;
        public static final int rl_top_notice = 2130968622;
        public static final int scroll_layout = 2130968623;
        public static final int size_layout = 2130968624;
        public static final int small_icon = 2130968625;
        public static final int small_window_layout = 2130968626;
        public static final int text = 2130968579;
        public static final int thinking_analytics_tag_view_fragment_name = 2130968580;
        public static final int thinking_analytics_tag_view_id = 2130968581;
        public static final int thinking_analytics_tag_view_ignored = 2130968582;
        public static final int thinking_analytics_tag_view_onclick_timestamp = 2130968583;
        public static final int thinking_analytics_tag_view_properties = 2130968584;
        public static final int thinking_analytics_tag_view_value = 2130968585;
        public static final int third_app_dl_progress_text = 2130968627;
        public static final int third_app_dl_progressbar = 2130968628;
        public static final int third_app_warn_text = 2130968629;
        public static final int top_notice_bg = 2130968630;
        public static final int top_notice_text = 2130968631;
        public static final int version_layout = 2130968632;
        public static final int version_textview = 2130968633;
        public static final int zz_dialog_atitle = 2130968634;
        public static final int zz_dialog_message = 2130968635;
        public static final int zz_dialog_no = 2130968636;
        public static final int zz_dialog_yes = 2130968637;
        public static final int zzz_dialog_message = 2130968638;
        public static final int zzz_dialog_yes = 2130968639;
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131034113;
        public static final int c_buoycircle_hide_guide_dialog = 2131034114;
        public static final int c_buoycircle_hide_notice = 2131034115;
        public static final int c_buoycircle_window_small = 2131034116;
        public static final int hms_download_progress = 2131034117;
        public static final int hms_game_achievement_finish = 2131034118;
        public static final int hms_game_top_async_login = 2131034119;
        public static final int notification = 2131034112;
        public static final int upsdk_app_dl_progress_dialog = 2131034120;
        public static final int upsdk_ota_update_view = 2131034121;
        public static final int zz_boxdialog = 2131034122;
        public static final int zz_info_dialog = 2131034123;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131099648;
    }

    public static final class raw {
        public static final int keep = 2131492864;
    }

    public static final class string {
        public static final int APKTOOL_DUMMY_0 = 2131165243;
        public static final int APKTOOL_DUMMY_1 = 2131165244;
        public static final int APKTOOL_DUMMY_14 = 2131165245;
        public static final int APKTOOL_DUMMY_15 = 2131165246;
        public static final int APKTOOL_DUMMY_16 = 2131165247;
        public static final int APKTOOL_DUMMY_2 = 2131165248;
        public static final int APKTOOL_DUMMY_5 = 2131165249;
        public static final int APKTOOL_DUMMY_6 = 2131165250;
        public static final int APKTOOL_DUMMY_8 = 2131165251;
        public static final int APKTOOL_DUMMY_9 = 2131165252;
        public static final int APKTOOL_DUMMY_a = 2131165253;
        public static final int APKTOOL_DUMMY_b = 2131165254;
        public static final int Cancle = 2131165184;
        public static final int DownLoadError = 2131165185;
        public static final int GOTOSDKExitMsg = 2131165186;
        public static final int GoToSDKExitTitle = 2131165187;
        public static final int NO = 2131165188;
        public static final int NoSdCard = 2131165189;
        public static final int PleaseCheckNet = 2131165190;
        public static final int PleaseWait = 2131165191;
        public static final int Sure = 2131165192;
        public static final int SureToExitMsg = 2131165193;
        public static final int SureToExitTitle = 2131165194;
        public static final int Tishi = 2131165195;
        public static final int UpdateText = 2131165196;
        public static final int UpdateTextEnd = 2131165197;
        public static final int UpdateTitle = 2131165198;
        public static final int YES = 2131165199;
        public static final int alypay_result_4000 = 2131165200;
        public static final int alypay_result_4001 = 2131165201;
        public static final int alypay_result_4003 = 2131165202;
        public static final int alypay_result_4004 = 2131165203;
        public static final int alypay_result_4005 = 2131165204;
        public static final int alypay_result_4006 = 2131165205;
        public static final int alypay_result_4010 = 2131165206;
        public static final int alypay_result_6000 = 2131165207;
        public static final int alypay_result_6001 = 2131165208;
        public static final int alypay_result_6002 = 2131165209;
        public static final int alypay_result_9000 = 2131165210;
        public static final int app_name = 2131165211;
        public static final int c_buoycircle_auto_hide_notice = 2131165255;
        public static final int c_buoycircle_cancel = 2131165256;
        public static final int c_buoycircle_confirm = 2131165257;
        public static final int c_buoycircle_floatwindow_click_fail_toast = 2131165258;
        public static final int c_buoycircle_hide_guide_btn_cancel = 2131165259;
        public static final int c_buoycircle_hide_guide_btn_confirm = 2131165260;
        public static final int c_buoycircle_hide_guide_content_nosensor = 2131165261;
        public static final int c_buoycircle_hide_guide_content_sensor = 2131165262;
        public static final int c_buoycircle_hide_guide_noremind = 2131165263;
        public static final int c_buoycircle_hide_guide_title = 2131165264;
        public static final int c_buoycircle_install = 2131165265;
        public static final int cangetfreecard = 2131165212;
        public static final int cangetmiji = 2131165213;
        public static final int confirm_install = 2131165214;
        public static final int confirm_install_hint = 2131165215;
        public static final int goodmorning = 2131165216;
        public static final int goodmorningtips = 2131165217;
        public static final int gzbm = 2131165218;
        public static final int gzzbxz = 2131165219;
        public static final int hms_abort = 2131165266;
        public static final int hms_abort_message = 2131165267;
        public static final int hms_bindfaildlg_message = 2131165268;
        public static final int hms_bindfaildlg_title = 2131165269;
        public static final int hms_cancel = 2131165270;
        public static final int hms_check_failure = 2131165271;
        public static final int hms_checking = 2131165272;
        public static final int hms_confirm = 2131165273;
        public static final int hms_download_failure = 2131165274;
        public static final int hms_download_no_space = 2131165275;
        public static final int hms_download_retry = 2131165276;
        public static final int hms_downloading_loading = 2131165277;
        public static final int hms_game_achievement_finish_notice = 2131165278;
        public static final int hms_game_check_update_failed_content = 2131165279;
        public static final int hms_game_check_update_success_content = 2131165280;
        public static final int hms_game_login_notice = 2131165281;
        public static final int hms_install = 2131165282;
        public static final int hms_install_message = 2131165283;
        public static final int hms_is_spoof = 2131165284;
        public static final int hms_push_channel = 2131165285;
        public static final int hms_push_google = 2131165286;
        public static final int hms_push_vmall = 2131165287;
        public static final int hms_retry = 2131165288;
        public static final int hms_spoof_hints = 2131165289;
        public static final int hms_update = 2131165290;
        public static final int hms_update_continue = 2131165291;
        public static final int hms_update_message = 2131165292;
        public static final int hms_update_message_new = 2131165293;
        public static final int hms_update_nettype = 2131165294;
        public static final int hms_update_title = 2131165295;
        public static final int hours_ago = 2131165220;
        public static final int hwid_huawei_login_button_text = 2131165296;
        public static final int imageisnotrightformedtips = 2131165221;
        public static final int installAli = 2131165222;
        public static final int jtgczrc = 2131165223;
        public static final int just_now = 2131165224;
        public static final int message_install_failed = 2131165225;
        public static final int message_permission_rationale = 2131165226;
        public static final int minutes_ago = 2131165227;
        public static final int packageName = 2131165228;
        public static final int paying = 2131165229;
        public static final int permission_name_calendar = 2131165230;
        public static final int permission_name_camera = 2131165231;
        public static final int permission_name_contacts = 2131165232;
        public static final int permission_name_location = 2131165233;
        public static final int permission_name_microphone = 2131165234;
        public static final int permission_name_phone = 2131165235;
        public static final int permission_name_sensors = 2131165236;
        public static final int permission_name_sms = 2131165237;
        public static final int permission_name_storage = 2131165238;
        public static final int push_cat_body = 2131165297;
        public static final int push_cat_head = 2131165298;
        public static final int qyhjljs = 2131165239;
        public static final int rectoolong = 2131165240;
        public static final int tilineilifull = 2131165241;
        public static final int twodaynologin = 2131165242;
        public static final int upsdk_app_download_info_new = 2131165299;
        public static final int upsdk_app_download_installing = 2131165300;
        public static final int upsdk_app_size = 2131165301;
        public static final int upsdk_app_version = 2131165302;
        public static final int upsdk_appstore_install = 2131165303;
        public static final int upsdk_cancel = 2131165304;
        public static final int upsdk_checking_update_prompt = 2131165305;
        public static final int upsdk_choice_update = 2131165306;
        public static final int upsdk_detail = 2131165307;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131165308;
        public static final int upsdk_mobile_dld_warn = 2131165309;
        public static final int upsdk_no_available_network_prompt_toast = 2131165310;
        public static final int upsdk_ota_app_name = 2131165311;
        public static final int upsdk_ota_cancel = 2131165312;
        public static final int upsdk_ota_force_cancel_new = 2131165313;
        public static final int upsdk_ota_notify_updatebtn = 2131165314;
        public static final int upsdk_ota_title = 2131165315;
        public static final int upsdk_storage_utils = 2131165316;
        public static final int upsdk_store_url = 2131165317;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131165320;
        public static final int upsdk_third_app_dl_install_failed = 2131165321;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131165322;
        public static final int upsdk_update_check_no_new_version = 2131165323;
        public static final int zbqhbfb = 2131165318;
        public static final int zfzgwj = 2131165319;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
        public static final int Base_Translucent = 2131230727;
        public static final int Permission = 2131230722;
        public static final int Permission_Theme = 2131230723;
        public static final int Permission_Theme_Activity = 2131230724;
        public static final int Permission_Theme_Dialog = 2131230725;
        public static final int ch_mw_no_bg_style = 2131230726;
        public static final int yd_BoxDialogTheme = 2131230728;
    }

    public static final class xml {
        public static final int file_paths = 2131296256;
        public static final int permission_file_paths = 2131296257;
    }
}
