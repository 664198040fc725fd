/*
 * Gives each resource a fixed int identifier, sorted by kind into nested classes: strings,
 * integers, view ids, drawables, dimensions, colours, booleans, theme attributes and arrays. Every
 * field is a static final int with a literal initializer, so it is a compile-time constant. Other
 * code can use it in switch case labels and annotation arguments, and the Java compiler copies its
 * number into each class that reads it. Each field also carries the matching
 * android.support.annotation type annotation, which lets lint flag an identifier of one kind
 * passed where another kind is expected. The classes declare no methods or mutable state, so a
 * value turns into text, a view or a colour when it is handed to a platform lookup such as
 * Resources, findViewById or a theme query.
 */
package cn.norvedex;

/**
 * Final, and holds no members of its own, so callers always write R2.<kind>.<name>. The kind
 * qualifier cannot be dropped, because one simple name can appear under several kinds with
 * different numbers. For example, R2.string.preview is 2131624007 while R2.id.preview is
 * 2131296591. The nine kind blocks do not overlap (array 2130903040–2130903041, attr
 * 2130968576–2130968944, bool 2131034112–2131034116, color 2131099648–2131099799, dimen
 * 2131165184–2131165371, drawable 2131230726–2131231139, id 2131296256–2131296821, integer
 * 2131361792–2131361801, string 2131623936–2131624098), so no number here stands for two entries.
 */
public final class R2 {

    /**
     * Holds 163 string identifiers, from 2131623936 to 2131624098. Since 2131624098 − 2131623936 =
     * 162 and there are 163 fields, each value is exactly one above the field listed before it.
     * The ints are keys, not text: the text comes from Resources.getString or from a setText(int)
     * overload. Printing the int itself shows a ten-digit number instead of the string.
     */
    public static final class string {
        @android.support.annotation.StringRes
        public static final int abc_action_bar_home_description = 2131623936;
        /**
         * Another string identifier, 2131623937, one above abc_action_bar_home_description. The
         * two are separate resources, and nothing in this class links one to the other beyond the
         * adjacent numbers.
         */
        @android.support.annotation.StringRes
        public static final int abc_action_bar_home_description_format = 2131623937;
        @android.support.annotation.StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2131623938;
        @android.support.annotation.StringRes
        public static final int abc_action_bar_up_description = 2131623939;
        @android.support.annotation.StringRes
        public static final int abc_action_menu_overflow_description = 2131623940;
        @android.support.annotation.StringRes
        public static final int abc_action_mode_done = 2131623941;
        @android.support.annotation.StringRes
        public static final int abc_activity_chooser_view_see_all = 2131623942;
        @android.support.annotation.StringRes
        public static final int abc_activitychooserview_choose_application = 2131623943;
        @android.support.annotation.StringRes
        public static final int abc_capital_off = 2131623944;
        @android.support.annotation.StringRes
        public static final int abc_capital_on = 2131623945;
        /**
         * Although the name mentions a font family, the field is filed under string and holds
         * 2131623946, so it resolves through Resources.getString to text. It is not a Typeface or
         * a font resource.
         */
        @android.support.annotation.StringRes
        public static final int abc_font_family_body_1_material = 2131623946;
        @android.support.annotation.StringRes
        public static final int abc_font_family_body_2_material = 2131623947;
        @android.support.annotation.StringRes
        public static final int abc_font_family_button_material = 2131623948;
        @android.support.annotation.StringRes
        public static final int abc_font_family_caption_material = 2131623949;
        @android.support.annotation.StringRes
        public static final int abc_font_family_display_1_material = 2131623950;
        @android.support.annotation.StringRes
        public static final int abc_font_family_display_2_material = 2131623951;
        @android.support.annotation.StringRes
        public static final int abc_font_family_display_3_material = 2131623952;
        @android.support.annotation.StringRes
        public static final int abc_font_family_display_4_material = 2131623953;
        @android.support.annotation.StringRes
        public static final int abc_font_family_headline_material = 2131623954;
        @android.support.annotation.StringRes
        public static final int abc_font_family_menu_material = 2131623955;
        @android.support.annotation.StringRes
        public static final int abc_font_family_subhead_material = 2131623956;
        @android.support.annotation.StringRes
        public static final int abc_font_family_title_material = 2131623957;
        @android.support.annotation.StringRes
        public static final int abc_search_hint = 2131623958;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_clear = 2131623959;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_query = 2131623960;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_search = 2131623961;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_submit = 2131623962;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_voice = 2131623963;
        @android.support.annotation.StringRes
        public static final int abc_shareactionprovider_share_with = 2131623964;
        @android.support.annotation.StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131623965;
        /**
         * Last of the 31 abc_-prefixed strings, which run from 2131623936 to 2131623966 (lines of
         * fields 7 through 67, 31 entries, 2131623966 − 2131623936 = 30).
         */
        @android.support.annotation.StringRes
        public static final int abc_toolbar_collapse_description = 2131623966;
        /**
         * Starts a run of four action_-prefixed string identifiers, 2131623967 to 2131623970.
         * These are string keys and are unrelated to the id-class names that begin with action_,
         * such as id.action_bar (2131296266).
         */
        @android.support.annotation.StringRes
        public static final int action_copy_url = 2131623967;
        @android.support.annotation.StringRes
        public static final int action_more_operation = 2131623968;
        @android.support.annotation.StringRes
        public static final int action_open_in_browser = 2131623969;
        @android.support.annotation.StringRes
        public static final int action_refresh = 2131623970;
        /**
         * String identifier 2131623971. Reading it with getString yields the text stored under
         * this key; the number itself carries no text.
         */
        @android.support.annotation.StringRes
        public static final int app_name = 2131623971;
        /**
         * Although the name mentions a behavior, this is a string identifier (2131623972), so
         * getString returns text. Any class lookup by that text happens in code that reads it, not
         * here.
         */
        @android.support.annotation.StringRes
        public static final int appbar_scrolling_view_behavior = 2131623972;
        /**
         * String identifier 2131623973, adjacent to appbar_scrolling_view_behavior and independent
         * of it. Like the entry above, it yields text through getString.
         */
        @android.support.annotation.StringRes
        public static final int bottom_sheet_behavior = 2131623973;
        /**
         * String identifier 2131623974. It is unrelated to the id named counter_tag (2131296385)
         * and to the attr entries whose names start with counter, which live in other blocks.
         */
        @android.support.annotation.StringRes
        public static final int character_counter_pattern = 2131623974;
        /**
         * String identifier 2131623975. It is distinct from the view id et_vcode (2131296444) and
         * from the string login_get_vcode (2131623984), even though the names share a fragment.
         */
        @android.support.annotation.StringRes
        public static final int filter_vcode = 2131623975;
        /**
         * String key 2131623976. A separate string, mis_folder_all, has 2131623989; picking one
         * for the other compiles without complaint and shows whichever text that key holds.
         */
        @android.support.annotation.StringRes
        public static final int folder_all = 2131623976;
        /**
         * String identifier 2131623977. It sits between folder_all and the home_ strings in
         * numeric order.
         */
        @android.support.annotation.StringRes
        public static final int hello_blank_fragment = 2131623977;
        /**
         * First of six home_-prefixed string identifiers, 2131623978 to 2131623983. These are text
         * keys and differ from the drawable entries whose names start with home_, such as
         * drawable.home_new (2131230925).
         */
        @android.support.annotation.StringRes
        public static final int home_after_sale = 2131623978;
        @android.support.annotation.StringRes
        public static final int home_all_classification = 2131623979;
        @android.support.annotation.StringRes
        public static final int home_new_guest = 2131623980;
        @android.support.annotation.StringRes
        public static final int home_new_product = 2131623981;
        @android.support.annotation.StringRes
        public static final int home_recommendation = 2131623982;
        @android.support.annotation.StringRes
        public static final int home_sellers = 2131623983;
        /**
         * String identifier 2131623984. The next field, login_get_vcode_count_down, is a different
         * key (2131623985); nothing here derives one from the other.
         */
        @android.support.annotation.StringRes
        public static final int login_get_vcode = 2131623984;
        /**
         * String identifier 2131623985, one above login_get_vcode. Any placeholders in its text,
         * and their filling through getString(int, Object...), are decided by the resource content
         * and its callers, not by this constant.
         */
        @android.support.annotation.StringRes
        public static final int login_get_vcode_count_down = 2131623985;
        /**
         * Opens the 14 mis_-prefixed strings, 2131623986 to 2131623999. Several of them have an
         * unprefixed twin elsewhere in this class with a different number, so the prefix decides
         * which text is shown.
         */
        @android.support.annotation.StringRes
        public static final int mis_action_done = 2131623986;
        @android.support.annotation.StringRes
        public static final int mis_error_image_not_exist = 2131623987;
        @android.support.annotation.StringRes
        public static final int mis_error_no_permission = 2131623988;
        @android.support.annotation.StringRes
        public static final int mis_folder_all = 2131623989;
        /**
         * String key 2131623990. The unprefixed msg_amount_limit is a different key (2131624000),
         * ten higher.
         */
        @android.support.annotation.StringRes
        public static final int mis_msg_amount_limit = 2131623990;
        /**
         * String key 2131623991. The unprefixed msg_no_camera is 2131624001; the two are separate
         * resources.
         */
        @android.support.annotation.StringRes
        public static final int mis_msg_no_camera = 2131623991;
        @android.support.annotation.StringRes
        public static final int mis_permission_dialog_cancel = 2131623992;
        @android.support.annotation.StringRes
        public static final int mis_permission_dialog_ok = 2131623993;
        @android.support.annotation.StringRes
        public static final int mis_permission_dialog_title = 2131623994;
        /**
         * String identifier 2131623995. The following mis_permission_rationale_write_storage
         * (2131623996) is a separate key, not a variant chosen automatically.
         */
        @android.support.annotation.StringRes
        public static final int mis_permission_rationale = 2131623995;
        @android.support.annotation.StringRes
        public static final int mis_permission_rationale_write_storage = 2131623996;
        @android.support.annotation.StringRes
        public static final int mis_photo_unit = 2131623997;
        @android.support.annotation.StringRes
        public static final int mis_preview = 2131623998;
        /**
         * Last of the mis_ strings at 2131623999. 2131623999 − 2131623986 = 13, confirming 14
         * consecutive entries.
         */
        @android.support.annotation.StringRes
        public static final int mis_tip_take_photo = 2131623999;
        /**
         * String key 2131624000. It differs from mis_msg_amount_limit (2131623990) despite the
         * shared suffix.
         */
        @android.support.annotation.StringRes
        public static final int msg_amount_limit = 2131624000;
        /**
         * String key 2131624001. It differs from mis_msg_no_camera (2131623991).
         */
        @android.support.annotation.StringRes
        public static final int msg_no_camera = 2131624001;
        /**
         * String identifier 2131624002. The similarly named attr.passwordToggleContentDescription
         * is 2130968818, a theme attribute key that needs a styled-attribute lookup rather than
         * getString.
         */
        @android.support.annotation.StringRes
        public static final int password_toggle_content_description = 2131624002;
        /**
         * Filed as a string (2131624003), so getString returns its stored text. It is not a
         * drawable or path object; any parsing of that text happens outside this class.
         */
        @android.support.annotation.StringRes
        public static final int path_password_eye = 2131624003;
        @android.support.annotation.StringRes
        public static final int path_password_eye_mask_strike_through = 2131624004;
        @android.support.annotation.StringRes
        public static final int path_password_eye_mask_visible = 2131624005;
        /**
         * Last of four path_password_ string keys, 2131624003 to 2131624006. Each is read
         * separately through getString.
         */
        @android.support.annotation.StringRes
        public static final int path_password_strike_through = 2131624006;
        /**
         * String key 2131624007. R2.id.preview is 2131296591 and R2.string.mis_preview is
         * 2131623998; the class qualifier and prefix select among three unrelated resources.
         */
        @android.support.annotation.StringRes
        public static final int preview = 2131624007;
        /**
         * String identifier 2131624008. The next field, qv_remove, is 2131624009.
         */
        @android.support.annotation.StringRes
        public static final int qv_add = 2131624008;
        @android.support.annotation.StringRes
        public static final int qv_remove = 2131624009;
        /**
         * String identifier 2131624010. A name-based lookup such as Resources.getIdentifier must
         * use this exact spelling, since the name is matched character by character.
         */
        @android.support.annotation.StringRes
        public static final int seach_guohui = 2131624010;
        @android.support.annotation.StringRes
        public static final int search_menu_title = 2131624011;
        /**
         * String key 2131624012. R2.id.share (2131296682) and R2.drawable.kit_share (2131230989)
         * are other kinds with different numbers, so the qualifier matters.
         */
        @android.support.annotation.StringRes
        public static final int share = 2131624012;
        /**
         * Opens the 85 ssdk_-prefixed strings, 2131624013 through 2131624097 (84 + 1).
         */
        @android.support.annotation.StringRes
        public static final int ssdk_alipay = 2131624013;
        /**
         * Pairs with ssdk_alipay (2131624013) as a separate key, 2131624014. Several ssdk_ names
         * appear both bare and with the _client_inavailable suffix, each pair one apart.
         */
        @android.support.annotation.StringRes
        public static final int ssdk_alipay_client_inavailable = 2131624014;
        @android.support.annotation.StringRes
        public static final int ssdk_baidutieba = 2131624015;
        @android.support.annotation.StringRes
        public static final int ssdk_baidutieba_client_inavailable = 2131624016;
        @android.support.annotation.StringRes
        public static final int ssdk_bluetooth = 2131624017;
        @android.support.annotation.StringRes
        public static final int ssdk_douban = 2131624018;
        @android.support.annotation.StringRes
        public static final int ssdk_dropbox = 2131624019;
        @android.support.annotation.StringRes
        public static final int ssdk_email = 2131624020;
        @android.support.annotation.StringRes
        public static final int ssdk_evernote = 2131624021;
        @android.support.annotation.StringRes
        public static final int ssdk_facebook = 2131624022;
        @android.support.annotation.StringRes
        public static final int ssdk_facebookmessenger = 2131624023;
        @android.support.annotation.StringRes
        public static final int ssdk_facebookmessenger_client_inavailable = 2131624024;
        @android.support.annotation.StringRes
        public static final int ssdk_flickr = 2131624025;
        @android.support.annotation.StringRes
        public static final int ssdk_foursquare = 2131624026;
        /**
         * String key 2131624027, listed before ssdk_googleplus (2131624028). This pair does not
         * share one base spelling: the base is google_plus here and googleplus in the next field.
         * A name assembled by appending the suffix to the next field's name would not resolve.
         */
        @android.support.annotation.StringRes
        public static final int ssdk_google_plus_client_inavailable = 2131624027;
        @android.support.annotation.StringRes
        public static final int ssdk_googleplus = 2131624028;
        @android.support.annotation.StringRes
        public static final int ssdk_instagram = 2131624029;
        @android.support.annotation.StringRes
        public static final int ssdk_instagram_client_inavailable = 2131624030;
        /**
         * String key 2131624031. Its prefix is ssdk_instapager, while the entries from 2131624033
         * start with ssdk_instapaper. A prefix search for either spelling finds only part of the
         * group.
         */
        @android.support.annotation.StringRes
        public static final int ssdk_instapager_email_or_password_incorrect = 2131624031;
        /**
         * String identifier 2131624032. Whether its text is markup is decided by the resource
         * content; getString returns it as a plain string either way.
         */
        @android.support.annotation.StringRes
        public static final int ssdk_instapager_login_html = 2131624032;
        @android.support.annotation.StringRes
        public static final int ssdk_instapaper = 2131624033;
        @android.support.annotation.StringRes
        public static final int ssdk_instapaper_email = 2131624034;
        @android.support.annotation.StringRes
        public static final int ssdk_instapaper_login = 2131624035;
        @android.support.annotation.StringRes
        public static final int ssdk_instapaper_logining = 2131624036;
        @android.support.annotation.StringRes
        public static final int ssdk_instapaper_pwd = 2131624037;
        @android.support.annotation.StringRes
        public static final int ssdk_kaixin = 2131624038;
        @android.support.annotation.StringRes
        public static final int ssdk_kakaostory = 2131624039;
        @android.support.annotation.StringRes
        public static final int ssdk_kakaostory_client_inavailable = 2131624040;
        @android.support.annotation.StringRes
        public static final int ssdk_kakaotalk = 2131624041;
        @android.support.annotation.StringRes
        public static final int ssdk_kakaotalk_client_inavailable = 2131624042;
        @android.support.annotation.StringRes
        public static final int ssdk_laiwang = 2131624043;
        @android.support.annotation.StringRes
        public static final int ssdk_laiwang_client_inavailable = 2131624044;
        @android.support.annotation.StringRes
        public static final int ssdk_laiwangmoments = 2131624045;
        @android.support.annotation.StringRes
        public static final int ssdk_line = 2131624046;
        @android.support.annotation.StringRes
        public static final int ssdk_line_client_inavailable = 2131624047;
        @android.support.annotation.StringRes
        public static final int ssdk_linkedin = 2131624048;
        @android.support.annotation.StringRes
        public static final int ssdk_mingdao = 2131624049;
        @android.support.annotation.StringRes
        public static final int ssdk_mingdao_share_content = 2131624050;
        @android.support.annotation.StringRes
        public static final int ssdk_neteasemicroblog = 2131624051;
        /**
         * Opens the 12 ssdk_oks_ strings, 2131624052 to 2131624063, a sub-run inside the ssdk_
         * block.
         */
        @android.support.annotation.StringRes
        public static final int ssdk_oks_cancel = 2131624052;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_confirm = 2131624053;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_contacts = 2131624054;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_multi_share = 2131624055;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_pull_to_refresh = 2131624056;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_refreshing = 2131624057;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_release_to_refresh = 2131624058;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_share = 2131624059;
        /**
         * String key 2131624060. The following ssdk_oks_share_completed (2131624061) and
         * ssdk_oks_share_failed (2131624062) are independent keys that callers pick per outcome.
         */
        @android.support.annotation.StringRes
        public static final int ssdk_oks_share_canceled = 2131624060;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_share_completed = 2131624061;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_share_failed = 2131624062;
        /**
         * Last of the ssdk_oks_ run at 2131624063. 2131624063 − 2131624052 = 11, so the run has 12
         * entries.
         */
        @android.support.annotation.StringRes
        public static final int ssdk_oks_sharing = 2131624063;
        @android.support.annotation.StringRes
        public static final int ssdk_pinterest = 2131624064;
        @android.support.annotation.StringRes
        public static final int ssdk_pinterest_client_inavailable = 2131624065;
        @android.support.annotation.StringRes
        public static final int ssdk_pocket = 2131624066;
        @android.support.annotation.StringRes
        public static final int ssdk_qq = 2131624067;
        @android.support.annotation.StringRes
        public static final int ssdk_qq_client_inavailable = 2131624068;
        @android.support.annotation.StringRes
        public static final int ssdk_qzone = 2131624069;
        @android.support.annotation.StringRes
        public static final int ssdk_renren = 2131624070;
        @android.support.annotation.StringRes
        public static final int ssdk_share_to_baidutieba = 2131624071;
        @android.support.annotation.StringRes
        public static final int ssdk_share_to_mingdao = 2131624072;
        @android.support.annotation.StringRes
        public static final int ssdk_share_to_qq = 2131624073;
        @android.support.annotation.StringRes
        public static final int ssdk_share_to_qzone = 2131624074;
        /**
         * String key 2131624075, one above ssdk_share_to_qzone (2131624074). These are separate
         * texts, and no fallback from one to the other happens here.
         */
        @android.support.annotation.StringRes
        public static final int ssdk_share_to_qzone_default = 2131624075;
        @android.support.annotation.StringRes
        public static final int ssdk_shortmessage = 2131624076;
        @android.support.annotation.StringRes
        public static final int ssdk_sinaweibo = 2131624077;
        @android.support.annotation.StringRes
        public static final int ssdk_sohumicroblog = 2131624078;
        @android.support.annotation.StringRes
        public static final int ssdk_sohusuishenkan = 2131624079;
        @android.support.annotation.StringRes
        public static final int ssdk_tencentweibo = 2131624080;
        @android.support.annotation.StringRes
        public static final int ssdk_tumblr = 2131624081;
        @android.support.annotation.StringRes
        public static final int ssdk_twitter = 2131624082;
        @android.support.annotation.StringRes
        public static final int ssdk_use_login_button = 2131624083;
        @android.support.annotation.StringRes
        public static final int ssdk_vkontakte = 2131624084;
        @android.support.annotation.StringRes
        public static final int ssdk_website = 2131624085;
        @android.support.annotation.StringRes
        public static final int ssdk_wechat = 2131624086;
        @android.support.annotation.StringRes
        public static final int ssdk_wechat_client_inavailable = 2131624087;
        @android.support.annotation.StringRes
        public static final int ssdk_wechatfavorite = 2131624088;
        /**
         * String identifier 2131624089. It is separate from ssdk_wechat (2131624086) and
         * ssdk_wechatfavorite (2131624088).
         */
        @android.support.annotation.StringRes
        public static final int ssdk_wechatmoments = 2131624089;
        @android.support.annotation.StringRes
        public static final int ssdk_weibo_oauth_regiseter = 2131624090;
        @android.support.annotation.StringRes
        public static final int ssdk_weibo_upload_content = 2131624091;
        @android.support.annotation.StringRes
        public static final int ssdk_whatsapp = 2131624092;
        @android.support.annotation.StringRes
        public static final int ssdk_whatsapp_client_inavailable = 2131624093;
        @android.support.annotation.StringRes
        public static final int ssdk_yixin = 2131624094;
        @android.support.annotation.StringRes
        public static final int ssdk_yixin_client_inavailable = 2131624095;
        @android.support.annotation.StringRes
        public static final int ssdk_yixinmoments = 2131624096;
        /**
         * Last ssdk_ string at 2131624097. 2131624097 − 2131624013 = 84 gives the 85 entries of
         * the block.
         */
        @android.support.annotation.StringRes
        public static final int ssdk_youdao = 2131624097;
        /**
         * Highest string identifier, 2131624098. It is unrelated to
         * integer.status_bar_notification_info_maxnum (2131361801), which lives in the integer
         * block.
         */
        @android.support.annotation.StringRes
        public static final int status_bar_notification_info_overflow = 2131624098;
    }

