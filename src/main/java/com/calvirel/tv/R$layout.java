package com.calvirel.tv;

/**
 * Layout resource ids passed to setContentView or an inflater. The numbers are not stable across
 * builds.
 */
public final class R$layout {
  public static int activity_channel_grid = 2131623964;
  
  public static int activity_main = 2131623965;
  
  public static int activity_movie_grid = 2131623966;
  
  public static int activity_movie_playback = 2131623967;
  
  public static int activity_playback = 2131623968;
  
  public static int activity_player = 2131623969;
  
  public static int activity_splash_screen = 2131623970;
  
  public static int activity_web_player = 2131623971;
  
  public static int alertdialog_play_download = 2131623972;
  
  public static int bottom_sheet_notlive = 2131623973;
  
  public static int custom_login_guidance = 2131623975;
  
  public static int custom_prevent_guidance = 2131623976;
  
  public static int header_item = 2131624003;
  
  public static int hilight_item = 2131624004;
  
  public static int item_football1 = 2131624007;
  
  public static int item_layout_advertising = 2131624008;
  
  public static int item_layout_fav_movies = 2131624009;
  
  public static int item_layout_for_catagory = 2131624010;
  
  public static int item_layout_movies = 2131624011;
  
  public static int item_layout_recent_movie = 2131624012;
  
  public static int layout_custom_guidance = 2131624014;
  
  public static int live_layout_custom_guidance = 2131624074;
  
  public static int player_custom_control = 2131624141;
  
  public static int resume_or_start_dialog = 2131624142;
  
  public static int toast_layout = 2131624147;
  
  public static int tvchannel_itemlayout = 2131624148;
  
  private R$layout() {}
}
