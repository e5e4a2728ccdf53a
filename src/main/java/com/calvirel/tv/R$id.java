package com.calvirel.tv;

/**
 * View ids looked up with findViewById. An id only resolves inside a layout that declares it, so a
 * lookup on the wrong layout returns null.
 */
public final class R$id {
  public static int adRelativelayout = 2131427409;
  
  public static int advertising = 2131427411;
  
  public static int ateam_logo = 2131427425;
  
  public static int awayLogo = 2131427431;
  
  public static int away_team = 2131427432;
  
  public static int back = 2131427433;
  
  public static int banner = 2131427438;
  
  public static int bannerImage = 2131427439;
  
  public static int bcancel = 2131427445;
  
  public static int bdownload = 2131427446;
  
  public static int bplay = 2131427457;
  
  public static int cardView = 2131427476;
  
  public static int cardview = 2131427477;
  
  public static int checkNetwork = 2131427487;
  
  public static int closeAd = 2131427496;
  
  public static int cv1 = 2131427527;
  
  public static int cv2 = 2131427528;
  
  public static int date = 2131427529;
  
  public static int description = 2131427537;
  
  public static int dialog_logo = 2131427556;
  
  public static int dialog_title = 2131427557;
  
  public static int exoPlayerView = 2131427592;
  
  public static int exo_fullscreen_button = 2131427612;
  
  public static int exo_fullscreen_icon = 2131427613;
  
  public static int exo_screen_ratio = 2131427633;
  
  public static int favourite = 2131427651;
  
  public static int gener = 2131427672;
  
  public static int generImage = 2131427673;
  
  public static int goal = 2131427677;
  
  public static int gradient_horizontal = 2131427679;
  
  public static int guideline_adtx_start = 2131427711;
  
  public static int guideline_bottomend = 2131427712;
  
  public static int guideline_bottomtop = 2131427713;
  
  public static int guideline_center = 2131427714;
  
  public static int guideline_column_middle_left = 2131427715;
  
  public static int guideline_column_middle_right = 2131427716;
  
  public static int guideline_column_search_title = 2131427717;
  
  public static int guideline_end = 2131427718;
  
  public static int guideline_horizontal_bottom = 2131427719;
  
  public static int guideline_horizontal_top = 2131427720;
  
  public static int guideline_item_title_start = 2131427721;
  
  public static int guideline_margin = 2131427722;
  
  public static int guideline_right = 2131427723;
  
  public static int guideline_start = 2131427724;
  
  public static int guideline_top = 2131427725;
  
  public static int guideline_topend = 2131427726;
  
  public static int guideline_vertical_center = 2131427727;
  
  public static int guideline_vertical_left = 2131427728;
  
  public static int guideline_vertical_right = 2131427729;
  
  public static int headerImage = 2131427731;
  
  public static int header_icon = 2131427732;
  
  public static int header_label = 2131427733;
  
  public static int hilightImage = 2131427737;
  
  public static int hint = 2131427738;
  
  public static int homeLogo = 2131427741;
  
  public static int home_team = 2131427742;
  
  public static int hteam_logo = 2131427746;
  
  public static int image = 2131427752;
  
  public static int img1 = 2131427753;
  
  public static int itemtitle = 2131427767;
  
  public static int ivItemImage = 2131427768;
  
  public static int league = 2131427806;
  
  public static int live = 2131427815;
  
  public static int loadmore = 2131427816;
  
  public static int main_fragment = 2131427822;
  
  public static int marqueeText = 2131427826;
  
  public static int newsTitle = 2131427909;
  
  public static int p1 = 2131427940;
  
  public static int parent_view = 2131427949;
  
  public static int playback_controls_fragment = 2131427959;
  
  public static int progressBar = 2131427967;
  
  public static int reload = 2131427974;
  
  public static int resume = 2131427977;
  
  public static int rlayout = 2131427984;
  
  public static int simpleSearchView = 2131428024;
  
  public static int startover = 2131428052;
  
  public static int subtitle = 2131428060;
  
  public static int time = 2131428097;
  
  public static int title = 2131428098;
  
  public static int tv = 2131428122;
  
  public static int tvMessage = 2131428123;
  
  public static int tv_time = 2131428124;
  
  public static int userId = 2131428130;
  
  public static int userName = 2131428131;
  
  public static int vertical_grid_fragment = 2131428132;
  
  public static int vs = 2131428145;
  
  public static int wv = 2131428154;
  
  private R$id() {}
}