    /**
     * Ten integer identifiers, 2131361792 to 2131361801. The numbers are keys, not the integers
     * themselves; the configured value comes from Resources.getInteger. Using a key directly as a
     * count or duration gives a figure above two billion.
     */
    public static final class integer {
        @android.support.annotation.IntegerRes
        public static final int abc_config_activityDefaultDur = 2131361792;
        @android.support.annotation.IntegerRes
        public static final int abc_config_activityShortDur = 2131361793;
        /**
         * Integer key 2131361794. If this number were passed straight to an animator as
         * milliseconds, 2131361794 ms would be about 24.7 days; the duration must first be read
         * with Resources.getInteger.
         */
        @android.support.annotation.IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131361794;
        @android.support.annotation.IntegerRes
        public static final int bottom_sheet_slide_duration = 2131361795;
        /**
         * Integer key 2131361796. The alpha value it names is obtained through
         * Resources.getInteger; the key itself is far outside any alpha range.
         */
        @android.support.annotation.IntegerRes
        public static final int cancel_button_image_alpha = 2131361796;
        @android.support.annotation.IntegerRes
        public static final int config_tooltipAnimTime = 2131361797;
        /**
         * Integer key 2131361798. Handing this to setMaxLines without first calling getInteger
         * would allow 2131361798 lines.
         */
        @android.support.annotation.IntegerRes
        public static final int design_snackbar_text_max_lines = 2131361798;
        /**
         * Integer key 2131361799. As raw milliseconds that is 2131361.799 s, or about 24.7 days,
         * which shows why getInteger must be called before the value is used as a time.
         */
        @android.support.annotation.IntegerRes
        public static final int hide_password_duration = 2131361799;
        /**
         * Integer key 2131361800, one above hide_password_duration. Each duration is read
         * independently.
         */
        @android.support.annotation.IntegerRes
        public static final int show_password_duration = 2131361800;
        /**
         * Last integer key, 2131361801. 2131361801 − 2131361792 = 9 confirms ten consecutive
         * entries.
         */
        @android.support.annotation.IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131361801;
    }

