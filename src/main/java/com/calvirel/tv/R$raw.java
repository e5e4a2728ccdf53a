package com.calvirel.tv;

/**
 * Raw resource ids. sequre is passed to the restricted-app dialog.
 */
public final class R$raw {
  public static int sequre = 2131886084;
  
  private R$raw() {}
}
