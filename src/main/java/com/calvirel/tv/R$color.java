package com.calvirel.tv;

/**
 * Color resource ids. Layouts and code must use these fields rather than the raw numbers.
 */
public final class R$color {
  public static int app_guidedstep_dialog_actions_background = 2131099677;
  
  public static int black = 2131099682;
  
  public static int black50 = 2131099683;
  
  public static int black90 = 2131099684;
  
  public static int colorAccent = 2131099699;
  
  public static int colorPrimary = 2131099700;
  
  public static int colorPrimaryDark = 2131099701;
  
  public static int fastlane_background = 2131099754;
  
  public static int main_theme_color = 2131100247;
  
  public static int player_background = 2131100476;
  
  public static int purple_200 = 2131100485;
  
  public static int purple_500 = 2131100486;
  
  public static int purple_700 = 2131100487;
  
  public static int red = 2131100488;
  
  public static int search_opaque = 2131100491;
  
  public static int teal_200 = 2131100502;
  
  public static int teal_700 = 2131100503;
  
  public static int white = 2131100506;
  
  public static int yellow_transparent = 2131100507;
  
  private R$color() {}
}
