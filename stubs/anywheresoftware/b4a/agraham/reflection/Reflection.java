// Stand-in for the agraham Reflection library, written from this app's callers: calls methods and
// reads fields by name on Target or on a named class.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;
	private static final Class<?>[] PRIMITIVES = {int.class, float.class, boolean.class, long.class, double.class,
			short.class, byte.class, char.class};

	/** "java.lang.int" and the like name primitive types; other names are classes. */
	private static Class<?> type(String name) throws ClassNotFoundException {
		for (Class<?> p : PRIMITIVES)
			if (name.equals("java.lang." + p.getName()) || name.equals(p.getName()))
				return p;
		return Class.forName(name);
	}

	/** Converts a String or a number to the parameter type c ("1" to int 1, "false" to false). */
	private static Object convert(Object a, Class<?> c) {
		if (a instanceof String && !c.isAssignableFrom(String.class)) {
			String s = ((String) a).trim();
			if (c == boolean.class || c == Boolean.class)
				return Boolean.parseBoolean(s);
			if (c == char.class || c == Character.class)
				return s.charAt(0);
			a = Double.parseDouble(s);
		}
		if (a instanceof Number && c != Object.class && !c.isInstance(a)) {
			Number n = (Number) a;
			if (c == int.class || c == Integer.class) return n.intValue();
			if (c == float.class || c == Float.class) return n.floatValue();
			if (c == long.class || c == Long.class) return n.longValue();
			if (c == double.class || c == Double.class) return n.doubleValue();
			if (c == short.class || c == Short.class) return n.shortValue();
			if (c == byte.class || c == Byte.class) return n.byteValue();
		}
		return a;
	}

	/** The method of cls: public first, else a declared one up the hierarchy. */
	private static Method method(Class<?> cls, String name, Class<?>[] types) throws NoSuchMethodException {
		try {
			return accessible(cls.getMethod(name, types));
		} catch (NoSuchMethodException e) {
			for (Class<?> c = cls; c != null; c = c.getSuperclass())
				for (Method m : c.getDeclaredMethods())
					if (m.getName().equals(name) && Arrays.equals(m.getParameterTypes(), types))
						return accessible(m);
			throw e;
		}
	}

	private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
		try {
			return accessible(cls.getField(name));
		} catch (NoSuchFieldException e) {
			for (Class<?> c = cls; c != null; c = c.getSuperclass())
				for (Field f : c.getDeclaredFields())
					if (f.getName().equals(name))
						return accessible(f);
			throw e;
		}
	}

	/** Opens the member where the platform allows it (public members of hidden classes, private ones). */
	private static <T extends AccessibleObject> T accessible(T member) {
		try {
			member.setAccessible(true);
		} catch (RuntimeException ignored) {
		}
		return member;
	}

	/** Calls method with args converted to the named types; the method's own exception is thrown. */
	private static Object call(Class<?> cls, Object target, String name, Object[] args, String[] typeNames) throws Exception {
		Class<?>[] types = new Class<?>[typeNames.length];
		Object[] values = new Object[typeNames.length];
		for (int i = 0; i < types.length; i++) {
			types[i] = type(typeNames[i]);
			values[i] = convert(args[i], types[i]);
		}
		try {
			return method(cls, name, types).invoke(target, values);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	public Object GetStaticField(String className, String field) throws Exception {
		return field(Class.forName(className), field).get(null);
	}

	public Object GetField(String field) throws Exception {
		return field(Target.getClass(), field).get(Target);
	}

	public Activity GetActivity(BA ba) {
		return ba.getActivity();
	}

	public Context GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return RunMethod4(method, new Object[0], new String[0]);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return RunMethod4(method, new Object[]{arg}, new String[]{type});
	}

	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		return RunMethod4(method, new Object[]{arg1, arg2}, new String[]{type1, type2});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return call(Target.getClass(), Target, method, args, types);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return call(Class.forName(className), null, method, args, types);
	}
}
