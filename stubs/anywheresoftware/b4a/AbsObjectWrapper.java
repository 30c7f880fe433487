// Stand-in for the anywheresoftware.b4a runtime's AbsObjectWrapper: a wrapper around one Android
// object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	/** Puts o into wrapper and returns the wrapper. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Object ConvertToWrapper(AbsObjectWrapper wrapper, Object o) {
		wrapper.setObject(o);
		return wrapper;
	}
}
