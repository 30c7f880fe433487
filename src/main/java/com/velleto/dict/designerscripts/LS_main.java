/*
 * Places one screen's views. LS_general scales all views with rate 0.3, and LS_320x480_1 sets
 * positions as fractions of the screen size. Most views there get only left and width and keep the
 * vertical placement they already have. Only webview3, panel5, webview1 and panel4 also get top
 * and height.
 */
package com.velleto.dict.designerscripts;

public class LS_main{

public static void LS_320x480_1(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// On a width of 320, btnspeack gets left 0.01*320 = 3.2, cut to 3, and width 38.4-3.2 = 35.2, cut
// to 35. btnspeack, btnspeech2, button3 and button2 each span 0.11 of the width.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//panel1 (pixels)
views.get("panel1").vw.setLeft((int)(0d*width));
views.get("panel1").vw.setWidth((int)(1d*width-0d*width));
//btnspeack (pixels)
views.get("btnspeack").vw.setLeft((int)(0.01d*width));
views.get("btnspeack").vw.setWidth((int)(0.12d*width-0.01d*width));
//btnspeech2 (pixels)
views.get("btnspeech2").vw.setLeft((int)(0.13d*width));
views.get("btnspeech2").vw.setWidth((int)(0.24d*width-0.13d*width));
//panel2 (pixels)
views.get("panel2").vw.setLeft((int)(0.25d*width));
views.get("panel2").vw.setWidth((int)(0.87d*width-0.25d*width));
//button2 (pixels)
views.get("button2").vw.setLeft((int)(0.88d*width));
views.get("button2").vw.setWidth((int)(0.99d*width-0.88d*width));
//button3 (pixels)
views.get("button3").vw.setLeft((int)(0.48d*width));
// button3 starts at 0.48, exactly where txt1 ends, so the two sit side by side.
views.get("button3").vw.setWidth((int)(0.59d*width-0.48d*width));
//txt1 (pixels)
views.get("txt1").vw.setLeft((int)(0d*width));
views.get("txt1").vw.setWidth((int)(0.48d*width-0d*width));
//webview3 (pixels)
views.get("webview3").vw.setTop((int)(0.92d*height));
views.get("webview3").vw.setHeight((int)(0.99d*height-0.92d*height));
//webview3 (pixels)
views.get("webview3").vw.setLeft((int)(0.01d*width));
views.get("webview3").vw.setWidth((int)(0.99d*width-0.01d*width));
//panel5 (pixels)
views.get("panel5").vw.setTop((int)(0d*height));
views.get("panel5").vw.setHeight((int)(0.1d*height-0d*height));
//panel5 (pixels)
views.get("panel5").vw.setLeft((int)(0d*width));
views.get("panel5").vw.setWidth((int)(1d*width-0d*width));
//webview1 (pixels)
views.get("webview1").vw.setTop((int)(0d*height));
views.get("webview1").vw.setHeight((int)(1d*height-0d*height));
//webview1 (pixels)
views.get("webview1").vw.setLeft((int)(0d*width));
views.get("webview1").vw.setWidth((int)(1d*width-0d*width));
//panel4 (pixels)
views.get("panel4").vw.setTop((int)(0.92d*height));
views.get("panel4").vw.setHeight((int)(0.99d*height-0.92d*height));
//panel4 (pixels)
views.get("panel4").vw.setLeft((int)(0.01d*width));
views.get("panel4").vw.setWidth((int)(0.99d*width-0.01d*width));

}
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
;

}

}
