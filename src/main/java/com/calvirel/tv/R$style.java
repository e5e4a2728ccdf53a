package com.calvirel.tv;

/**
 * Style and theme ids. Reference them by field.
 */
public final class R$style {
  public static int Theme_Example_Leanback_GuidedStep = 2132017772;
  
  public static int Theme_LeanbackDialog = 2132017784;
  
  public static int Theme_Leanback_VerticalGrid = 2132017782;
  
  public static int Theme_ShalSwalProTV = 2132017863;
  
  public static int Widget_Example_Leanback_GuidanceIconStyle = 2132018064;
  
  public static int text = 2132018439;
  
  private R$style() {}
}