    /**
     * Holds 566 view and item identifiers, 2131296256 to 2131296821 (565 + 1). They are used with
     * findViewById, which returns null when no view in the searched hierarchy carries the id, and
     * compared against View.getId. Being compile-time constants, they can serve as switch case
     * labels. Because no two fields in R2 share a number, two different ids never clash as
     * duplicate labels.
     */
    public static final class id {
        @android.support.annotation.IdRes
        public static final int ALT = 2131296256;
        @android.support.annotation.IdRes
        public static final int CTRL = 2131296257;
        @android.support.annotation.IdRes
        public static final int FUNCTION = 2131296258;
        @android.support.annotation.IdRes
        public static final int META = 2131296259;
        @android.support.annotation.IdRes
        public static final int SHIFT = 2131296260;
        /**
         * Sixth and last of the uppercase ids (ALT through SYM, 2131296256 to 2131296261). They
         * are ids like the rest of the block.
         */
        @android.support.annotation.IdRes
        public static final int SYM = 2131296261;
        /**
         * Id 2131296262. The following aboard_entry_tag is a separate id (2131296263). Many names
         * here come in X and X_tag pairs one apart, and each member of a pair must be looked up on
         * its own.
         */
        @android.support.annotation.IdRes
        public static final int aboard_entry = 2131296262;
        @android.support.annotation.IdRes
        public static final int aboard_entry_tag = 2131296263;
        @android.support.annotation.IdRes
        public static final int accordion = 2131296264;
        /**
         * Id 2131296265. The trailing digit is part of the name only; no action1 exists in this
         * class.
         */
        @android.support.annotation.IdRes
        public static final int action0 = 2131296265;
        /**
         * Id 2131296266. It is distinct from action_bar_activity_content, action_bar_container and
         * action_bar_root (2131296267 to 2131296269).
         */
        @android.support.annotation.IdRes
        public static final int action_bar = 2131296266;
        @android.support.annotation.IdRes
        public static final int action_bar_activity_content = 2131296267;
        @android.support.annotation.IdRes
        public static final int action_bar_container = 2131296268;
        @android.support.annotation.IdRes
        public static final int action_bar_root = 2131296269;
        @android.support.annotation.IdRes
        public static final int action_bar_spinner = 2131296270;
        @android.support.annotation.IdRes
        public static final int action_bar_subtitle = 2131296271;
        @android.support.annotation.IdRes
        public static final int action_bar_title = 2131296272;
        /**
         * Id 2131296273. It is a different view key from action_bar_container (2131296268) and
         * container (2131296378).
         */
        @android.support.annotation.IdRes
        public static final int action_container = 2131296273;
        @android.support.annotation.IdRes
        public static final int action_context_bar = 2131296274;
        @android.support.annotation.IdRes
        public static final int action_divider = 2131296275;
        @android.support.annotation.IdRes
        public static final int action_image = 2131296276;
        @android.support.annotation.IdRes
        public static final int action_menu_divider = 2131296277;
        @android.support.annotation.IdRes
        public static final int action_menu_presenter = 2131296278;
        @android.support.annotation.IdRes
        public static final int action_mode_bar = 2131296279;
        @android.support.annotation.IdRes
        public static final int action_mode_bar_stub = 2131296280;
        @android.support.annotation.IdRes
        public static final int action_mode_close_button = 2131296281;
        @android.support.annotation.IdRes
        public static final int action_text = 2131296282;
        @android.support.annotation.IdRes
        public static final int actions = 2131296283;
        @android.support.annotation.IdRes
        public static final int activity_chooser_view_content = 2131296284;
        @android.support.annotation.IdRes
        public static final int add = 2131296285;
        @android.support.annotation.IdRes
        public static final int add_day = 2131296286;
        @android.support.annotation.IdRes
        public static final int address = 2131296287;
        @android.support.annotation.IdRes
        public static final int agree = 2131296288;
        @android.support.annotation.IdRes
        public static final int airways = 2131296289;
        @android.support.annotation.IdRes
        public static final int airways_english = 2131296290;
        /**
         * Camel-case id 2131296291. Name style does not affect lookup; findViewById matches the
         * number.
         */
        @android.support.annotation.IdRes
        public static final int alertTitle = 2131296291;
        @android.support.annotation.IdRes
        public static final int all = 2131296292;
        /**
         * Id 2131296293. R2.attr.alpha is 2130968615, a theme attribute key; the two are not
         * interchangeable.
         */
        @android.support.annotation.IdRes
        public static final int alpha = 2131296293;
        @android.support.annotation.IdRes
        public static final int always = 2131296294;
        @android.support.annotation.IdRes
        public static final int amount = 2131296295;
        @android.support.annotation.IdRes
        public static final int amount_tag = 2131296296;
        @android.support.annotation.IdRes
        public static final int answer = 2131296297;
        @android.support.annotation.IdRes
        public static final int answer_tag = 2131296298;
        @android.support.annotation.IdRes
        public static final int app_bar = 2131296299;
        /**
         * Id 2131296300, paired with arr_weather (2131296301). The de_temperature/de_weather ids
         * (2131296399, 2131296400) and weather_arrive/weather_departure (2131296811, 2131296812)
         * are further separate keys.
         */
        @android.support.annotation.IdRes
        public static final int arr_temperature = 2131296300;
        @android.support.annotation.IdRes
        public static final int arr_weather = 2131296301;
        /**
         * Starts the arrive group, 2131296302 through arrive_time at 2131296308. These are seven
         * distinct ids, including the _entry/_entry_tag pair.
         */
        @android.support.annotation.IdRes
        public static final int arrive = 2131296302;
        @android.support.annotation.IdRes
        public static final int arrive_entry = 2131296303;
        @android.support.annotation.IdRes
        public static final int arrive_entry_tag = 2131296304;
        @android.support.annotation.IdRes
        public static final int arrive_layout = 2131296305;
        @android.support.annotation.IdRes
        public static final int arrive_position = 2131296306;
        @android.support.annotation.IdRes
        public static final int arrive_tag = 2131296307;
        @android.support.annotation.IdRes
        public static final int arrive_time = 2131296308;
        @android.support.annotation.IdRes
        public static final int async = 2131296309;
        @android.support.annotation.IdRes
        public static final int attention = 2131296310;
        @android.support.annotation.IdRes
        public static final int auto = 2131296311;
        @android.support.annotation.IdRes
        public static final int back = 2131296312;
        /**
         * Id 2131296313. drawable.banner_spot (2131230820) and the attr banner_ entries (from
         * 2130968630) belong to other kinds and are not view keys.
         */
        @android.support.annotation.IdRes
        public static final int banner = 2131296313;
        @android.support.annotation.IdRes
        public static final int banner_home_content = 2131296314;
        @android.support.annotation.IdRes
        public static final int banner_indicatorId = 2131296315;
        @android.support.annotation.IdRes
        public static final int beginning = 2131296316;
        /**
         * Id 2131296317. The drawable entries starting bga_banner_ (2131230822 to 2131230825) are
         * images and are not found with findViewById.
         */
        @android.support.annotation.IdRes
        public static final int bgaBanner = 2131296317;
        @android.support.annotation.IdRes
        public static final int blocking = 2131296318;
        @android.support.annotation.IdRes
        public static final int both = 2131296319;
        @android.support.annotation.IdRes
        public static final int bottom = 2131296320;
        @android.support.annotation.IdRes
        public static final int bottom_top = 2131296321;
        /**
         * Id 2131296322. R2.drawable.btn_back is 2131230826 and R2.drawable.mis_btn_back is
         * 2131231001, so the same short name names three unrelated resources.
         */
        @android.support.annotation.IdRes
        public static final int btn_back = 2131296322;
        @android.support.annotation.IdRes
        public static final int btn_calculate = 2131296323;
        /**
         * Id 2131296324. It is a different key from cancel (2131296353) and cancel_action
         * (2131296354).
         */
        @android.support.annotation.IdRes
        public static final int btn_cancel = 2131296324;
        @android.support.annotation.IdRes
        public static final int btn_comment = 2131296325;
        @android.support.annotation.IdRes
        public static final int btn_datetime = 2131296326;
        @android.support.annotation.IdRes
        public static final int btn_forget = 2131296327;
        @android.support.annotation.IdRes
        public static final int btn_login = 2131296328;
        @android.support.annotation.IdRes
        public static final int btn_login_out = 2131296329;
        @android.support.annotation.IdRes
        public static final int btn_message = 2131296330;
        /**
         * Id 2131296331, separate from btn_message (2131296330). Hiding one view does not touch
         * the other.
         */
        @android.support.annotation.IdRes
        public static final int btn_message_red = 2131296331;
        @android.support.annotation.IdRes
        public static final int btn_ok = 2131296332;
        @android.support.annotation.IdRes
        public static final int btn_passenger = 2131296333;
        @android.support.annotation.IdRes
        public static final int btn_pay = 2131296334;
        @android.support.annotation.IdRes
        public static final int btn_phone = 2131296335;
        @android.support.annotation.IdRes
        public static final int btn_phone_login = 2131296336;
        @android.support.annotation.IdRes
        public static final int btn_pickup_person = 2131296337;
        @android.support.annotation.IdRes
        public static final int btn_qq = 2131296338;
        @android.support.annotation.IdRes
        public static final int btn_refresh = 2131296339;
        @android.support.annotation.IdRes
        public static final int btn_refund = 2131296340;
        @android.support.annotation.IdRes
        public static final int btn_register = 2131296341;
        @android.support.annotation.IdRes
        public static final int btn_sender = 2131296342;
        @android.support.annotation.IdRes
        public static final int btn_status = 2131296343;
        @android.support.annotation.IdRes
        public static final int btn_submit = 2131296344;
        @android.support.annotation.IdRes
        public static final int btn_vcode = 2131296345;
        @android.support.annotation.IdRes
        public static final int btn_wechat = 2131296346;
        @android.support.annotation.IdRes
        public static final int btn_weibo = 2131296347;
        @android.support.annotation.IdRes
        public static final int buttonPanel = 2131296348;
        @android.support.annotation.IdRes
        public static final int calculate = 2131296349;
        @android.support.annotation.IdRes
        public static final int calculate_layout = 2131296350;
        @android.support.annotation.IdRes
        public static final int calendar = 2131296351;
        @android.support.annotation.IdRes
        public static final int calendar_tag = 2131296352;
        /**
         * Id 2131296353. cancel_action (2131296354) and cancel_follow (2131296355) follow as
         * separate views.
         */
        @android.support.annotation.IdRes
        public static final int cancel = 2131296353;
        @android.support.annotation.IdRes
        public static final int cancel_action = 2131296354;
        @android.support.annotation.IdRes
        public static final int cancel_follow = 2131296355;
        @android.support.annotation.IdRes
        public static final int canhe_price = 2131296356;
        @android.support.annotation.IdRes
        public static final int cash = 2131296357;
        @android.support.annotation.IdRes
        public static final int cash_tag = 2131296358;
        @android.support.annotation.IdRes
        public static final int category_btn = 2131296359;
        @android.support.annotation.IdRes
        public static final int category_group = 2131296360;
        @android.support.annotation.IdRes
        public static final int cb_point = 2131296361;
        @android.support.annotation.IdRes
        public static final int center = 2131296362;
        @android.support.annotation.IdRes
        public static final int center_horizontal = 2131296363;
        @android.support.annotation.IdRes
        public static final int center_vertical = 2131296364;
        @android.support.annotation.IdRes
        public static final int checkbox = 2131296365;
        @android.support.annotation.IdRes
        public static final int checkinRadio = 2131296366;
        @android.support.annotation.IdRes
        public static final int checkmark = 2131296367;
        @android.support.annotation.IdRes
        public static final int chronometer = 2131296368;
        @android.support.annotation.IdRes
        public static final int clean = 2131296369;
        @android.support.annotation.IdRes
        public static final int clear_history = 2131296370;
        @android.support.annotation.IdRes
        public static final int clip_horizontal = 2131296371;
        @android.support.annotation.IdRes
        public static final int clip_vertical = 2131296372;
        @android.support.annotation.IdRes
        public static final int collapseActionView = 2131296373;
        /**
         * Id 2131296374. btn_comment (2131296325), comment_content (2131296375) and radio_comment
         * (2131296608) are four distinct keys sharing the word.
         */
        @android.support.annotation.IdRes
        public static final int comment = 2131296374;
        @android.support.annotation.IdRes
        public static final int comment_content = 2131296375;
        @android.support.annotation.IdRes
        public static final int commit = 2131296376;
        @android.support.annotation.IdRes
        public static final int contact = 2131296377;
        /**
         * Id 2131296378. fragment_container (2131296471) is a different key, so a fragment
         * transaction must name the container its layout actually uses.
         */
        @android.support.annotation.IdRes
        public static final int container = 2131296378;
        /**
         * Id 2131296379. contentPanel (2131296380) and fl_content (2131296460) are separate, and
         * swapping them finds a different view or null.
         */
        @android.support.annotation.IdRes
        public static final int content = 2131296379;
        @android.support.annotation.IdRes
        public static final int contentPanel = 2131296380;
        @android.support.annotation.IdRes
        public static final int convertView = 2131296381;
        @android.support.annotation.IdRes
        public static final int coordinator = 2131296382;
        @android.support.annotation.IdRes
        public static final int cost = 2131296383;
        @android.support.annotation.IdRes
        public static final int count = 2131296384;
        /**
         * Id 2131296385. It is not related to string.character_counter_pattern (2131623974) beyond
         * the similar wording.
         */
        @android.support.annotation.IdRes
        public static final int counter_tag = 2131296385;
        @android.support.annotation.IdRes
        public static final int coupon = 2131296386;
        @android.support.annotation.IdRes
        public static final int coupon_price = 2131296387;
        @android.support.annotation.IdRes
        public static final int cover = 2131296388;
        @android.support.annotation.IdRes
        public static final int cube = 2131296389;
        @android.support.annotation.IdRes
        public static final int custom = 2131296390;
        @android.support.annotation.IdRes
        public static final int customPanel = 2131296391;
        /**
         * Id 2131296392. R2.color.cut_line is 2131099705, a colour key, so the qualifier decides
         * whether findViewById or a colour lookup is appropriate.
         */
        @android.support.annotation.IdRes
        public static final int cut_line = 2131296392;
        /**
         * Id 2131296393. webView (2131296813), kitWebView (2131296509) and wb_view (2131296810)
         * are three further distinct keys.
         */
        @android.support.annotation.IdRes
        public static final int cwj_webView = 2131296393;
        @android.support.annotation.IdRes
        public static final int dash_line1 = 2131296394;
        /**
         * Id 2131296395. datetime (2131296396), datetime_tag (2131296397), btn_datetime
         * (2131296326), rel_date (2131296638) and tv_date (2131296758) are all separate.
         */
        @android.support.annotation.IdRes
        public static final int date = 2131296395;
        @android.support.annotation.IdRes
        public static final int datetime = 2131296396;
        @android.support.annotation.IdRes
        public static final int datetime_tag = 2131296397;
        @android.support.annotation.IdRes
        public static final int day = 2131296398;
        @android.support.annotation.IdRes
        public static final int de_temperature = 2131296399;
        @android.support.annotation.IdRes
        public static final int de_weather = 2131296400;
        /**
         * Id 2131296401. Its counterpart by name, add_day, is 2131296286; the two are unrelated
         * numerically.
         */
        @android.support.annotation.IdRes
        public static final int dec_day = 2131296401;
        @android.support.annotation.IdRes
        public static final int decor_content_parent = 2131296402;
        @android.support.annotation.IdRes
        public static final int decrease = 2131296403;
        @android.support.annotation.IdRes
        public static final int defaultEffect = 2131296404;
        @android.support.annotation.IdRes
        public static final int default_activity_button = 2131296405;
        @android.support.annotation.IdRes
        public static final int delete = 2131296406;
        @android.support.annotation.IdRes
        public static final int deliver = 2131296407;
        @android.support.annotation.IdRes
        public static final int deliver_tag = 2131296408;
        @android.support.annotation.IdRes
        public static final int depart_layout = 2131296409;
        @android.support.annotation.IdRes
        public static final int departure = 2131296410;
        @android.support.annotation.IdRes
        public static final int departure_tag = 2131296411;
        @android.support.annotation.IdRes
        public static final int depth = 2131296412;
        @android.support.annotation.IdRes
        public static final int design_bottom_sheet = 2131296413;
        @android.support.annotation.IdRes
        public static final int design_menu_item_action_area = 2131296414;
        @android.support.annotation.IdRes
        public static final int design_menu_item_action_area_stub = 2131296415;
        @android.support.annotation.IdRes
        public static final int design_menu_item_text = 2131296416;
        @android.support.annotation.IdRes
        public static final int design_navigation_view = 2131296417;
        @android.support.annotation.IdRes
        public static final int disableHome = 2131296418;
        @android.support.annotation.IdRes
        public static final int discount = 2131296419;
        @android.support.annotation.IdRes
        public static final int dish_list = 2131296420;
        @android.support.annotation.IdRes
        public static final int distance = 2131296421;
        @android.support.annotation.IdRes
        public static final int distance_tag = 2131296422;
        @android.support.annotation.IdRes
        public static final int duration = 2131296423;
        @android.support.annotation.IdRes
        public static final int duration_tag = 2131296424;
        /**
         * Id 2131296425. It is different from et_search (2131296442) and search_src_text
         * (2131296676).
         */
        @android.support.annotation.IdRes
        public static final int edit_query = 2131296425;
        @android.support.annotation.IdRes
        public static final int empty_view = 2131296426;
        @android.support.annotation.IdRes
        public static final int end = 2131296427;
        @android.support.annotation.IdRes
        public static final int end_padder = 2131296428;
        @android.support.annotation.IdRes
        public static final int ensure = 2131296429;
        @android.support.annotation.IdRes
        public static final int enterAlways = 2131296430;
        @android.support.annotation.IdRes
        public static final int enterAlwaysCollapsed = 2131296431;
        /**
         * Opens the 13 et_-prefixed ids, 2131296432 to 2131296444.
         */
        @android.support.annotation.IdRes
        public static final int et_address = 2131296432;
        @android.support.annotation.IdRes
        public static final int et_content = 2131296433;
        @android.support.annotation.IdRes
        public static final int et_img_code = 2131296434;
        @android.support.annotation.IdRes
        public static final int et_name = 2131296435;
        /**
         * Id 2131296436. et_password (2131296437), et_pwd (2131296439) and et_pwd_sure
         * (2131296440) are separate fields; a login form and a change-password form may bind
         * different ones.
         */
        @android.support.annotation.IdRes
        public static final int et_old_password = 2131296436;
        @android.support.annotation.IdRes
        public static final int et_password = 2131296437;
        @android.support.annotation.IdRes
        public static final int et_phone = 2131296438;
        /**
         * Id 2131296439, distinct from et_password (2131296437) even though both names read as a
         * password field.
         */
        @android.support.annotation.IdRes
        public static final int et_pwd = 2131296439;
        @android.support.annotation.IdRes
        public static final int et_pwd_sure = 2131296440;
        @android.support.annotation.IdRes
        public static final int et_remark = 2131296441;
        @android.support.annotation.IdRes
        public static final int et_search = 2131296442;
        @android.support.annotation.IdRes
        public static final int et_username = 2131296443;
        /**
         * Last et_ id at 2131296444. 2131296444 − 2131296432 = 12, so 13 entries.
         */
        @android.support.annotation.IdRes
        public static final int et_vcode = 2131296444;
        @android.support.annotation.IdRes
        public static final int exact_arrive = 2131296445;
        @android.support.annotation.IdRes
        public static final int exact_arrive_tag = 2131296446;
        @android.support.annotation.IdRes
        public static final int exact_depart = 2131296447;
        @android.support.annotation.IdRes
        public static final int exact_depart_tag = 2131296448;
        @android.support.annotation.IdRes
        public static final int exitUntilCollapsed = 2131296449;
        @android.support.annotation.IdRes
        public static final int expand_activities_button = 2131296450;
        @android.support.annotation.IdRes
        public static final int expanded_menu = 2131296451;
        @android.support.annotation.IdRes
        public static final int expirydate = 2131296452;
        @android.support.annotation.IdRes
        public static final int fade = 2131296453;
        @android.support.annotation.IdRes
        public static final int failed = 2131296454;
        @android.support.annotation.IdRes
        public static final int faq = 2131296455;
        @android.support.annotation.IdRes
        public static final int fill = 2131296456;
        @android.support.annotation.IdRes
        public static final int fill_horizontal = 2131296457;
        @android.support.annotation.IdRes
        public static final int fill_vertical = 2131296458;
        @android.support.annotation.IdRes
        public static final int fixed = 2131296459;
        /**
         * Id 2131296460. It is a separate key from content and fragment_container.
         */
        @android.support.annotation.IdRes
        public static final int fl_content = 2131296460;
        @android.support.annotation.IdRes
        public static final int flightRadio = 2131296461;
        @android.support.annotation.IdRes
        public static final int flight_add = 2131296462;
        @android.support.annotation.IdRes
        public static final int flight_cancel = 2131296463;
        @android.support.annotation.IdRes
        public static final int flight_query = 2131296464;
        @android.support.annotation.IdRes
        public static final int flight_view = 2131296465;
        @android.support.annotation.IdRes
        public static final int flip = 2131296466;
        @android.support.annotation.IdRes
        public static final int fly = 2131296467;
        @android.support.annotation.IdRes
        public static final int food_drink = 2131296468;
        @android.support.annotation.IdRes
        public static final int footer = 2131296469;
        @android.support.annotation.IdRes
        public static final int forever = 2131296470;
        /**
         * Id 2131296471. A transaction using container (2131296378) instead targets a different
         * view.
         */
        @android.support.annotation.IdRes
        public static final int fragment_container = 2131296471;
        @android.support.annotation.IdRes
        public static final int fullcut = 2131296472;
        @android.support.annotation.IdRes
        public static final int funGroup = 2131296473;
        @android.support.annotation.IdRes
        public static final int general_contacts = 2131296474;
        @android.support.annotation.IdRes
        public static final int ghost_view = 2131296475;
        /**
         * Id 2131296476. gridView (2131296477), image_grid (2131296494), gv_calendar (2131296478)
         * and gv_hot (2131296479) are four more distinct grid-related keys.
         */
        @android.support.annotation.IdRes
        public static final int grid = 2131296476;
        @android.support.annotation.IdRes
        public static final int gridView = 2131296477;
        @android.support.annotation.IdRes
        public static final int gv_calendar = 2131296478;
        @android.support.annotation.IdRes
        public static final int gv_hot = 2131296479;
        @android.support.annotation.IdRes
        public static final int head = 2131296480;
        @android.support.annotation.IdRes
        public static final int header_view = 2131296481;
        @android.support.annotation.IdRes
        public static final int history = 2131296482;
        @android.support.annotation.IdRes
        public static final int history_back = 2131296483;
        @android.support.annotation.IdRes
        public static final int history_tag = 2131296484;
        /**
         * Id 2131296485. homeAsUp (2131296486) and homeRadio (2131296487) are separate. An
         * options-menu handler that compares against these must use the exact constant a layout or
         * menu assigns.
         */
        @android.support.annotation.IdRes
        public static final int home = 2131296485;
        @android.support.annotation.IdRes
        public static final int homeAsUp = 2131296486;
        @android.support.annotation.IdRes
        public static final int homeRadio = 2131296487;
        /**
         * Id 2131296488. R2.drawable.home_icon_car is 2131230911, an image key with the same
         * simple name.
         */
        @android.support.annotation.IdRes
        public static final int home_icon_car = 2131296488;
        @android.support.annotation.IdRes
        public static final int hot = 2131296489;
        /**
         * Id 2131296490. R2.attr.icon (2130968760) is a theme attribute key with the same simple
         * name.
         */
        @android.support.annotation.IdRes
        public static final int icon = 2131296490;
        @android.support.annotation.IdRes
        public static final int icon_group = 2131296491;
        @android.support.annotation.IdRes
        public static final int ifRoom = 2131296492;
        @android.support.annotation.IdRes
        public static final int image = 2131296493;
        @android.support.annotation.IdRes
        public static final int image_grid = 2131296494;
        @android.support.annotation.IdRes
        public static final int increase = 2131296495;
        @android.support.annotation.IdRes
        public static final int indicator = 2131296496;
        @android.support.annotation.IdRes
        public static final int info = 2131296497;
        @android.support.annotation.IdRes
        public static final int introduction = 2131296498;
        @android.support.annotation.IdRes
        public static final int italic = 2131296499;
        @android.support.annotation.IdRes
        public static final int item_touch_helper_previous_elevation = 2131296500;
        /**
         * Id 2131296501. The seven iv_-prefixed ids that follow (2131296502 to 2131296508) are
         * separate views.
         */
        @android.support.annotation.IdRes
        public static final int iv = 2131296501;
        @android.support.annotation.IdRes
        public static final int iv_air = 2131296502;
        @android.support.annotation.IdRes
        public static final int iv_back = 2131296503;
        @android.support.annotation.IdRes
        public static final int iv_change = 2131296504;
        @android.support.annotation.IdRes
        public static final int iv_close = 2131296505;
        @android.support.annotation.IdRes
        public static final int iv_head = 2131296506;
        @android.support.annotation.IdRes
        public static final int iv_img_code = 2131296507;
        @android.support.annotation.IdRes
        public static final int iv_logo = 2131296508;
        /**
         * Id 2131296509. kit_loading (2131296510) and kit_loading_tip (2131296511) come next. The
         * drawables kit_loading_1, kit_loading_2 and loading_tip are images, not views.
         */
        @android.support.annotation.IdRes
        public static final int kitWebView = 2131296509;
        @android.support.annotation.IdRes
        public static final int kit_loading = 2131296510;
        @android.support.annotation.IdRes
        public static final int kit_loading_tip = 2131296511;
        @android.support.annotation.IdRes
        public static final int largeLabel = 2131296512;
        @android.support.annotation.IdRes
        public static final int left = 2131296513;
        @android.support.annotation.IdRes
        public static final int letter = 2131296514;
        /**
         * Id 2131296515. line1 and line3 (2131296516, 2131296517) are separate ids rather than
         * indexed variants.
         */
        @android.support.annotation.IdRes
        public static final int line = 2131296515;
        @android.support.annotation.IdRes
        public static final int line1 = 2131296516;
        @android.support.annotation.IdRes
        public static final int line3 = 2131296517;
        @android.support.annotation.IdRes
        public static final int listMode = 2131296518;
        /**
         * Id 2131296519. list_item (2131296520), lv_history (2131296535) and lv_search
         * (2131296536) are different keys.
         */
        @android.support.annotation.IdRes
        public static final int listView = 2131296519;
        @android.support.annotation.IdRes
        public static final int list_item = 2131296520;
        @android.support.annotation.IdRes
        public static final int ll_account = 2131296521;
        @android.support.annotation.IdRes
        public static final int ll_action = 2131296522;
        @android.support.annotation.IdRes
        public static final int ll_air = 2131296523;
        @android.support.annotation.IdRes
        public static final int ll_announce_spot = 2131296524;
        @android.support.annotation.IdRes
        public static final int ll_bg = 2131296525;
        @android.support.annotation.IdRes
        public static final int ll_menu_spot = 2131296526;
        @android.support.annotation.IdRes
        public static final int ll_notice = 2131296527;
        @android.support.annotation.IdRes
        public static final int ll_predict_take = 2131296528;
        /**
         * Id 2131296529, followed by loading_cwj, loading_view and loading_view2 (2131296530 to
         * 2131296532). Each names a separate view.
         */
        @android.support.annotation.IdRes
        public static final int loading = 2131296529;
        @android.support.annotation.IdRes
        public static final int loading_cwj = 2131296530;
        @android.support.annotation.IdRes
        public static final int loading_view = 2131296531;
        @android.support.annotation.IdRes
        public static final int loading_view2 = 2131296532;
        @android.support.annotation.IdRes
        public static final int luggage = 2131296533;
        @android.support.annotation.IdRes
        public static final int luggage_tag = 2131296534;
        @android.support.annotation.IdRes
        public static final int lv_history = 2131296535;
        @android.support.annotation.IdRes
        public static final int lv_search = 2131296536;
        @android.support.annotation.IdRes
        public static final int man = 2131296537;
        @android.support.annotation.IdRes
        public static final int mask = 2131296538;
        @android.support.annotation.IdRes
        public static final int masked = 2131296539;
        @android.support.annotation.IdRes
        public static final int media_actions = 2131296540;
        @android.support.annotation.IdRes
        public static final int memo = 2131296541;
        @android.support.annotation.IdRes
        public static final int menu_list = 2131296542;
        @android.support.annotation.IdRes
        public static final int menu_multi = 2131296543;
        @android.support.annotation.IdRes
        public static final int menu_single = 2131296544;
        /**
         * Id 2131296545. It is distinct from msg (2131296549), btn_message (2131296330) and
         * tv_notice (2131296767).
         */
        @android.support.annotation.IdRes
        public static final int message = 2131296545;
        @android.support.annotation.IdRes
        public static final int middle = 2131296546;
        @android.support.annotation.IdRes
        public static final int mini = 2131296547;
        @android.support.annotation.IdRes
        public static final int modify_password = 2131296548;
        @android.support.annotation.IdRes
        public static final int msg = 2131296549;
        @android.support.annotation.IdRes
        public static final int multiply = 2131296550;
        @android.support.annotation.IdRes
        public static final int name = 2131296551;
        @android.support.annotation.IdRes
        public static final int navigation_header_container = 2131296552;
        @android.support.annotation.IdRes
        public static final int never = 2131296553;
        @android.support.annotation.IdRes
        public static final int none = 2131296554;
        @android.support.annotation.IdRes
        public static final int normal = 2131296555;
        @android.support.annotation.IdRes
        public static final int notice = 2131296556;
        @android.support.annotation.IdRes
        public static final int notice_tag = 2131296557;
        @android.support.annotation.IdRes
        public static final int notification_background = 2131296558;
        @android.support.annotation.IdRes
        public static final int notification_main_column = 2131296559;
        @android.support.annotation.IdRes
        public static final int notification_main_column_container = 2131296560;
        /**
         * Id 2131296561, separate from order_number (2131296562), radio_number (2131296622) and
         * tv_number (2131296768).
         */
        @android.support.annotation.IdRes
        public static final int number = 2131296561;
        @android.support.annotation.IdRes
        public static final int order_number = 2131296562;
        @android.support.annotation.IdRes
        public static final int order_number_tag = 2131296563;
        @android.support.annotation.IdRes
        public static final int order_sn = 2131296564;
        @android.support.annotation.IdRes
        public static final int order_sn_tag = 2131296565;
        @android.support.annotation.IdRes
        public static final int order_status = 2131296566;
        @android.support.annotation.IdRes
        public static final int order_status_tag = 2131296567;
        @android.support.annotation.IdRes
        public static final int paidui = 2131296568;
        @android.support.annotation.IdRes
        public static final int parallax = 2131296569;
        @android.support.annotation.IdRes
        public static final int parentPanel = 2131296570;
        @android.support.annotation.IdRes
        public static final int parent_matrix = 2131296571;
        @android.support.annotation.IdRes
        public static final int peisong_price = 2131296572;
        @android.support.annotation.IdRes
        public static final int phone = 2131296573;
        @android.support.annotation.IdRes
        public static final int pin = 2131296574;
        @android.support.annotation.IdRes
        public static final int pinyin = 2131296575;
        @android.support.annotation.IdRes
        public static final int plan_arrive = 2131296576;
        @android.support.annotation.IdRes
        public static final int plan_arrive_tag = 2131296577;
        @android.support.annotation.IdRes
        public static final int plan_departure = 2131296578;
        @android.support.annotation.IdRes
        public static final int plan_departure_tag = 2131296579;
        @android.support.annotation.IdRes
        public static final int plan_layout = 2131296580;
        /**
         * Id 2131296581, paired with plane_style_tag at 2131296582.
         */
        @android.support.annotation.IdRes
        public static final int plane_style = 2131296581;
        @android.support.annotation.IdRes
        public static final int plane_style_tag = 2131296582;
        @android.support.annotation.IdRes
        public static final int point = 2131296583;
        @android.support.annotation.IdRes
        public static final int point_price = 2131296584;
        @android.support.annotation.IdRes
        public static final int pointfee = 2131296585;
        @android.support.annotation.IdRes
        public static final int pop_win_line = 2131296586;
        @android.support.annotation.IdRes
        public static final int predict_arrive = 2131296587;
        @android.support.annotation.IdRes
        public static final int predict_arrive_tag = 2131296588;
        @android.support.annotation.IdRes
        public static final int predict_take = 2131296589;
        @android.support.annotation.IdRes
        public static final int predict_take_tag = 2131296590;
        /**
         * Id 2131296591. string.preview (2131624007) and string.mis_preview (2131623998) are text
         * keys, not views.
         */
        @android.support.annotation.IdRes
        public static final int preview = 2131296591;
        @android.support.annotation.IdRes
        public static final int price = 2131296592;
        /**
         * First of four consecutive ids: privilege, privilege_tag, privileged and privileged_tag
         * (2131296593 to 2131296596). The names differ by one letter or a suffix, so a mistyped
         * reference still compiles but binds another view.
         */
        @android.support.annotation.IdRes
        public static final int privilege = 2131296593;
        @android.support.annotation.IdRes
        public static final int privilege_tag = 2131296594;
        @android.support.annotation.IdRes
        public static final int privileged = 2131296595;
        @android.support.annotation.IdRes
        public static final int privileged_tag = 2131296596;
        @android.support.annotation.IdRes
        public static final int progress_bar = 2131296597;
        @android.support.annotation.IdRes
        public static final int progress_circular = 2131296598;
        @android.support.annotation.IdRes
        public static final int progress_horizontal = 2131296599;
        @android.support.annotation.IdRes
        public static final int promptInfo = 2131296600;
        @android.support.annotation.IdRes
        public static final int qr_code = 2131296601;
        @android.support.annotation.IdRes
        public static final int question = 2131296602;
        @android.support.annotation.IdRes
        public static final int question_tag = 2131296603;
        /**
         * Id 2131296604, with radioGroup at 2131296605. These are separate from the 23
         * radio_-prefixed ids that follow.
         */
        @android.support.annotation.IdRes
        public static final int radio = 2131296604;
        @android.support.annotation.IdRes
        public static final int radioGroup = 2131296605;
        /**
         * Opens the 23 radio_ ids, 2131296606 through radio_union_pay at 2131296628 (22 + 1). A
         * RadioGroup checked-change listener that switches on these receives whichever of these
         * numbers the layout assigned.
         */
        @android.support.annotation.IdRes
        public static final int radio_alipay = 2131296606;
        @android.support.annotation.IdRes
        public static final int radio_all = 2131296607;
        @android.support.annotation.IdRes
        public static final int radio_comment = 2131296608;
        @android.support.annotation.IdRes
        public static final int radio_departure = 2131296609;
        @android.support.annotation.IdRes
        public static final int radio_dish = 2131296610;
        @android.support.annotation.IdRes
        public static final int radio_domestic = 2131296611;
        @android.support.annotation.IdRes
        public static final int radio_done = 2131296612;
        @android.support.annotation.IdRes
        public static final int radio_female = 2131296613;
        @android.support.annotation.IdRes
        public static final int radio_flight = 2131296614;
        @android.support.annotation.IdRes
        public static final int radio_history = 2131296615;
        @android.support.annotation.IdRes
        public static final int radio_international = 2131296616;
        @android.support.annotation.IdRes
        public static final int radio_male = 2131296617;
        @android.support.annotation.IdRes
        public static final int radio_merchant = 2131296618;
        @android.support.annotation.IdRes
        public static final int radio_micro_msg = 2131296619;
        @android.support.annotation.IdRes
        public static final int radio_new = 2131296620;
        @android.support.annotation.IdRes
        public static final int radio_notice = 2131296621;
        @android.support.annotation.IdRes
        public static final int radio_number = 2131296622;
        @android.support.annotation.IdRes
        public static final int radio_order = 2131296623;
        @android.support.annotation.IdRes
        public static final int radio_other = 2131296624;
        @android.support.annotation.IdRes
        public static final int radio_processing = 2131296625;
        @android.support.annotation.IdRes
        public static final int radio_service = 2131296626;
        @android.support.annotation.IdRes
        public static final int radio_ticket = 2131296627;
        /**
         * Last radio_ id, 2131296628.
         */
        @android.support.annotation.IdRes
        public static final int radio_union_pay = 2131296628;
        /**
         * Id 2131296629, followed by rb_pwd (2131296630). The view_phone and view_pwd ids
         * (2131296800, 2131296801) are different keys despite the matching suffixes.
         */
        @android.support.annotation.IdRes
        public static final int rb_phone = 2131296629;
        @android.support.annotation.IdRes
        public static final int rb_pwd = 2131296630;
        @android.support.annotation.IdRes
        public static final int re_title = 2131296631;
        @android.support.annotation.IdRes
        public static final int real_departure = 2131296632;
        @android.support.annotation.IdRes
        public static final int real_departure_tag = 2131296633;
        @android.support.annotation.IdRes
        public static final int real_layout = 2131296634;
        /**
         * Id 2131296635. recyclerView (2131296636) is a separate id, one above it.
         */
        @android.support.annotation.IdRes
        public static final int rec_view = 2131296635;
        @android.support.annotation.IdRes
        public static final int recyclerView = 2131296636;
        @android.support.annotation.IdRes
        public static final int register = 2131296637;
        @android.support.annotation.IdRes
        public static final int rel_date = 2131296638;
        @android.support.annotation.IdRes
        public static final int rel_distance = 2131296639;
        @android.support.annotation.IdRes
        public static final int rel_statu = 2131296640;
        @android.support.annotation.IdRes
        public static final int rel_time = 2131296641;
        @android.support.annotation.IdRes
        public static final int rg_paymode = 2131296642;
        @android.support.annotation.IdRes
        public static final int right = 2131296643;
        @android.support.annotation.IdRes
        public static final int right_icon = 2131296644;
        @android.support.annotation.IdRes
        public static final int right_side = 2131296645;
        @android.support.annotation.IdRes
        public static final int rl_answer = 2131296646;
        @android.support.annotation.IdRes
        public static final int rl_bottom = 2131296647;
        @android.support.annotation.IdRes
        public static final int rl_clean = 2131296648;
        @android.support.annotation.IdRes
        public static final int rl_follow = 2131296649;
        @android.support.annotation.IdRes
        public static final int rl_head = 2131296650;
        @android.support.annotation.IdRes
        public static final int rl_info = 2131296651;
        @android.support.annotation.IdRes
        public static final int rl_shopping_cart = 2131296652;
        @android.support.annotation.IdRes
        public static final int rl_time = 2131296653;
        @android.support.annotation.IdRes
        public static final int rmb = 2131296654;
        @android.support.annotation.IdRes
        public static final int root = 2131296655;
        @android.support.annotation.IdRes
        public static final int rotate = 2131296656;
        @android.support.annotation.IdRes
        public static final int save_image_matrix = 2131296657;
        @android.support.annotation.IdRes
        public static final int save_non_transition_alpha = 2131296658;
        @android.support.annotation.IdRes
        public static final int save_scale_type = 2131296659;
        @android.support.annotation.IdRes
        public static final int screen = 2131296660;
        @android.support.annotation.IdRes
        public static final int scroll = 2131296661;
        @android.support.annotation.IdRes
        public static final int scrollIndicatorDown = 2131296662;
        @android.support.annotation.IdRes
        public static final int scrollIndicatorUp = 2131296663;
        @android.support.annotation.IdRes
        public static final int scrollView = 2131296664;
        @android.support.annotation.IdRes
        public static final int scrollable = 2131296665;
        /**
         * Id 2131296666. The twelve search_-prefixed ids after it run from 2131296667 to
         * 2131296678.
         */
        @android.support.annotation.IdRes
        public static final int search = 2131296666;
        @android.support.annotation.IdRes
        public static final int search_badge = 2131296667;
        @android.support.annotation.IdRes
        public static final int search_bar = 2131296668;
        @android.support.annotation.IdRes
        public static final int search_button = 2131296669;
        @android.support.annotation.IdRes
        public static final int search_close_btn = 2131296670;
        @android.support.annotation.IdRes
        public static final int search_edit_frame = 2131296671;
        @android.support.annotation.IdRes
        public static final int search_go_btn = 2131296672;
        @android.support.annotation.IdRes
        public static final int search_mag_icon = 2131296673;
        @android.support.annotation.IdRes
        public static final int search_no_content = 2131296674;
        @android.support.annotation.IdRes
        public static final int search_plate = 2131296675;
        @android.support.annotation.IdRes
        public static final int search_src_text = 2131296676;
        @android.support.annotation.IdRes
        public static final int search_view = 2131296677;
        /**
         * Last of the twelve search_-prefixed ids, 2131296678.
         */
        @android.support.annotation.IdRes
        public static final int search_voice_btn = 2131296678;
        @android.support.annotation.IdRes
        public static final int select = 2131296679;
        @android.support.annotation.IdRes
        public static final int select_dialog_listview = 2131296680;
        @android.support.annotation.IdRes
        public static final int sex_group = 2131296681;
        /**
         * Id 2131296682. string.share (2131624012) is a text key with the same simple name.
         */
        @android.support.annotation.IdRes
        public static final int share = 2131296682;
        @android.support.annotation.IdRes
        public static final int shopping_cart = 2131296683;
        @android.support.annotation.IdRes
        public static final int shortcut = 2131296684;
        @android.support.annotation.IdRes
        public static final int showCustom = 2131296685;
        /**
         * Id 2131296686. The attr entries for these display options are different numbers in the
         * attr block; attr.showTitle, for instance, is 2130968849.
         */
        @android.support.annotation.IdRes
        public static final int showHome = 2131296686;
        /**
         * Id 2131296687. R2.attr.showTitle is 2130968849; an attribute array built with this id
         * instead would look up the wrong key.
         */
        @android.support.annotation.IdRes
        public static final int showTitle = 2131296687;
        @android.support.annotation.IdRes
        public static final int side_bar = 2131296688;
        @android.support.annotation.IdRes
        public static final int size = 2131296689;
        @android.support.annotation.IdRes
        public static final int smallLabel = 2131296690;
        @android.support.annotation.IdRes
        public static final int sn = 2131296691;
        @android.support.annotation.IdRes
        public static final int snackbar_action = 2131296692;
        @android.support.annotation.IdRes
        public static final int snackbar_text = 2131296693;
        @android.support.annotation.IdRes
        public static final int snap = 2131296694;
        @android.support.annotation.IdRes
        public static final int spacer = 2131296695;
        @android.support.annotation.IdRes
        public static final int split_action_bar = 2131296696;
        @android.support.annotation.IdRes
        public static final int src_atop = 2131296697;
        @android.support.annotation.IdRes
        public static final int src_in = 2131296698;
        @android.support.annotation.IdRes
        public static final int src_over = 2131296699;
        @android.support.annotation.IdRes
        public static final int stack = 2131296700;
        @android.support.annotation.IdRes
        public static final int start = 2131296701;
        @android.support.annotation.IdRes
        public static final int start_position = 2131296702;
        @android.support.annotation.IdRes
        public static final int start_time = 2131296703;
        @android.support.annotation.IdRes
        public static final int status = 2131296704;
        @android.support.annotation.IdRes
        public static final int status_bar_latest_event_content = 2131296705;
        @android.support.annotation.IdRes
        public static final int status_group = 2131296706;
        @android.support.annotation.IdRes
        public static final int submenuarrow = 2131296707;
        @android.support.annotation.IdRes
        public static final int submit = 2131296708;
        @android.support.annotation.IdRes
        public static final int submit_area = 2131296709;
        @android.support.annotation.IdRes
        public static final int swipyrefreshlayout = 2131296710;
        /**
         * Id 2131296711. R2.attr.tabMode is 2130968882; the id and the attribute are not
         * interchangeable.
         */
        @android.support.annotation.IdRes
        public static final int tabMode = 2131296711;
        /**
         * Id 2131296712. Used as a key, it keeps any tag stored under it apart from tags stored
         * under other ids, since no other field in R2 has this number.
         */
        @android.support.annotation.IdRes
        public static final int tag_object = 2131296712;
        @android.support.annotation.IdRes
        public static final int taxiInfo = 2131296713;
        @android.support.annotation.IdRes
        public static final int text = 2131296714;
        @android.support.annotation.IdRes
        public static final int text2 = 2131296715;
        @android.support.annotation.IdRes
        public static final int textSpacerNoButtons = 2131296716;
        @android.support.annotation.IdRes
        public static final int textSpacerNoTitle = 2131296717;
        @android.support.annotation.IdRes
        public static final int text_input_password_toggle = 2131296718;
        @android.support.annotation.IdRes
        public static final int textinput_counter = 2131296719;
        @android.support.annotation.IdRes
        public static final int textinput_error = 2131296720;
        @android.support.annotation.IdRes
        public static final int time = 2131296721;
        @android.support.annotation.IdRes
        public static final int time_take = 2131296722;
        @android.support.annotation.IdRes
        public static final int timeline_area = 2131296723;
        @android.support.annotation.IdRes
        public static final int tip = 2131296724;
        @android.support.annotation.IdRes
        public static final int tips = 2131296725;
        /**
         * Id 2131296726. titleText (2131296728), toolbar_title (2131296733), tv_title (2131296778)
         * and re_title (2131296631) are other title-like views. attr.title (2130968913) is an
         * attribute key.
         */
        @android.support.annotation.IdRes
        public static final int title = 2131296726;
        @android.support.annotation.IdRes
        public static final int titleDividerNoCustom = 2131296727;
        @android.support.annotation.IdRes
        public static final int titleText = 2131296728;
        @android.support.annotation.IdRes
        public static final int title_template = 2131296729;
        @android.support.annotation.IdRes
        public static final int tool = 2131296730;
        /**
         * Id 2131296731. It differs from toolbar (2131296732) only in the case of one letter. Java
         * names are case-sensitive, so both compile, but each finds a different view.
         */
        @android.support.annotation.IdRes
        public static final int toolBar = 2131296731;
        /**
         * Id 2131296732, the lowercase twin of toolBar (2131296731).
         */
        @android.support.annotation.IdRes
        public static final int toolbar = 2131296732;
        @android.support.annotation.IdRes
        public static final int toolbar_title = 2131296733;
        @android.support.annotation.IdRes
        public static final int top = 2131296734;
        @android.support.annotation.IdRes
        public static final int topPanel = 2131296735;
        @android.support.annotation.IdRes
        public static final int top_down = 2131296736;
        @android.support.annotation.IdRes
        public static final int top_down_line = 2131296737;
        @android.support.annotation.IdRes
        public static final int top_right = 2131296738;
        @android.support.annotation.IdRes
        public static final int total_point = 2131296739;
        @android.support.annotation.IdRes
        public static final int touch_outside = 2131296740;
        @android.support.annotation.IdRes
        public static final int transition_current_scene = 2131296741;
        @android.support.annotation.IdRes
        public static final int transition_layout_save = 2131296742;
        @android.support.annotation.IdRes
        public static final int transition_position = 2131296743;
        @android.support.annotation.IdRes
        public static final int transition_scene_layoutid_cache = 2131296744;
        @android.support.annotation.IdRes
        public static final int transition_transform = 2131296745;
        /**
         * Id 2131296746. The 36 tv_-prefixed ids that follow (2131296747 to 2131296782) are
         * separate views.
         */
        @android.support.annotation.IdRes
        public static final int tv = 2131296746;
        @android.support.annotation.IdRes
        public static final int tv_account = 2131296747;
        @android.support.annotation.IdRes
        public static final int tv_address = 2131296748;
        @android.support.annotation.IdRes
        public static final int tv_agree = 2131296749;
        @android.support.annotation.IdRes
        public static final int tv_air_name = 2131296750;
        @android.support.annotation.IdRes
        public static final int tv_arr_name = 2131296751;
        @android.support.annotation.IdRes
        public static final int tv_arrive = 2131296752;
        @android.support.annotation.IdRes
        public static final int tv_back_web = 2131296753;
        @android.support.annotation.IdRes
        public static final int tv_business_time = 2131296754;
        @android.support.annotation.IdRes
        public static final int tv_cheng = 2131296755;
        @android.support.annotation.IdRes
        public static final int tv_count = 2131296756;
        @android.support.annotation.IdRes
        public static final int tv_coupon = 2131296757;
        @android.support.annotation.IdRes
        public static final int tv_date = 2131296758;
        @android.support.annotation.IdRes
        public static final int tv_day = 2131296759;
        @android.support.annotation.IdRes
        public static final int tv_dep_name = 2131296760;
        @android.support.annotation.IdRes
        public static final int tv_give = 2131296761;
        @android.support.annotation.IdRes
        public static final int tv_grade = 2131296762;
        @android.support.annotation.IdRes
        public static final int tv_like = 2131296763;
        @android.support.annotation.IdRes
        public static final int tv_location = 2131296764;
        @android.support.annotation.IdRes
        public static final int tv_lunar_day = 2131296765;
        @android.support.annotation.IdRes
        public static final int tv_name = 2131296766;
        @android.support.annotation.IdRes
        public static final int tv_notice = 2131296767;
        @android.support.annotation.IdRes
        public static final int tv_number = 2131296768;
        @android.support.annotation.IdRes
        public static final int tv_order_num = 2131296769;
        @android.support.annotation.IdRes
        public static final int tv_plan = 2131296770;
        @android.support.annotation.IdRes
        public static final int tv_plan_text = 2131296771;
        @android.support.annotation.IdRes
        public static final int tv_plan_time = 2131296772;
        @android.support.annotation.IdRes
        public static final int tv_price = 2131296773;
        @android.support.annotation.IdRes
        public static final int tv_search = 2131296774;
        @android.support.annotation.IdRes
        public static final int tv_send_time = 2131296775;
        @android.support.annotation.IdRes
        public static final int tv_shop_name = 2131296776;
        @android.support.annotation.IdRes
        public static final int tv_status = 2131296777;
        @android.support.annotation.IdRes
        public static final int tv_title = 2131296778;
        @android.support.annotation.IdRes
        public static final int tv_tmp = 2131296779;
        @android.support.annotation.IdRes
        public static final int tv_username = 2131296780;
        @android.support.annotation.IdRes
        public static final int tv_weather = 2131296781;
        /**
         * Last tv_ id at 2131296782. 2131296782 − 2131296747 = 35 gives 36 entries.
         */
        @android.support.annotation.IdRes
        public static final int tv_wifi = 2131296782;
        @android.support.annotation.IdRes
        public static final int uniform = 2131296783;
        @android.support.annotation.IdRes
        public static final int unpaid = 2131296784;
        @android.support.annotation.IdRes
        public static final int unpaid_tag = 2131296785;
        @android.support.annotation.IdRes
        public static final int up = 2131296786;
        @android.support.annotation.IdRes
        public static final int update = 2131296787;
        @android.support.annotation.IdRes
        public static final int use = 2131296788;
        @android.support.annotation.IdRes
        public static final int useLogo = 2131296789;
        @android.support.annotation.IdRes
        public static final int userCenterRadio = 2131296790;
        @android.support.annotation.IdRes
        public static final int username = 2131296791;
        /**
         * Id 2131296792, paired with validity_tag at 2131296793.
         */
        @android.support.annotation.IdRes
        public static final int validity = 2131296792;
        @android.support.annotation.IdRes
        public static final int validity_tag = 2131296793;
        @android.support.annotation.IdRes
        public static final int version = 2131296794;
        /**
         * Id 2131296795. viewpager (2131296802) differs only in letter case and names another
         * view.
         */
        @android.support.annotation.IdRes
        public static final int viewPager = 2131296795;
        @android.support.annotation.IdRes
        public static final int view_history = 2131296796;
        @android.support.annotation.IdRes
        public static final int view_hot = 2131296797;
        @android.support.annotation.IdRes
        public static final int view_login_register = 2131296798;
        @android.support.annotation.IdRes
        public static final int view_offset_helper = 2131296799;
        @android.support.annotation.IdRes
        public static final int view_phone = 2131296800;
        @android.support.annotation.IdRes
        public static final int view_pwd = 2131296801;
        /**
         * Id 2131296802, the all-lowercase twin of viewPager (2131296795).
         */
        @android.support.annotation.IdRes
        public static final int viewpager = 2131296802;
        @android.support.annotation.IdRes
        public static final int visibility_arrive = 2131296803;
        @android.support.annotation.IdRes
        public static final int visibility_departure = 2131296804;
        @android.support.annotation.IdRes
        public static final int visible = 2131296805;
        @android.support.annotation.IdRes
        public static final int vpAnnounce = 2131296806;
        @android.support.annotation.IdRes
        public static final int vpMenu = 2131296807;
        @android.support.annotation.IdRes
        public static final int wai = 2131296808;
        @android.support.annotation.IdRes
        public static final int warning = 2131296809;
        /**
         * Id 2131296810. It is separate from webView (2131296813), kitWebView and cwj_webView.
         */
        @android.support.annotation.IdRes
        public static final int wb_view = 2131296810;
        @android.support.annotation.IdRes
        public static final int weather_arrive = 2131296811;
        @android.support.annotation.IdRes
        public static final int weather_departure = 2131296812;
        /**
         * Id 2131296813. Swapping it for any of the other web-view ids compiles but looks up a
         * different view.
         */
        @android.support.annotation.IdRes
        public static final int webView = 2131296813;
        @android.support.annotation.IdRes
        public static final int withText = 2131296814;
        @android.support.annotation.IdRes
        public static final int wrap_content = 2131296815;
        @android.support.annotation.IdRes
        public static final int wrapper = 2131296816;
        @android.support.annotation.IdRes
        public static final int youxiaoqi = 2131296817;
        @android.support.annotation.IdRes
        public static final int zoom = 2131296818;
        @android.support.annotation.IdRes
        public static final int zoomCenter = 2131296819;
        @android.support.annotation.IdRes
        public static final int zoomFade = 2131296820;
        /**
         * Highest id, 2131296821. 2131296821 − 2131296256 = 565 confirms 566 consecutive entries.
         */
        @android.support.annotation.IdRes
        public static final int zoomStack = 2131296821;
    }

