/*
 * Maps each layout resource to the int ID that the Android resource system gives it, so code can
 * pass a constant to inflation or setContentView instead of naming a file. The class holds only
 * public static final int fields and no methods. Every value follows the platform's resource ID
 * format: the top byte is 0x7F for the app package, the next byte is the resource type (0x03 for
 * layouts), and the low 16 bits are the entry index within that type.
 */
package com.solmevel.android.shop;

/**
 * Because every field is a compile-time constant, Java copies its value into each class that reads
 * it, so changing a number here does not reach callers until they are rebuilt. An ID with no
 * matching entry in the packaged resource table makes a lookup throw Resources.NotFoundException.
 */
public final class R$layout {
    /**
     * Entry index 0: 2130903040 is 0x7F030000, which is 0x7F000000 (2130706432) plus type 0x03
     * shifted left 16 bits (196608).
     */
    public static final int abs__action_bar_home = 2130903040;
    /**
     * From here down, each value is exactly one more than the value above it, in the same
     * alphabetical order as the names. A field's position in the list therefore gives its index;
     * this one is 2130903041, index 1.
     */
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__list_menu_item_checkbox = 2130903050;
    public static final int abs__list_menu_item_icon = 2130903051;
    public static final int abs__list_menu_item_radio = 2130903052;
    public static final int abs__popup_menu_item_layout = 2130903053;
    public static final int abs__screen_action_bar = 2130903054;
    public static final int abs__screen_action_bar_overlay = 2130903055;
    public static final int abs__screen_simple = 2130903056;
    public static final int abs__screen_simple_overlay_action_mode = 2130903057;
    public static final int abs__search_dropdown_item_icons_2line = 2130903058;
    public static final int abs__search_view = 2130903059;
    public static final int abs__simple_dropdown_hint = 2130903060;
    /**
     * Index 21 (2130903061 − 2130903040). Fields without the shared prefix above continue the same
     * run with no gap.
     */
    public static final int app_download_notification = 2130903061;
    public static final int cat_list_item = 2130903062;
    public static final int comment_edit_layout = 2130903063;
    public static final int comment_layout = 2130903064;
    public static final int comment_list_item = 2130903065;
    public static final int comment_title = 2130903066;
    public static final int detail_share = 2130903067;
    public static final int details = 2130903068;
    public static final int head_refresh_list_bar = 2130903069;
    public static final int home_loading = 2130903070;
    public static final int image_list_item = 2130903071;
    public static final int jiujiu_list_item = 2130903072;
    public static final int load_more = 2130903073;
    public static final int load_more_comment = 2130903074;
    public static final int login_layout = 2130903075;
    /**
     * Index 36, or 0x7F030024, worked out as 2130903076 − 2130903040 = 36.
     */
    public static final int main = 2130903076;
    public static final int menu = 2130903077;
    public static final int my_browser = 2130903078;
    public static final int notification = 2130903079;
    public static final int pager = 2130903080;
    public static final int register_layout = 2130903081;
    public static final int reply_common_title = 2130903082;
    public static final int search_null_layout = 2130903083;
    public static final int setting_account = 2130903084;
    public static final int setting_cats = 2130903085;
    public static final int setting_fontsize_edit = 2130903086;
    public static final int setting_head = 2130903087;
    public static final int setting_img = 2130903088;
    public static final int setting_main = 2130903089;
    public static final int setting_notification = 2130903090;
    public static final int setting_notification_edit = 2130903091;
    public static final int setting_notification_edit_category = 2130903092;
    public static final int setting_notification_edit_keyword = 2130903093;
    public static final int setting_notification_time = 2130903094;
    public static final int setting_other = 2130903095;
    public static final int share = 2130903096;
    public static final int share_mblog_view = 2130903097;
    public static final int sherlock_spinner_dropdown_item = 2130903098;
    public static final int sherlock_spinner_item = 2130903099;
    public static final int slidingmenumain = 2130903100;
    public static final int tsdxb_dialog_layout = 2130903101;
    /**
     * Index 62 (0x7F03003E). Names that share a prefix sit together only because the run is
     * alphabetical; the numbers encode no grouping beyond the type byte.
     */
    public static final int umeng_common_download_notification = 2130903102;
    public static final int umeng_fb_activity_contact = 2130903103;
    public static final int umeng_fb_activity_conversation = 2130903104;
    public static final int umeng_fb_list_header = 2130903105;
    public static final int umeng_fb_list_item = 2130903106;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903107;
    public static final int umeng_socialize_actionbar = 2130903108;
    public static final int umeng_socialize_at_item = 2130903109;
    public static final int umeng_socialize_at_overlay = 2130903110;
    public static final int umeng_socialize_at_view = 2130903111;
    public static final int umeng_socialize_base_alert_dialog = 2130903112;
    public static final int umeng_socialize_base_alert_dialog_button = 2130903113;
    public static final int umeng_socialize_bind_select_dialog = 2130903114;
    public static final int umeng_socialize_comment_content = 2130903115;
    public static final int umeng_socialize_comment_detail = 2130903116;
    public static final int umeng_socialize_comment_detail_nomap = 2130903117;
    public static final int umeng_socialize_comment_item = 2130903118;
    public static final int umeng_socialize_comment_more = 2130903119;
    public static final int umeng_socialize_comment_view = 2130903120;
    public static final int umeng_socialize_composer_header = 2130903121;
    public static final int umeng_socialize_failed_load_page = 2130903122;
    public static final int umeng_socialize_full_alert_dialog = 2130903123;
    public static final int umeng_socialize_full_alert_dialog_item = 2130903124;
    public static final int umeng_socialize_full_curtain = 2130903125;
    public static final int umeng_socialize_oauth_dialog = 2130903126;
    public static final int umeng_socialize_post_comment = 2130903127;
    public static final int umeng_socialize_post_comment_platform = 2130903128;
    public static final int umeng_socialize_post_share = 2130903129;
    public static final int umeng_socialize_pull_to_refresh_header = 2130903130;
    public static final int umeng_socialize_shareboard_item = 2130903131;
    public static final int umeng_socialize_simple_spinner_item = 2130903132;
    public static final int umeng_socialize_titile_bar = 2130903133;
    public static final int umeng_socialize_titile_bar_comment = 2130903134;
    public static final int umeng_socialize_ucenter = 2130903135;
    public static final int umeng_socialize_ucenter_platform_item = 2130903136;
    public static final int umeng_update_dialog = 2130903137;
    /**
     * Last and highest layout ID, at index 98 (0x7F030062). The 99 fields here fill indexes 0
     * through 98 with no gaps and no repeats.
     */
    public static final int webview = 2130903138;
}
