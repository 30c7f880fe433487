// Stand-in for HttpUtils2's service module, written from this app's callers: used only as a field type.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
