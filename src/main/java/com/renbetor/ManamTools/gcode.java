/*
 * Static helper routines for a B4A Android app: bitmap decoding, view styling (shadows, state
 * backgrounds, rounded borders, button icons, resource backgrounds), a small key/value file,
 * swapping between Persian and English digits, email and connectivity checks, and package lookup
 * and sharing. The helpers take the BA context first, and most return an empty string only to
 * satisfy the generated signature. The helpers keep no state between calls. The one chain is
 * sharepackage: it calls getpackageapplicationinfo, then getapksourcedir, to locate the installed
 * APK before building a send intent.
 */
package com.renbetor.ManamTools;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

public class gcode {
	private static gcode mostCurrent = new gcode();
	public Common __c = null;
/**
 * Code modules have no instance object, so callers must use the static helpers directly.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Decodes the Base64 text to raw bytes, wraps them in an in-memory input stream and builds the
 * bitmap from that stream.
 */
public static CanvasWrapper.BitmapWrapper  _decodebase64bitmap(BA ba,String _content) throws Exception{
byte[] _bytes = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _str = null;
CanvasWrapper.BitmapWrapper _bmp = null;
_bytes = new StringUtils().DecodeBase64(_content);
_str = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_str.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2((java.io.InputStream)(_str.getObject()));
// The stream is closed only after Initialize2 has read it, so the returned bitmap holds the
// decoded pixels.
_str.Close();
return _bmp;
}
/**
 * Calls setShadowLayer on the view object through reflection, so the view's class must have that
 * method or RunMethod4 throws. For example, dx 2 and dy 2 offset the shadow 2 px right and down;
 * blurshadow sets the blur radius and co the ARGB shadow colour.
 */
public static String  _setviewshadow(BA ba,ConcreteViewWrapper _v,float _dx,float _dy,float _blurshadow,int _co) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_v.getObject());
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_dx),(Object)(_dy),(Object)(_blurshadow),(Object)(_co)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Wraps each of the three bitmaps in its own BitmapDrawable and combines them into one
 * StateListDrawable used as the button background.
 */
public static String  _setbuttonstatebackgrounds(BA ba,ButtonWrapper _b,CanvasWrapper.BitmapWrapper _normal,CanvasWrapper.BitmapWrapper _pressed,CanvasWrapper.BitmapWrapper _disabled) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _normalbmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _pressedbmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _disabledbmp = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _states = null;
_normalbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_normalbmp.Initialize((android.graphics.Bitmap)(_normal.getObject()));
_pressedbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_pressedbmp.Initialize((android.graphics.Bitmap)(_pressed.getObject()));
_disabledbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_disabledbmp.Initialize((android.graphics.Bitmap)(_disabled.getObject()));
_states = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_states.Initialize();
// enabled and not pressed, then any other enabled state, then disabled
_states.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_normalbmp.getObject()));
// Order matters because a state list picks the first entry whose states match. An enabled,
// unpressed button hits the first entry, so this entry is reached only while the button is
// pressed.
_states.AddState2(new int[]{android.R.attr.state_enabled},(android.graphics.drawable.Drawable)(_pressedbmp.getObject()));
_states.AddState2(new int[]{-android.R.attr.state_enabled},(android.graphics.drawable.Drawable)(_disabledbmp.getObject()));
_b.setBackground((android.graphics.drawable.Drawable)(_states.getObject()));
return "";
}
/**
 * Reads the whole map file if present, sets the key (replacing any old value) and writes the whole
 * map back. A missing file is created holding just this pair.
 */
public static String  _writemapvalue(BA ba,String _path,String _filename,String _key,String _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _resmap = null;
_resmap = new anywheresoftware.b4a.objects.collections.Map();
_resmap.Initialize();
if (File.Exists(_path,_filename)) {
_resmap = File.ReadMap(_path,_filename);
 }
_resmap.Put((Object)(_key),(Object)(_value));
File.WriteMap(_path,_filename,_resmap);
return "";
}
/**
 * Returns the stored value as a string, or an empty string when the file or the key is absent. A
 * key stored with an empty value therefore looks the same as a missing key.
 */