    /**
     * Holds 414 drawable identifiers, 2131230726 to 2131231139 (413 + 1). They are passed to
     * ContextCompat.getDrawable, Resources.getDrawable, setImageResource or setBackgroundResource.
     * The number is a key, and the image or shape comes from the lookup.
     */
    public static final class drawable {
        @android.support.annotation.DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        @android.support.annotation.DrawableRes
        public static final int abc_action_bar_item_background_material = 2131230727;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_borderless_material = 2131230728;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_material = 2131230729;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_colored_material = 2131230732;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_material = 2131230734;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_internal_bg = 2131230739;
        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_top_material = 2131230740;
        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
        @android.support.annotation.DrawableRes
        public static final int abc_control_background_material = 2131230742;
        @android.support.annotation.DrawableRes
        public static final int abc_dialog_material_background = 2131230743;
        @android.support.annotation.DrawableRes
        public static final int abc_edit_text_material = 2131230744;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_ab_back_material = 2131230745;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_clear_material = 2131230747;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_go_search_api_material = 2131230749;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131230752;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_search_api_material = 2131230756;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_16dp = 2131230757;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_36dp = 2131230758;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_48dp = 2131230759;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131230760;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131230761;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131230762;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131230763;
        @android.support.annotation.DrawableRes
        public static final int abc_item_background_holo_dark = 2131230764;
        @android.support.annotation.DrawableRes
        public static final int abc_item_background_holo_light = 2131230765;
        @android.support.annotation.DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        @android.support.annotation.DrawableRes
        public static final int abc_list_focused_holo = 2131230767;
        @android.support.annotation.DrawableRes
        public static final int abc_list_longpressed_holo = 2131230768;
        @android.support.annotation.DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131230769;
        @android.support.annotation.DrawableRes
        public static final int abc_list_pressed_holo_light = 2131230770;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_holo_dark = 2131230775;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_holo_light = 2131230776;
        @android.support.annotation.DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        @android.support.annotation.DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131230779;
        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_material = 2131230780;
        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_small_material = 2131230781;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_thumb_material = 2131230787;
        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131230788;
        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_track_material = 2131230789;
        @android.support.annotation.DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        @android.support.annotation.DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131230791;
        @android.support.annotation.DrawableRes
        public static final int abc_switch_thumb_material = 2131230792;
        @android.support.annotation.DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        @android.support.annotation.DrawableRes
        public static final int abc_tab_indicator_material = 2131230794;
        @android.support.annotation.DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        @android.support.annotation.DrawableRes
        public static final int abc_text_cursor_material = 2131230796;
        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_material = 2131230807;
        /**
         * Last of 83 abc_-prefixed drawables, 2131230726 to 2131230808.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_vector_test = 2131230808;
        @android.support.annotation.DrawableRes
        public static final int action_btn = 2131230809;
        @android.support.annotation.DrawableRes
        public static final int air_check_left = 2131230810;
        @android.support.annotation.DrawableRes
        public static final int air_check_right = 2131230811;
        @android.support.annotation.DrawableRes
        public static final int air_radio_left = 2131230812;
        @android.support.annotation.DrawableRes
        public static final int air_radio_left_checked = 2131230813;
        @android.support.annotation.DrawableRes
        public static final int air_radio_right = 2131230814;
        @android.support.annotation.DrawableRes
        public static final int air_radio_right_checked = 2131230815;
        /**
         * Drawable 2131230816. mis_asv (2131230999) is a separate image with a prefixed name.
         */
        @android.support.annotation.DrawableRes
        public static final int asv = 2131230816;
        /**
         * Drawable 2131230817. mis_asy (2131231000) is a separate image.
         */
        @android.support.annotation.DrawableRes
        public static final int asy = 2131230817;
        @android.support.annotation.DrawableRes
        public static final int avd_hide_password = 2131230818;
        @android.support.annotation.DrawableRes
        public static final int avd_show_password = 2131230819;
        /**
         * Drawable 2131230820. The view id banner (2131296313) is a different kind of key.
         */
        @android.support.annotation.DrawableRes
        public static final int banner_spot = 2131230820;
        @android.support.annotation.DrawableRes
        public static final int bg_canlendar_grid_item = 2131230821;
        @android.support.annotation.DrawableRes
        public static final int bga_banner_point_disabled = 2131230822;
        @android.support.annotation.DrawableRes
        public static final int bga_banner_point_enabled = 2131230823;
        @android.support.annotation.DrawableRes
        public static final int bga_banner_selector_point_hollow = 2131230824;
        @android.support.annotation.DrawableRes
        public static final int bga_banner_selector_point_solid = 2131230825;
        /**
         * Drawable 2131230826. id.btn_back is 2131296322 and drawable.mis_btn_back is 2131231001.
         */
        @android.support.annotation.DrawableRes
        public static final int btn_back = 2131230826;
        @android.support.annotation.DrawableRes
        public static final int btn_corner_blue = 2131230827;
        @android.support.annotation.DrawableRes
        public static final int btn_corner_orange = 2131230828;
        @android.support.annotation.DrawableRes
        public static final int btn_corner_white = 2131230829;
        @android.support.annotation.DrawableRes
        public static final int btn_orange = 2131230830;
        @android.support.annotation.DrawableRes
        public static final int btn_orange_corner = 2131230831;
        @android.support.annotation.DrawableRes
        public static final int btn_selected = 2131230832;
        @android.support.annotation.DrawableRes
        public static final int btn_stroke_blue = 2131230833;
        @android.support.annotation.DrawableRes
        public static final int btn_stroke_gray = 2131230834;
        @android.support.annotation.DrawableRes
        public static final int btn_transparent = 2131230835;
        @android.support.annotation.DrawableRes
        public static final int btn_unselected = 2131230836;
        @android.support.annotation.DrawableRes
        public static final int calendar_date_shape_circle_green = 2131230837;
        @android.support.annotation.DrawableRes
        public static final int calendar_date_shape_circle_transparent = 2131230838;
        @android.support.annotation.DrawableRes
        public static final int check_coupon = 2131230839;
        @android.support.annotation.DrawableRes
        public static final int check_left = 2131230840;
        @android.support.annotation.DrawableRes
        public static final int check_right = 2131230841;
        @android.support.annotation.DrawableRes
        public static final int check_text_color_blue_and_dark = 2131230842;
        @android.support.annotation.DrawableRes
        public static final int dash_line_gray = 2131230843;
        /**
         * Drawable 2131230844, followed by default_check_s (2131230845). The mis_-prefixed
         * versions are 2131231004 and 2131231005.
         */
        @android.support.annotation.DrawableRes
        public static final int default_check = 2131230844;
        @android.support.annotation.DrawableRes
        public static final int default_check_s = 2131230845;
        /**
         * Drawable 2131230846. mis_default_error is 2131231006.
         */
        @android.support.annotation.DrawableRes
        public static final int default_error = 2131230846;
        @android.support.annotation.DrawableRes
        public static final int design_bottom_navigation_item_background = 2131230847;
        @android.support.annotation.DrawableRes
        public static final int design_fab_background = 2131230848;
        @android.support.annotation.DrawableRes
        public static final int design_ic_visibility = 2131230849;
        @android.support.annotation.DrawableRes
        public static final int design_ic_visibility_off = 2131230850;
        @android.support.annotation.DrawableRes
        public static final int design_password_eye = 2131230851;
        @android.support.annotation.DrawableRes
        public static final int design_snackbar_background = 2131230852;
        @android.support.annotation.DrawableRes
        public static final int dish_menu_selector = 2131230853;
        @android.support.annotation.DrawableRes
        public static final int drawable_webview_progress = 2131230854;
        @android.support.annotation.DrawableRes
        public static final int edittext_background = 2131230855;
        /**
         * Opens the 20 flight_ drawables, 2131230856 to 2131230875.
         */
        @android.support.annotation.DrawableRes
        public static final int flight_airport_sample = 2131230856;
        @android.support.annotation.DrawableRes
        public static final int flight_arrive = 2131230857;
        @android.support.annotation.DrawableRes
        public static final int flight_arrow = 2131230858;
        @android.support.annotation.DrawableRes
        public static final int flight_calendar = 2131230859;
        @android.support.annotation.DrawableRes
        public static final int flight_convert = 2131230860;
        @android.support.annotation.DrawableRes
        public static final int flight_departure = 2131230861;
        @android.support.annotation.DrawableRes
        public static final int flight_hot_bg = 2131230862;
        @android.support.annotation.DrawableRes
        public static final int flight_icon_attention = 2131230863;
        @android.support.annotation.DrawableRes
        public static final int flight_icon_bb = 2131230864;
        @android.support.annotation.DrawableRes
        public static final int flight_icon_detail_line = 2131230865;
        @android.support.annotation.DrawableRes
        public static final int flight_icon_detail_plane = 2131230866;
        @android.support.annotation.DrawableRes
        public static final int flight_icon_flight = 2131230867;
        @android.support.annotation.DrawableRes
        public static final int flight_icon_search_gray = 2131230868;
        @android.support.annotation.DrawableRes
        public static final int flight_jiantou = 2131230869;
        @android.support.annotation.DrawableRes
        public static final int flight_jiantou2 = 2131230870;
        @android.support.annotation.DrawableRes
        public static final int flight_plane_green = 2131230871;
        @android.support.annotation.DrawableRes
        public static final int flight_plane_yellow = 2131230872;
        @android.support.annotation.DrawableRes
        public static final int flight_plane_yellow_backgound = 2131230873;
        @android.support.annotation.DrawableRes
        public static final int flight_red_ring = 2131230874;
        @android.support.annotation.DrawableRes
        public static final int flight_white_triangle = 2131230875;
        @android.support.annotation.DrawableRes
        public static final int gray_corner = 2131230876;
        @android.support.annotation.DrawableRes
        public static final int home_announce_line = 2131230877;
        @android.support.annotation.DrawableRes
        public static final int home_canyin = 2131230878;
        @android.support.annotation.DrawableRes
        public static final int home_check_spot_1 = 2131230879;
        @android.support.annotation.DrawableRes
        public static final int home_check_spot_2 = 2131230880;
        @android.support.annotation.DrawableRes
        public static final int home_check_spot_3 = 2131230881;
        @android.support.annotation.DrawableRes
        public static final int home_check_spot_4 = 2131230882;
        @android.support.annotation.DrawableRes
        public static final int home_cheng = 2131230883;
        @android.support.annotation.DrawableRes
        public static final int home_classifcation = 2131230884;
        @android.support.annotation.DrawableRes
        public static final int home_cloud_1 = 2131230885;
        @android.support.annotation.DrawableRes
        public static final int home_cloud_2 = 2131230886;
        /**
         * Opens 22 home_food_drink_ drawables, 2131230887 to 2131230908.
         */
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_alipay = 2131230887;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_cart = 2131230888;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_cart_empty = 2131230889;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_clear_cart_bg = 2131230890;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_decrease = 2131230891;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_dish_bg = 2131230892;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_dish_sample = 2131230893;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_hot_case = 2131230894;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_icon_a1 = 2131230895;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_icon_jian = 2131230896;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_icon_wai = 2131230897;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_increase = 2131230898;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_ji = 2131230899;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_micro_msg = 2131230900;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_phone = 2131230901;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_position = 2131230902;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_qr_code_sample = 2131230903;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_quan = 2131230904;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_red_circle = 2131230905;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_union_pay = 2131230906;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_x = 2131230907;
        @android.support.annotation.DrawableRes
        public static final int home_food_drink_yuxiang = 2131230908;
        @android.support.annotation.DrawableRes
        public static final int home_gaiqian = 2131230909;
        @android.support.annotation.DrawableRes
        public static final int home_hangbanyanwu = 2131230910;
        /**
         * Drawable 2131230911. id.home_icon_car (2131296488) is a view key with the same simple
         * name.
         */
        @android.support.annotation.DrawableRes
        public static final int home_icon_car = 2131230911;
        @android.support.annotation.DrawableRes
        public static final int home_icon_msg = 2131230912;
        @android.support.annotation.DrawableRes
        public static final int home_icon_msg_red = 2131230913;
        @android.support.annotation.DrawableRes
        public static final int home_icon_people = 2131230914;
        @android.support.annotation.DrawableRes
        public static final int home_jichang_announce = 2131230915;
        @android.support.annotation.DrawableRes
        public static final int home_jichang_jiaotong = 2131230916;
        @android.support.annotation.DrawableRes
        public static final int home_jichang_service = 2131230917;
        @android.support.annotation.DrawableRes
        public static final int home_logo = 2131230918;
        @android.support.annotation.DrawableRes
        public static final int home_lvkexuzhi = 2131230919;
        @android.support.annotation.DrawableRes
        public static final int home_more = 2131230920;
        @android.support.annotation.DrawableRes
        public static final int home_net1 = 2131230921;
        @android.support.annotation.DrawableRes
        public static final int home_net2 = 2131230922;
        @android.support.annotation.DrawableRes
        public static final int home_net3 = 2131230923;
        @android.support.annotation.DrawableRes
        public static final int home_net4 = 2131230924;
        @android.support.annotation.DrawableRes
        public static final int home_new = 2131230925;
        @android.support.annotation.DrawableRes
        public static final int home_newperson = 2131230926;
        @android.support.annotation.DrawableRes
        public static final int home_plane_1 = 2131230927;
        @android.support.annotation.DrawableRes
        public static final int home_shopping = 2131230928;
        @android.support.annotation.DrawableRes
        public static final int home_sun = 2131230929;
        @android.support.annotation.DrawableRes
        public static final int home_wuliu = 2131230930;
        @android.support.annotation.DrawableRes
        public static final int home_yijianshangwang = 2131230931;
        /**
         * Drawable 2131230932. The four home_yuan_ entries run _1_false, _1_true, _2_false,
         * _2_true (2131230932 to 2131230935), so the true/false states are separate images.
         */
        @android.support.annotation.DrawableRes
        public static final int home_yuan_1_false = 2131230932;
        @android.support.annotation.DrawableRes
        public static final int home_yuan_1_true = 2131230933;
        @android.support.annotation.DrawableRes
        public static final int home_yuan_2_false = 2131230934;
        @android.support.annotation.DrawableRes
        public static final int home_yuan_2_true = 2131230935;
        /**
         * Drawable 2131230936. mis_ic_menu_back (2131231007) is a separate image.
         */
        @android.support.annotation.DrawableRes
        public static final int ic_menu_back = 2131230936;
        /**
         * Opens four triplets: checkin, flight, home and user, each as plain, _s and _selecter.
         * The twelve values run 2131230937 to 2131230948, each triplet three consecutive numbers.
         */
        @android.support.annotation.DrawableRes
        public static final int index_fun_checkin = 2131230937;
        @android.support.annotation.DrawableRes
        public static final int index_fun_checkin_s = 2131230938;
        @android.support.annotation.DrawableRes
        public static final int index_fun_checkin_selecter = 2131230939;
        @android.support.annotation.DrawableRes
        public static final int index_fun_flight = 2131230940;
        @android.support.annotation.DrawableRes
        public static final int index_fun_flight_s = 2131230941;
        @android.support.annotation.DrawableRes
        public static final int index_fun_flight_selecter = 2131230942;
        @android.support.annotation.DrawableRes
        public static final int index_fun_home = 2131230943;
        @android.support.annotation.DrawableRes
        public static final int index_fun_home_s = 2131230944;
        @android.support.annotation.DrawableRes
        public static final int index_fun_home_selecter = 2131230945;
        @android.support.annotation.DrawableRes
        public static final int index_fun_user = 2131230946;
        @android.support.annotation.DrawableRes
        public static final int index_fun_user_s = 2131230947;
        @android.support.annotation.DrawableRes
        public static final int index_fun_user_selecter = 2131230948;
        @android.support.annotation.DrawableRes
        public static final int index_launch = 2131230949;
        @android.support.annotation.DrawableRes
        public static final int index_launch2 = 2131230950;
        /**
         * Opens the eight index_tab_ drawables, _01_h to _04_n (2131230951 to 2131230958), with _h
         * and _n as separate entries per tab.
         */
        @android.support.annotation.DrawableRes
        public static final int index_tab_01_h = 2131230951;
        @android.support.annotation.DrawableRes
        public static final int index_tab_01_n = 2131230952;
        @android.support.annotation.DrawableRes
        public static final int index_tab_02_h = 2131230953;
        @android.support.annotation.DrawableRes
        public static final int index_tab_02_n = 2131230954;
        @android.support.annotation.DrawableRes
        public static final int index_tab_03_h = 2131230955;
        @android.support.annotation.DrawableRes
        public static final int index_tab_03_n = 2131230956;
        @android.support.annotation.DrawableRes
        public static final int index_tab_04_h = 2131230957;
        @android.support.annotation.DrawableRes
        public static final int index_tab_04_n = 2131230958;
        /**
         * Opens 34 kit_ drawables, 2131230959 to 2131230992. The names overlap with some view ids,
         * such as kit_loading, but the kinds differ.
         */
        @android.support.annotation.DrawableRes
        public static final int kit_arrow_check = 2131230959;
        @android.support.annotation.DrawableRes
        public static final int kit_arrow_down = 2131230960;
        @android.support.annotation.DrawableRes
        public static final int kit_arrow_left = 2131230961;
        @android.support.annotation.DrawableRes
        public static final int kit_arrow_right = 2131230962;
        @android.support.annotation.DrawableRes
        public static final int kit_arrow_up = 2131230963;
        @android.support.annotation.DrawableRes
        public static final int kit_banner_indicator_checked = 2131230964;
        @android.support.annotation.DrawableRes
        public static final int kit_banner_indicator_normal = 2131230965;
        @android.support.annotation.DrawableRes
        public static final int kit_banner_indicator_selector = 2131230966;
        @android.support.annotation.DrawableRes
        public static final int kit_cart_clean = 2131230967;
        @android.support.annotation.DrawableRes
        public static final int kit_check_false = 2131230968;
        @android.support.annotation.DrawableRes
        public static final int kit_check_true = 2131230969;
        @android.support.annotation.DrawableRes
        public static final int kit_circle_add = 2131230970;
        @android.support.annotation.DrawableRes
        public static final int kit_dish_head_sample = 2131230971;
        @android.support.annotation.DrawableRes
        public static final int kit_follow_check = 2131230972;
        @android.support.annotation.DrawableRes
        public static final int kit_icon_back = 2131230973;
        @android.support.annotation.DrawableRes
        public static final int kit_icon_close = 2131230974;
        @android.support.annotation.DrawableRes
        public static final int kit_icon_delete = 2131230975;
        @android.support.annotation.DrawableRes
        public static final int kit_icon_delete_edittext = 2131230976;
        @android.support.annotation.DrawableRes
        public static final int kit_icon_head = 2131230977;
        @android.support.annotation.DrawableRes
        public static final int kit_icon_line_point = 2131230978;
        @android.support.annotation.DrawableRes
        public static final int kit_icon_sanjiao = 2131230979;
        @android.support.annotation.DrawableRes
        public static final int kit_icon_search = 2131230980;
        @android.support.annotation.DrawableRes
        public static final int kit_increase_blue = 2131230981;
        /**
         * Drawable 2131230982, then kit_loading_2 at 2131230983. The id kit_loading (2131296510)
         * is a view key.
         */
        @android.support.annotation.DrawableRes
        public static final int kit_loading_1 = 2131230982;
        @android.support.annotation.DrawableRes
        public static final int kit_loading_2 = 2131230983;
        @android.support.annotation.DrawableRes
        public static final int kit_progress = 2131230984;
        @android.support.annotation.DrawableRes
        public static final int kit_seach = 2131230985;
        @android.support.annotation.DrawableRes
        public static final int kit_select_false = 2131230986;
        @android.support.annotation.DrawableRes
        public static final int kit_select_pay = 2131230987;
        @android.support.annotation.DrawableRes
        public static final int kit_select_true = 2131230988;
        @android.support.annotation.DrawableRes
        public static final int kit_share = 2131230989;
        @android.support.annotation.DrawableRes
        public static final int kit_title_more = 2131230990;
        @android.support.annotation.DrawableRes
        public static final int kit_xiaotu = 2131230991;
        @android.support.annotation.DrawableRes
        public static final int kit_yes = 2131230992;
        @android.support.annotation.DrawableRes
        public static final int layout_fillet = 2131230993;
        @android.support.annotation.DrawableRes
        public static final int line_blue = 2131230994;
        @android.support.annotation.DrawableRes
        public static final int line_check = 2131230995;
        @android.support.annotation.DrawableRes
        public static final int line_transparent = 2131230996;
        /**
         * Drawable 2131230997. The id kit_loading_tip (2131296511) is a view key.
         */
        @android.support.annotation.DrawableRes
        public static final int loading_tip = 2131230997;
        /**
         * Opens 12 mis_ drawables, 2131230998 to 2131231009. Many have unprefixed twins with
         * different numbers earlier in this block.
         */
        @android.support.annotation.DrawableRes
        public static final int mis_action_btn = 2131230998;
        @android.support.annotation.DrawableRes
        public static final int mis_asv = 2131230999;
        @android.support.annotation.DrawableRes
        public static final int mis_asy = 2131231000;
        @android.support.annotation.DrawableRes
        public static final int mis_btn_back = 2131231001;
        @android.support.annotation.DrawableRes
        public static final int mis_btn_selected = 2131231002;
        @android.support.annotation.DrawableRes
        public static final int mis_btn_unselected = 2131231003;
        @android.support.annotation.DrawableRes
        public static final int mis_default_check = 2131231004;
        @android.support.annotation.DrawableRes
        public static final int mis_default_check_s = 2131231005;
        @android.support.annotation.DrawableRes
        public static final int mis_default_error = 2131231006;
        @android.support.annotation.DrawableRes
        public static final int mis_ic_menu_back = 2131231007;
        @android.support.annotation.DrawableRes
        public static final int mis_selector_indicator = 2131231008;
        @android.support.annotation.DrawableRes
        public static final int mis_text_indicator = 2131231009;
        @android.support.annotation.DrawableRes
        public static final int navigation_empty_icon = 2131231010;
        @android.support.annotation.DrawableRes
        public static final int notification_action_background = 2131231011;
        @android.support.annotation.DrawableRes
        public static final int notification_bg = 2131231012;
        @android.support.annotation.DrawableRes
        public static final int notification_bg_low = 2131231013;
        @android.support.annotation.DrawableRes
        public static final int notification_bg_low_normal = 2131231014;
        @android.support.annotation.DrawableRes
        public static final int notification_bg_low_pressed = 2131231015;
        @android.support.annotation.DrawableRes
        public static final int notification_bg_normal = 2131231016;
        @android.support.annotation.DrawableRes
        public static final int notification_bg_normal_pressed = 2131231017;
        @android.support.annotation.DrawableRes
        public static final int notification_icon_background = 2131231018;
        @android.support.annotation.DrawableRes
        public static final int notification_template_icon_bg = 2131231019;
        @android.support.annotation.DrawableRes
        public static final int notification_template_icon_low_bg = 2131231020;
        @android.support.annotation.DrawableRes
        public static final int notification_tile_bg = 2131231021;
        @android.support.annotation.DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131231022;
        @android.support.annotation.DrawableRes
        public static final int radio_left_check = 2131231023;
        @android.support.annotation.DrawableRes
        public static final int radio_left_uncheck = 2131231024;
        @android.support.annotation.DrawableRes
        public static final int radio_right_check = 2131231025;
        @android.support.annotation.DrawableRes
        public static final int radio_right_uncheck = 2131231026;
        @android.support.annotation.DrawableRes
        public static final int rect_background = 2131231027;
        @android.support.annotation.DrawableRes
        public static final int rect_bottom_white = 2131231028;
        @android.support.annotation.DrawableRes
        public static final int rect_corner_blue = 2131231029;
        @android.support.annotation.DrawableRes
        public static final int rect_corner_blue_solid = 2131231030;
        @android.support.annotation.DrawableRes
        public static final int rect_corner_gray = 2131231031;
        @android.support.annotation.DrawableRes
        public static final int rect_corner_orange = 2131231032;
        @android.support.annotation.DrawableRes
        public static final int rect_corner_orange_pressed = 2131231033;
        @android.support.annotation.DrawableRes
        public static final int rect_corner_orange_solid = 2131231034;
        @android.support.annotation.DrawableRes
        public static final int rect_corner_pressed = 2131231035;
        @android.support.annotation.DrawableRes
        public static final int rect_corner_solid = 2131231036;
        @android.support.annotation.DrawableRes
        public static final int rect_corner_transparent = 2131231037;
        @android.support.annotation.DrawableRes
        public static final int rect_corner_white = 2131231038;
        @android.support.annotation.DrawableRes
        public static final int rect_orange = 2131231039;
        @android.support.annotation.DrawableRes
        public static final int rect_pressed = 2131231040;
        @android.support.annotation.DrawableRes
        public static final int rect_red = 2131231041;
        @android.support.annotation.DrawableRes
        public static final int rect_top_blue = 2131231042;
        @android.support.annotation.DrawableRes
        public static final int rect_transparent = 2131231043;
        @android.support.annotation.DrawableRes
        public static final int rect_white = 2131231044;
        @android.support.annotation.DrawableRes
        public static final int scolor_home_center = 2131231045;
        @android.support.annotation.DrawableRes
        public static final int selector_active_calendar_grid_item = 2131231046;
        @android.support.annotation.DrawableRes
        public static final int selector_blue_to_orange = 2131231047;
        @android.support.annotation.DrawableRes
        public static final int selector_calendar_grid_item = 2131231048;
        @android.support.annotation.DrawableRes
        public static final int selector_click_defote = 2131231049;
        @android.support.annotation.DrawableRes
        public static final int selector_click_home_center = 2131231050;
        /**
         * Drawable 2131231051. mis_selector_indicator (2131231008) and
         * kit_banner_indicator_selector (2131230966) are other images.
         */
        @android.support.annotation.DrawableRes
        public static final int selector_indicator = 2131231051;
        @android.support.annotation.DrawableRes
        public static final int selector_login_click = 2131231052;
        /**
         * Opens selector_navigation_01 to _04 (2131231053 to 2131231056), one per entry, with
         * selector_navigation_text at 2131231057.
         */
        @android.support.annotation.DrawableRes
        public static final int selector_navigation_01 = 2131231053;
        @android.support.annotation.DrawableRes
        public static final int selector_navigation_02 = 2131231054;
        @android.support.annotation.DrawableRes
        public static final int selector_navigation_03 = 2131231055;
        @android.support.annotation.DrawableRes
        public static final int selector_navigation_04 = 2131231056;
        @android.support.annotation.DrawableRes
        public static final int selector_navigation_text = 2131231057;
        @android.support.annotation.DrawableRes
        public static final int selector_top_seach = 2131231058;
        @android.support.annotation.DrawableRes
        public static final int shape_bg_red = 2131231059;
        @android.support.annotation.DrawableRes
        public static final int shape_line_black = 2131231060;
        @android.support.annotation.DrawableRes
        public static final int shape_line_f1f1f1 = 2131231061;
        @android.support.annotation.DrawableRes
        public static final int shape_line_f76f71 = 2131231062;
        @android.support.annotation.DrawableRes
        public static final int shape_line_white = 2131231063;
        @android.support.annotation.DrawableRes
        public static final int shape_round_red = 2131231064;
        @android.support.annotation.DrawableRes
        public static final int shape_toast_item = 2131231065;
        @android.support.annotation.DrawableRes
        public static final int sidebar_background = 2131231066;
        /**
         * Opens 50 ssdk_ drawables, 2131231067 to 2131231116. The 45 ssdk_oks_classic_ entries
         * from 2131231070 to 2131231114 sit inside this run.
         */
        @android.support.annotation.DrawableRes
        public static final int ssdk_auth_title_back = 2131231067;
        @android.support.annotation.DrawableRes
        public static final int ssdk_back_arr = 2131231068;
        @android.support.annotation.DrawableRes
        public static final int ssdk_logo = 2131231069;
        /**
         * First ssdk_oks_classic_ drawable, 2131231070. Its string counterpart ssdk_alipay
         * (2131624013) is a text key.
         */
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_alipay = 2131231070;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_bluetooth = 2131231071;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_check_checked = 2131231072;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_check_default = 2131231073;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_douban = 2131231074;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_dropbox = 2131231075;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_email = 2131231076;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_evernote = 2131231077;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_facebook = 2131231078;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_facebookmessenger = 2131231079;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_flickr = 2131231080;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_foursquare = 2131231081;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_googleplus = 2131231082;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_instagram = 2131231083;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_instapaper = 2131231084;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_kaixin = 2131231085;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_kakaostory = 2131231086;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_kakaotalk = 2131231087;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_laiwang = 2131231088;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_laiwangmoments = 2131231089;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_line = 2131231090;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_linkedin = 2131231091;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_mingdao = 2131231092;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_pinterest = 2131231093;
        /**
         * Drawable 2131231094. The next two entries (2131231095, 2131231096) differ from this name
         * in their middle segment as well as their suffix. A lookup built from this spelling plus
         * _nor or _sel would not find them.
         */
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_platform_cell_back = 2131231094;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2131231095;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2131231096;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_pocket = 2131231097;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_progressbar = 2131231098;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_qq = 2131231099;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_qzone = 2131231100;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_renren = 2131231101;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_shortmessage = 2131231102;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_sinaweibo = 2131231103;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_tencentweibo = 2131231104;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_tumblr = 2131231105;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_twitter = 2131231106;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_vkontakte = 2131231107;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_wechat = 2131231108;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_wechatfavorite = 2131231109;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_wechatmoments = 2131231110;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_whatsapp = 2131231111;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_yixin = 2131231112;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_yixinmoments = 2131231113;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_youdao = 2131231114;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_ptr_ptr = 2131231115;
        @android.support.annotation.DrawableRes
        public static final int ssdk_title_div = 2131231116;
        /**
         * Drawable 2131231117. mis_text_indicator is 2131231009.
         */
        @android.support.annotation.DrawableRes
        public static final int text_indicator = 2131231117;
        @android.support.annotation.DrawableRes
        public static final int tooltip_frame_dark = 2131231118;
        @android.support.annotation.DrawableRes
        public static final int tooltip_frame_light = 2131231119;
        /**
         * Drawable 2131231120, followed by _2 and _3 (2131231121, 2131231122). The view ids coupon
         * (2131296386) and tv_coupon (2131296757) are different kinds.
         */
        @android.support.annotation.DrawableRes
        public static final int user_coupon_1 = 2131231120;
        @android.support.annotation.DrawableRes
        public static final int user_coupon_2 = 2131231121;
        @android.support.annotation.DrawableRes
        public static final int user_coupon_3 = 2131231122;
        @android.support.annotation.DrawableRes
        public static final int user_dish_order = 2131231123;
        @android.support.annotation.DrawableRes
        public static final int user_header_bg = 2131231124;
        @android.support.annotation.DrawableRes
        public static final int user_icon_about_us = 2131231125;
        @android.support.annotation.DrawableRes
        public static final int user_icon_clear = 2131231126;
        @android.support.annotation.DrawableRes
        public static final int user_icon_coupon = 2131231127;
        @android.support.annotation.DrawableRes
        public static final int user_icon_kefu = 2131231128;
        @android.support.annotation.DrawableRes
        public static final int user_icon_my_msg = 2131231129;
        @android.support.annotation.DrawableRes
        public static final int user_icon_order = 2131231130;
        @android.support.annotation.DrawableRes
        public static final int user_icon_point = 2131231131;
        @android.support.annotation.DrawableRes
        public static final int user_icon_tuijian = 2131231132;
        @android.support.annotation.DrawableRes
        public static final int user_qq = 2131231133;
        @android.support.annotation.DrawableRes
        public static final int user_service_order = 2131231134;
        @android.support.annotation.DrawableRes
        public static final int user_ticket_order = 2131231135;
        @android.support.annotation.DrawableRes
        public static final int user_wechat = 2131231136;
        @android.support.annotation.DrawableRes
        public static final int user_weibo = 2131231137;
        @android.support.annotation.DrawableRes
        public static final int white_corner = 2131231138;
        /**
         * Highest drawable, 2131231139. 2131231139 − 2131230726 = 413 confirms 414 entries.
         * color.white_stroke (2131099796) is a colour key.
         */
        @android.support.annotation.DrawableRes
        public static final int white_corner_stroke = 2131231139;
    }

