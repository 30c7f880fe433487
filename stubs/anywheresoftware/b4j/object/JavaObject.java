// Stand-in for the JavaObject library, written from this app's callers: creates objects and calls
// methods and reads fields by name, choosing the public member whose parameters accept the arguments.
package anywheresoftware.b4j.object;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The class set by InitializeStatic, whose static fields GetField reads. */
	private Class<?> staticClass;

	/** Tries the name as given, then with the last dots turned into '$' ("a.b.Outer.Inner"). */
	private static Class<?> forName(String name) throws ClassNotFoundException {
		for (String n = name; ; ) {
			try {
				return Class.forName(n);
			} catch (ClassNotFoundException e) {
				int i = n.lastIndexOf('.');
				if (i < 0)
					throw e;
				n = n.substring(0, i) + '$' + n.substring(i + 1);
			}
		}
	}

	/** Whether each argument fits its parameter: boxed values fit primitives, null fits any reference. */
	private static boolean accepts(Executable e, Object[] args) {
		Class<?>[] p = e.getParameterTypes();
		if (p.length != args.length)
			return false;
		for (int i = 0; i < p.length; i++) {
			Class<?> c = p[i].isPrimitive() ? Array.get(Array.newInstance(p[i], 1), 0).getClass() : p[i];
			if (args[i] == null ? p[i].isPrimitive() : !c.isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Exception cause(InvocationTargetException e) {
		return e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
	}

	/** Opens the member where the platform allows it (public members of hidden classes, private ones). */
	private static void open(AccessibleObject member) {
		try {
			member.setAccessible(true);
		} catch (RuntimeException ignored) {
		}
	}

	private Class<?> targetClass() {
		return getObject() != null ? getObject().getClass() : staticClass;
	}

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : forName(className).getConstructors()) {
			if (accepts(c, a)) {
				try {
					setObject(c.newInstance(a));
				} catch (InvocationTargetException e) {
					throw cause(e);
				}
				return;
			}
		}
		throw new NoSuchMethodException("No constructor of " + className + " accepts these arguments.");
	}

	public void InitializeStatic(String className) throws Exception {
		staticClass = forName(className);
		setObject(null);
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : targetClass().getMethods()) {
			if (m.getName().equals(method) && accepts(m, a)) {
				open(m);
				try {
					return m.invoke(getObject(), a);
				} catch (InvocationTargetException e) {
					throw cause(e);
				}
			}
		}
		throw new NoSuchMethodException(method);
	}

	/** An instance field of the object, or a static field of the class given to InitializeStatic. */
	public Object GetField(String field) throws Exception {
		for (Class<?> c = targetClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(field);
				open(f);
				return f.get(getObject());
			} catch (NoSuchFieldException ignored) {
			}
		}
		return targetClass().getField(field).get(getObject());
	}
}
