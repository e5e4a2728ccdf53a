package com.calvirel.tv;

/**
 * String resource ids. The numbers are assigned per build, so code should reference the fields.
 */
public final class R$string {
  public static int app_name = 2131951644;
  
  public static int close_msg = 2131951663;
  
  public static int description = 2131951664;
  
  public static int downloaded = 2131951665;
  
  public static int enter_password = 2131951666;
  
  public static int error_msg = 2131951669;
  
  public static int exp_premium_alert = 2131951723;
  
  public static int hilight = 2131951742;
  
  public static int loading = 2131951783;
  
  public static int login = 2131951784;
  
  public static int member_code_hine = 2131951823;
  
  public static int no_premium_alert = 2131951886;
  
  public static int notic_premium_alert = 2131951887;
  
  public static int playback_tag = 2131951894;
  
  public static int please_login = 2131951895;
  
  public static int pref_title_login_description = 2131951896;
  
  public static int refresh = 2131951897;
  
  public static int reload_msg = 2131951898;
  
  public static int splash_reload = 2131951905;
  
  public static int subtitle = 2131951907;
  
  public static int title = 2131951908;
  
  public static int user_code = 2131951909;
  
  private R$string() {}
}
