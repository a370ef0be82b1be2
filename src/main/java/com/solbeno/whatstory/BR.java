/*
 * Fixed integer ids for data binding variables: setVariable matches 7 to model, and 0 (_all)
 * reports a change to a whole observed value.
 */
package com.solbeno.whatstory;

public class BR {
  public static final int _all = 0;

  public static final int addMargin = 1;

  public static final int chat = 2;

  public static final int displayUserImg = 3;

  public static final int isFirstItem = 4;

  public static final int item = 5;

  public static final int listener = 6;

  public static final int model = 7;

  public static final int title = 8;
}
