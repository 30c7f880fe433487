/*
 * Static helpers shared by the dictionary's screens. They tell which script a word starts with,
 * look up words in an on-device favorites database, copy bundled databases to external storage,
 * open store pages through intents, read the version name and set activity transition animations.
 * _process_globals creates the fonts, colors, SQL handle and single cursor wrapper that the
 * favorite checks reuse, so it has to run before those checks. _makedatabases must also have
 * copied FavoriteDb.db before the favorite checks open it without creating it. The two store
 * helpers call _appinstalled first and fall back to a toast.
 */
package com.velleto.dict;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.renbetor.ManamTools.gcode;

public class code {

/**
 * A code module has no instance object, so this always throws instead of returning one.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}

// Returns true when a package with the given name is installed on the device.
public static  boolean _appinstalled(BA _ba,String _packagename) throws Exception{
boolean _f = false;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.collections.List _applist = null;
int _i = 0;
// Any failure while reading the package list is recorded as the last exception, and the method
// returns what _f held at that moment, which reports the package as not installed.
try { 
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_applist = _pm.GetInstalledPackages();
{
final int step = 1;
// An empty package list gives limit -1, so the loop body never runs and the result stays false.
final int limit = (int) (_applist.getSize()-1);
// With step fixed at 1 the condition reduces to _i <= limit. The match must be exact and
// case-sensitive, and the first hit ends the scan.
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
if (_packagename.equals(BA.ObjectToString(_applist.Get(_i)))) { 
_f = true;
break;
 };
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); };
return _f;
}
// Returns "en" when the text starts with a Latin letter or a digit, otherwise "fa".
public static String _checkcharacter(BA _ba,String _s) throws Exception{
// Lowercasing first lets uppercase letters match too, so the 26 Latin letters and 10 digits in
// either case give "en": "Apple" becomes "apple", starts with "a" and yields "en". A leading space
// or an empty string matches none of them and yields "fa", and a null argument throws.
if (_s.toLowerCase().startsWith("1") || _s.toLowerCase().startsWith("2") || _s.toLowerCase().startsWith("3") || _s.toLowerCase().startsWith("4") || _s.toLowerCase().startsWith("5") || _s.toLowerCase().startsWith("6") || _s.toLowerCase().startsWith("7") || _s.toLowerCase().startsWith("8") || _s.toLowerCase().startsWith("9") || _s.toLowerCase().startsWith("0") || _s.toLowerCase().startsWith("a") || _s.toLowerCase().startsWith("b") || _s.toLowerCase().startsWith("c") || _s.toLowerCase().startsWith("d") || _s.toLowerCase().startsWith("e") || _s.toLowerCase().startsWith("f") || _s.toLowerCase().startsWith("g") || _s.toLowerCase().startsWith("h") || _s.toLowerCase().startsWith("q") || _s.toLowerCase().startsWith("w") || _s.toLowerCase().startsWith("r") || _s.toLowerCase().startsWith("t") || _s.toLowerCase().startsWith("y") || _s.toLowerCase().startsWith("u") || _s.toLowerCase().startsWith("i") || _s.toLowerCase().startsWith("o") || _s.toLowerCase().startsWith("p") || _s.toLowerCase().startsWith("s") || _s.toLowerCase().startsWith("j") || _s.toLowerCase().startsWith("k") || _s.toLowerCase().startsWith("l") || _s.toLowerCase().startsWith("z") || _s.toLowerCase().startsWith("x") || _s.toLowerCase().startsWith("v") || _s.toLowerCase().startsWith("n") || _s.toLowerCase().startsWith("m")) { 
return "en";
 }else {
return "fa";
 }
}
// Checks whether the English word is stored in the English-to-Persian favorites.
public static boolean _checken2faexist(BA _ba,String _w) throws Exception{
boolean _exist = false;
// The shared handle is opened lazily on first use with the create flag off, so FavoriteDb.db must
// already exist in the data folder, as _makedatabases leaves it.
if (_favosql.IsInitialized()==false) { 
_favosql.Initialize(Common.File.getDirRootExternal()+"/Android/Data/com.velleto.dict3","FavoriteDb.db",false);
 };
// The word is bound as a parameter. The shared cursor is closed on both branches so a later query
// can reuse it, and any row count above zero means the word is a favorite.
_cur.setObject(_favosql.ExecQuery2("SELECT enWord FROM favoEn2Fa WHERE enWord = ?",new String[]{_w}));
if (_cur.getRowCount()==0) { 
_cur.Close();
 }else {
_cur.Close();
_exist = true;
 };
return _exist;
}
// Checks whether the Persian word is stored in the Persian-to-English favorites.
public static boolean _checkfa2enexist(BA _ba,String _w) throws Exception{
boolean _exist = false;
// Same lazy open and shared-cursor pattern as _checken2faexist, only against the favoFa2En table
// and its faWord column.
if (_favosql.IsInitialized()==false) { 
_favosql.Initialize(Common.File.getDirRootExternal()+"/Android/Data/com.velleto.dict3","FavoriteDb.db",false);
 };
_cur.setObject(_favosql.ExecQuery2("SELECT faWord FROM favoFa2En WHERE faWord = ?",new String[]{_w}));
if (_cur.getRowCount()==0) { 
_cur.Close();
 }else {
_cur.Close();
_exist = true;
 };
return _exist;
}
/**
 * Nothing here catches a failure, so any exception from the package manager lookup reaches the
 * caller.
 */
public static String  _getversionname(BA _ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// Always reads the version of com.velleto.dict, whatever package runs this module.
return _pm.GetVersionName("com.velleto.dict");
}
// Opens the app's page in Cafe Bazaar, or shows a toast when Bazaar is not available.
public static String  _gotoappinbazaar(BA _ba,String _packagename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try { 
// The store app's presence is checked by package name first. The toast below carries the same text
// as the one in the catch block, so a missing store and a failed launch look alike to the user.
if (_appinstalled(_ba,"com.farsitel.bazaar")) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"bazaar://details?id="+_packagename);
Common.StartActivity(_ba,_i.getObject());
 }else {
Common.ToastMessageShow("\u0628\u0647 \u0646\u0638\u0631 \u0645\u06cc\u0631\u0633\u062f \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a !",true);
 };
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); 
// Besides recording the exception, the same toast is shown, so the caller always gets an empty
// string and never sees the error.
Common.ToastMessageShow("\u0628\u0647 \u0646\u0638\u0631 \u0645\u06cc\u0631\u0633\u062f \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a !",true);
 };
