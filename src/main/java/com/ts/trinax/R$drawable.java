package com.ts.trinax;

/**
 * Drawable resource IDs. Each value is 0x7F07 in the upper 16 bits plus an entry index in the
 * lower 16. A drawable ID therefore never collides with a color (0x7F05) or attribute (0x7F03) ID,
 * even where the entry indexes match. The fields are static but not final. They are not
 * compile-time constants, so javac reads them at run time instead of inlining them into callers.
 * For the same reason they cannot be switch case labels, so dispatch on them needs if/else chains.
 * Each number only means something against the resource table built alongside this class. A value
 * changed by hand here points at a different entry or at none, and lookup then fails at run time.
 */
public final class R$drawable {
  /**
   * Private so the holder is never instantiated; callers read only the static fields.
   */
  private R$drawable() {}

  /**
   * 2131165303 is 0x7F070077: package 0x7F, type 0x07, entry 0x0077. Values rise with the field
   * order, so the alphabetical order of the names matches the numeric order of the IDs.
   */
  public static int ai_service_collapsed = 2131165303;

  public static int ai_service_idle_greeting = 2131165304;

  public static int ai_service_idle_happy = 2131165305;

  public static int ai_service_idle_standby = 2131165306;

  public static int ai_service_idle_thinking = 2131165307;

  public static int ai_service_idle_wakeup = 2131165308;

  public static int bg_1c000000_radius_8_bottom = 2131165311;

  public static int bg_btn_default = 2131165312;

  public static int bg_btn_enable = 2131165313;

  public static int bg_btn_link = 2131165314;

  public static int bg_btn_primary = 2131165315;

  public static int bg_cart_create_order_btn = 2131165316;

  public static int bg_city_index = 2131165317;

  public static int bg_dialog_blue = 2131165318;

  public static int bg_dialog_green = 2131165319;

  public static int bg_dialog_pop_notice = 2131165320;

  public static int bg_dialog_red = 2131165321;

  public static int bg_e5e8ed_radius_4 = 2131165322;

  public static int bg_enterprise_default = 2131165323;

  public static int bg_enterprise_existence = 2131165324;

  public static int bg_enterprise_existence_negative = 2131165325;

  public static int bg_et_production_option = 2131165326;

  public static int bg_f3_radius_4 = 2131165327;

  public static int bg_fragment_production = 2131165328;

  public static int bg_home_help_item = 2131165329;

  public static int bg_home_product_hot = 2131165330;

  public static int bg_home_product_new = 2131165331;

  public static int bg_home_product_new_only_one = 2131165332;

  public static int bg_home_product_new_only_two = 2131165333;

  public static int bg_home_recommend_card = 2131165334;

  public static int bg_home_recommend_category = 2131165335;

  public static int bg_home_section_more_entry = 2131165336;

  public static int bg_launch = 2131165337;

  public static int bg_login = 2131165338;

  public static int bg_login_guest = 2131165339;

  public static int bg_mine = 2131165340;

  public static int bg_mine_red_dot = 2131165341;

  public static int bg_mine_v2 = 2131165342;

  public static int bg_notification_dialog = 2131165343;

  public static int bg_product_favorite_offline = 2131165344;

  public static int bg_production_detail_banner_indicator = 2131165345;

  public static int bg_production_option_empty = 2131165346;

  public static int bg_production_option_empty_selected = 2131165347;

  public static int bg_production_option_not_empty = 2131165348;

  public static int bg_production_option_not_empty_selected = 2131165349;

  public static int bg_red_num = 2131165350;

  public static int bg_splash_skip = 2131165351;

  public static int button_check_box = 2131165360;

  public static int check_box_cart = 2131165361;

  public static int debug_check_box = 2131165362;

  /**
   * The name is used as it stands. Callers must spell it the same way, as a separate edittext_
   * field follows.
   */
  public static int eddittext_none = 2131165368;

  public static int edittext_cursor_color = 2131165369;

  public static int home_bg_mask = 2131165370;

  public static int ic_arrow_8c = 2131165371;

  public static int ic_arrow_right = 2131165373;

  public static int ic_avatar_placeholder = 2131165374;

  /**
   * A distinct entry from ic_avatar_placeholder, with its own ID one higher. Swapping the two
   * changes which image is loaded.
   */
  public static int ic_avatar_placeholder2 = 2131165375;

  public static int ic_back = 2131165376;

  public static int ic_back_home = 2131165377;

  public static int ic_call = 2131165378;

  public static int ic_channel_order = 2131165379;

  public static int ic_check_button_not_selected = 2131165380;

  public static int ic_check_button_selected = 2131165381;

  public static int ic_checkbox_enterprise_not_enabled = 2131165382;

  public static int ic_checkbox_enterprise_not_selected = 2131165383;

  public static int ic_checkbox_enterprise_selected = 2131165384;

  public static int ic_checkbox_shopping_not_selected = 2131165385;

  public static int ic_checkbox_shopping_selected = 2131165386;

  public static int ic_city_selected = 2131165387;

