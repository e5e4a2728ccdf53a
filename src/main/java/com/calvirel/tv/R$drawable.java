package com.calvirel.tv;

/**
 * Drawable resource ids. The numbers are assigned per build, so only the field names are stable.
 */
public final class R$drawable {
  /**
   * The splash and player screens use logo, ic_baseline_exit and the login_guide pair.
   */
  public static int alert_dialog_download = 2131230840;
  
  public static int banner = 2131230843;
  
  public static int banner_gradient = 2131230844;
  
  public static int baseline_aspect_ratio_24 = 2131230845;
  
  public static int baseline_campaign_24 = 2131230846;
  
  public static int baseline_favorite_red_24 = 2131230847;
  
  public static int baseline_favorite_white_24 = 2131230848;
  
  public static int baseline_fullscreen_24 = 2131230849;
  
  public static int baseline_fullscreen_exit_24 = 2131230850;
  
  public static int baseline_grid_view_24 = 2131230851;
  
  public static int baseline_home_24 = 2131230852;
  
  public static int baseline_navigation_24 = 2131230853;
  
  public static int baseline_play_circle_outline_24 = 2131230854;
  
  public static int baseline_refresh_24 = 2131230855;
  
  public static int baseline_replay_circle_filled_24 = 2131230856;
  
  public static int baseline_signal_wifi_statusbar_connected_no_internet_4_24 = 2131230857;
  
  public static int baseline_sports_soccer_24 = 2131230858;
  
  public static int bg_action_item = 2131230859;
  
  public static int bglogo = 2131230860;
  
  public static int button = 2131230870;
  
  public static int button_background_default = 2131230871;
  
  public static int button_background_focused = 2131230872;
  
  public static int button_background_hovered = 2131230873;
  
  public static int button_background_pressed = 2131230874;
  
  public static int catagory = 2131230875;
  
  public static int favourite_button_bg = 2131230960;
  
  public static int football = 2131230965;
  
  public static int gener_bg1 = 2131230966;
  
  public static int gener_bg2 = 2131230967;
  
  public static int gener_bg3 = 2131230968;
  
  public static int gener_bg4 = 2131230969;
  
  public static int gener_bg5 = 2131230970;
  
  public static int gener_bg6 = 2131230971;
  
  public static int gener_bg7 = 2131230972;
  
  public static int grideview_catagory_bg = 2131230973;
  
  public static int ic_baseline_arrow_back_24 = 2131230975;
  
  public static int ic_baseline_cancel_24 = 2131230976;
  
  public static int ic_baseline_exit = 2131230977;
  
  public static int ic_baseline_home_24 = 2131230978;
  
  public static int ic_launcher_background = 2131230988;
  
  public static int ic_launcher_foreground = 2131230989;
  
  public static int ic_movie = 2131230993;
  
  public static int ic_pause_circle_outline_black_24dp = 2131230998;
  
  public static int ic_play_circle_outline_black_24dp = 2131230999;
  
  public static int ic_series = 2131231001;
  
  public static int ic_tv = 2131231002;
  
  public static int live = 2131231054;
  
  public static int loading = 2131231055;
  
  public static int loadmore_btn = 2131231056;
  
  public static int login_guide = 2131231057;
  
  public static int login_guide_eng = 2131231058;
  
  public static int logo = 2131231059;
  
  public static int logo_white = 2131231060;
  
  public static int main_bg = 2131231072;
  
  public static int prevent = 2131231134;
  
  public static int progress_bar = 2131231135;
  
  public static int progressbar_custom_color = 2131231136;
  
  public static int seemore_channel = 2131231137;
  
  public static int shimmer_item_flim = 2131231138;
  
  public static int shimmer_item_loading = 2131231139;
  
  public static int showmore = 2131231140;
  
  public static int under_eighteen = 2131231144;
  
  public static int white_border = 2131231145;
  
  private R$drawable() {}
}