return "";
}
// Copies the bundled databases to external storage on first run.
public static String  _makedatabases(BA _ba) throws Exception{
// Only the folder's existence is checked. When the folder exists, no file is copied even if one of
// the three databases is absent, and when it is missing all three are copied from assets.
if (gcode._fileexists(_ba,Common.File.getDirRootExternal()+"/Android/Data/com.velleto.dict3/")==false) { 
// MakeDir runs before the copies because they write into this folder.
Common.File.MakeDir(Common.File.getDirRootExternal(),"Android/Data/com.velleto.dict3/");
Common.File.Copy(Common.File.getDirAssets(),"en2faFull.db",Common.File.getDirRootExternal()+"/Android/Data/com.velleto.dict3","en2faFull.db");
Common.File.Copy(Common.File.getDirAssets(),"fa2enFull.db",Common.File.getDirRootExternal()+"/Android/Data/com.velleto.dict3","fa2enFull.db");
Common.File.Copy(Common.File.getDirAssets(),"FavoriteDb.db",Common.File.getDirRootExternal()+"/Android/Data/com.velleto.dict3","FavoriteDb.db");
 };
return "";
}
// Opens the rating page of the app in Cafe Bazaar, or shows a toast when Bazaar is not available.
public static String  _nazardehi(BA _ba,String _packagename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try { 
if (_appinstalled(_ba,"com.farsitel.bazaar")) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Differs from _gotoappinbazaar only in using ACTION_EDIT instead of ACTION_VIEW on the same
// details URI; error handling and toast text are identical.
_i.Initialize(_i.ACTION_EDIT,"bazaar://details?id="+_packagename);
Common.StartActivity(_ba,_i.getObject());
 }else {
Common.ToastMessageShow("\u0628\u0647 \u0646\u0638\u0631 \u0645\u06cc\u0631\u0633\u062f \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a !",true);
 };
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); 
Common.ToastMessageShow("\u0628\u0647 \u0646\u0638\u0631 \u0645\u06cc\u0631\u0633\u062f \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a !",true);
 };
return "";
}
public Common __c = null;
public httputils2service _httputils2service = null;
public gcode _gcode = null;
public main _main = null;
public favoact _favoact = null;
public main2 _main2 = null;
public about _about = null;

/**
 * Fonts loaded from asset files by _process_globals; they stay null until it runs.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _byekan = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _bkoodak = null;
/**
 * Text colors: black for Persian text, and gray with all three channels at 119 for English.
 */
public static int _fatextcolor = 0;
public static int _entextcolor = 0;
/**
 * One SQL handle shared by both favorite checks. It is created in _process_globals but only opened
 * on its first query.
 */
public static anywheresoftware.b4a.sql.SQL _favosql = null;
/**
 * A single cursor wrapper is reused by every query, which is why each check closes it before
 * returning.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
/**
 * Creates every static object the other methods rely on. A favorite check run before this would
 * dereference a null _favosql.
 */
public static String  _process_globals() throws Exception{
_byekan = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_byekan.setObject(Common.Typeface.LoadFromAssets("byekan.ttf"));
_bkoodak = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_bkoodak.setObject(Common.Typeface.LoadFromAssets("bkoodak.ttf"));
_fatextcolor = Common.Colors.RGB(0,0,0);
_entextcolor = Common.Colors.RGB(119,119,119);
_favosql = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
// Applies the named enter/exit animations from R.anim to the current activity transition.
public static String  _setactivityanimation(BA _ba,String _aenter,String _aexit) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
String _packagename = "";
int _in = 0;
int _out = 0;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The running package's name is read from BA's static field by reflection, so the R$anim lookup
// below targets that package's generated resource class.
_packagename = BA.ObjectToString(_ref.GetStaticField("anywheresoftware.b4a.BA","packageName"));
// Each argument must be the exact name of a field in R$anim, whose int value is the animation
// resource id; for example, "fade_in" needs an R.anim.fade_in resource.
_in = (int) (BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim",_aenter)));
_out = (int) (BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim",_aexit)));
// The target is the activity owning the given BA, or its processBA when that is set.
_ref.Target = _ref.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
// The type names select the two-int signature. overridePendingTransition applies to the transition
// about to start, so this takes effect only right after starting or finishing an activity.
_ref.RunMethod4("overridePendingTransition",new Object[]{_in,_out},new String[]{"java.lang.int","java.lang.int"});
return "";
}
}
