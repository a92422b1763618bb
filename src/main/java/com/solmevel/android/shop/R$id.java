/*
 * Gives each view id name declared in the app's resources a fixed int constant, so Java code can
 * name a view instead of writing its raw number. Every value uses the platform's packed resource
 * id layout: the top byte 0x7F marks the app's own package, the next byte is the resource type
 * (0x07 for this table), and the low 16 bits are the entry index. A field's value is what
 * findViewById expects, and what View.getId() returns, for the view declared under that name. The
 * class holds only constants, with no methods and no mutable state.
 */
package com.solmevel.android.shop;

/**
 * Each field is a static final int initialised with a literal, so it is a compile-time constant.
 * javac copies the number into every class that reads it, and a changed value reaches a caller
 * only once that caller is recompiled. The same property lets these fields serve as case labels in
 * a switch over View.getId(). Each value has to match the resource table packaged with the app. A
 * number that differs from it makes findViewById return null, or return whatever view does carry
 * that number.
 */
public final class R$id {
    /**
     * Worked decode: 2131165276 is 0x7F07005C, which gives package 0x7F, type 0x07 and entry 0x5C,
     * or 92. Any entry index here equals the value minus 2131165184, the entry-0 value held by
     * wrap_content at the end of the list. Names that begin with a capital letter sort ahead of
     * the lowercase ones, which is why ItemTitle (92), RelativeLayout01 (91) and ScrollView (130)
     * open the list.
     */
    public static final int ItemTitle = 2131165276;
    public static final int RelativeLayout01 = 2131165275;
    public static final int ScrollView = 2131165314;
    /**
     * The abs__ ids are not one block of numbers. abs__action_bar is entry 68, while
     * abs__action_bar_container, listed right after it, is entry 67, and abs__home is entry 10.
     * Fields here are ordered by name, not by value, so the neighbouring line tells nothing about
     * the neighbouring number. To match an id seen at runtime, search for its exact value.
     */
    public static final int abs__action_bar = 2131165252;
    public static final int abs__action_bar_container = 2131165251;
    public static final int abs__action_bar_subtitle = 2131165237;
    public static final int abs__action_bar_title = 2131165236;
    public static final int abs__action_context_bar = 2131165253;
    public static final int abs__action_menu_divider = 2131165196;
    public static final int abs__action_menu_presenter = 2131165197;
    public static final int abs__action_mode_bar = 2131165257;
    public static final int abs__action_mode_bar_stub = 2131165256;
    public static final int abs__action_mode_close_button = 2131165240;
    public static final int abs__activity_chooser_view_content = 2131165241;
    public static final int abs__checkbox = 2131165248;
    public static final int abs__content = 2131165254;
    public static final int abs__default_activity_button = 2131165244;
    public static final int abs__expand_activities_button = 2131165242;
    /**
     * abs__home and abs__up hold entries 10 and 11. Entries 0 through 9 sit just below them:
     * wrap_content 0, normal 1, listMode 2, tabMode 3, useLogo 4, showHome 5, homeAsUp 6,
     * showTitle 7, showCustom 8 and disableHome 9. An id's numeric size says nothing about the
     * view it names; only equality with a view's getId() matters.
     */
    public static final int abs__home = 2131165194;
    public static final int abs__icon = 2131165246;
    public static final int abs__image = 2131165243;
    public static final int abs__imageButton = 2131165238;
    public static final int abs__list_item = 2131165245;
    public static final int abs__progress_circular = 2131165198;
    public static final int abs__progress_horizontal = 2131165199;
    public static final int abs__radio = 2131165249;
    public static final int abs__search_badge = 2131165260;
    public static final int abs__search_bar = 2131165259;
    public static final int abs__search_button = 2131165261;
    public static final int abs__search_close_btn = 2131165266;
    public static final int abs__search_edit_frame = 2131165262;
    public static final int abs__search_go_btn = 2131165268;
    public static final int abs__search_mag_icon = 2131165263;
    public static final int abs__search_plate = 2131165264;
    public static final int abs__search_src_text = 2131165265;
    public static final int abs__search_voice_btn = 2131165269;
    public static final int abs__shortcut = 2131165250;
    public static final int abs__split_action_bar = 2131165255;
    public static final int abs__submit_area = 2131165267;
    public static final int abs__textButton = 2131165239;
    public static final int abs__title = 2131165247;
    public static final int abs__up = 2131165195;
    /**
     * acount_text and acount_desc are adjacent, at entries 242 and 243, but one must not be
     * derived from the other by adding 1. Entries are positions in the table, so adding or
     * removing an id can shift other ids' numbers while their names stay the same. Reference each
     * named field directly.
     */
    public static final int acount_desc = 2131165427;
    public static final int acount_text = 2131165426;
    public static final int back_btn = 2131165377;
    public static final int back_img = 2131165294;
    public static final int bar_above_shadow = 2131165296;
    public static final int bar_arrow_share = 2131165331;
    public static final int bottom_buy_btn = 2131165333;
    public static final int btnClose = 2131165467;
    public static final int btnSend = 2131165468;
    public static final int btn_login = 2131165371;
    public static final int btn_search = 2131165395;
    public static final int buy_btn = 2131165321;
    public static final int cache_size_text = 2131165445;
    public static final int cat_tag_text = 2131165389;
    public static final int cat_title_layout = 2131165383;
    public static final int cate_bg = 2131165391;
    public static final int cate_icon = 2131165392;
    public static final int category_btn = 2131165376;
    /**
     * The cbx_ ids are spread across entries 256 to 275: cbx_show_img 256, cbx_high_img 258,
     * cbx_low_img 259, cbx_notification 268, cbx_notification_ring 271 and cbx_allcat 275. Entries
     * between them belong to other names, such as layout_img_parent at 257. Walking a range of ids
     * to reach every cbx_ view would therefore also hit unrelated views.
     */
    public static final int cbx_allcat = 2131165459;
    public static final int cbx_high_img = 2131165442;
    public static final int cbx_low_img = 2131165443;
    public static final int cbx_notification = 2131165452;
    public static final int cbx_notification_ring = 2131165455;
    public static final int cbx_show_img = 2131165440;
    /**
     * checkbox_qzone, checkbox_qqweibo and checkbox_weibo hold entries 99, 100 and 101. The share_
     * ids further down hold 122 to 129, from share_sina_weibo at 122 to share_qzone_text at 129.
     * These are separate ids, so a view found by a checkbox_ constant is a different view from one
     * found by a share_ constant.
     */
    public static final int checkbox_qqweibo = 2131165284;
    public static final int checkbox_qzone = 2131165283;
    public static final int checkbox_weibo = 2131165285;
    public static final int clear_cache_layout = 2131165444;
    public static final int click_edite = 2131165295;
    public static final int close_btn = 2131165399;
    public static final int comm_title_bar_btn = 2131165286;
    public static final int comment_face_area = 2131165297;
    public static final int comment_letmesay_text = 2131165230;
    public static final int comment_line = 2131165304;
    public static final int comment_list = 2131165289;
    public static final int comment_title_area = 2131165326;
    public static final int comment_title_bar = 2131165288;
    public static final int comment_title_text = 2131165303;
    public static final int comment_username_text = 2131165300;
    public static final int content_text = 2131165302;
    public static final int detail_bottombar = 2131165292;
    public static final int detail_multi_txt = 2131165319;
    public static final int detail_product_date = 2131165317;
    public static final int detail_product_title = 2131165318;
    public static final int detail_topbar = 2131165436;
    public static final int details_comment_area = 2131165328;
    public static final int details_content_area = 2131165315;
    public static final int details_layout = 2131165287;
    public static final int details_title_cat_text = 2131165316;
    public static final int dialog_cbx_notification = 2131165229;
    public static final int dialog_notification_area = 2131165228;
    public static final int disableHome = 2131165193;
    public static final int download_icon = 2131165270;
    public static final int download_name = 2131165271;
    public static final int edit_query = 2131165258;
    public static final int etEdit = 2131165476;
    public static final int flPic = 2131165473;
    /**
     * left, right, margin and fullscreen are entries 16, 17, 18 and 19. selected_view, gridview
     * and webview follow at 20, 21 and 22. findViewById searches only the view tree it is called
     * on, so the same constant can resolve to different views, or to null, depending on which
     * activity or inflated view is searched.
     */
    public static final int fullscreen = 2131165203;
    public static final int go_btn = 2131165464;
    public static final int gridview = 2131165205;
    public static final int head_arrowImageView = 2131165340;
    public static final int head_contentLayout = 2131165336;
    public static final int head_img = 2131165298;
    public static final int head_progressBar = 2131165341;
    public static final int head_rootLayout = 2131165335;
    public static final int head_tipsTextView = 2131165338;
    public static final int head_tsdxb_text = 2131165339;
    /**
     * header is entry 371. By number it falls between umeng_socialize_comment_list_progress (370)
     * and umeng_socialize_title (372), even though by name it sits among the h entries. When an id
     * shows up only as a number in a log, subtract 2131165184 to get the entry; the field holding
     * that value names the view.
     */
    public static final int header = 2131165555;
    public static final int homeAsUp = 2131165190;
    public static final int horizontal_line = 2131165293;
    public static final int im_right = 2131165421;
    public static final int image_area = 2131165345;
    public static final int image_detail_url = 2131165320;
    public static final int image_list_url = 2131165346;
    public static final int img_keyword_edittext = 2131165207;
    public static final int init_black_back = 2131165290;
    public static final int init_text = 2131165291;
    public static final int ivDelPic = 2131165475;
    public static final int ivImage = 2131165474;
    /**
     * The eight jiujiu_ ids form one unbroken run, entries 168 through 175, from jiujiu_item_main
     * at 168 to jiujiu_item_main_two at 175. Their numeric order inside the run still differs from
     * the name order here: jiujiu_title_text is 172, while jiujiu_time_text, listed after it, is
     * 174.
     */
    public static final int jiujiu_cps_buy_layout = 2131165353;
    public static final int jiujiu_image = 2131165354;
    public static final int jiujiu_item_main = 2131165352;
    public static final int jiujiu_item_main_two = 2131165359;
    public static final int jiujiu_price_text = 2131165355;
    public static final int jiujiu_time_text = 2131165358;
    public static final int jiujiu_title_text = 2131165356;
    public static final int jiujiu_zan_text = 2131165357;
    public static final int layout_all_area = 2131165458;
    public static final int layout_cat_title_bar = 2131165382;
    public static final int layout_cate_area = 2131165375;
    public static final int layout_category_area = 2131165457;
    public static final int layout_check_version = 2131165448;
    public static final int layout_font_size = 2131165462;
    public static final int layout_img_parent = 2131165441;
    public static final int layout_keyword = 2131165434;
    public static final int layout_keyword_area = 2131165456;
    public static final int layout_keyword_edit_parent = 2131165461;
    public static final int layout_keyword_parent = 2131165460;
    /**
     * layout_loadmore, progressbar and loadmore_comment_text are entries 176, 177 and 178,
     * directly after the jiujiu_ run. progressbar and update_progressBar (213) are distinct ids.
     * The exact constant must match the name the layout declares, or the lookup returns null
     * instead of the intended view.
     */
    public static final int layout_loadmore = 2131165360;
    public static final int layout_night = 2131165463;
    public static final int layout_notification = 2131165451;
    public static final int layout_notification_edit = 2131165429;
    public static final int layout_notification_parent = 2131165453;
    public static final int layout_notification_ring = 2131165454;
    public static final int layout_right = 2131165425;
    public static final int layout_search_area = 2131165378;
    public static final int layout_share = 2131165334;
    public static final int layout_share_pop = 2131165305;
    public static final int layout_tsdxbinfo_area = 2131165450;
    public static final int layout_user_report = 2131165447;
    public static final int left = 2131165200;
    /**
     * listMode (entry 2), listView (339) and list_item_main (160) are unrelated ids despite their
     * shared start. Java identifiers are case-sensitive, so listView and a lowercase listview
     * would be different names. The constant used must match the declared id exactly.
     */
    public static final int listMode = 2131165186;
    public static final int listView = 2131165523;
    public static final int list_item_main = 2131165344;
    public static final int list_pinglun = 2131165350;
    public static final int list_price_text = 2131165347;
    public static final int list_product_DCS = 2131165349;
    public static final int list_product_title = 2131165348;
    public static final int list_txt_gobuy = 2131165351;
    public static final int llImage = 2131165469;
    public static final int ll_text_limit_unit = 2131165471;
    public static final int loading_comment_text = 2131165327;
    public static final int loading_hint = 2131165342;
    public static final int loading_progressBar = 2131165343;
    public static final int loadmore_comment_text = 2131165362;
    public static final int login_area = 2131165424;
    public static final int login_line1 = 2131165368;
    public static final int login_line2 = 2131165372;
    public static final int login_root_layout = 2131165365;
    public static final int loginbar = 2131165369;
    public static final int lv_menu = 2131165219;
    public static final int lyLocationProgressBar = 2131165401;
    public static final int ly_loading = 2131165400;
    public static final int ly_my_browser = 2131165398;
    public static final int ly_video_container = 2131165404;
    public static final int main_bottomline_img = 2131165387;
    public static final int main_layout = 2131165373;
    public static final int main_pager = 2131165388;
    public static final int main_title_search = 2131165381;
    public static final int margin = 2131165202;
    public static final int menu_bottom_panel = 2131165221;
    public static final int menu_check_area = 2131165235;
    public static final int menu_check_text = 2131165224;
    public static final int menu_exit_text = 2131165231;
    public static final int menu_login_area = 2131165226;
    public static final int menu_notification_text = 2131165233;
    public static final int menu_pindao_divider = 2131165218;
    public static final int menu_pindao_text = 2131165217;
    public static final int menu_setting_text = 2131165222;
    /**
     * menu_settings holds 2131165630, or 0x7F0701BE: entry 446, the largest value in this class,
     * while wrap_content holds the smallest, entry 0. The class declares 447 fields, the same as
     * the count of values from entry 0 to entry 446. So if no two fields share a value, every
     * entry in that range is used exactly once.
     */
    public static final int menu_settings = 2131165630;
    public static final int menu_user_info_area = 2131165225;
    public static final int menu_user_report_text = 2131165232;
    public static final int menu_user_setting_text = 2131165223;
    public static final int mycommenttab = 2131165279;
    public static final int next_time = 2131165370;
    public static final int normal = 2131165185;
    public static final int notification_background = 2131165405;
    public static final int notification_icon = 2131165407;
    public static final int notification_layout = 2131165406;
    public static final int notification_name = 2131165409;
    public static final int notification_title = 2131165408;
    public static final int page_jiujiu = 2131165385;
    public static final int page_tao = 2131165386;
    public static final int page_tuijian = 2131165384;
    public static final int pager = 2131165411;
    public static final int pager_txt = 2131165412;
    public static final int pagerarea = 2131165410;
    public static final int paperhistory_title_layout = 2131165278;
    public static final int password = 2131165367;
    public static final int performance_btn = 2131165380;
    public static final int progress_bar_parent = 2131165570;
    public static final int progressbar = 2131165361;
    /**
     * The four pull_to_refresh_ ids are entries 409 to 412: pull_to_refresh_progress 409, image
     * 410, text 411 and updated_at 412. They sit in the upper range among the umeng_socialize_
     * ids, not next to head_rootLayout through head_progressBar at 151 to 157.
     */
    public static final int pull_to_refresh_image = 2131165594;
    public static final int pull_to_refresh_progress = 2131165593;
    public static final int pull_to_refresh_text = 2131165595;
    public static final int pull_to_refresh_updated_at = 2131165596;
    public static final int rbt_big_size = 2131165431;
    public static final int rbt_mid_size = 2131165432;
    public static final int rbt_small_size = 2131165433;
    public static final int refresh_bg = 2131165393;
    public static final int refresh_icon = 2131165394;
    public static final int refresh_layout = 2131165390;
    public static final int reg_btn = 2131165418;
    public static final int reg_edit_password = 2131165417;
    public static final int reg_edit_username = 2131165415;
    public static final int reg_edit_usernick = 2131165416;
    public static final int reg_scroll = 2131165413;
    public static final int register_area = 2131165428;
    public static final int register_root_layout = 2131165414;
    public static final int reply_comment_edittext = 2131165282;
    public static final int reply_comment_edittext_layout = 2131165281;
    public static final int reply_comment_layout = 2131165277;
    public static final int reply_comment_title = 2131165280;
    /**
     * layout_notification_edit (245), rgp_font_size (246) and the three rbt_ ids (247 to 249) form
     * one numeric run. It continues with layout_keyword at 250, text_show_eg at 251 and
     * detail_topbar at 252. Ids that are close by number can be far apart by name, as these are.
     */
    public static final int rgp_font_size = 2131165430;
    public static final int right = 2131165201;
    public static final int right_back_tip_area = 2131165234;
    public static final int right_showmenu_tip_area = 2131165227;
    public static final int rlTitle = 2131165466;
    public static final int rlTotal = 2131165470;
    public static final int rl_black_back = 2131165329;
    public static final int scroll = 2131165364;
    public static final int scroll_setting = 2131165446;
    public static final int search = 2131165396;
    public static final int search_bar_layout = 2131165220;
    public static final int search_btn = 2131165379;
    public static final int search_head = 2131165374;
    public static final int search_null_layout = 2131165422;
    public static final int search_null_text = 2131165423;
    /**
     * search, search_btn, search_head, search_text and btn_search are five distinct ids, at
     * entries 212, 195, 190, 338 and 211. A view carries one id, so a lookup with one of these
     * constants never finds a view declared under another.
     */
    public static final int search_text = 2131165522;
    public static final int section = 2131165517;
    public static final int selected_view = 2131165204;
    public static final int setting_head_include = 2131165363;
    public static final int share_btn = 2131165465;
    public static final int share_icon = 2131165332;
    public static final int share_layout = 2131165330;
    public static final int share_qzone = 2131165312;
    public static final int share_qzone_text = 2131165313;
    public static final int share_sina_weibo = 2131165306;
    public static final int share_sina_weibo_text = 2131165307;
    public static final int share_tengxun_weibo = 2131165308;
    public static final int share_tengxun_weibo_text = 2131165309;
    public static final int share_weixin = 2131165310;
    public static final int share_weixin_text = 2131165311;
    public static final int showCustom = 2131165192;
    public static final int showHome = 2131165189;
    public static final int showTitle = 2131165191;
    public static final int slideBar = 2131165524;
    public static final int slidingmenumain = 2131165477;
    public static final int tabMode = 2131165187;
    public static final int tableRow1 = 2131165214;
    public static final int text_cai = 2131165324;
    public static final int text_ding = 2131165323;
    public static final int text_save = 2131165325;
    public static final int text_show_eg = 2131165435;
    public static final int tips_layout = 2131165337;
    /**
     * title (entry 336), v_title (235), tv_title_left (236) and umeng_socialize_title (372) are
     * separate ids. A view declared under any one of them answers only to that constant.
     */
    public static final int title = 2131165520;
    public static final int title_bar_back = 2131165438;
    public static final int title_bar_back_area = 2131165437;
    public static final int tsdxb_dialog_checkBox = 2131165211;
    public static final int tsdxb_dialog_check_layout = 2131165210;
    public static final int tsdxb_dialog_check_text = 2131165212;
    public static final int tsdxb_dialog_content_text = 2131165209;
    public static final int tsdxb_dialog_divider = 2131165213;
    public static final int tsdxb_dialog_no = 2131165215;
    public static final int tsdxb_dialog_title_text = 2131165208;
    public static final int tsdxb_dialog_yes = 2131165216;
    public static final int tv_text_limit = 2131165472;
    public static final int tv_title_left = 2131165420;
    public static final int tv_url = 2131165403;
    public static final int txt_comment = 2131165439;
    public static final int txt_current_version = 2131165449;
    /**
     * The umeng_common_ ids take entries 294 to 300, from umeng_common_progress_text at 294 to
     * umeng_common_progress_bar at 300. The umeng_fb_ ids continue at 301 to 315.
     */
    public static final int umeng_common_notification = 2131165482;
    public static final int umeng_common_notification_controller = 2131165479;
    public static final int umeng_common_progress_bar = 2131165484;
    public static final int umeng_common_progress_text = 2131165478;
    public static final int umeng_common_rich_notification_cancel = 2131165481;
    public static final int umeng_common_rich_notification_continue = 2131165480;
    public static final int umeng_common_title = 2131165483;
    public static final int umeng_fb_back = 2131165486;
    public static final int umeng_fb_contact_header = 2131165485;
    public static final int umeng_fb_contact_info = 2131165488;
    public static final int umeng_fb_contact_update_at = 2131165489;
    public static final int umeng_fb_conversation_contact_entry = 2131165491;
    public static final int umeng_fb_conversation_header = 2131165490;
    public static final int umeng_fb_conversation_list_wrapper = 2131165492;
    public static final int umeng_fb_conversation_umeng_logo = 2131165497;
    public static final int umeng_fb_list_reply_header = 2131165498;
    public static final int umeng_fb_reply_content = 2131165496;
    public static final int umeng_fb_reply_content_wrapper = 2131165494;
    public static final int umeng_fb_reply_date = 2131165499;
    public static final int umeng_fb_reply_list = 2131165493;
    public static final int umeng_fb_save = 2131165487;
    public static final int umeng_fb_send = 2131165495;
    /**
     * The umeng_socialize_ ids lie between entry 316 (umeng_socialize_funcation_area) and entry
     * 438 (umeng_socialize_divider). Other names are mixed in by number, such as section at 333,
     * title at 336, listView at 339 and webView at 385.
     */
    public static final int umeng_socialize_action_comment_im = 2131165502;
    public static final int umeng_socialize_action_comment_tv = 2131165503;
    public static final int umeng_socialize_action_like_tv = 2131165507;
    public static final int umeng_socialize_action_pv_im = 2131165515;
    public static final int umeng_socialize_action_pv_tv = 2131165516;
    public static final int umeng_socialize_action_share_im = 2131165510;
    public static final int umeng_socialize_action_share_tv = 2131165511;
    public static final int umeng_socialize_action_user_center_im = 2131165513;
    public static final int umeng_socialize_action_user_center_tv = 2131165514;
    public static final int umeng_socialize_alert_body = 2131165527;
    public static final int umeng_socialize_alert_button = 2131165529;
    public static final int umeng_socialize_alert_footer = 2131165528;
    public static final int umeng_socialize_avatar_imv = 2131165518;
    public static final int umeng_socialize_bind_cancel = 2131165536;
    public static final int umeng_socialize_bind_douban = 2131165534;
    public static final int umeng_socialize_bind_no_tip = 2131165535;
    public static final int umeng_socialize_bind_qzone = 2131165530;
    public static final int umeng_socialize_bind_renren = 2131165533;
    public static final int umeng_socialize_bind_sina = 2131165532;
    public static final int umeng_socialize_bind_tel = 2131165531;
    public static final int umeng_socialize_comment_avatar = 2131165539;
    public static final int umeng_socialize_comment_bt = 2131165501;
    public static final int umeng_socialize_comment_item = 2131165537;
    public static final int umeng_socialize_comment_item_content = 2131165541;
    public static final int umeng_socialize_comment_item_has_location = 2131165543;
    public static final int umeng_socialize_comment_item_name = 2131165540;
    public static final int umeng_socialize_comment_item_profile_gp = 2131165538;
    public static final int umeng_socialize_comment_item_time = 2131165542;
    public static final int umeng_socialize_comment_list = 2131165553;
    public static final int umeng_socialize_comment_list_progress = 2131165554;
    public static final int umeng_socialize_comment_more_root = 2131165547;
    public static final int umeng_socialize_comment_write = 2131165552;
    public static final int umeng_socialize_content = 2131165548;
    public static final int umeng_socialize_divider = 2131165622;
    public static final int umeng_socialize_first_area = 2131165559;
    public static final int umeng_socialize_first_area_title = 2131165558;
    public static final int umeng_socialize_follow = 2131165567;
    public static final int umeng_socialize_follow_check = 2131165568;
    public static final int umeng_socialize_full_alert_dialog_divider = 2131165565;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131165562;
    public static final int umeng_socialize_full_alert_dialog_item_status = 2131165564;
    public static final int umeng_socialize_full_alert_dialog_item_text = 2131165563;
    public static final int umeng_socialize_funcation_area = 2131165500;
    public static final int umeng_socialize_ic = 2131165610;
    public static final int umeng_socialize_icon = 2131165619;
    public static final int umeng_socialize_info = 2131165546;
    public static final int umeng_socialize_like_bt = 2131165504;
    public static final int umeng_socialize_like_bt_progress = 2131165508;
    public static final int umeng_socialize_like_bt_show = 2131165505;
    public static final int umeng_socialize_like_icon = 2131165506;
    public static final int umeng_socialize_line_edit = 2131165551;
    /**
     * umeng_socialize_line_serach is entry 337 and umeng_socialize_line_edit is 367. Field names
     * are used exactly as declared; a differently spelled reference will not compile.
     */
    public static final int umeng_socialize_line_serach = 2131165521;
    public static final int umeng_socialize_load_error = 2131165608;
    public static final int umeng_socialize_location_ic = 2131165576;
    public static final int umeng_socialize_location_progressbar = 2131165577;
    public static final int umeng_socialize_loginAddr = 2131165615;
    public static final int umeng_socialize_loginButton = 2131165614;
    public static final int umeng_socialize_loginNm = 2131165612;
    public static final int umeng_socialize_login_switch = 2131165613;
    public static final int umeng_socialize_map = 2131165544;
    public static final int umeng_socialize_map_invisable = 2131165545;
    public static final int umeng_socialize_msg = 2131165620;
    public static final int umeng_socialize_pb = 2131165550;
    public static final int umeng_socialize_post_comment_bottom_area = 2131165572;
    public static final int umeng_socialize_post_comment_edittext = 2131165579;
    public static final int umeng_socialize_post_comment_fetch_img = 2131165573;
    public static final int umeng_socialize_post_comment_location = 2131165574;
    public static final int umeng_socialize_post_comment_previewImg = 2131165575;
    public static final int umeng_socialize_post_comment_titlebar = 2131165571;
    public static final int umeng_socialize_post_cws_ic = 2131165580;
    public static final int umeng_socialize_post_cws_selected = 2131165581;
    public static final int umeng_socialize_post_fetch_image = 2131165585;
    public static final int umeng_socialize_post_ws_area = 2131165578;
    public static final int umeng_socialize_progress = 2131165525;
    public static final int umeng_socialize_second_area = 2131165561;
    public static final int umeng_socialize_second_area_title = 2131165560;
    public static final int umeng_socialize_share_area = 2131165616;
    public static final int umeng_socialize_share_at = 2131165587;
    public static final int umeng_socialize_share_bottom_area = 2131165584;
    public static final int umeng_socialize_share_bt = 2131165509;
    public static final int umeng_socialize_share_config_area = 2131165618;
    public static final int umeng_socialize_share_edittext = 2131165591;
    public static final int umeng_socialize_share_location = 2131165586;
    public static final int umeng_socialize_share_previewImg = 2131165588;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131165590;
    public static final int umeng_socialize_share_previewImg_remove = 2131165589;
    public static final int umeng_socialize_share_root = 2131165582;
    public static final int umeng_socialize_share_titlebar = 2131165583;
    public static final int umeng_socialize_share_tv = 2131165617;
    public static final int umeng_socialize_share_word_num = 2131165592;
    public static final int umeng_socialize_shareboard_image = 2131165597;
    public static final int umeng_socialize_shareboard_pltform_name = 2131165598;
    public static final int umeng_socialize_spinner_img = 2131165599;
    public static final int umeng_socialize_spinner_txt = 2131165600;
    public static final int umeng_socialize_text = 2131165549;
    public static final int umeng_socialize_text_view = 2131165519;
    public static final int umeng_socialize_tipinfo = 2131165526;
    public static final int umeng_socialize_title = 2131165556;
    public static final int umeng_socialize_title_bar_leftBt = 2131165601;
    public static final int umeng_socialize_title_bar_middleTv = 2131165602;
    public static final int umeng_socialize_title_bar_middle_tab = 2131165603;
    public static final int umeng_socialize_title_bar_rightBt = 2131165606;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131165607;
    public static final int umeng_socialize_title_middle_left = 2131165604;
    public static final int umeng_socialize_title_middle_right = 2131165605;
    public static final int umeng_socialize_title_tv = 2131165611;
    public static final int umeng_socialize_titlebar = 2131165566;
    public static final int umeng_socialize_toggle = 2131165621;
    public static final int umeng_socialize_ucenter_info = 2131165609;
    public static final int umeng_socialize_user_center_bt = 2131165512;
    /**
     * The umeng_update_ ids fill entries 439 to 444: wifi_indicator 439, id_close 440, content
     * 441, id_ok 442, id_cancel 443 and id_ignore 444. Only web (445) and menu_settings (446) lie
     * above them.
     */
    public static final int umeng_update_content = 2131165625;
    public static final int umeng_update_id_cancel = 2131165627;
    public static final int umeng_update_id_close = 2131165624;
    public static final int umeng_update_id_ignore = 2131165628;
    public static final int umeng_update_id_ok = 2131165626;
    public static final int umeng_update_wifi_indicator = 2131165623;
    /**
     * umeng_xp_ScrollView (entry 373), ScrollView (130), scroll (180), scroll_setting (262) and
     * reg_scroll (229) are five different ids. Finding one does not find the others.
     */
    public static final int umeng_xp_ScrollView = 2131165557;
    public static final int update_notification_progressbar = 2131165274;
    public static final int update_notification_progressblock = 2131165273;
    public static final int update_notification_progresstext = 2131165272;
    public static final int update_progressBar = 2131165397;
    public static final int useLogo = 2131165188;
    public static final int user_comment_time = 2131165301;
    public static final int user_dcs_area = 2131165322;
    public static final int user_info_area = 2131165299;
    public static final int username = 2131165366;
    public static final int v_title = 2131165419;
    /**
     * web, webView and webview hold entries 445, 385 and 22. webView and webview differ only in
     * letter case, yet they are distinct ids, so each needs its own exact constant.
     */
    public static final int web = 2131165629;
    public static final int webPeocessBar = 2131165402;
    public static final int webView = 2131165569;
    public static final int webview = 2131165206;
    /**
     * wrap_content is entry 0, or 0x7F070000. abs__max_action_buttons in R$integer is also entry 0
     * but has type byte 0x0B, giving 0x7F0B0000, so the two values still differ.
     */
    public static final int wrap_content = 2131165184;
}