  public static int ic_clear = 2131165388;

  public static int ic_contact = 2131165391;

  public static int ic_dialog_clear = 2131165392;

  public static int ic_dialog_close = 2131165393;

  public static int ic_doc = 2131165394;

  public static int ic_doc_download = 2131165395;

  public static int ic_dot_applying = 2131165396;

  public static int ic_dot_blue = 2131165397;

  public static int ic_dot_green = 2131165398;

  public static int ic_dot_grey = 2131165399;

  public static int ic_dot_orange = 2131165400;

  public static int ic_dot_reject = 2131165401;

  public static int ic_download = 2131165402;

  public static int ic_edit_clear = 2131165403;

  public static int ic_enterprise_information = 2131165404;

  public static int ic_enterprise_internal_access = 2131165405;

  public static int ic_enterprise_internal_applying = 2131165406;

  public static int ic_enterprise_internal_reject = 2131165407;

  public static int ic_enterprise_location = 2131165408;

  public static int ic_enterprise_my_client = 2131165409;

  public static int ic_enterprise_no_data = 2131165410;

  public static int ic_enterprise_placeholder = 2131165411;

  /**
   * A separate entry from ic_enterprise_placeholder, one ID higher. Each name resolves only to its
   * own image.
   */
  public static int ic_enterprise_placeholder2 = 2131165412;

  public static int ic_enterprise_relationship_blue = 2131165413;

  public static int ic_enterprise_relationship_orange = 2131165414;

  public static int ic_enterprise_verificated = 2131165415;

  public static int ic_enterprise_verification_failed = 2131165416;

  public static int ic_enterprise_verification_pending = 2131165417;

  public static int ic_eye = 2131165418;

  public static int ic_favorite_not_selected = 2131165419;

  public static int ic_favorite_selected = 2131165420;

  public static int ic_feedback_button = 2131165421;

  public static int ic_feedback_button_collapse = 2131165422;

  public static int ic_home_download_guide = 2131165423;

  public static int ic_home_help_faq = 2131165424;

  public static int ic_home_help_grid_connection = 2131165425;

  public static int ic_home_help_guide = 2131165426;

  public static int ic_home_menu_all_applications = 2131165427;

  public static int ic_home_menu_channel_order = 2131165428;

  public static int ic_home_menu_demand = 2131165429;

  public static int ic_home_menu_energize = 2131165430;

  public static int ic_home_menu_enterprise = 2131165431;

  public static int ic_home_menu_financial = 2131165432;

  public static int ic_home_menu_intention = 2131165433;

  public static int ic_home_menu_invoice = 2131165434;

  public static int ic_home_menu_new = 2131165435;

  public static int ic_home_menu_shipments = 2131165436;

  public static int ic_home_menu_tianyancha = 2131165437;

  public static int ic_home_menu_warehouse = 2131165438;

  public static int ic_home_menu_zhizuntang = 2131165439;

  public static int ic_home_product_hot = 2131165440;

  public static int ic_home_product_new = 2131165441;

  public static int ic_home_product_new_2 = 2131165442;

  public static int ic_home_recommend_views = 2131165443;

  public static int ic_home_section_more_arrow = 2131165444;

  public static int ic_loading = 2131165446;

  public static int ic_login_logo = 2131165447;

  public static int ic_login_password_off = 2131165448;

  public static int ic_login_password_on = 2131165449;

  public static int ic_login_password_white_off = 2131165450;

  public static int ic_login_password_white_on = 2131165451;

  public static int ic_login_policy_checked = 2131165452;

  public static int ic_login_policy_checked_not = 2131165453;

  public static int ic_main_recommend = 2131165457;

  public static int ic_message_contract = 2131165458;

  public static int ic_message_deliver = 2131165459;

  public static int ic_message_feedback = 2131165460;

  public static int ic_message_intent_order = 2131165461;

  public static int ic_message_no_data = 2131165462;

  public static int ic_message_product = 2131165463;

  public static int ic_message_red_dot = 2131165464;

  public static int ic_mine_arrow = 2131165465;

  public static int ic_mine_bind_enterprise = 2131165466;

  public static int ic_mine_content_favorite = 2131165467;

  public static int ic_mine_contract = 2131165468;

  public static int ic_mine_dashboard = 2131165469;

  public static int ic_mine_demand = 2131165470;

  public static int ic_mine_faq = 2131165471;

  public static int ic_mine_favorite = 2131165472;

  public static int ic_mine_financial = 2131165473;

  public static int ic_mine_invoice = 2131165474;

  public static int ic_mine_logistics = 2131165475;

  public static int ic_mine_mail = 2131165476;

  public static int ic_mine_my_clients = 2131165477;

  public static int ic_mine_my_users = 2131165478;

  public static int ic_mine_operation_guide = 2131165479;

  public static int ic_mine_order = 2131165480;

  public static int ic_mine_phone = 2131165481;

  public static int ic_mine_requisition = 2131165482;

  public static int ic_mine_setting = 2131165483;