public static String  _readmapvalue(BA ba,String _path,String _filename,String _key) throws Exception{
anywheresoftware.b4a.objects.collections.Map _resmap = null;
_resmap = new anywheresoftware.b4a.objects.collections.Map();
_resmap.Initialize();
if (File.Exists(_path,_filename)) {
_resmap = File.ReadMap(_path,_filename);
if (_resmap.ContainsKey((Object)(_key))) {
return BA.ObjectToString(_resmap.Get((Object)(_key)));
 }else {
return "";
 }
 }else {
return "";
 }
}
public static String  _englishdigitstopersian(BA ba,String _str) throws Exception{
// Each ASCII digit becomes the matching Extended Arabic-Indic digit, so "2024" becomes "۲۰۲۴".
// Other characters pass through unchanged.
_str = _str.replace("0","۰").replace("1","۱").replace("2","۲").replace("3","۳").replace("4","۴").replace("5","۵").replace("6","۶").replace("7","۷").replace("8","۸").replace("9","۹");
return _str;
}
public static String  _persiandigitstoenglish(BA ba,String _str) throws Exception{
// The exact reverse of englishdigitstopersian, so the two round-trip digit text. Arabic-Indic
// digits from the other block are left unchanged.
_str = _str.replace("۰","0").replace("۱","1").replace("۲","2").replace("۳","3").replace("۴","4").replace("۵","5").replace("۶","6").replace("۷","7").replace("۸","8").replace("۹","9");
return _str;
}
/**
 * Linearly scans the list of installed package names for an exact, case-sensitive match.
 */
public static boolean  _ispackageinstalled(BA ba,String _packagename) throws Exception{
PackageManagerWrapper _pm = null;
List _packages = null;
int _last = 0;
try {
_pm = new PackageManagerWrapper();
_packages = _pm.GetInstalledPackages();
_last = _packages.getSize() - 1;
for (int _i = 0; _i <= _last; _i++) {
if (_packagename.equals(BA.ObjectToString(_packages.Get(_i)))) {
return true;
 }
 }
return false;
 }
       catch (Exception e) {
(ba.processBA != null ? ba.processBA : ba).setLastException(e);
Common.ToastMessageShow(BA.ObjectToString(Common.LastException(ba)),false);
 }
return false;
}
public static boolean  _isvalidemail(BA ba,String _email) throws Exception{
return Regex.IsMatch("(?i)[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?",_email);
}
public static boolean  _isconnected(BA ba) throws Exception{
// connected when mobile data is up or the wifi_on setting is 1 or 2
return Phone.GetDataState().equals("CONNECTED") || Phone.GetSettings("wifi_on").equals(BA.NumberToString(1)) || Phone.GetSettings("wifi_on").equals(BA.NumberToString(2));
}
/**
 * Returns the versionName of the named package as reported by the package manager.
 */
public static String  _getpackageversionname(BA ba,String _packagename) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _mypackagemanager = null;
_mypackagemanager = new anywheresoftware.b4a.phone.PackageManagerWrapper();
return _mypackagemanager.GetVersionName(_packagename);
}
public static Object  _getpackageapplicationinfo(BA ba,String _packagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Walks context, then PackageManager, then getPackageInfo(name, flags), and returns its
// applicationInfo field. Reflection errors propagate to the caller.
_r.Target = (Object)(_r.GetContext(ba.processBA != null ? ba.processBA : ba));
_r.Target = _r.RunMethod("getPackageManager");
_r.Target = _r.RunMethod3("getPackageInfo",_packagename,"java.lang.String",BA.NumberToString(1),"java.lang.int");
return _r.GetField("applicationInfo");
}
public static String  _sharepackage(BA ba,String _packagename,String _bodytext) throws Exception{
Object _ai = null;
String _apksrc = "";
IntentWrapper _intt = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _u = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
try {
// getapksourcedir returns an empty string on failure, which then fails the File.Exists check below
// and leads to the toast.
_ai = _getpackageapplicationinfo(ba,_packagename);
_apksrc = _getapksourcedir(ba,_ai);
// The source path must contain the package name, ignoring case, and exist. For example,
// "/data/app/com.x.y-1/base.apk" passes for "com.x.y". Otherwise a toast says this Android version
// cannot share the app this way.
if ((_apksrc.toLowerCase().contains(_packagename.toLowerCase()) == false) || (File.Exists("",_apksrc) == false)) {
Common.ToastMessageShow("نسخه اندروید شما از انتشار نرم افزار به این صورت پشتیبانی نمیکند",true);
 }else {
_intt = new IntentWrapper();
_intt.Initialize("android.intent.action.SEND","");
_intt.SetType("application/vnd.android.package-archive");
_u = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_u.Parse("file://"+_apksrc);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_intt.getObject()));
// The Uri goes through JavaObject so putExtra receives the Uri object itself rather than a string.
_jo.RunMethod("putExtra",new Object[]{(Object)("android.intent.extra.STREAM"),(Object)(_u.getObject())});
_intt.PutExtra("android.intent.extra.SUBJECT",_bodytext);
Common.StartActivity(ba,(Object)(_intt.getObject()));
 }
 } 
       catch (Exception e) {
(ba.processBA != null ? ba.processBA : ba).setLastException(e);
Common.ToastMessageShow("نسخه اندروید شما از انتشار نرم افزار به این صورت پشتیبانی نمیکند",true);
 }
