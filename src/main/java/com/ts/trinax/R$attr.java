package com.ts.trinax;

/**
 * Attribute IDs. 2130904290 is 0x7F0304E2: package 0x7F, type 0x03, entry 0x04E2.
 */
public final class R$attr {
  private R$attr() {}

  public static int titleText = 2130904290;

  public static int titleTextColor = 2130904292;
}