    /**
     * Holds 188 dimension identifiers, 2131165184 to 2131165371. The size comes from
     * Resources.getDimension as a float in pixels, or from getDimensionPixelSize and
     * getDimensionPixelOffset as rounded and truncated ints. Using the key as a size sets a width
     * of over two billion pixels.
     */
    public static final class dimen {
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_content_inset_material = 2131165184;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131165185;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_height_material = 2131165186;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131165187;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131165188;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_elevation_material = 2131165189;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131165190;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131165191;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131165192;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131165193;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131165194;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131165195;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;
        @android.support.annotation.DimenRes
        public static final int abc_action_button_min_height_material = 2131165198;
        @android.support.annotation.DimenRes
        public static final int abc_action_button_min_width_material = 2131165199;
        @android.support.annotation.DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131165200;
        @android.support.annotation.DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131165201;
        @android.support.annotation.DimenRes
        public static final int abc_button_inset_horizontal_material = 2131165202;
        @android.support.annotation.DimenRes
        public static final int abc_button_inset_vertical_material = 2131165203;
        @android.support.annotation.DimenRes
        public static final int abc_button_padding_horizontal_material = 2131165204;
        @android.support.annotation.DimenRes
        public static final int abc_button_padding_vertical_material = 2131165205;
        @android.support.annotation.DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131165206;
        @android.support.annotation.DimenRes
        public static final int abc_config_prefDialogWidth = 2131165207;
        @android.support.annotation.DimenRes
        public static final int abc_control_corner_material = 2131165208;
        @android.support.annotation.DimenRes
        public static final int abc_control_inset_material = 2131165209;
        @android.support.annotation.DimenRes
        public static final int abc_control_padding_material = 2131165210;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_height_major = 2131165211;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131165212;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_width_major = 2131165213;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131165214;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165215;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131165216;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_min_width_major = 2131165217;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_min_width_minor = 2131165218;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_padding_material = 2131165219;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_padding_top_material = 2131165220;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_title_divider_material = 2131165221;
        /**
         * Dimension key 2131165222. The unprefixed disabled_alpha_material_dark (2131165305) is
         * another entry.
         */
        @android.support.annotation.DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131165222;
        @android.support.annotation.DimenRes
        public static final int abc_disabled_alpha_material_light = 2131165223;
        @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_icon_width = 2131165224;
        @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131165225;
        @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131165226;
        @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131165227;
        @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131165228;
        @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_top_material = 2131165229;
        @android.support.annotation.DimenRes
        public static final int abc_floating_window_z = 2131165230;
        @android.support.annotation.DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131165231;
        @android.support.annotation.DimenRes
        public static final int abc_panel_menu_list_width = 2131165232;
        @android.support.annotation.DimenRes
        public static final int abc_progress_bar_height_material = 2131165233;
        @android.support.annotation.DimenRes
        public static final int abc_search_view_preferred_height = 2131165234;
        @android.support.annotation.DimenRes
        public static final int abc_search_view_preferred_width = 2131165235;
        @android.support.annotation.DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131165236;
        @android.support.annotation.DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131165237;
        @android.support.annotation.DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131165238;
        @android.support.annotation.DimenRes
        public static final int abc_switch_padding = 2131165239;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_body_1_material = 2131165240;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_body_2_material = 2131165241;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_button_material = 2131165242;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_caption_material = 2131165243;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_1_material = 2131165244;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_2_material = 2131165245;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_3_material = 2131165246;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_4_material = 2131165247;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_headline_material = 2131165248;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_large_material = 2131165249;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_medium_material = 2131165250;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_menu_header_material = 2131165251;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_menu_material = 2131165252;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_small_material = 2131165253;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_subhead_material = 2131165254;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131165255;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_title_material = 2131165256;
        /**
         * Last of 74 abc_ dimensions, 2131165184 to 2131165257.
         */
        @android.support.annotation.DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131165257;
        /**
         * Dimension key 2131165258, followed by activity_vertical_margin (2131165259). The pixel
         * values come from a getDimension-family call.
         */
        @android.support.annotation.DimenRes
        public static final int activity_horizontal_margin = 2131165258;
        @android.support.annotation.DimenRes
        public static final int activity_vertical_margin = 2131165259;
        @android.support.annotation.DimenRes
        public static final int base_action_bar_height = 2131165260;
        @android.support.annotation.DimenRes
        public static final int base_action_bar_title_size = 2131165261;
        @android.support.annotation.DimenRes
        public static final int compat_button_inset_horizontal_material = 2131165262;
        @android.support.annotation.DimenRes
        public static final int compat_button_inset_vertical_material = 2131165263;
        @android.support.annotation.DimenRes
        public static final int compat_button_padding_horizontal_material = 2131165264;
        @android.support.annotation.DimenRes
        public static final int compat_button_padding_vertical_material = 2131165265;
        @android.support.annotation.DimenRes
        public static final int compat_control_corner_material = 2131165266;
        /**
         * Opens 38 design_ dimensions, 2131165267 to 2131165304.
         */
        @android.support.annotation.DimenRes
        public static final int design_appbar_elevation = 2131165267;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2131165268;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_active_text_size = 2131165269;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_elevation = 2131165270;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_height = 2131165271;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_item_max_width = 2131165272;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_item_min_width = 2131165273;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_margin = 2131165274;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_shadow_height = 2131165275;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_text_size = 2131165276;
        @android.support.annotation.DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131165277;
        @android.support.annotation.DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2131165278;
        @android.support.annotation.DimenRes
        public static final int design_fab_border_width = 2131165279;
        @android.support.annotation.DimenRes
        public static final int design_fab_elevation = 2131165280;
        @android.support.annotation.DimenRes
        public static final int design_fab_image_size = 2131165281;
        @android.support.annotation.DimenRes
        public static final int design_fab_size_mini = 2131165282;
        @android.support.annotation.DimenRes
        public static final int design_fab_size_normal = 2131165283;
        @android.support.annotation.DimenRes
        public static final int design_fab_translation_z_pressed = 2131165284;
        @android.support.annotation.DimenRes
        public static final int design_navigation_elevation = 2131165285;
        @android.support.annotation.DimenRes
        public static final int design_navigation_icon_padding = 2131165286;
        @android.support.annotation.DimenRes
        public static final int design_navigation_icon_size = 2131165287;
        @android.support.annotation.DimenRes
        public static final int design_navigation_max_width = 2131165288;
        @android.support.annotation.DimenRes
        public static final int design_navigation_padding_bottom = 2131165289;
        @android.support.annotation.DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131165290;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131165291;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_background_corner_radius = 2131165292;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_elevation = 2131165293;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131165294;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_max_width = 2131165295;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_min_width = 2131165296;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_horizontal = 2131165297;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_vertical = 2131165298;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131165299;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_text_size = 2131165300;
        @android.support.annotation.DimenRes
        public static final int design_tab_max_width = 2131165301;
        @android.support.annotation.DimenRes
        public static final int design_tab_scrollable_min_width = 2131165302;
        @android.support.annotation.DimenRes
        public static final int design_tab_text_size = 2131165303;
        @android.support.annotation.DimenRes
        public static final int design_tab_text_size_2line = 2131165304;
        /**
         * Dimension key 2131165305, with the light version at 2131165306. These are separate from
         * the abc_ pair at 2131165222 and 2131165223.
         */
        @android.support.annotation.DimenRes
        public static final int disabled_alpha_material_dark = 2131165305;
        @android.support.annotation.DimenRes
        public static final int disabled_alpha_material_light = 2131165306;
        @android.support.annotation.DimenRes
        public static final int fastscroll_default_thickness = 2131165307;
        @android.support.annotation.DimenRes
        public static final int fastscroll_margin = 2131165308;
        @android.support.annotation.DimenRes
        public static final int fastscroll_minimum_range = 2131165309;
        @android.support.annotation.DimenRes
        public static final int flight_banner_height = 2131165310;
        @android.support.annotation.DimenRes
        public static final int flight_status_width = 2131165311;
        @android.support.annotation.DimenRes
        public static final int flight_time_text_size = 2131165312;
        @android.support.annotation.DimenRes
        public static final int folder_cover_size = 2131165313;
        @android.support.annotation.DimenRes
        public static final int food_drink_image_width = 2131165314;
        @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_colored = 2131165315;
        @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_dark = 2131165316;
        @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_light = 2131165317;
        @android.support.annotation.DimenRes
        public static final int hint_alpha_material_dark = 2131165318;
        @android.support.annotation.DimenRes
        public static final int hint_alpha_material_light = 2131165319;
        @android.support.annotation.DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131165320;
        @android.support.annotation.DimenRes
        public static final int hint_pressed_alpha_material_light = 2131165321;
        /**
         * Dimension key 2131165322. home_vp_menu_height (2131165323) is another entry, and the
         * view id vpMenu (2131296807) is a different kind.
         */
        @android.support.annotation.DimenRes
        public static final int home_vp_height = 2131165322;
        @android.support.annotation.DimenRes
        public static final int home_vp_menu_height = 2131165323;
        @android.support.annotation.DimenRes
        public static final int image_size = 2131165324;
        @android.support.annotation.DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165325;
        @android.support.annotation.DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165326;
        @android.support.annotation.DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131165327;
        @android.support.annotation.DimenRes
        public static final int loading_dialog_width = 2131165328;
        @android.support.annotation.DimenRes
        public static final int login_padding_top = 2131165329;
        /**
         * Opens 15 notification_ dimensions, 2131165330 to 2131165344.
         */
        @android.support.annotation.DimenRes
        public static final int notification_action_icon_size = 2131165330;
        @android.support.annotation.DimenRes
        public static final int notification_action_text_size = 2131165331;
        @android.support.annotation.DimenRes
        public static final int notification_big_circle_margin = 2131165332;
        @android.support.annotation.DimenRes
        public static final int notification_content_margin_start = 2131165333;
        @android.support.annotation.DimenRes
        public static final int notification_large_icon_height = 2131165334;
        @android.support.annotation.DimenRes
        public static final int notification_large_icon_width = 2131165335;
        @android.support.annotation.DimenRes
        public static final int notification_main_column_padding_top = 2131165336;
        @android.support.annotation.DimenRes
        public static final int notification_media_narrow_margin = 2131165337;
        @android.support.annotation.DimenRes
        public static final int notification_right_icon_size = 2131165338;
        @android.support.annotation.DimenRes
        public static final int notification_right_side_padding_top = 2131165339;
        @android.support.annotation.DimenRes
        public static final int notification_small_icon_background_padding = 2131165340;
        @android.support.annotation.DimenRes
        public static final int notification_small_icon_size_as_large = 2131165341;
        @android.support.annotation.DimenRes
        public static final int notification_subtext_size = 2131165342;
        @android.support.annotation.DimenRes
        public static final int notification_top_pad = 2131165343;
        @android.support.annotation.DimenRes
        public static final int notification_top_pad_large_text = 2131165344;
        /**
         * Dimension key 2131165345. The six padding_ entries take numbers in name order: 10dp 345,
         * 15dp 346, 20dp 347, 3dp 348, 5dp 349, 8dp 350. Comparing the keys therefore says nothing
         * about which padding is larger; resolve them first.
         */
        @android.support.annotation.DimenRes
        public static final int padding_10dp = 2131165345;
        @android.support.annotation.DimenRes
        public static final int padding_15dp = 2131165346;
        @android.support.annotation.DimenRes
        public static final int padding_20dp = 2131165347;
        @android.support.annotation.DimenRes
        public static final int padding_3dp = 2131165348;
        @android.support.annotation.DimenRes
        public static final int padding_5dp = 2131165349;
        @android.support.annotation.DimenRes
        public static final int padding_8dp = 2131165350;
        @android.support.annotation.DimenRes
        public static final int side_letter_bar_letter_size = 2131165351;
        @android.support.annotation.DimenRes
        public static final int space_size = 2131165352;
        /**
         * Dimension key 2131165353. The order continues by name: spacing_15dp is 2131165354 and
         * spacing_5dp is 2131165355, so the smallest-named size has the highest key.
         */
        @android.support.annotation.DimenRes
        public static final int spacing_10dp = 2131165353;
        @android.support.annotation.DimenRes
        public static final int spacing_15dp = 2131165354;
        @android.support.annotation.DimenRes
        public static final int spacing_5dp = 2131165355;
        /**
         * Opens the eight text_size_ keys, 10sp to 20sp, at 2131165356 to 2131165363.
         * TextView.setTextSize expects a size in the given unit, so the value must be read first,
         * for instance with getDimension, which returns pixels.
         */
        @android.support.annotation.DimenRes
        public static final int text_size_10sp = 2131165356;
        @android.support.annotation.DimenRes
        public static final int text_size_12sp = 2131165357;
        @android.support.annotation.DimenRes
        public static final int text_size_13sp = 2131165358;
        @android.support.annotation.DimenRes
        public static final int text_size_14sp = 2131165359;
        @android.support.annotation.DimenRes
        public static final int text_size_15sp = 2131165360;
        @android.support.annotation.DimenRes
        public static final int text_size_16sp = 2131165361;
        @android.support.annotation.DimenRes
        public static final int text_size_18sp = 2131165362;
        @android.support.annotation.DimenRes
        public static final int text_size_20sp = 2131165363;
        /**
         * Opens the eight tooltip_ dimensions, 2131165364 to 2131165371.
         */
        @android.support.annotation.DimenRes
        public static final int tooltip_corner_radius = 2131165364;
        @android.support.annotation.DimenRes
        public static final int tooltip_horizontal_padding = 2131165365;
        @android.support.annotation.DimenRes
        public static final int tooltip_margin = 2131165366;
        @android.support.annotation.DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131165367;
        @android.support.annotation.DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131165368;
        @android.support.annotation.DimenRes
        public static final int tooltip_vertical_padding = 2131165369;
        @android.support.annotation.DimenRes
        public static final int tooltip_y_offset_non_touch = 2131165370;
        /**
         * Highest dimension, 2131165371. 2131165371 − 2131165184 = 187 confirms 188 entries.
         */
        @android.support.annotation.DimenRes
        public static final int tooltip_y_offset_touch = 2131165371;
    }