  public static int ic_mine_share = 2131165484;

  public static int ic_mine_shipments = 2131165485;

  public static int ic_mine_switch = 2131165486;

  public static int ic_mine_to_do = 2131165487;

  public static int ic_msg_read_all = 2131165488;

  public static int ic_net_error = 2131165493;

  public static int ic_next_arrow = 2131165494;

  public static int ic_notice = 2131165495;

  public static int ic_phone_number = 2131165496;

  public static int ic_pre_arrow = 2131165497;

  public static int ic_product_favorite_offline = 2131165498;

  public static int ic_product_share = 2131165499;

  public static int ic_production_detail_back = 2131165500;

  public static int ic_production_doc_open = 2131165501;

  public static int ic_production_no_data = 2131165502;

  public static int ic_production_option_arrow = 2131165503;

  public static int ic_production_option_arrow_blue = 2131165504;

  public static int ic_production_placeholder = 2131165505;

  public static int ic_production_shopping = 2131165506;

  /**
   * The name is used as it stands. References must match this exact spelling.
   */
  public static int ic_pull_order_succes = 2131165507;

  public static int ic_rect_blue = 2131165508;

  public static int ic_refresh_loading = 2131165509;

  public static int ic_search = 2131165510;

  public static int ic_setting_arrow = 2131165512;

  public static int ic_share = 2131165513;

  public static int ic_shopping_params_arrow = 2131165514;

  public static int ic_success_waiting = 2131165515;

  public static int ic_tab_home = 2131165516;

  public static int ic_tab_home_selected = 2131165517;

  public static int ic_tab_message = 2131165518;

  public static int ic_tab_message_selected = 2131165519;

  public static int ic_tab_mine = 2131165520;

  public static int ic_tab_mine_selected = 2131165521;

  public static int ic_tab_production = 2131165522;

  public static int ic_tab_production_selected = 2131165523;

  public static int ic_tab_shopping = 2131165524;

  public static int ic_tab_shopping_selected = 2131165525;

  public static int ic_version_update_close = 2131165526;

  public static int ic_version_update_logo = 2131165527;

  public static int ic_warn = 2131165528;

  public static int ic_warning = 2131165529;

  public static int ic_web_close = 2131165530;

  public static int iv_version_update_bg = 2131165531;

  public static int rounded_edge = 2131165674;

  public static int selector_arrow_btn = 2131165675;

  public static int selector_bg_et_production_option_empty = 2131165676;

  public static int selector_bg_et_production_option_not_empty = 2131165677;

  public static int selector_bind_enterprise = 2131165678;

  public static int selector_ic_favorite = 2131165679;

  public static int selector_login_password_show_state = 2131165680;

  public static int selector_login_password_show_white_state = 2131165681;

  public static int selector_login_policy_check_box = 2131165682;

  public static int selector_tab_home = 2131165683;

  public static int selector_tab_message = 2131165684;

  public static int selector_tab_mine = 2131165685;

  public static int selector_tab_production = 2131165686;

  public static int selector_tab_shopping = 2131165687;

  public static int setting_item_bg = 2131165688;

  public static int shape_1a008bd6_radius_4 = 2131165689;

  public static int shape_1bbe6b_point = 2131165690;

  public static int shape_808080_point = 2131165691;

  public static int shape_b3f3_radius_4 = 2131165692;

  public static int shape_bfbfbf_radius_4 = 2131165693;

  public static int shape_black90_radius_4 = 2131165694;

  public static int shape_blue_radius_100dp = 2131165695;

  public static int shape_blue_radius_4 = 2131165696;

  public static int shape_ed4013_radius = 2131165697;

  public static int shape_ed4013_radius_4 = 2131165698;

  public static int shape_ed4013_radius_8 = 2131165699;

  public static int shape_enterprise_tab_indicator = 2131165700;

  public static int shape_f3_radius_999 = 2131165701;

  public static int shape_f3f3f3_stroke_bfbfbf_radius_4 = 2131165702;

  public static int shape_f6f7f8_radius_12 = 2131165703;

  public static int shape_item_power_normal = 2131165704;

  public static int shape_item_power_select = 2131165705;

  public static int shape_item_power_un_enable = 2131165706;

  public static int shape_login_get_verification_code = 2131165707;

  public static int shape_toast_radius_4 = 2131165708;

  public static int shape_transparent_radius_8 = 2131165709;

  public static int shape_white_radius_4 = 2131165710;

  public static int shape_white_radius_4_stoke = 2131165711;

  public static int shape_white_radius_8 = 2131165712;

  public static int shape_white_radius_999 = 2131165713;

  public static int shape_white_radius_bottom_4 = 2131165714;

  public static int shape_white_radius_top_12 = 2131165715;

  public static int shape_white_radius_top_4 = 2131165716;

  /**
   * Last entry, 2131165717 is 0x7F070215. The entry index stays far below 0x10000, so it never
   * spills into the type byte.
   */
  public static int shape_white_stroke_bfbfbf_radius_6 = 2131165717;
}
