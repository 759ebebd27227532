package com.renvator.courses;

/**
 * The data-binding variable ids of the app's layouts.
 */
public class BR {
  /**
   * Id 0 stands for every variable. The ids must match BR_KEYS in the app's mapper.
   */
  public static final int _all = 0;

  public static final int detailError = 1;

  public static final int viewModel = 2;
}