    /**
     * Holds 152 colour identifiers, 2131099648 to 2131099799. The colour comes from
     * ContextCompat.getColor or, for state lists, getColorStateList. The key is not an ARGB value,
     * so passing it to setTextColor(int) paints whatever colour that bit pattern encodes.
     */
    public static final class color {
        @android.support.annotation.ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
        @android.support.annotation.ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099649;
        @android.support.annotation.ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099650;
        @android.support.annotation.ColorRes
        public static final int abc_btn_colored_text_material = 2131099651;
        @android.support.annotation.ColorRes
        public static final int abc_color_highlight_material = 2131099652;
        @android.support.annotation.ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099653;
        @android.support.annotation.ColorRes
        public static final int abc_hint_foreground_material_light = 2131099654;
        @android.support.annotation.ColorRes
        public static final int abc_input_method_navigation_guard = 2131099655;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099656;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099657;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_material_dark = 2131099658;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_material_light = 2131099659;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text = 2131099660;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text_normal = 2131099661;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text_pressed = 2131099662;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text_selected = 2131099663;
        @android.support.annotation.ColorRes
        public static final int abc_secondary_text_material_dark = 2131099664;
        @android.support.annotation.ColorRes
        public static final int abc_secondary_text_material_light = 2131099665;
        @android.support.annotation.ColorRes
        public static final int abc_tint_btn_checkable = 2131099666;
        @android.support.annotation.ColorRes
        public static final int abc_tint_default = 2131099667;
        @android.support.annotation.ColorRes
        public static final int abc_tint_edittext = 2131099668;
        @android.support.annotation.ColorRes
        public static final int abc_tint_seek_thumb = 2131099669;
        @android.support.annotation.ColorRes
        public static final int abc_tint_spinner = 2131099670;
        @android.support.annotation.ColorRes
        public static final int abc_tint_switch_track = 2131099671;
        @android.support.annotation.ColorRes
        public static final int accent_material_dark = 2131099672;
        @android.support.annotation.ColorRes
        public static final int accent_material_light = 2131099673;
        @android.support.annotation.ColorRes
        public static final int action_bar_color = 2131099674;
        @android.support.annotation.ColorRes
        public static final int airport_pick_title = 2131099675;
        /**
         * Colour key 2131099676. R2.attr.background (2130968625) is a theme attribute, which needs
         * a theme lookup.
         */
        @android.support.annotation.ColorRes
        public static final int background = 2131099676;
        @android.support.annotation.ColorRes
        public static final int background_floating_material_dark = 2131099677;
        @android.support.annotation.ColorRes
        public static final int background_floating_material_light = 2131099678;
        @android.support.annotation.ColorRes
        public static final int background_material_dark = 2131099679;
        @android.support.annotation.ColorRes
        public static final int background_material_light = 2131099680;
        /**
         * Colour key 2131099681. black_de, black_light and black_progress_bg (2131099682 to
         * 2131099684) are separate colours.
         */
        @android.support.annotation.ColorRes
        public static final int black = 2131099681;
        @android.support.annotation.ColorRes
        public static final int black_de = 2131099682;
        @android.support.annotation.ColorRes
        public static final int black_light = 2131099683;
        @android.support.annotation.ColorRes
        public static final int black_progress_bg = 2131099684;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099685;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099686;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099687;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099688;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_material_dark = 2131099689;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_material_light = 2131099690;
        @android.support.annotation.ColorRes
        public static final int button_material_dark = 2131099691;
        @android.support.annotation.ColorRes
        public static final int button_material_light = 2131099692;
        @android.support.annotation.ColorRes
        public static final int card_background = 2131099693;
        @android.support.annotation.ColorRes
        public static final int card_shadow = 2131099694;
        @android.support.annotation.ColorRes
        public static final int check_nav_text_color = 2131099695;
        @android.support.annotation.ColorRes
        public static final int check_text = 2131099696;
        @android.support.annotation.ColorRes
        public static final int check_text_blue = 2131099697;
        @android.support.annotation.ColorRes
        public static final int check_text_follow = 2131099698;
        @android.support.annotation.ColorRes
        public static final int check_text_white = 2131099699;
        @android.support.annotation.ColorRes
        public static final int click_translucent = 2131099700;
        /**
         * Colour key 2131099701. R2.attr.colorAccent is 2130968680, the theme attribute. Passing
         * the attr number to getColor looks up the wrong key, and resolving this colour number
         * through a theme fails to find an attribute.
         */
        @android.support.annotation.ColorRes
        public static final int colorAccent = 2131099701;
        /**
         * Colour key 2131099702. attr.colorPrimary is 2130968687.
         */
        @android.support.annotation.ColorRes
        public static final int colorPrimary = 2131099702;
        @android.support.annotation.ColorRes
        public static final int colorPrimaryDark = 2131099703;
        /**
         * Colour key 2131099704. The number is an identifier to pass to a colour lookup, and
         * nothing in this class ties it to the text of its name.
         */
        @android.support.annotation.ColorRes
        public static final int color_EAFAFD = 2131099704;
        /**
         * Colour key 2131099705. id.cut_line (2131296392) names a view.
         */
        @android.support.annotation.ColorRes
        public static final int cut_line = 2131099705;
        @android.support.annotation.ColorRes
        public static final int default_page_bgcolor = 2131099706;
        /**
         * Colour key 2131099707. mis_default_text_color is 2131099753 and may hold a different
         * colour.
         */
        @android.support.annotation.ColorRes
        public static final int default_text_color = 2131099707;
        @android.support.annotation.ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099708;
        @android.support.annotation.ColorRes
        public static final int design_error = 2131099709;
        @android.support.annotation.ColorRes
        public static final int design_fab_shadow_end_color = 2131099710;
        @android.support.annotation.ColorRes
        public static final int design_fab_shadow_mid_color = 2131099711;
        @android.support.annotation.ColorRes
        public static final int design_fab_shadow_start_color = 2131099712;
        @android.support.annotation.ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099713;
        @android.support.annotation.ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099714;
        @android.support.annotation.ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099715;
        @android.support.annotation.ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099716;
        @android.support.annotation.ColorRes
        public static final int design_snackbar_background_color = 2131099717;
        @android.support.annotation.ColorRes
        public static final int design_tint_password_toggle = 2131099718;
        @android.support.annotation.ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099719;
        @android.support.annotation.ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099720;
        @android.support.annotation.ColorRes
        public static final int dim_foreground_material_dark = 2131099721;
        @android.support.annotation.ColorRes
        public static final int dim_foreground_material_light = 2131099722;
        @android.support.annotation.ColorRes
        public static final int dish_menu_bg = 2131099723;
        @android.support.annotation.ColorRes
        public static final int dish_menu_color = 2131099724;
        @android.support.annotation.ColorRes
        public static final int error_color_material = 2131099725;
        /**
         * Colour key 2131099726. mis_folder_text_color is 2131099754.
         */
        @android.support.annotation.ColorRes
        public static final int folder_text_color = 2131099726;
        @android.support.annotation.ColorRes
        public static final int foreground_material_dark = 2131099727;
        @android.support.annotation.ColorRes
        public static final int foreground_material_light = 2131099728;
        @android.support.annotation.ColorRes
        public static final int gray = 2131099729;
        @android.support.annotation.ColorRes
        public static final int gray_background = 2131099730;
        @android.support.annotation.ColorRes
        public static final int gray_deep = 2131099731;
        @android.support.annotation.ColorRes
        public static final int highlighted_text_material_dark = 2131099732;
        @android.support.annotation.ColorRes
        public static final int highlighted_text_material_light = 2131099733;
        @android.support.annotation.ColorRes
        public static final int home_center = 2131099734;
        @android.support.annotation.ColorRes
        public static final int home_read = 2131099735;
        @android.support.annotation.ColorRes
        public static final int home_text_read = 2131099736;
        @android.support.annotation.ColorRes
        public static final int home_top_bgcolor = 2131099737;
        @android.support.annotation.ColorRes
        public static final int home_top_color = 2131099738;
        @android.support.annotation.ColorRes
        public static final int lite_blue = 2131099739;
        /**
         * Opens 12 material_ colours, 2131099740 to 2131099751.
         */
        @android.support.annotation.ColorRes
        public static final int material_blue_grey_800 = 2131099740;
        @android.support.annotation.ColorRes
        public static final int material_blue_grey_900 = 2131099741;
        @android.support.annotation.ColorRes
        public static final int material_blue_grey_950 = 2131099742;
        @android.support.annotation.ColorRes
        public static final int material_deep_teal_200 = 2131099743;
        @android.support.annotation.ColorRes
        public static final int material_deep_teal_500 = 2131099744;
        @android.support.annotation.ColorRes
        public static final int material_grey_100 = 2131099745;
        @android.support.annotation.ColorRes
        public static final int material_grey_300 = 2131099746;
        @android.support.annotation.ColorRes
        public static final int material_grey_50 = 2131099747;
        @android.support.annotation.ColorRes
        public static final int material_grey_600 = 2131099748;
        @android.support.annotation.ColorRes
        public static final int material_grey_800 = 2131099749;
        @android.support.annotation.ColorRes
        public static final int material_grey_850 = 2131099750;
        @android.support.annotation.ColorRes
        public static final int material_grey_900 = 2131099751;
        @android.support.annotation.ColorRes
        public static final int mis_actionbar_color = 2131099752;
        @android.support.annotation.ColorRes
        public static final int mis_default_text_color = 2131099753;
        @android.support.annotation.ColorRes
        public static final int mis_folder_text_color = 2131099754;
        @android.support.annotation.ColorRes
        public static final int notification_action_color_filter = 2131099755;
        @android.support.annotation.ColorRes
        public static final int notification_icon_bg_color = 2131099756;
        @android.support.annotation.ColorRes
        public static final int notification_material_background_media_default_color = 2131099757;
        @android.support.annotation.ColorRes
        public static final int orange_text_color = 2131099758;
        @android.support.annotation.ColorRes
        public static final int popup_top = 2131099759;
        @android.support.annotation.ColorRes
        public static final int primary_dark_material_dark = 2131099760;
        @android.support.annotation.ColorRes
        public static final int primary_dark_material_light = 2131099761;
        @android.support.annotation.ColorRes
        public static final int primary_material_dark = 2131099762;
        @android.support.annotation.ColorRes
        public static final int primary_material_light = 2131099763;
        @android.support.annotation.ColorRes
        public static final int primary_text_default_material_dark = 2131099764;
        @android.support.annotation.ColorRes
        public static final int primary_text_default_material_light = 2131099765;
        @android.support.annotation.ColorRes
        public static final int primary_text_disabled_material_dark = 2131099766;
        @android.support.annotation.ColorRes
        public static final int primary_text_disabled_material_light = 2131099767;
        @android.support.annotation.ColorRes
        public static final int red = 2131099768;
        @android.support.annotation.ColorRes
        public static final int ripple_material_dark = 2131099769;
        @android.support.annotation.ColorRes
        public static final int ripple_material_light = 2131099770;
        @android.support.annotation.ColorRes
        public static final int secondary_text_default_material_dark = 2131099771;
        @android.support.annotation.ColorRes
        public static final int secondary_text_default_material_light = 2131099772;
        @android.support.annotation.ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099773;
        @android.support.annotation.ColorRes
        public static final int secondary_text_disabled_material_light = 2131099774;
        @android.support.annotation.ColorRes
        public static final int sort_bg_color = 2131099775;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099776;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099777;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_material_dark = 2131099778;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_material_light = 2131099779;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099780;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_normal_material_light = 2131099781;
        @android.support.annotation.ColorRes
        public static final int tooltip_background_dark = 2131099782;
        @android.support.annotation.ColorRes
        public static final int tooltip_background_light = 2131099783;
        /**
         * Colour key 2131099784. transparent (2131099785) and click_translucent (2131099700) are
         * separate entries.
         */
        @android.support.annotation.ColorRes
        public static final int translucent = 2131099784;
        @android.support.annotation.ColorRes
        public static final int transparent = 2131099785;
        /**
         * Opens nine westore_ colours, 2131099786 to 2131099794.
         */
        @android.support.annotation.ColorRes
        public static final int westore_bg_gray = 2131099786;
        @android.support.annotation.ColorRes
        public static final int westore_color_orange = 2131099787;
        @android.support.annotation.ColorRes
        public static final int westore_line_bg = 2131099788;
        @android.support.annotation.ColorRes
        public static final int westore_text_dark = 2131099789;
        @android.support.annotation.ColorRes
        public static final int westore_text_dark_gray = 2131099790;
        @android.support.annotation.ColorRes
        public static final int westore_text_dark_gray_light = 2131099791;
        @android.support.annotation.ColorRes
        public static final int westore_text_hint = 2131099792;
        /**
         * Colour key 2131099793. westore_text_red_ef4641 (2131099794) and red (2131099768) are
         * other keys.
         */
        @android.support.annotation.ColorRes
        public static final int westore_text_red = 2131099793;
        @android.support.annotation.ColorRes
        public static final int westore_text_red_ef4641 = 2131099794;
        /**
         * Colour key 2131099795. white_stroke (2131099796) follows, and
         * drawable.white_corner_stroke (2131231139) is an image.
         */
        @android.support.annotation.ColorRes
        public static final int white = 2131099795;
        @android.support.annotation.ColorRes
        public static final int white_stroke = 2131099796;
        @android.support.annotation.ColorRes
        public static final int window_background = 2131099797;
        @android.support.annotation.ColorRes
        public static final int yellow = 2131099798;
        /**
         * Highest colour, 2131099799. 2131099799 − 2131099648 = 151 confirms 152 entries.
         */
        @android.support.annotation.ColorRes
        public static final int yellow_background = 2131099799;
    }

