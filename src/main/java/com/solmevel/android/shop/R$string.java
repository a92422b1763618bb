/*
 * Maps each string resource to the int ID used with calls such as getString or setText. The text
 * itself lives in the packaged resource table and is picked there per locale, so an ID stays the
 * same whatever language is shown. Every value has top byte 0x7F and type byte 0x0C, so the IDs
 * start at 2131492864 (0x7F0C0000). Unlike the layout table, the fields are listed alphabetically
 * but their numbers are not in that order, so an ID cannot be worked out from its neighbours.
 */
package com.solmevel.android.shop;

/**
 * All members are compile-time constants that Java inlines into the classes using them, so a
 * caller built against an old value keeps that value after this file changes. A number with no
 * matching entry in the resource table makes Resources.getString throw
 * Resources.NotFoundException; it does not return null or an empty string.
 */
public final class R$string {
    /**
     * Names starting with an uppercase letter come first in the list because uppercase sorts
     * before lowercase, yet they hold the highest IDs in the class. This one is 2131493071, index
     * 2131493071 − 2131492864 = 207, or 0x7F0C00CF.
     */
    public static final int UMAppUpdate = 2131493071;
    /**
     * Lowest ID of the uppercase-named block, at index 199 (0x7F0C00C7), one above the highest
     * lowercase-named field.
     */
    public static final int UMBreak_Network = 2131493063;
    /**
     * Highest ID in the class, at index 211 (0x7F0C00D3). The thirteen uppercase-named fields fill
     * indexes 199 to 211 with no gaps, although they are listed in a different order.
     */
    public static final int UMDialog_InstallAPK = 2131493075;
    public static final int UMGprsCondition = 2131493069;
    public static final int UMIgnore = 2131493073;
    public static final int UMNewVersion = 2131493065;
    public static final int UMNotNow = 2131493072;
    public static final int UMTargetSize = 2131493068;
    public static final int UMToast_IsUpdating = 2131493074;
    public static final int UMUpdateContent = 2131493066;
    public static final int UMUpdateNow = 2131493070;
    public static final int UMUpdateSize = 2131493067;
    public static final int UMUpdateTitle = 2131493064;
    /**
     * Index 0 of the string type: 0x7F0C0000 is 0x7F000000 plus 0x0C shifted left 16 bits
     * (786432).
     */
    public static final int abs__action_bar_home_description = 2131492864;
    public static final int abs__action_bar_up_description = 2131492865;
    public static final int abs__action_menu_overflow_description = 2131492866;
    public static final int abs__action_mode_done = 2131492867;
    public static final int abs__activity_chooser_view_see_all = 2131492868;
    public static final int abs__activitychooserview_choose_application = 2131492869;
    /**
     * Listed before the query and search entries but numbered after them. Search is 8, query 9 and
     * this one 10, followed by submit at 11 and voice at 12. The five searchview IDs form one run,
     * but not in name order.
     */
    public static final int abs__searchview_description_clear = 2131492874;
    public static final int abs__searchview_description_query = 2131492873;
    public static final int abs__searchview_description_search = 2131492872;
    public static final int abs__searchview_description_submit = 2131492875;
    public static final int abs__searchview_description_voice = 2131492876;
    /**
     * These two share_with fields hold indexes 6 and 7, which is below the searchview run listed
     * above them: another case where list order and ID order differ.
     */
    public static final int abs__shareactionprovider_share_with = 2131492870;
    public static final int abs__shareactionprovider_share_with_application = 2131492871;
    /**
     * Index 18 (2131492882 − 2131492864), or 0x7F0C0012.
     */
    public static final int app_name = 2131492882;
    public static final int attention = 2131492877;
    public static final int btn_back = 2131492898;
    public static final int btn_buy = 2131492906;
    public static final int btn_cancel = 2131492897;
    public static final int btn_closs = 2131492910;
    public static final int btn_confirm = 2131492899;
    public static final int btn_go = 2131492904;
    /**
     * Lowest of the btn_ fields, at index 32. That group spans 32 to 46 with gaps, because other
     * strings take numbers in between, such as result_more at 36, menu_settings at 39 and exit_txt
     * at 45.
     */
    public static final int btn_retry = 2131492896;
    public static final int btn_share = 2131492901;
    public static final int cancel = 2131492880;
    public static final int category_dialog_title = 2131492894;
    public static final int close = 2131492884;
    public static final int del_pic = 2131492889;
    public static final int delete_all = 2131492878;
    public static final int dialog_exit_cbx_text = 2131492955;
    /**
     * Index 58, one above start_time at 57, even though the two fields sit far apart in the list.
     */
    public static final int end_time = 2131492922;
    public static final int exit_txt = 2131492909;
    public static final int hello = 2131492881;
    public static final int loadinfo = 2131492907;
    public static final int loading_txt = 2131492895;
    public static final int menu_settings = 2131492903;
    public static final int my_home_page = 2131492957;
    public static final int my_home_page_desc = 2131492958;
    public static final int network_error_content = 2131492891;
    public static final int network_error_title = 2131492890;
    public static final int ok = 2131492879;
    public static final int please_login = 2131492886;
    /**
     * The four pull_to_refresh labels are numbered pull 149, release 150, refreshing 151 and tap
     * 152. The alphabetical list puts refreshing before release, so the list order swaps the
     * middle two.
     */
    public static final int pull_to_refresh_pull_label = 2131493013;
    public static final int pull_to_refresh_refreshing_label = 2131493015;
    public static final int pull_to_refresh_release_label = 2131493014;
    public static final int pull_to_refresh_tap_label = 2131493016;
    public static final int push_category = 2131492923;
    public static final int push_category_summary = 2131492924;
    public static final int push_enabled = 2131492913;
    public static final int push_enabled_summary = 2131492914;
    /**
     * This field and its summary hold indexes 55 and 56. The start_time and end_time fields follow
     * at 57 and 58, so the four form one run even though they are scattered through the list.
     */
    public static final int quiet_time_enabled = 2131492919;
    public static final int quiet_time_enabled_summary = 2131492920;
    public static final int result_loading = 2131492902;
    public static final int result_more = 2131492900;
    public static final int send = 2131492883;
    public static final int send_failed = 2131492888;
    public static final int send_sucess = 2131492887;
    public static final int server_error_content = 2131492893;
    public static final int server_error_title = 2131492892;
    public static final int setting_3g_img_high = 2131492931;
    public static final int setting_3g_img_high_desc = 2131492932;
    public static final int setting_3g_img_low = 2131492933;
    public static final int setting_3g_img_low_desc = 2131492934;
    public static final int setting_allcat = 2131492954;
    public static final int setting_check_version = 2131492941;
    public static final int setting_delimg = 2131492935;
    public static final int setting_delimg_desc = 2131492936;
    public static final int setting_fontsize = 2131492937;
    public static final int setting_fontsize_desc = 2131492938;
    public static final int setting_label = 2131492905;
    public static final int setting_login = 2131492925;
    public static final int setting_login_desc = 2131492926;
    public static final int setting_night = 2131492939;
    public static final int setting_night_desc = 2131492940;
    public static final int setting_push = 2131492943;
    public static final int setting_push_category = 2131492952;
    public static final int setting_push_category_desc = 2131492953;
    public static final int setting_push_desc = 2131492944;
    public static final int setting_push_edit = 2131492949;
    public static final int setting_push_keyword = 2131492950;
    public static final int setting_push_keyword_desc = 2131492951;
    public static final int setting_push_ring = 2131492945;
    public static final int setting_push_ring_desc = 2131492946;
    /**
     * Index 92, which falls between dialog_exit_cbx_text at 91 and my_home_page at 93. It is not
     * next to the other setting_push fields, which fill 79 to 89.
     */
    public static final int setting_push_time_quiet = 2131492956;
    public static final int setting_push_vibrate = 2131492947;
    public static final int setting_push_vibrate_desc = 2131492948;
    public static final int setting_register = 2131492927;
    public static final int setting_register_desc = 2131492928;
    public static final int setting_showimg = 2131492929;
    public static final int setting_showimg_desc = 2131492930;
    public static final int setting_user_report = 2131492942;
    public static final int share_dialog_title = 2131492885;
    public static final int share_txt = 2131492908;
    public static final int sound_enabled = 2131492915;
    public static final int sound_enabled_summary = 2131492916;
    public static final int start_time = 2131492921;
    public static final int umeng_common_action_cancel = 2131492965;
    public static final int umeng_common_action_continue = 2131492964;
    public static final int umeng_common_action_info_exist = 2131492961;
    public static final int umeng_common_action_pause = 2131492963;
    public static final int umeng_common_download_failed = 2131492970;
    public static final int umeng_common_download_finish = 2131492971;
    public static final int umeng_common_download_notification_prefix = 2131492966;
    public static final int umeng_common_info_interrupt = 2131492962;
    public static final int umeng_common_network_break_alert = 2131492969;
    public static final int umeng_common_patch_finish = 2131492972;
    public static final int umeng_common_start_download_notification = 2131492967;
    public static final int umeng_common_start_patch_notification = 2131492968;
    public static final int umeng_example_home_btn_plus = 2131493061;
    public static final int umeng_fb_back = 2131492975;
    public static final int umeng_fb_contact_info = 2131492978;
    public static final int umeng_fb_contact_info_hint = 2131492973;
    public static final int umeng_fb_contact_title = 2131492977;
    public static final int umeng_fb_contact_update_at = 2131492974;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131492986;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131492985;
    public static final int umeng_fb_notification_ticker_text = 2131492984;
    public static final int umeng_fb_powered_by = 2131492983;
    public static final int umeng_fb_reply_content_default = 2131492981;
    public static final int umeng_fb_reply_content_hint = 2131492979;
    public static final int umeng_fb_reply_date_default = 2131492982;
    public static final int umeng_fb_send = 2131492980;
    public static final int umeng_fb_title = 2131492976;
    /**
     * Index 96. umeng_main_id, listed after this field, is 95, so this pair's numbers run in the
     * reverse of its list order.
     */
    public static final int umeng_main_apikey = 2131492960;
    public static final int umeng_main_id = 2131492959;
    public static final int umeng_share_oauth_linkserver = 2131493005;
    public static final int umeng_share_renr = 2131493010;
    public static final int umeng_share_shareto_renr = 2131492988;
    public static final int umeng_share_shareto_sina = 2131492989;
    public static final int umeng_share_shareto_tenc = 2131492990;
    public static final int umeng_share_shareto_top = 2131492987;
    public static final int umeng_share_sina = 2131493011;
    public static final int umeng_share_snsservice_linkServer = 2131493006;
    public static final int umeng_share_snsservice_noNetwork = 2131493009;
    public static final int umeng_share_snsservice_oauthFailed = 2131493008;
    public static final int umeng_share_snsservice_oauthSuccessed = 2131493007;
    public static final int umeng_share_tenc = 2131493012;
    public static final int umeng_share_update_appBlocked = 2131493004;
    public static final int umeng_share_update_contentEmpty = 2131492994;
    public static final int umeng_share_update_edittext_hint = 2131492991;
    public static final int umeng_share_update_extendsSendLimit = 2131493002;
    public static final int umeng_share_update_fileNotExist = 2131492999;
    public static final int umeng_share_update_fileToLarge = 2131492998;
    public static final int umeng_share_update_imgLoadFailed = 2131492993;
    public static final int umeng_share_update_msgLengthExtendsLimit = 2131493000;
    public static final int umeng_share_update_networkUnavailable = 2131493001;
    public static final int umeng_share_update_repeated = 2131492997;
    public static final int umeng_share_update_send = 2131492992;
    public static final int umeng_share_update_uidNotExist = 2131493003;
    public static final int umeng_share_update_uneditTopic = 2131492995;
    public static final int umeng_share_update_updated = 2131492996;
    public static final int umeng_socialize_back = 2131493020;
    public static final int umeng_socialize_comment = 2131493018;
    public static final int umeng_socialize_comment_detail = 2131493019;
    public static final int umeng_socialize_friends = 2131493022;
    public static final int umeng_socialize_login = 2131493033;
    public static final int umeng_socialize_login_qq = 2131493032;
    public static final int umeng_socialize_msg_hor = 2131493028;
    public static final int umeng_socialize_msg_min = 2131493027;
    public static final int umeng_socialize_msg_sec = 2131493026;
    public static final int umeng_socialize_near_At = 2131493021;
    public static final int umeng_socialize_network_break_alert = 2131493017;
    public static final int umeng_socialize_send = 2131493023;
    public static final int umeng_socialize_share_content = 2131493031;
    public static final int umeng_socialize_text_add_custom_platform = 2131493060;
    public static final int umeng_socialize_text_authorize = 2131493035;
    public static final int umeng_socialize_text_choose_account = 2131493034;
    public static final int umeng_socialize_text_comment_hint = 2131493039;
    public static final int umeng_socialize_text_douban_key = 2131493057;
    public static final int umeng_socialize_text_friend_list = 2131493040;
    public static final int umeng_socialize_text_login_fail = 2131493038;
    public static final int umeng_socialize_text_qq_key = 2131493054;
    public static final int umeng_socialize_text_qq_zone_key = 2131493055;
    public static final int umeng_socialize_text_renren_key = 2131493056;
    public static final int umeng_socialize_text_sina_key = 2131493053;
    public static final int umeng_socialize_text_tencent_key = 2131493052;
    public static final int umeng_socialize_text_tencent_no_connection = 2131493042;
    public static final int umeng_socialize_text_tencent_no_install = 2131493045;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131493043;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131493044;
    public static final int umeng_socialize_text_ucenter = 2131493037;
    public static final int umeng_socialize_text_unauthorize = 2131493036;
    public static final int umeng_socialize_text_visitor = 2131493041;
    public static final int umeng_socialize_text_waitting = 2131493046;
    public static final int umeng_socialize_text_waitting_message = 2131493051;
    public static final int umeng_socialize_text_waitting_qq = 2131493049;
    public static final int umeng_socialize_text_waitting_redirect = 2131493050;
    /**
     * Highest lowercase-named ID, at index 198 (0x7F0C00C6), directly below the uppercase block
     * that begins at 199.
     */
    public static final int umeng_socialize_text_waitting_share = 2131493062;
    public static final int umeng_socialize_text_waitting_weixin = 2131493047;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131493048;
    public static final int umeng_socialize_text_weixin_circle_key = 2131493059;
    public static final int umeng_socialize_text_weixin_key = 2131493058;
    public static final int umeng_socialize_tip_blacklist = 2131493024;
    public static final int umeng_socialize_tip_loginfailed = 2131493025;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131493029;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131493030;
    public static final int vibrate_enabled = 2131492917;
    public static final int vibrate_enabled_summary = 2131492918;
    /**
     * The last two fields hold indexes 47 and 48, near the low end, so the final field in the list
     * is not the largest ID.
     */
    public static final int weibobrowser_mobile_mode = 2131492911;
    public static final int weibobrowser_web_mode = 2131492912;
}
