package com.ts.trinax;

/**
 * Color resource IDs in Android's 0xPPTTEEEE layout. Every value here carries the 0x7F05 prefix,
 * so none can equal an attribute or drawable ID.
 */
public final class R$color {
  /**
   * Private so the holder is never instantiated; callers read only the static fields.
   */
  private R$color() {}

  /**
   * 2131034145 is 0x7F050021: package 0x7F, type 0x05, entry 0x0021. IDs increase in field order
   * down to 2131034829 (0x7F0502CD) for white.
   */
  public static int bg_color_bfbfbf = 2131034145;

  public static int bg_color_grey = 2131034146;

  public static int black = 2131034147;

  public static int btn_color_5a5a5a = 2131034154;

  public static int color_000000 = 2131034161;

  public static int color_008bd6 = 2131034162;

  public static int color_041c2a = 2131034163;

  public static int color_12008bd6 = 2131034164;

  public static int color_60000000 = 2131034165;

  public static int color_ed4013 = 2131034166;

  public static int color_f3f3f3 = 2131034167;

  public static int color_fe9900 = 2131034168;

  public static int color_ff008bd6 = 2131034169;

  public static int color_line_eaebed = 2131034170;

  public static int common_item_pressed_color = 2131034171;

  public static int home_help_icon_primary = 2131034223;

  public static int home_help_icon_secondary = 2131034224;

  public static int home_help_item_background = 2131034225;

  public static int home_recommend_title_background = 2131034226;

  public static int home_section_more_background = 2131034227;

  public static int home_section_more_border = 2131034228;

  public static int purple_200 = 2131034802;

  public static int purple_500 = 2131034803;

  public static int purple_700 = 2131034804;

  public static int selector_cart_create_order_btn_text = 2131034811;

  public static int selector_tab_text = 2131034812;

  public static int setting_item_press = 2131034813;

  public static int setting_label = 2131034814;

  public static int splash_skip_background = 2131034815;

  public static int teal_200 = 2131034822;

  public static int teal_700 = 2131034823;

  public static int text_color_262626 = 2131034824;

  public static int text_color_50262626 = 2131034825;

  public static int text_color_70262626 = 2131034826;

  public static int white = 2131034829;
}