    /**
     * Five boolean keys, 2131034112 to 2131034116. Resources.getBoolean returns the configured
     * flag, and any nonzero key is meaningless as a flag.
     */
    public static final class bool {
        @android.support.annotation.BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034112;
        @android.support.annotation.BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034113;
        @android.support.annotation.BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034114;
        @android.support.annotation.BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034115;
        /**
         * Last boolean key, 2131034116. 2131034116 − 2131034112 = 4 gives five entries.
         */
        @android.support.annotation.BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034116;
    }

    /**
     * Holds 369 theme and style attribute identifiers, 2130968576 to 2130968944. They are resolved
     * through Theme.resolveAttribute or used as entries of the int array given to
     * obtainStyledAttributes. A colour attribute must be resolved to a colour or colour key before
     * it can be drawn.
     */
    public static final class attr {
        @android.support.annotation.AttrRes
        public static final int actionBarDivider = 2130968576;
        @android.support.annotation.AttrRes
        public static final int actionBarItemBackground = 2130968577;
        @android.support.annotation.AttrRes
        public static final int actionBarPopupTheme = 2130968578;
        @android.support.annotation.AttrRes
        public static final int actionBarSize = 2130968579;
        @android.support.annotation.AttrRes
        public static final int actionBarSplitStyle = 2130968580;
        @android.support.annotation.AttrRes
        public static final int actionBarStyle = 2130968581;
        @android.support.annotation.AttrRes
        public static final int actionBarTabBarStyle = 2130968582;
        @android.support.annotation.AttrRes
        public static final int actionBarTabStyle = 2130968583;
        @android.support.annotation.AttrRes
        public static final int actionBarTabTextStyle = 2130968584;
        @android.support.annotation.AttrRes
        public static final int actionBarTheme = 2130968585;
        @android.support.annotation.AttrRes
        public static final int actionBarWidgetTheme = 2130968586;
        @android.support.annotation.AttrRes
        public static final int actionButtonStyle = 2130968587;
        @android.support.annotation.AttrRes
        public static final int actionDropDownStyle = 2130968588;
        @android.support.annotation.AttrRes
        public static final int actionLayout = 2130968589;
        @android.support.annotation.AttrRes
        public static final int actionMenuTextAppearance = 2130968590;
        @android.support.annotation.AttrRes
        public static final int actionMenuTextColor = 2130968591;
        @android.support.annotation.AttrRes
        public static final int actionModeBackground = 2130968592;
        @android.support.annotation.AttrRes
        public static final int actionModeCloseButtonStyle = 2130968593;
        @android.support.annotation.AttrRes
        public static final int actionModeCloseDrawable = 2130968594;
        @android.support.annotation.AttrRes
        public static final int actionModeCopyDrawable = 2130968595;
        @android.support.annotation.AttrRes
        public static final int actionModeCutDrawable = 2130968596;
        @android.support.annotation.AttrRes
        public static final int actionModeFindDrawable = 2130968597;
        @android.support.annotation.AttrRes
        public static final int actionModePasteDrawable = 2130968598;
        @android.support.annotation.AttrRes
        public static final int actionModePopupWindowStyle = 2130968599;
        @android.support.annotation.AttrRes
        public static final int actionModeSelectAllDrawable = 2130968600;
        @android.support.annotation.AttrRes
        public static final int actionModeShareDrawable = 2130968601;
        @android.support.annotation.AttrRes
        public static final int actionModeSplitBackground = 2130968602;
        @android.support.annotation.AttrRes
        public static final int actionModeStyle = 2130968603;
        @android.support.annotation.AttrRes
        public static final int actionModeWebSearchDrawable = 2130968604;
        @android.support.annotation.AttrRes
        public static final int actionOverflowButtonStyle = 2130968605;
        @android.support.annotation.AttrRes
        public static final int actionOverflowMenuStyle = 2130968606;
        @android.support.annotation.AttrRes
        public static final int actionProviderClass = 2130968607;
        @android.support.annotation.AttrRes
        public static final int actionViewClass = 2130968608;
        @android.support.annotation.AttrRes
        public static final int activityChooserViewStyle = 2130968609;
        @android.support.annotation.AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968610;
        @android.support.annotation.AttrRes
        public static final int alertDialogCenterButtons = 2130968611;
        @android.support.annotation.AttrRes
        public static final int alertDialogStyle = 2130968612;
        @android.support.annotation.AttrRes
        public static final int alertDialogTheme = 2130968613;
        @android.support.annotation.AttrRes
        public static final int allowStacking = 2130968614;
        /**
         * Attribute key 2130968615. id.alpha is 2131296293.
         */
        @android.support.annotation.AttrRes
        public static final int alpha = 2130968615;
        @android.support.annotation.AttrRes
        public static final int alphabeticModifiers = 2130968616;
        @android.support.annotation.AttrRes
        public static final int arrowHeadLength = 2130968617;
        @android.support.annotation.AttrRes
        public static final int arrowShaftLength = 2130968618;
        @android.support.annotation.AttrRes
        public static final int autoCompleteTextViewStyle = 2130968619;
        @android.support.annotation.AttrRes
        public static final int autoSizeMaxTextSize = 2130968620;
        @android.support.annotation.AttrRes
        public static final int autoSizeMinTextSize = 2130968621;
        @android.support.annotation.AttrRes
        public static final int autoSizePresetSizes = 2130968622;
        @android.support.annotation.AttrRes
        public static final int autoSizeStepGranularity = 2130968623;
        @android.support.annotation.AttrRes
        public static final int autoSizeTextType = 2130968624;
        /**
         * Attribute key 2130968625. color.background (2131099676) is a colour key.
         */
        @android.support.annotation.AttrRes
        public static final int background = 2130968625;
        @android.support.annotation.AttrRes
        public static final int backgroundSplit = 2130968626;
        @android.support.annotation.AttrRes
        public static final int backgroundStacked = 2130968627;
        @android.support.annotation.AttrRes
        public static final int backgroundTint = 2130968628;
        @android.support.annotation.AttrRes
        public static final int backgroundTintMode = 2130968629;
        /**
         * Opens 18 banner_ attributes, 2130968630 to 2130968647. These name layout attributes, not
         * views or drawables.
         */
        @android.support.annotation.AttrRes
        public static final int banner_indicatorGravity = 2130968630;
        @android.support.annotation.AttrRes
        public static final int banner_isNeedShowIndicatorOnOnlyOnePage = 2130968631;
        @android.support.annotation.AttrRes
        public static final int banner_isNumberIndicator = 2130968632;
        @android.support.annotation.AttrRes
        public static final int banner_numberIndicatorBackground = 2130968633;
        @android.support.annotation.AttrRes
        public static final int banner_numberIndicatorTextColor = 2130968634;
        @android.support.annotation.AttrRes
        public static final int banner_numberIndicatorTextSize = 2130968635;
        @android.support.annotation.AttrRes
        public static final int banner_pageChangeDuration = 2130968636;
        @android.support.annotation.AttrRes
        public static final int banner_placeholderDrawable = 2130968637;
        @android.support.annotation.AttrRes
        public static final int banner_pointAutoPlayAble = 2130968638;
        @android.support.annotation.AttrRes
        public static final int banner_pointAutoPlayInterval = 2130968639;
        @android.support.annotation.AttrRes
        public static final int banner_pointContainerBackground = 2130968640;
        @android.support.annotation.AttrRes
        public static final int banner_pointContainerLeftRightPadding = 2130968641;
        @android.support.annotation.AttrRes
        public static final int banner_pointDrawable = 2130968642;
        @android.support.annotation.AttrRes
        public static final int banner_pointLeftRightMargin = 2130968643;
        @android.support.annotation.AttrRes
        public static final int banner_pointTopBottomMargin = 2130968644;
        @android.support.annotation.AttrRes
        public static final int banner_tipTextColor = 2130968645;
        @android.support.annotation.AttrRes
        public static final int banner_tipTextSize = 2130968646;
        @android.support.annotation.AttrRes
        public static final int banner_transitionEffect = 2130968647;
        @android.support.annotation.AttrRes
        public static final int barLength = 2130968648;
        @android.support.annotation.AttrRes
        public static final int behavior_autoHide = 2130968649;
        @android.support.annotation.AttrRes
        public static final int behavior_hideable = 2130968650;
        @android.support.annotation.AttrRes
        public static final int behavior_overlapTop = 2130968651;
        @android.support.annotation.AttrRes
        public static final int behavior_peekHeight = 2130968652;
        @android.support.annotation.AttrRes
        public static final int behavior_skipCollapsed = 2130968653;
        /**
         * Attribute key 2130968654. border_color_iv and border_width_iv (2130968655, 2130968656)
         * are separate attributes; border_width_iv is not an alias of borderWidth.
         */
        @android.support.annotation.AttrRes
        public static final int borderWidth = 2130968654;
        @android.support.annotation.AttrRes
        public static final int border_color_iv = 2130968655;
        @android.support.annotation.AttrRes
        public static final int border_width_iv = 2130968656;
        @android.support.annotation.AttrRes
        public static final int borderlessButtonStyle = 2130968657;
        @android.support.annotation.AttrRes
        public static final int bottomSheetDialogTheme = 2130968658;
        @android.support.annotation.AttrRes
        public static final int bottomSheetStyle = 2130968659;
        @android.support.annotation.AttrRes
        public static final int buttonBarButtonStyle = 2130968660;
        @android.support.annotation.AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968661;
        @android.support.annotation.AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968662;
        @android.support.annotation.AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968663;
        @android.support.annotation.AttrRes
        public static final int buttonBarStyle = 2130968664;
        @android.support.annotation.AttrRes
        public static final int buttonGravity = 2130968665;
        @android.support.annotation.AttrRes
        public static final int buttonPanelSideLayout = 2130968666;
        @android.support.annotation.AttrRes
        public static final int buttonStyle = 2130968667;
        @android.support.annotation.AttrRes
        public static final int buttonStyleSmall = 2130968668;
        @android.support.annotation.AttrRes
        public static final int buttonTint = 2130968669;
        @android.support.annotation.AttrRes
        public static final int buttonTintMode = 2130968670;
        @android.support.annotation.AttrRes
        public static final int checkboxStyle = 2130968671;
        @android.support.annotation.AttrRes
        public static final int checkedTextViewStyle = 2130968672;
        @android.support.annotation.AttrRes
        public static final int closeIcon = 2130968673;
        @android.support.annotation.AttrRes
        public static final int closeItemLayout = 2130968674;
        @android.support.annotation.AttrRes
        public static final int collapseContentDescription = 2130968675;
        @android.support.annotation.AttrRes
        public static final int collapseIcon = 2130968676;
        @android.support.annotation.AttrRes
        public static final int collapsedTitleGravity = 2130968677;
        @android.support.annotation.AttrRes
        public static final int collapsedTitleTextAppearance = 2130968678;
        /**
         * Attribute key 2130968679. The field is named color while the sibling class is also named
         * color. Outside attr, R2.color names the class and R2.attr.color names this int.
         */
        @android.support.annotation.AttrRes
        public static final int color = 2130968679;
        /**
         * Attribute key 2130968680. The colour key of the same simple name is color.colorAccent at
         * 2131099701.
         */
        @android.support.annotation.AttrRes
        public static final int colorAccent = 2130968680;
        @android.support.annotation.AttrRes
        public static final int colorBackgroundFloating = 2130968681;
        @android.support.annotation.AttrRes
        public static final int colorButtonNormal = 2130968682;
        @android.support.annotation.AttrRes
        public static final int colorControlActivated = 2130968683;
        @android.support.annotation.AttrRes
        public static final int colorControlHighlight = 2130968684;
        @android.support.annotation.AttrRes
        public static final int colorControlNormal = 2130968685;
        @android.support.annotation.AttrRes
        public static final int colorError = 2130968686;
        /**
         * Attribute key 2130968687, followed by colorPrimaryDark at 2130968688. The colour keys
         * are 2131099702 and 2131099703.
         */
        @android.support.annotation.AttrRes
        public static final int colorPrimary = 2130968687;
        @android.support.annotation.AttrRes
        public static final int colorPrimaryDark = 2130968688;
        @android.support.annotation.AttrRes
        public static final int colorSwitchThumbNormal = 2130968689;
        @android.support.annotation.AttrRes
        public static final int commitIcon = 2130968690;
        @android.support.annotation.AttrRes
        public static final int contentDescription = 2130968691;
        @android.support.annotation.AttrRes
        public static final int contentInsetEnd = 2130968692;
        @android.support.annotation.AttrRes
        public static final int contentInsetEndWithActions = 2130968693;
        @android.support.annotation.AttrRes
        public static final int contentInsetLeft = 2130968694;
        @android.support.annotation.AttrRes
        public static final int contentInsetRight = 2130968695;
        @android.support.annotation.AttrRes
        public static final int contentInsetStart = 2130968696;
        @android.support.annotation.AttrRes
        public static final int contentInsetStartWithNavigation = 2130968697;
        @android.support.annotation.AttrRes
        public static final int contentScrim = 2130968698;
        @android.support.annotation.AttrRes
        public static final int controlBackground = 2130968699;
        @android.support.annotation.AttrRes
        public static final int counterEnabled = 2130968700;
        @android.support.annotation.AttrRes
        public static final int counterMaxLength = 2130968701;
        @android.support.annotation.AttrRes
        public static final int counterOverflowTextAppearance = 2130968702;
        @android.support.annotation.AttrRes
        public static final int counterTextAppearance = 2130968703;
        @android.support.annotation.AttrRes
        public static final int customNavigationLayout = 2130968704;
        @android.support.annotation.AttrRes
        public static final int defaultQueryHint = 2130968705;
        @android.support.annotation.AttrRes
        public static final int dialogPreferredPadding = 2130968706;
        @android.support.annotation.AttrRes
        public static final int dialogTheme = 2130968707;
        @android.support.annotation.AttrRes
        public static final int displayOptions = 2130968708;
        @android.support.annotation.AttrRes
        public static final int divider = 2130968709;
        @android.support.annotation.AttrRes
        public static final int dividerHorizontal = 2130968710;
        @android.support.annotation.AttrRes
        public static final int dividerPadding = 2130968711;
        @android.support.annotation.AttrRes
        public static final int dividerVertical = 2130968712;
        @android.support.annotation.AttrRes
        public static final int dividerWidth = 2130968713;
        @android.support.annotation.AttrRes
        public static final int drawableSize = 2130968714;
        @android.support.annotation.AttrRes
        public static final int drawerArrowStyle = 2130968715;
        @android.support.annotation.AttrRes
        public static final int dropDownListViewStyle = 2130968716;
        @android.support.annotation.AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968717;
        @android.support.annotation.AttrRes
        public static final int editTextBackground = 2130968718;
        @android.support.annotation.AttrRes
        public static final int editTextColor = 2130968719;
        @android.support.annotation.AttrRes
        public static final int editTextStyle = 2130968720;
        @android.support.annotation.AttrRes
        public static final int elevation = 2130968721;
        @android.support.annotation.AttrRes
        public static final int errorEnabled = 2130968722;
        @android.support.annotation.AttrRes
        public static final int errorTextAppearance = 2130968723;
        @android.support.annotation.AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968724;
        @android.support.annotation.AttrRes
        public static final int expanded = 2130968725;
        @android.support.annotation.AttrRes
        public static final int expandedTitleGravity = 2130968726;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMargin = 2130968727;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginBottom = 2130968728;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginEnd = 2130968729;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginStart = 2130968730;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginTop = 2130968731;
        @android.support.annotation.AttrRes
        public static final int expandedTitleTextAppearance = 2130968732;
        @android.support.annotation.AttrRes
        public static final int fabSize = 2130968733;
        @android.support.annotation.AttrRes
        public static final int fastScrollEnabled = 2130968734;
        @android.support.annotation.AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968735;
        @android.support.annotation.AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968736;
        @android.support.annotation.AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968737;
        @android.support.annotation.AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968738;
        @android.support.annotation.AttrRes
        public static final int font = 2130968739;
        @android.support.annotation.AttrRes
        public static final int fontFamily = 2130968740;
        @android.support.annotation.AttrRes
        public static final int fontProviderAuthority = 2130968741;
        @android.support.annotation.AttrRes
        public static final int fontProviderCerts = 2130968742;
        @android.support.annotation.AttrRes
        public static final int fontProviderFetchStrategy = 2130968743;
        @android.support.annotation.AttrRes
        public static final int fontProviderFetchTimeout = 2130968744;
        @android.support.annotation.AttrRes
        public static final int fontProviderPackage = 2130968745;
        @android.support.annotation.AttrRes
        public static final int fontProviderQuery = 2130968746;
        @android.support.annotation.AttrRes
        public static final int fontStyle = 2130968747;
        @android.support.annotation.AttrRes
        public static final int fontWeight = 2130968748;
        @android.support.annotation.AttrRes
        public static final int foregroundInsidePadding = 2130968749;
        @android.support.annotation.AttrRes
        public static final int gapBetweenBars = 2130968750;
        @android.support.annotation.AttrRes
        public static final int goIcon = 2130968751;
        @android.support.annotation.AttrRes
        public static final int headerLayout = 2130968752;
        @android.support.annotation.AttrRes
        public static final int height = 2130968753;
        @android.support.annotation.AttrRes
        public static final int hideOnContentScroll = 2130968754;
        @android.support.annotation.AttrRes
        public static final int hintAnimationEnabled = 2130968755;
        @android.support.annotation.AttrRes
        public static final int hintEnabled = 2130968756;
        @android.support.annotation.AttrRes
        public static final int hintTextAppearance = 2130968757;
        @android.support.annotation.AttrRes
        public static final int homeAsUpIndicator = 2130968758;
        @android.support.annotation.AttrRes
        public static final int homeLayout = 2130968759;
        /**
         * Attribute key 2130968760. id.icon (2131296490) is a view key.
         */
        @android.support.annotation.AttrRes
        public static final int icon = 2130968760;
        @android.support.annotation.AttrRes
        public static final int iconTint = 2130968761;
        @android.support.annotation.AttrRes
        public static final int iconTintMode = 2130968762;
        @android.support.annotation.AttrRes
        public static final int iconifiedByDefault = 2130968763;
        @android.support.annotation.AttrRes
        public static final int imageButtonStyle = 2130968764;
        @android.support.annotation.AttrRes
        public static final int indeterminateProgressStyle = 2130968765;
        @android.support.annotation.AttrRes
        public static final int initialActivityCount = 2130968766;
        @android.support.annotation.AttrRes
        public static final int insetForeground = 2130968767;
        @android.support.annotation.AttrRes
        public static final int isLightTheme = 2130968768;
        @android.support.annotation.AttrRes
        public static final int isReleaseAfterHide = 2130968769;
        @android.support.annotation.AttrRes
        public static final int itemBackground = 2130968770;
        @android.support.annotation.AttrRes
        public static final int itemIconTint = 2130968771;
        @android.support.annotation.AttrRes
        public static final int itemPadding = 2130968772;
        @android.support.annotation.AttrRes
        public static final int itemTextAppearance = 2130968773;
        @android.support.annotation.AttrRes
        public static final int itemTextColor = 2130968774;
        @android.support.annotation.AttrRes
        public static final int keylines = 2130968775;
        @android.support.annotation.AttrRes
        public static final int layout = 2130968776;
        @android.support.annotation.AttrRes
        public static final int layoutManager = 2130968777;
        @android.support.annotation.AttrRes
        public static final int layout_anchor = 2130968778;
        @android.support.annotation.AttrRes
        public static final int layout_anchorGravity = 2130968779;
        @android.support.annotation.AttrRes
        public static final int layout_behavior = 2130968780;
        @android.support.annotation.AttrRes
        public static final int layout_collapseMode = 2130968781;
        @android.support.annotation.AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130968782;
        @android.support.annotation.AttrRes
        public static final int layout_dodgeInsetEdges = 2130968783;
        @android.support.annotation.AttrRes
        public static final int layout_insetEdge = 2130968784;
        @android.support.annotation.AttrRes
        public static final int layout_keyline = 2130968785;
        @android.support.annotation.AttrRes
        public static final int layout_scrollFlags = 2130968786;
        @android.support.annotation.AttrRes
        public static final int layout_scrollInterpolator = 2130968787;
        @android.support.annotation.AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968788;
        @android.support.annotation.AttrRes
        public static final int listDividerAlertDialog = 2130968789;
        @android.support.annotation.AttrRes
        public static final int listItemLayout = 2130968790;
        @android.support.annotation.AttrRes
        public static final int listLayout = 2130968791;
        @android.support.annotation.AttrRes
        public static final int listMenuViewStyle = 2130968792;
        @android.support.annotation.AttrRes
        public static final int listPopupWindowStyle = 2130968793;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeight = 2130968794;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightLarge = 2130968795;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightSmall = 2130968796;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968797;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingRight = 2130968798;
        @android.support.annotation.AttrRes
        public static final int logo = 2130968799;
        @android.support.annotation.AttrRes
        public static final int logoDescription = 2130968800;
        @android.support.annotation.AttrRes
        public static final int maxActionInlineWidth = 2130968801;
        @android.support.annotation.AttrRes
        public static final int maxButtonHeight = 2130968802;
        @android.support.annotation.AttrRes
        public static final int measureWithLargestChild = 2130968803;
        @android.support.annotation.AttrRes
        public static final int menu = 2130968804;
        @android.support.annotation.AttrRes
        public static final int multiChoiceItemLayout = 2130968805;
        @android.support.annotation.AttrRes
        public static final int navigationContentDescription = 2130968806;
        @android.support.annotation.AttrRes
        public static final int navigationIcon = 2130968807;
        @android.support.annotation.AttrRes
        public static final int navigationMode = 2130968808;
        @android.support.annotation.AttrRes
        public static final int numericModifiers = 2130968809;
        @android.support.annotation.AttrRes
        public static final int overlapAnchor = 2130968810;
        @android.support.annotation.AttrRes
        public static final int paddingBottomNoButtons = 2130968811;
        @android.support.annotation.AttrRes
        public static final int paddingEnd = 2130968812;
        @android.support.annotation.AttrRes
        public static final int paddingStart = 2130968813;
        @android.support.annotation.AttrRes
        public static final int paddingTopNoTitle = 2130968814;
        @android.support.annotation.AttrRes
        public static final int panelBackground = 2130968815;
        @android.support.annotation.AttrRes
        public static final int panelMenuListTheme = 2130968816;
        @android.support.annotation.AttrRes
        public static final int panelMenuListWidth = 2130968817;
        /**
         * Opens five passwordToggle attributes, 2130968818 to 2130968822. The string
         * password_toggle_content_description (2131624002) is text.
         */
        @android.support.annotation.AttrRes
        public static final int passwordToggleContentDescription = 2130968818;
        @android.support.annotation.AttrRes
        public static final int passwordToggleDrawable = 2130968819;
        @android.support.annotation.AttrRes
        public static final int passwordToggleEnabled = 2130968820;
        @android.support.annotation.AttrRes
        public static final int passwordToggleTint = 2130968821;
        @android.support.annotation.AttrRes
        public static final int passwordToggleTintMode = 2130968822;
        @android.support.annotation.AttrRes
        public static final int popupMenuStyle = 2130968823;
        @android.support.annotation.AttrRes
        public static final int popupTheme = 2130968824;
        @android.support.annotation.AttrRes
        public static final int popupWindowStyle = 2130968825;
        @android.support.annotation.AttrRes
        public static final int preserveIconSpacing = 2130968826;
        @android.support.annotation.AttrRes
        public static final int pressedTranslationZ = 2130968827;
        @android.support.annotation.AttrRes
        public static final int progressBarPadding = 2130968828;
        @android.support.annotation.AttrRes
        public static final int progressBarStyle = 2130968829;
        @android.support.annotation.AttrRes
        public static final int queryBackground = 2130968830;
        @android.support.annotation.AttrRes
        public static final int queryHint = 2130968831;
        @android.support.annotation.AttrRes
        public static final int radioButtonStyle = 2130968832;
        @android.support.annotation.AttrRes
        public static final int ratingBarStyle = 2130968833;
        @android.support.annotation.AttrRes
        public static final int ratingBarStyleIndicator = 2130968834;
        @android.support.annotation.AttrRes
        public static final int ratingBarStyleSmall = 2130968835;
        @android.support.annotation.AttrRes
        public static final int reverseLayout = 2130968836;
        @android.support.annotation.AttrRes
        public static final int rippleColor = 2130968837;
        @android.support.annotation.AttrRes
        public static final int scrimAnimationDuration = 2130968838;
        @android.support.annotation.AttrRes
        public static final int scrimVisibleHeightTrigger = 2130968839;
        @android.support.annotation.AttrRes
        public static final int searchHintIcon = 2130968840;
        @android.support.annotation.AttrRes
        public static final int searchIcon = 2130968841;
        @android.support.annotation.AttrRes
        public static final int searchViewStyle = 2130968842;
        @android.support.annotation.AttrRes
        public static final int seekBarStyle = 2130968843;
        @android.support.annotation.AttrRes
        public static final int selectableItemBackground = 2130968844;
        @android.support.annotation.AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968845;
        @android.support.annotation.AttrRes
        public static final int showAsAction = 2130968846;
        @android.support.annotation.AttrRes
        public static final int showDividers = 2130968847;
        @android.support.annotation.AttrRes
        public static final int showText = 2130968848;
        /**
         * Attribute key 2130968849. id.showTitle (2131296687) is a view key.
         */
        @android.support.annotation.AttrRes
        public static final int showTitle = 2130968849;
        @android.support.annotation.AttrRes
        public static final int singleChoiceItemLayout = 2130968850;
        @android.support.annotation.AttrRes
        public static final int spanCount = 2130968851;
        @android.support.annotation.AttrRes
        public static final int spinBars = 2130968852;
        @android.support.annotation.AttrRes
        public static final int spinnerDropDownItemStyle = 2130968853;
        @android.support.annotation.AttrRes
        public static final int spinnerStyle = 2130968854;
        @android.support.annotation.AttrRes
        public static final int splitTrack = 2130968855;
        @android.support.annotation.AttrRes
        public static final int srcCompat = 2130968856;
        /**
         * Attribute key 2130968857. It is read through styled attributes like the others.
         */
        @android.support.annotation.AttrRes
        public static final int srl_direction = 2130968857;
        @android.support.annotation.AttrRes
        public static final int stackFromEnd = 2130968858;
        @android.support.annotation.AttrRes
        public static final int state_above_anchor = 2130968859;
        @android.support.annotation.AttrRes
        public static final int state_collapsed = 2130968860;
        @android.support.annotation.AttrRes
        public static final int state_collapsible = 2130968861;
        @android.support.annotation.AttrRes
        public static final int statusBarBackground = 2130968862;
        @android.support.annotation.AttrRes
        public static final int statusBarScrim = 2130968863;
        @android.support.annotation.AttrRes
        public static final int subMenuArrow = 2130968864;
        @android.support.annotation.AttrRes
        public static final int submitBackground = 2130968865;
        @android.support.annotation.AttrRes
        public static final int subtitle = 2130968866;
        @android.support.annotation.AttrRes
        public static final int subtitleTextAppearance = 2130968867;
        @android.support.annotation.AttrRes
        public static final int subtitleTextColor = 2130968868;
        @android.support.annotation.AttrRes
        public static final int subtitleTextStyle = 2130968869;
        @android.support.annotation.AttrRes
        public static final int suggestionRowLayout = 2130968870;
        @android.support.annotation.AttrRes
        public static final int switchMinWidth = 2130968871;
        @android.support.annotation.AttrRes
        public static final int switchPadding = 2130968872;
        @android.support.annotation.AttrRes
        public static final int switchStyle = 2130968873;
        @android.support.annotation.AttrRes
        public static final int switchTextAppearance = 2130968874;
        @android.support.annotation.AttrRes
        public static final int tabBackground = 2130968875;
        @android.support.annotation.AttrRes
        public static final int tabContentStart = 2130968876;
        @android.support.annotation.AttrRes
        public static final int tabGravity = 2130968877;
        @android.support.annotation.AttrRes
        public static final int tabIndicatorColor = 2130968878;
        @android.support.annotation.AttrRes
        public static final int tabIndicatorHeight = 2130968879;
        @android.support.annotation.AttrRes
        public static final int tabMaxWidth = 2130968880;
        @android.support.annotation.AttrRes
        public static final int tabMinWidth = 2130968881;
        /**
         * Attribute key 2130968882. id.tabMode (2131296711) is a view key.
         */
        @android.support.annotation.AttrRes
        public static final int tabMode = 2130968882;
        @android.support.annotation.AttrRes
        public static final int tabPadding = 2130968883;
        @android.support.annotation.AttrRes
        public static final int tabPaddingBottom = 2130968884;
        @android.support.annotation.AttrRes
        public static final int tabPaddingEnd = 2130968885;
        @android.support.annotation.AttrRes
        public static final int tabPaddingStart = 2130968886;
        @android.support.annotation.AttrRes
        public static final int tabPaddingTop = 2130968887;
        @android.support.annotation.AttrRes
        public static final int tabSelectedTextColor = 2130968888;
        @android.support.annotation.AttrRes
        public static final int tabTextAppearance = 2130968889;
        @android.support.annotation.AttrRes
        public static final int tabTextColor = 2130968890;
        @android.support.annotation.AttrRes
        public static final int textAllCaps = 2130968891;
        @android.support.annotation.AttrRes
        public static final int textAppearanceLargePopupMenu = 2130968892;
        @android.support.annotation.AttrRes
        public static final int textAppearanceListItem = 2130968893;
        @android.support.annotation.AttrRes
        public static final int textAppearanceListItemSecondary = 2130968894;
        @android.support.annotation.AttrRes
        public static final int textAppearanceListItemSmall = 2130968895;
        @android.support.annotation.AttrRes
        public static final int textAppearancePopupMenuHeader = 2130968896;
        @android.support.annotation.AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130968897;
        @android.support.annotation.AttrRes
        public static final int textAppearanceSearchResultTitle = 2130968898;
        @android.support.annotation.AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130968899;
        @android.support.annotation.AttrRes
        public static final int textColorAlertDialogListItem = 2130968900;
        @android.support.annotation.AttrRes
        public static final int textColorError = 2130968901;
        @android.support.annotation.AttrRes
        public static final int textColorSearchUrl = 2130968902;
        /**
         * Attribute key 2130968903. Like the rest of this block, it is an attribute key, not a
         * theme.
         */
        @android.support.annotation.AttrRes
        public static final int theme = 2130968903;
        @android.support.annotation.AttrRes
        public static final int thickness = 2130968904;
        @android.support.annotation.AttrRes
        public static final int thumbTextPadding = 2130968905;
        @android.support.annotation.AttrRes
        public static final int thumbTint = 2130968906;
        @android.support.annotation.AttrRes
        public static final int thumbTintMode = 2130968907;
        @android.support.annotation.AttrRes
        public static final int tickMark = 2130968908;
        @android.support.annotation.AttrRes
        public static final int tickMarkTint = 2130968909;
        @android.support.annotation.AttrRes
        public static final int tickMarkTintMode = 2130968910;
        @android.support.annotation.AttrRes
        public static final int tint = 2130968911;
        @android.support.annotation.AttrRes
        public static final int tintMode = 2130968912;
        /**
         * Attribute key 2130968913. id.title (2131296726) is a view key.
         */
        @android.support.annotation.AttrRes
        public static final int title = 2130968913;
        @android.support.annotation.AttrRes
        public static final int titleEnabled = 2130968914;
        @android.support.annotation.AttrRes
        public static final int titleMargin = 2130968915;
        @android.support.annotation.AttrRes
        public static final int titleMarginBottom = 2130968916;
        @android.support.annotation.AttrRes
        public static final int titleMarginEnd = 2130968917;
        @android.support.annotation.AttrRes
        public static final int titleMarginStart = 2130968918;
        @android.support.annotation.AttrRes
        public static final int titleMarginTop = 2130968919;
        @android.support.annotation.AttrRes
        public static final int titleMargins = 2130968920;
        @android.support.annotation.AttrRes
        public static final int titleTextAppearance = 2130968921;
        @android.support.annotation.AttrRes
        public static final int titleTextColor = 2130968922;
        @android.support.annotation.AttrRes
        public static final int titleTextStyle = 2130968923;
        @android.support.annotation.AttrRes
        public static final int toolbarId = 2130968924;
        @android.support.annotation.AttrRes
        public static final int toolbarNavigationButtonStyle = 2130968925;
        @android.support.annotation.AttrRes
        public static final int toolbarStyle = 2130968926;
        @android.support.annotation.AttrRes
        public static final int tooltipForegroundColor = 2130968927;
        @android.support.annotation.AttrRes
        public static final int tooltipFrameBackground = 2130968928;
        @android.support.annotation.AttrRes
        public static final int tooltipText = 2130968929;
        @android.support.annotation.AttrRes
        public static final int track = 2130968930;
        @android.support.annotation.AttrRes
        public static final int trackTint = 2130968931;
        @android.support.annotation.AttrRes
        public static final int trackTintMode = 2130968932;
        @android.support.annotation.AttrRes
        public static final int useCompatPadding = 2130968933;
        @android.support.annotation.AttrRes
        public static final int voiceIcon = 2130968934;
        @android.support.annotation.AttrRes
        public static final int windowActionBar = 2130968935;
        @android.support.annotation.AttrRes
        public static final int windowActionBarOverlay = 2130968936;
        @android.support.annotation.AttrRes
        public static final int windowActionModeOverlay = 2130968937;
        @android.support.annotation.AttrRes
        public static final int windowFixedHeightMajor = 2130968938;
        @android.support.annotation.AttrRes
        public static final int windowFixedHeightMinor = 2130968939;
        @android.support.annotation.AttrRes
        public static final int windowFixedWidthMajor = 2130968940;
        @android.support.annotation.AttrRes
        public static final int windowFixedWidthMinor = 2130968941;
        @android.support.annotation.AttrRes
        public static final int windowMinWidthMajor = 2130968942;
        @android.support.annotation.AttrRes
        public static final int windowMinWidthMinor = 2130968943;
        /**
         * Highest attribute, 2130968944. 2130968944 − 2130968576 = 368 confirms 369 entries.
         */
        @android.support.annotation.AttrRes
        public static final int windowNoTitle = 2130968944;
    }

    /**
     * Two array keys, 2130903040 and 2130903041, read with a Resources array getter that matches
     * the stored element type, such as getStringArray, getIntArray or obtainTypedArray.
     */
    public static final class array {
        @android.support.annotation.ArrayRes
        public static final int city = 2130903040;
        /**
         * Array key 2130903041. It is the second and last entry, one above city.
         */
        @android.support.annotation.ArrayRes
        public static final int provinces = 2130903041;
    }
}
