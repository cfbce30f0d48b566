/*
 * Holds two mutable global switches: one on by default and one deprecated and off.
 */
package com.mirezo.json.config;

public class Flags {

  public static boolean enabled = true;

  @Deprecated
  public static boolean legacy = false;

}
