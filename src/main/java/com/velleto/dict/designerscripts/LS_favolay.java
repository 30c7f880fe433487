/*
 * Scales every view of this layout with rate 0.3 in LS_general and sets no per-screen positions.
 */
package com.velleto.dict.designerscripts;

public class LS_favolay{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
;

}

}
