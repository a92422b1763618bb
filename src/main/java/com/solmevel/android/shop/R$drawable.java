/*
 * Maps each drawable name to a fixed int, holding only constant fields and no code. The first
 * field has the value 2130837504, and each field below it is exactly one higher. The names run in
 * ascending character order, so a field's value depends on where its name falls in that order.
 * Code elsewhere passes these ints where a drawable id is expected, which means the names and
 * their numbers must stay paired exactly as listed.
 */
package com.solmevel.android.shop;

/**
 * The class holds only static final int fields with literal initializers, so Java treats each one
 * as a compile-time constant. A class that reads, say, arrow gets the number 2130837617 copied
 * into its own bytecode when it is compiled. Editing a value here therefore changes nothing for
 * classes that are not recompiled. The class has no instance state, so nothing needs to be created
 * or set up before a field is read.
 */
public final class R$drawable {
    /**
     * The first entry sets the base. 2130837504 in hex is 0x7F020000. In the platform's resource
     * id layout, the top byte, the next byte and the low 16 bits hold the package, type and entry
     * index. Here that gives entry 0. Every later field adds one to the entry index, so a field's
     * value is 2130837504 plus the number of fields above it.
     */
    public static final int aa_action_bar_search = 2130837504;
    /**
     * The abs__ group sorts right after aa_action_bar_search because the names first differ at the
     * second character, where 'b' follows 'a'. The double underscore is part of each name as
     * written. Running from offset 1 to offset 112, the group holds 112 entries with no other
     * names between them.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837505;
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837506;
    public static final int abs__ab_bottom_solid_light_holo = 2130837507;
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837508;
    public static final int abs__ab_bottom_transparent_light_holo = 2130837509;
    public static final int abs__ab_share_pack_holo_dark = 2130837510;
    public static final int abs__ab_share_pack_holo_light = 2130837511;
    public static final int abs__ab_solid_dark_holo = 2130837512;
    /**
     * abs__ab_solid_light_holo (2130837513) sorts before abs__ab_solid_shadow_holo (2130837514)
     * because the names first differ at 'l' versus 's'. The order comes from comparing characters,
     * not from any grouping by theme or role.
     */
    public static final int abs__ab_solid_light_holo = 2130837513;
    public static final int abs__ab_solid_shadow_holo = 2130837514;
    public static final int abs__ab_stacked_solid_dark_holo = 2130837515;
    public static final int abs__ab_stacked_solid_light_holo = 2130837516;
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837517;
    public static final int abs__ab_stacked_transparent_light_holo = 2130837518;
    public static final int abs__ab_transparent_dark_holo = 2130837519;
    public static final int abs__ab_transparent_light_holo = 2130837520;
    public static final int abs__activated_background_holo_dark = 2130837521;
    public static final int abs__activated_background_holo_light = 2130837522;
    /**
     * The btn_cab_done entries run default, focused, plain, pressed, each with dark then light.
     * That is plain character order ('d' < 'f' < 'h' < 'p'), not the order of any button state.
     * For example, abs__btn_cab_done_holo_dark is 2130837527, which is offset 23 (0x17), so its
     * full value is 0x7F020017.
     */
    public static final int abs__btn_cab_done_default_holo_dark = 2130837523;
    public static final int abs__btn_cab_done_default_holo_light = 2130837524;
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837525;
    public static final int abs__btn_cab_done_focused_holo_light = 2130837526;
    public static final int abs__btn_cab_done_holo_dark = 2130837527;
    public static final int abs__btn_cab_done_holo_light = 2130837528;
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837529;
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837530;
    public static final int abs__cab_background_bottom_holo_dark = 2130837531;
    public static final int abs__cab_background_bottom_holo_light = 2130837532;
    public static final int abs__cab_background_top_holo_dark = 2130837533;
    public static final int abs__cab_background_top_holo_light = 2130837534;
    public static final int abs__ic_ab_back_holo_dark = 2130837535;
    public static final int abs__ic_ab_back_holo_light = 2130837536;
    public static final int abs__ic_cab_done_holo_dark = 2130837537;
    public static final int abs__ic_cab_done_holo_light = 2130837538;
    /**
     * A name that is a prefix of another sorts first. abs__ic_clear (2130837539) comes before
     * abs__ic_clear_disabled (2130837540), and close (2130837650) comes before close_normal
     * (2130837651) the same way.
     */
    public static final int abs__ic_clear = 2130837539;
    public static final int abs__ic_clear_disabled = 2130837540;
    public static final int abs__ic_clear_holo_light = 2130837541;
    public static final int abs__ic_clear_normal = 2130837542;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837543;
    public static final int abs__ic_clear_search_api_holo_light = 2130837544;
    public static final int abs__ic_commit_search_api_holo_dark = 2130837545;
    public static final int abs__ic_commit_search_api_holo_light = 2130837546;
    public static final int abs__ic_go = 2130837547;
    public static final int abs__ic_go_search_api_holo_light = 2130837548;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837549;
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837550;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837551;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837552;
    public static final int abs__ic_menu_share_holo_dark = 2130837553;
    public static final int abs__ic_menu_share_holo_light = 2130837554;
    public static final int abs__ic_search = 2130837555;
    public static final int abs__ic_search_api_holo_light = 2130837556;
    public static final int abs__ic_voice_search = 2130837557;
    public static final int abs__ic_voice_search_api_holo_light = 2130837558;
    public static final int abs__item_background_holo_dark = 2130837559;
    public static final int abs__item_background_holo_light = 2130837560;
    public static final int abs__list_activated_holo = 2130837561;
    public static final int abs__list_divider_holo_dark = 2130837562;
    public static final int abs__list_divider_holo_light = 2130837563;
    public static final int abs__list_focused_holo = 2130837564;
    public static final int abs__list_longpressed_holo = 2130837565;
    public static final int abs__list_pressed_holo_dark = 2130837566;
    public static final int abs__list_pressed_holo_light = 2130837567;
    public static final int abs__list_selector_background_transition_holo_dark = 2130837568;
    public static final int abs__list_selector_background_transition_holo_light = 2130837569;
    public static final int abs__list_selector_disabled_holo_dark = 2130837570;
    public static final int abs__list_selector_disabled_holo_light = 2130837571;
    public static final int abs__list_selector_holo_dark = 2130837572;
    public static final int abs__list_selector_holo_light = 2130837573;
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837574;
    public static final int abs__menu_dropdown_panel_holo_light = 2130837575;
    public static final int abs__progress_bg_holo_dark = 2130837576;
    public static final int abs__progress_bg_holo_light = 2130837577;
    public static final int abs__progress_horizontal_holo_dark = 2130837578;
    public static final int abs__progress_horizontal_holo_light = 2130837579;
    public static final int abs__progress_medium_holo = 2130837580;
    public static final int abs__progress_primary_holo_dark = 2130837581;
    public static final int abs__progress_primary_holo_light = 2130837582;
    public static final int abs__progress_secondary_holo_dark = 2130837583;
    public static final int abs__progress_secondary_holo_light = 2130837584;
    public static final int abs__search_dropdown_dark = 2130837585;
    public static final int abs__search_dropdown_light = 2130837586;
    /**
     * Digits sort before letters: '4' is 0x34 and 'a' is 0x61. So abs__spinner_48_inner_holo
     * (2130837587) and abs__spinner_48_outer_holo come before every abs__spinner_ab_ entry, even
     * though "48" and "ab" are unrelated pieces of the names.
     */
    public static final int abs__spinner_48_inner_holo = 2130837587;
    public static final int abs__spinner_48_outer_holo = 2130837588;
    public static final int abs__spinner_ab_default_holo_dark = 2130837589;
    public static final int abs__spinner_ab_default_holo_light = 2130837590;
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837591;
    public static final int abs__spinner_ab_disabled_holo_light = 2130837592;
    public static final int abs__spinner_ab_focused_holo_dark = 2130837593;
    public static final int abs__spinner_ab_focused_holo_light = 2130837594;
    public static final int abs__spinner_ab_holo_dark = 2130837595;
    public static final int abs__spinner_ab_holo_light = 2130837596;
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837597;
    public static final int abs__spinner_ab_pressed_holo_light = 2130837598;
    public static final int abs__tab_indicator_ab_holo = 2130837599;
    public static final int abs__tab_selected_focused_holo = 2130837600;
    public static final int abs__tab_selected_holo = 2130837601;
    public static final int abs__tab_selected_pressed_holo = 2130837602;
    public static final int abs__tab_unselected_pressed_holo = 2130837603;
    public static final int abs__textfield_search_default_holo_dark = 2130837604;
    public static final int abs__textfield_search_default_holo_light = 2130837605;
    public static final int abs__textfield_search_right_default_holo_dark = 2130837606;
    public static final int abs__textfield_search_right_default_holo_light = 2130837607;
    public static final int abs__textfield_search_right_selected_holo_dark = 2130837608;
    public static final int abs__textfield_search_right_selected_holo_light = 2130837609;
    public static final int abs__textfield_search_selected_holo_dark = 2130837610;
    public static final int abs__textfield_search_selected_holo_light = 2130837611;
    /**
     * The underscore (0x5F) sorts before lowercase letters.
     * abs__textfield_search_selected_holo_light (2130837611) therefore comes before
     * abs__textfield_searchview_holo_dark (2130837612), because at the point where they differ,
     * '_' is compared with 'v'.
     */
    public static final int abs__textfield_searchview_holo_dark = 2130837612;
    public static final int abs__textfield_searchview_holo_light = 2130837613;
    public static final int abs__textfield_searchview_right_holo_dark = 2130837614;
    public static final int abs__textfield_searchview_right_holo_light = 2130837615;
    /**
     * This is the last abs__ entry, at offset 112 (0x70), giving 0x7F020070 = 2130837616. The next
     * name, arrow, follows at offset 113 (0x71), so there is no gap in the numbers where the group
     * ends.
     */
    public static final int abs__toast_frame = 2130837616;
    public static final int arrow = 2130837617;
    public static final int back_bar = 2130837618;
    /**
     * bak_setting_next (2130837619) and bak_title_cut (2130837620) come before bakredbtn_normal_bg
     * (2130837621), because '_' sorts below 'r' at the fourth character. back_bar (2130837618) is
     * ahead of all three, because 'c' sorts below 'k' at the third character.
     */
    public static final int bak_setting_next = 2130837619;
    public static final int bak_title_cut = 2130837620;
    public static final int bakredbtn_normal_bg = 2130837621;
    public static final int bar_arrow_item_line = 2130837622;
    public static final int bar_shadow = 2130837623;
    public static final int base_loading_large_icon = 2130837624;
    public static final int base_pull_list_msg_indicator_arrow_down_drawable = 2130837625;
    public static final int base_pull_list_msg_indicator_arrow_up_drawable = 2130837626;
    public static final int bg_bar = 2130837627;
    public static final int bg_btn = 2130837628;
    public static final int bg_catedit = 2130837629;
    public static final int bg_content = 2130837630;
    public static final int bg_delwords = 2130837631;
    public static final int bg_delwords_nor = 2130837632;
    public static final int bg_delwords_sel = 2130837633;
    public static final int bg_nickedit = 2130837634;
    public static final int bg_title = 2130837635;
    public static final int bottom_buy_btn_bg = 2130837636;
    public static final int btn_detail_back = 2130837637;
    public static final int btn_detail_share = 2130837638;
    public static final int btn_setting_cancel = 2130837639;
    public static final int btn_setting_ok = 2130837640;
    public static final int buy_btn = 2130837641;
    public static final int buy_dw = 2130837642;
    public static final int buy_nm = 2130837643;
    public static final int cai_draw_left = 2130837644;
    public static final int cancel_search_right = 2130837645;
    /**
     * cat_alert_bg and cat_bar_bg come before catalog_bg, because '_' sorts below 'a'. catalog_bg
     * then comes before cattitlebar_txtsolid_style, because 'a' sorts below 't'. The four run
     * 2130837646 to 2130837649.
     */
    public static final int cat_alert_bg = 2130837646;
    public static final int cat_bar_bg = 2130837647;
    public static final int catalog_bg = 2130837648;
    public static final int cattitlebar_txtsolid_style = 2130837649;
    public static final int close = 2130837650;
    public static final int close_normal = 2130837651;
    public static final int close_press = 2130837652;
    public static final int close_selector = 2130837653;
    public static final int comment_content = 2130837654;
    public static final int comment_gray = 2130837655;
    /**
     * Each comment_* icon name is followed by its _checkbox_selector and _p forms in character
     * order. For comment_sina, no checkbox selector appears, and comment_weibo_checkbox_selector
     * (2130837664) sorts after comment_sina_p. Lookups should use the exact field names rather
     * than assume that every icon has the same set of variants.
     */
    public static final int comment_qqweibo = 2130837656;
    public static final int comment_qqweibo_checkbox_selector = 2130837657;
    public static final int comment_qqweibo_p = 2130837658;
    public static final int comment_qzone = 2130837659;
    public static final int comment_qzone_checkbox_selector = 2130837660;
    public static final int comment_qzone_p = 2130837661;
    public static final int comment_sina = 2130837662;
    public static final int comment_sina_p = 2130837663;
    public static final int comment_weibo_checkbox_selector = 2130837664;
    public static final int del_pic = 2130837665;
    public static final int detail_bottom_back = 2130837666;
    public static final int detail_bottom_back_p = 2130837667;
    public static final int detail_bottom_share = 2130837668;
    public static final int detail_bottom_share_p = 2130837669;
    public static final int detail_dcs_bg = 2130837670;
    public static final int detail_time_img = 2130837671;
    public static final int detail_txtsolid_style = 2130837672;
    public static final int dialog_bg = 2130837673;
    public static final int ding_draw_left = 2130837674;
    public static final int divider_soild_line = 2130837675;
    public static final int dota = 2130837676;
    public static final int email_left_icon = 2130837677;
    public static final int favorite_divider_line = 2130837678;
    public static final int fling_switch_cat_icon = 2130837679;
    public static final int home_load = 2130837680;
    public static final int ic_launcher = 2130837681;
    public static final int ic_new = 2130837682;
    public static final int ic_supportleft = 2130837683;
    /**
     * ic_supportleft (2130837683) comes before icon (2130837684), because the third characters are
     * '_' and 'o', and '_' sorts lower.
     */
    public static final int icon = 2130837684;
    public static final int icon_delwords = 2130837685;
    public static final int image_background = 2130837686;
    public static final int keyword_add = 2130837687;
    public static final int keyword_del = 2130837688;
    public static final int launcher16 = 2130837689;
    public static final int lbbk2 = 2130837690;
    public static final int loading_text = 2130837691;
    public static final int logo_default = 2130837692;
    public static final int logo_default_bai = 2130837693;
    public static final int logo_default_red = 2130837694;
    public static final int m_cancel_d = 2130837695;
    public static final int m_cancel_p = 2130837696;
    public static final int m_ok_d = 2130837697;
    public static final int m_ok_p = 2130837698;
    public static final int main_titlebar_cat = 2130837699;
    /**
     * The mall entries sort by characters, not by the number in each name: mall1, mall10, mall12
     * to mall17, then mall2 to mall9. So mall2 is 2130837708, eight above mall1's 2130837700. Code
     * that builds an id from the number in a name cannot just add an offset to mall1's value. It
     * has to read the named field.
     */
    public static final int mall1 = 2130837700;
    public static final int mall10 = 2130837701;
    public static final int mall12 = 2130837702;
    public static final int mall13 = 2130837703;
    public static final int mall14 = 2130837704;
    public static final int mall15 = 2130837705;
    public static final int mall16 = 2130837706;
    public static final int mall17 = 2130837707;
    public static final int mall2 = 2130837708;
    public static final int mall3 = 2130837709;
    public static final int mall4 = 2130837710;
    public static final int mall5 = 2130837711;
    public static final int mall6 = 2130837712;
    public static final int mall7 = 2130837713;
    public static final int mall8 = 2130837714;
    public static final int mall9 = 2130837715;
    /**
     * menu_bar_none_shadow (2130837716) follows mall9 (2130837715) directly, so the values stay
     * contiguous from the mall block into the next names.
     */
    public static final int menu_bar_none_shadow = 2130837716;
    public static final int menu_divider = 2130837717;
    public static final int menu_line_horizontal = 2130837718;
    public static final int nav_second_bar_border = 2130837719;
    public static final int notification = 2130837720;
    public static final int out_date_dialog_bg = 2130837721;
    public static final int pager_cat4 = 2130837722;
    public static final int pager_cat5 = 2130837723;
    public static final int paper_info_button = 2130837724;
    public static final int password_left_icon = 2130837725;
    public static final int pic_cate_icon = 2130837726;
    public static final int pic_fresh_n = 2130837727;
    public static final int pic_icon_fresh = 2130837728;
    public static final int pinglun = 2130837729;
    public static final int press_back_bar = 2130837730;
    /**
     * red_button_bg (2130837731) comes before redbtn_normal (2130837732), because the fourth
     * characters are '_' and 'b'. redbtn_normal comes before redbtn_normal_bg by the prefix rule,
     * and redbtn_press comes after both because 'p' sorts above 'n'.
     */
    public static final int red_button_bg = 2130837731;
    public static final int redbtn_normal = 2130837732;
    public static final int redbtn_normal_bg = 2130837733;
    public static final int redbtn_press = 2130837734;
    public static final int refresh = 2130837735;
    public static final int reyi_people = 2130837736;
    public static final int right_back_main_icon = 2130837737;
    public static final int rlxt1 = 2130837738;
    public static final int rootblock_default_bg = 2130837739;
    public static final int save_draw_left = 2130837740;
    public static final int search_back = 2130837741;
    public static final int search_bar_bg = 2130837742;
    public static final int search_edit_all_bg = 2130837743;
    /**
     * search_ico (2130837744) is one below searchicon (2130837745), because '_' sorts below 'i'.
     * The two names differ only in that underscore, so mixing them up gives the neighbouring id.
     */
    public static final int search_ico = 2130837744;
    public static final int searchicon = 2130837745;
    public static final int selector_update_version_btn = 2130837746;
    public static final int setting_back = 2130837747;
    public static final int setting_checkbox_selector = 2130837748;
    public static final int setting_dg = 2130837749;
    public static final int setting_kong = 2130837750;
    public static final int setting_next = 2130837751;
    /**
     * shadow (2130837752) comes before shadowright (2130837753) by the prefix rule.
     * share_weibo_up_bg and sharp_main_logo follow, because "shad" sorts below "shar" and "share"
     * sorts below "sharp".
     */
    public static final int shadow = 2130837752;
    public static final int shadowright = 2130837753;
    public static final int share_weibo_up_bg = 2130837754;
    public static final int sharp_main_logo = 2130837755;
    public static final int show_more_comment_bg = 2130837756;
    /**
     * The social_ entries come in blocks of four per name: bind_icon, bind_icon_night,
     * unbind_icon, unbind_icon_night. The qzone block starts at 2130837757, and each later block
     * starts four higher: sina at 761, tencent at 765 and weixin at 769. The _night form of an
     * icon is always exactly one above its plain form in this list.
     */
    public static final int social_qzone_bind_icon = 2130837757;
    public static final int social_qzone_bind_icon_night = 2130837758;
    public static final int social_qzone_unbind_icon = 2130837759;
    public static final int social_qzone_unbind_icon_night = 2130837760;
    public static final int social_sina_bind_icon = 2130837761;
    public static final int social_sina_bind_icon_night = 2130837762;
    public static final int social_sina_unbind_icon = 2130837763;
    public static final int social_sina_unbind_icon_night = 2130837764;
    public static final int social_tencent_bind_icon = 2130837765;
    public static final int social_tencent_bind_icon_night = 2130837766;
    public static final int social_tencent_unbind_icon = 2130837767;
    public static final int social_tencent_unbind_icon_night = 2130837768;
    public static final int social_weixin_bind_icon = 2130837769;
    public static final int social_weixin_bind_icon_night = 2130837770;
    public static final int social_weixin_unbind_icon = 2130837771;
    public static final int social_weixin_unbind_icon_night = 2130837772;
    public static final int st = 2130837773;
    public static final int sz = 2130837774;
    public static final int title_bg = 2130837775;
    public static final int title_bg_common = 2130837776;
    public static final int title_check_item_bg_common = 2130837777;
    public static final int title_cut = 2130837778;
    public static final int title_logo = 2130837779;
    public static final int ucenter_edite_bg = 2130837780;
    public static final int ucenter_edite_onfocus = 2130837781;
    /**
     * The umeng_ entries run from 2130837782 to 2130837952, which is 952 − 782 + 1 = 171
     * contiguous values. Within them, umeng_common_ sorts before umeng_fb_, then umeng_share_,
     * umeng_socialize_ and umeng_update_, again by plain character comparison.
     */
    public static final int umeng_common_gradient_green = 2130837782;
    public static final int umeng_common_gradient_orange = 2130837783;
    public static final int umeng_common_gradient_red = 2130837784;
    public static final int umeng_fb_arrow_right = 2130837785;
    public static final int umeng_fb_back_normal = 2130837786;
    public static final int umeng_fb_back_selected = 2130837787;
    /**
     * Several names here come as normal, selected or pressed, and selector forms, such as
     * umeng_fb_back_normal, umeng_fb_back_selected and umeng_fb_back_selector. Each form is its
     * own id one apart from its neighbours, so passing the wrong one of these fields still gives a
     * valid but different drawable.
     */
    public static final int umeng_fb_back_selector = 2130837788;
    public static final int umeng_fb_bar_bg = 2130837789;
    public static final int umeng_fb_btn_bg_selector = 2130837790;
    public static final int umeng_fb_conversation_bg = 2130837791;
    public static final int umeng_fb_gradient_green = 2130837792;
    public static final int umeng_fb_gradient_orange = 2130837793;
    public static final int umeng_fb_gray_frame = 2130837794;
    public static final int umeng_fb_list_item = 2130837795;
    public static final int umeng_fb_list_item_pressed = 2130837796;
    public static final int umeng_fb_list_item_selector = 2130837797;
    public static final int umeng_fb_logo = 2130837798;
    public static final int umeng_fb_point_new = 2130837799;
    public static final int umeng_fb_point_normal = 2130837800;
    public static final int umeng_fb_reply_left_bg = 2130837801;
    public static final int umeng_fb_reply_right_bg = 2130837802;
    public static final int umeng_fb_see_list_normal = 2130837803;
    public static final int umeng_fb_see_list_pressed = 2130837804;
    public static final int umeng_fb_see_list_selector = 2130837805;
    public static final int umeng_fb_statusbar_icon = 2130837806;
    public static final int umeng_fb_submit_selector = 2130837807;
    public static final int umeng_fb_tick_normal = 2130837808;
    public static final int umeng_fb_tick_selected = 2130837809;
    public static final int umeng_fb_tick_selector = 2130837810;
    public static final int umeng_fb_top_banner = 2130837811;
    public static final int umeng_fb_user_bubble = 2130837812;
    public static final int umeng_fb_write_normal = 2130837813;
    public static final int umeng_fb_write_pressed = 2130837814;
    public static final int umeng_fb_write_selector = 2130837815;
    public static final int umeng_share_bg_gridview = 2130837816;
    public static final int umeng_socialize_action_back = 2130837817;
    public static final int umeng_socialize_action_back_normal = 2130837818;
    public static final int umeng_socialize_action_back_selected = 2130837819;
    public static final int umeng_socialize_action_comment_normal = 2130837820;
    public static final int umeng_socialize_action_comment_selected = 2130837821;
    public static final int umeng_socialize_action_item_bg = 2130837822;
    public static final int umeng_socialize_action_like = 2130837823;
    public static final int umeng_socialize_action_personal_icon = 2130837824;
    public static final int umeng_socialize_action_personal_normal = 2130837825;
    public static final int umeng_socialize_action_personal_selected = 2130837826;
    public static final int umeng_socialize_action_share_icon = 2130837827;
    public static final int umeng_socialize_action_share_normal = 2130837828;
    public static final int umeng_socialize_action_share_selected = 2130837829;
    public static final int umeng_socialize_action_unlike = 2130837830;
    public static final int umeng_socialize_actionbar_bg = 2130837831;
    public static final int umeng_socialize_at_button = 2130837832;
    public static final int umeng_socialize_at_label_bg = 2130837833;
    public static final int umeng_socialize_at_normal = 2130837834;
    public static final int umeng_socialize_at_search_bg = 2130837835;
    public static final int umeng_socialize_at_selected = 2130837836;
    public static final int umeng_socialize_bind_bg = 2130837837;
    public static final int umeng_socialize_bind_bt = 2130837838;
    public static final int umeng_socialize_bind_select_bg = 2130837839;
    public static final int umeng_socialize_button_blue = 2130837840;
    public static final int umeng_socialize_button_grey = 2130837841;
    public static final int umeng_socialize_button_grey_blue = 2130837842;
    public static final int umeng_socialize_button_login = 2130837843;
    public static final int umeng_socialize_button_login_normal = 2130837844;
    public static final int umeng_socialize_button_login_pressed = 2130837845;
    public static final int umeng_socialize_button_red = 2130837846;
    public static final int umeng_socialize_button_red_blue = 2130837847;
    public static final int umeng_socialize_button_white = 2130837848;
    public static final int umeng_socialize_button_white_blue = 2130837849;
    public static final int umeng_socialize_checked = 2130837850;
    public static final int umeng_socialize_comment_bg = 2130837851;
    public static final int umeng_socialize_comment_icon = 2130837852;
    public static final int umeng_socialize_comment_item_bg_shape = 2130837853;
    public static final int umeng_socialize_comment_normal = 2130837854;
    public static final int umeng_socialize_comment_selected = 2130837855;
    /**
     * umeng_socialize_commnet_header_bg (2130837856) is spelled as shown and sorts after
     * umeng_socialize_comment_selected, because the names first differ at 'e' versus 'n'. Code
     * must refer to it by exactly this spelling.
     */
    public static final int umeng_socialize_commnet_header_bg = 2130837856;
    public static final int umeng_socialize_default_avatar = 2130837857;
    public static final int umeng_socialize_divider_line = 2130837858;
    public static final int umeng_socialize_douban_off = 2130837859;
    public static final int umeng_socialize_douban_on = 2130837860;
    public static final int umeng_socialize_facebook = 2130837861;
    public static final int umeng_socialize_fetch_image = 2130837862;
    public static final int umeng_socialize_fetch_image_disabled = 2130837863;
    public static final int umeng_socialize_fetch_location = 2130837864;
    public static final int umeng_socialize_fetch_location_disabled = 2130837865;
    public static final int umeng_socialize_gmail = 2130837866;
    public static final int umeng_socialize_google = 2130837867;
    public static final int umeng_socialize_input_bar = 2130837868;
    public static final int umeng_socialize_light_bar_bg = 2130837869;
    public static final int umeng_socialize_light_bar_bg_pad = 2130837870;
    public static final int umeng_socialize_location_grey = 2130837871;
    public static final int umeng_socialize_location_ic = 2130837872;
    public static final int umeng_socialize_location_mark = 2130837873;
    public static final int umeng_socialize_location_off = 2130837874;
    public static final int umeng_socialize_location_on = 2130837875;
    public static final int umeng_socialize_nav_bar_bg = 2130837876;
    public static final int umeng_socialize_nav_bar_bg_pad = 2130837877;
    public static final int umeng_socialize_oauth_check = 2130837878;
    public static final int umeng_socialize_oauth_check_off = 2130837879;
    public static final int umeng_socialize_oauth_check_on = 2130837880;
    public static final int umeng_socialize_pulltorefresh_arrow = 2130837881;
    public static final int umeng_socialize_pv = 2130837882;
    public static final int umeng_socialize_qq_login = 2130837883;
    public static final int umeng_socialize_qq_off = 2130837884;
    public static final int umeng_socialize_qq_on = 2130837885;
    public static final int umeng_socialize_qzone_off = 2130837886;
    public static final int umeng_socialize_qzone_on = 2130837887;
    public static final int umeng_socialize_refersh = 2130837888;
    public static final int umeng_socialize_renren_off = 2130837889;
    public static final int umeng_socialize_renren_on = 2130837890;
    public static final int umeng_socialize_search_icon = 2130837891;
    public static final int umeng_socialize_shape_bt = 2130837892;
    public static final int umeng_socialize_shape_cyan = 2130837893;
    public static final int umeng_socialize_shape_hollow_grey = 2130837894;
    public static final int umeng_socialize_shape_red = 2130837895;
    public static final int umeng_socialize_shape_solid_black = 2130837896;
    public static final int umeng_socialize_shape_solid_grey = 2130837897;
    public static final int umeng_socialize_shape_yellow = 2130837898;
    public static final int umeng_socialize_share_music = 2130837899;
    public static final int umeng_socialize_share_pic = 2130837900;
    public static final int umeng_socialize_share_to_button = 2130837901;
    public static final int umeng_socialize_share_transparent_corner = 2130837902;
    public static final int umeng_socialize_share_video = 2130837903;
    /**
     * umeng_socialize_share_video (2130837903) comes before
     * umeng_socialize_shareboard_item_background (2130837904), because '_' sorts below 'b' right
     * after "share".
     */
    public static final int umeng_socialize_shareboard_item_background = 2130837904;
    public static final int umeng_socialize_sidebar_normal = 2130837905;
    public static final int umeng_socialize_sidebar_selected = 2130837906;
    public static final int umeng_socialize_sidebar_selector = 2130837907;
    public static final int umeng_socialize_sina_off = 2130837908;
    public static final int umeng_socialize_sina_on = 2130837909;
    public static final int umeng_socialize_slate_bg = 2130837910;
    public static final int umeng_socialize_sms = 2130837911;
    public static final int umeng_socialize_switchbutton_bottom = 2130837912;
    public static final int umeng_socialize_switchbutton_btn_pressed = 2130837913;
    public static final int umeng_socialize_switchbutton_btn_unpressed = 2130837914;
    public static final int umeng_socialize_switchbutton_frame = 2130837915;
    public static final int umeng_socialize_switchbutton_mask = 2130837916;
    public static final int umeng_socialize_switchimage_choose = 2130837917;
    public static final int umeng_socialize_switchimage_unchoose = 2130837918;
    public static final int umeng_socialize_title_back_bt = 2130837919;
    public static final int umeng_socialize_title_back_bt_normal = 2130837920;
    public static final int umeng_socialize_title_back_bt_selected = 2130837921;
    public static final int umeng_socialize_title_right_bt = 2130837922;
    public static final int umeng_socialize_title_right_bt_normal = 2130837923;
    public static final int umeng_socialize_title_right_bt_selected = 2130837924;
    public static final int umeng_socialize_title_tab_button_left = 2130837925;
    public static final int umeng_socialize_title_tab_button_right = 2130837926;
    public static final int umeng_socialize_title_tab_left_normal = 2130837927;
    public static final int umeng_socialize_title_tab_left_pressed = 2130837928;
    public static final int umeng_socialize_title_tab_right_normal = 2130837929;
    public static final int umeng_socialize_title_tab_right_pressed = 2130837930;
    /**
     * umeng_socialize_twitter (2130837931) comes before umeng_socialize_tx_off and
     * umeng_socialize_tx_on, because 'w' sorts below 'x'. The tx entries list _off before _on,
     * because 'f' sorts below 'n'.
     */
    public static final int umeng_socialize_twitter = 2130837931;
    public static final int umeng_socialize_tx_off = 2130837932;
    public static final int umeng_socialize_tx_on = 2130837933;
    public static final int umeng_socialize_ucenter_hbg = 2130837934;
    public static final int umeng_socialize_wechat = 2130837935;
    public static final int umeng_socialize_window_shadow_pad = 2130837936;
    public static final int umeng_socialize_wxcircle = 2130837937;
    public static final int umeng_socialize_x_button = 2130837938;
    /**
     * All umeng_update_button_ entries come before umeng_update_close_bg_normal (2130837948),
     * because "button" sorts below "close" at its first letter. The cancel and ok button groups
     * each list focused, normal, selector, then tap.
     */
    public static final int umeng_update_button_cancel_bg_focused = 2130837939;
    public static final int umeng_update_button_cancel_bg_normal = 2130837940;
    public static final int umeng_update_button_cancel_bg_selector = 2130837941;
    public static final int umeng_update_button_cancel_bg_tap = 2130837942;
    public static final int umeng_update_button_close_bg_selector = 2130837943;
    public static final int umeng_update_button_ok_bg_focused = 2130837944;
    public static final int umeng_update_button_ok_bg_normal = 2130837945;
    public static final int umeng_update_button_ok_bg_selector = 2130837946;
    public static final int umeng_update_button_ok_bg_tap = 2130837947;
    public static final int umeng_update_close_bg_normal = 2130837948;
    public static final int umeng_update_close_bg_tap = 2130837949;
    public static final int umeng_update_dialog_bg = 2130837950;
    public static final int umeng_update_title_bg = 2130837951;
    public static final int umeng_update_wifi_disable = 2130837952;
    /**
     * unliked_icon (2130837953) comes directly after the last umeng_ entry, because the second
     * characters are 'm' and 'n'. From here on, the u names run update_, then user_center_ico,
     * then user_report_bg.
     */
    public static final int unliked_icon = 2130837953;
    public static final int update_version_btn_normal = 2130837954;
    public static final int update_version_btn_pressed = 2130837955;
    public static final int user_center_ico = 2130837956;
    public static final int user_report_bg = 2130837957;
    /**
     * user_report_bg (2130837957) comes before username_left_icon (2130837958), because '_' sorts
     * below 'n' right after "user".
     */
    public static final int username_left_icon = 2130837958;
    /**
     * x is the last entry, at offset 455 (0x1C7), giving 0x7F0201C7 = 2130837959. The class holds
     * 456 fields, at offsets 0 to 455 with no gaps. Because each value depends on its name's
     * position, any number copied out of this class belongs to this exact field list.
     */
    public static final int x = 2130837959;
}