return "";
}
/**
 * Reads the sourceDir field of the given ApplicationInfo object by reflection. On error it records
 * the exception and returns an empty string.
 */
public static String  _getapksourcedir(BA ba,Object _o) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _o;
return BA.ObjectToString(_r.GetField("sourceDir"));
 } 
       catch (Exception e) {
(ba.processBA != null ? ba.processBA : ba).setLastException(e);
 }
return "";
}
public static String  _hideverticalscrollbar(BA ba,ScrollViewWrapper _svw) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_svw.getObject());
// The boolean is passed as the string "false", and Reflection converts it to the named primitive
// type.
_ref.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(false),"java.lang.boolean");
return "";
}
public static String  _callnumber(BA ba,String _phonenumber) throws Exception{
IntentWrapper _in = null;
_in = new IntentWrapper();
// Builds a CALL intent whose data is "tel: " followed by the number, then starts the activity.
_in.Initialize("android.intent.action.CALL","tel: "+_phonenumber);
Common.StartActivity(ba,(Object)(_in.getObject()));
return "";
}
public static boolean  _fileexists(BA ba,String _filename) throws Exception{
// Takes a full path in the directory argument with an empty file name.
return File.Exists(_filename,"");
}
public static String  _setbuttonicon(BA ba,ButtonWrapper _b,BitmapDrawable _bmp) throws Exception{
CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_r = new CanvasWrapper.RectWrapper();
// A 40×40 dip square, converted to pixels for this screen.
_r.Initialize((int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_bmp.getObject()));
// setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set first.
_jo.RunMethod("setBounds",new Object[]{(Object)(_r.getObject())});
_jo.setObject((java.lang.Object)(_b.getObject()));
// The icon goes in the left slot; the top, right and bottom slots are cleared with Null.
_jo.RunMethod("setCompoundDrawables",new Object[]{(Object)(_bmp.getObject()),Common.Null,Common.Null,Common.Null});
return "";
}
public static String  _drawroundedborderbackground(BA ba,ConcreteViewWrapper _v,int _bordercolor,int _fillcolor,float _radiusx,float _radiusy,float _bordersize,int _padding) throws Exception{
CanvasWrapper.BitmapWrapper _b = null;
BitmapDrawable _bd = null;
CanvasWrapper _cvs = null;
float _w = 0f;
float _h = 0f;
anywheresoftware.b4j.object.JavaObject _r = null;
anywheresoftware.b4j.object.JavaObject _style = null;
anywheresoftware.b4j.object.JavaObject _bmppaint = null;
anywheresoftware.b4j.object.JavaObject _bmppaint2 = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_b = new CanvasWrapper.BitmapWrapper();
_bd = new BitmapDrawable();
_cvs = new CanvasWrapper();
// The bitmap matches the view's current size, so the view must already be laid out with a nonzero
// width and height.
_b.InitializeMutable(_v.getWidth(),_v.getHeight());
_cvs.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_w = (float) (_v.getWidth());
_h = (float) (_v.getHeight());
_r = new anywheresoftware.b4j.object.JavaObject();
// The rect covers the whole bitmap, from (0,0) to (width,height).
_r.InitializeNewInstance("android.graphics.RectF",new Object[]{(Object)(0f),(Object)(0f),(Object)(_w),(Object)(_h)});
_style = new anywheresoftware.b4j.object.JavaObject();
_style.InitializeStatic("android.graphics.Paint.Style");
_bmppaint = new anywheresoftware.b4j.object.JavaObject();
_bmppaint2 = new anywheresoftware.b4j.object.JavaObject();
// The solid layer is filled with fillcolor.
_bmppaint2.InitializeNewInstance("android.graphics.Paint",(Object[])(Common.Null));
_bmppaint2.RunMethod("setColor",new Object[]{(Object)(_fillcolor)});
_bmppaint2.RunMethod("setAntiAlias",new Object[]{(Object)(true)});
_bmppaint2.RunMethod("setStyle",new Object[]{_style.GetField("FILL")});
// The outline is stroked in bordercolor at bordersize width. The stroke is centred on the rect edge,
// so its outer half falls outside the bitmap.
_bmppaint.InitializeNewInstance("android.graphics.Paint",(Object[])(Common.Null));
_bmppaint.RunMethod("setStrokeWidth",new Object[]{(Object)(_bordersize)});
_bmppaint.RunMethod("setColor",new Object[]{(Object)(_bordercolor)});
_bmppaint.RunMethod("setStyle",new Object[]{_style.GetField("STROKE")});
_bmppaint.RunMethod("setAntiAlias",new Object[]{(Object)(true)});
// draw on the native canvas held by the wrapper: fill first, then the stroke
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_cvs));
// Replaces the wrapper with its inner android.graphics.Canvas so drawRoundRect can be called on it
// directly.
_jo.setObject((java.lang.Object)(_jo.GetField("canvas")));
_jo.RunMethod("drawRoundRect",new Object[]{_r.getObject(),(Object)(_radiusx),(Object)(_radiusy),_bmppaint2.getObject()});
_jo.RunMethod("drawRoundRect",new Object[]{_r.getObject(),(Object)(_radiusx),(Object)(_radiusy),_bmppaint.getObject()});
_bd.Initialize((android.graphics.Bitmap)(_b.getObject()));
// A padding of -1 skips the step. Otherwise padding is applied only when the view's class is
// exactly android.widget.TextView, so subclasses do not match.
if (_padding!=-1) { 
if ((Common.GetType((Object)(_v.getObject()))).equals("android.widget.TextView")) { 
_jo.setObject((java.lang.Object)(_v.getObject()));
// The same padding value is applied to all four sides, in pixels.
_jo.RunMethod("setPadding",new Object[]{(Object)(_padding),(Object)(_padding),(Object)(_padding),(Object)(_padding)});
 }
 }
_v.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
return "";
}
public static String  _setbackgroundfromresource(BA ba,ConcreteViewWrapper _t,String _filename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflectorobj = null;
int _iid = 0;
try {
_reflectorobj = new anywheresoftware.b4a.agraham.reflection.Reflection();
// resource id looked up from the app's generated R$drawable class
_iid = (int) (BA.ObjectToNumber(_reflectorobj.GetStaticField(BA.ObjectToString(_reflectorobj.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_filename)));
_reflectorobj.Target = _reflectorobj.GetContext(ba.processBA != null ? ba.processBA : ba);
_reflectorobj.Target = _reflectorobj.RunMethod("getResources");
// Loads the drawable through Resources.getDrawable using that id. Any failure, such as an unknown
// name, is recorded and the background is left unchanged.
_t.setBackground((android.graphics.drawable.Drawable)(_reflectorobj.RunMethod2("getDrawable",BA.NumberToString(_iid),"java.lang.int")));
 } 
       catch (Exception e) {
(ba.processBA != null ? ba.processBA : ba).setLastException(e);
 }
return "";
}
}
