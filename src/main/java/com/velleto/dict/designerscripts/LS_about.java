/*
 * Lays out one screen's views. LS_general scales every view with rate 0.3, and LS_320x480_1 places
 * each view by fractions of the passed width and height. The result is a stack of a top bar, a
 * framed panel, an image and three text lines filling the screen.
 */
package com.velleto.dict.designerscripts;

public class LS_about{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// scaleAll uses the rate set on the line before it, so the order of these two calls matters.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
;

}
public static void LS_320x480_1(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Every value is a fraction of width or height cast to int, so results are truncated. On 320x480,
// label1 gets left 192 and width 128, and panel1 gets height 48.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//panel1 (pixels)
views.get("panel1").vw.setLeft((int)(0d*width));
views.get("panel1").vw.setWidth((int)(1d*width-0d*width));
//panel1 (pixels)
views.get("panel1").vw.setTop((int)(0d*height));
views.get("panel1").vw.setHeight((int)(0.1d*height-0d*height));
//label1 (pixels)
views.get("label1").vw.setLeft((int)(0.6d*width));
views.get("label1").vw.setWidth((int)(1d*width-0.6d*width));
//label1 (pixels)
views.get("label1").vw.setTop((int)(0d*height));
views.get("label1").vw.setHeight((int)(0.1d*height-0d*height));
//panel2 (pixels)
views.get("panel2").vw.setLeft((int)(0.03d*width));
views.get("panel2").vw.setWidth((int)(0.97d*width-0.03d*width));
//panel2 (pixels)
views.get("panel2").vw.setTop((int)(0.13d*height));
views.get("panel2").vw.setHeight((int)(0.97d*height-0.13d*height));
//imageview1 (pixels)
views.get("imageview1").vw.setLeft((int)(0.06d*width));
views.get("imageview1").vw.setWidth((int)(0.94d*width-0.06d*width));
//imageview1 (pixels)
views.get("imageview1").vw.setTop((int)(0.16d*height));
// On a height of 480, imageview1 gets top 0.16*480 = 76.8, cut to 76, and height 297.6-76.8 =
// 220.8, cut to 220.
views.get("imageview1").vw.setHeight((int)(0.62d*height-0.16d*height));
//label2 (pixels)
views.get("label2").vw.setLeft((int)(0.03d*width));
views.get("label2").vw.setWidth((int)(0.97d*width-0.03d*width));
//label2 (pixels)
views.get("label2").vw.setTop((int)(0.81d*height));
views.get("label2").vw.setHeight((int)(0.88d*height-0.81d*height));
//label3 (pixels)
views.get("label3").vw.setLeft((int)(0.03d*width));
views.get("label3").vw.setWidth((int)(0.97d*width-0.03d*width));
//label3 (pixels)
views.get("label3").vw.setTop((int)(0.88d*height));
views.get("label3").vw.setHeight((int)(0.95d*height-0.88d*height));
//label4 (pixels)
views.get("label4").vw.setLeft((int)(0.03d*width));
views.get("label4").vw.setWidth((int)(0.97d*width-0.03d*width));
//label4 (pixels)
views.get("label4").vw.setTop((int)(0.74d*height));
views.get("label4").vw.setHeight((int)(0.81d*height-0.74d*height));

}
}
