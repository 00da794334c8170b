/*
 * Reflective undo edit for one property. The constructor reads and keeps the current value, and
 * undo swaps it with the live value through read and write. Reading tries a no-argument getter,
 * then an is-getter, then a field. Writing tries a one-argument setter accepting type, then the
 * field. Every lookup walks the target's class and its superclasses and opens non-public members.
 * After release drops the target, undo does nothing.
 */
package icons;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Undo of one named property of a diagram, element or shape. The value is read when the change
 * is made, so make it before the property is set. The property is reached through its bean
 * accessors (getX or isX, and setX taking the given type; leading underscores of the name are
 * left out), or else through the field of that name. A property that cannot be read is logged
 * and the change does nothing.
 */
public class SettingChange extends UndoEdit {
	private Object target;
	private final String name;
	private final Class type;
	private Object value;
	/**
	 * Set only when the first read succeeded; otherwise undo is skipped, so a property that could
	 * not be read is never written.
	 */
	private boolean readable;

	public SettingChange(Object target, String name, Class type) {
		this.target = target;
		this.name = name;
		this.type = type;
		// Any runtime failure here, including a missing property or an empty name, is only logged,
		// so construction never throws for a bad property.
		try {
			this.value = read();
			this.readable = true;
		} catch (RuntimeException e) {
			ErrorLogger.logError(e);
		}
	}

	/**
	 * Puts the kept value back and keeps the current one, so a second call redoes the change.
	 */
	@Override
	public void undo() {
		if (target == null || !readable) {
			return;
		}
		// Both calls can throw IllegalStateException; value is replaced only after write succeeds.
		Object current = read();
		write(value);
		value = current;
	}

	@Override
	public void release() {
		target = null;
		value = null;
		super.release();
	}

	@Override
	public String describe() {
		return Messages.getInstance().get("Change") + " " + name;
	}

	private String accessorBase() {
		int start = 0;
		// Leading underscores are skipped, but the last character is always kept: "__size" gives
		// "Size", while "_" stays "_".
		while (start < name.length() - 1 && name.charAt(start) == '_') {
			start++;
		}
		return Character.toUpperCase(name.charAt(start)) + name.substring(start + 1);
	}

	private Object read() {
		try {
			String base = accessorBase();
			// A null parameter type asks for a method with no parameters; the first class in the
			// hierarchy that declares a match wins.
			Method getter = findMethod(target.getClass(), "get" + base, null);
			if (getter == null) {
				getter = findMethod(target.getClass(), "is" + base, null);
			}
			if (getter != null) {
				return getter.invoke(target);
			}
			Field field = findField(target.getClass());
			if (field != null) {
				return field.get(target);
			}
			throw new IllegalStateException("No property " + name + " in " + target.getClass().getName());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + name, e);
		}
	}

	private void write(Object newValue) {
		try {
			// The setter must take one parameter that accepts type; a primitive type such as
			// int.class matches only that same primitive parameter, and invoke unboxes the value.
			Method setter = findMethod(target.getClass(), "set" + accessorBase(), type);
			if (setter != null) {
				setter.invoke(target, newValue);
				return;
			}
			Field field = findField(target.getClass());
			if (field != null) {
				field.set(target, newValue);
				return;
			}
			throw new IllegalStateException("No property " + name + " in " + target.getClass().getName());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("Cannot write " + name, e);
		}
	}

	private static Method findMethod(Class owner, String methodName, Class parameter) {
		for (Class c = owner; c != null; c = c.getSuperclass()) {
			Method[] methods = c.getDeclaredMethods();
			for (int i = 0; i < methods.length; i++) {
				Method m = methods[i];
				Class[] parameters = m.getParameterTypes();
				// With a parameter type, a method declared for a supertype also fits; for example,
				// setValue(Object) matches type String.
				boolean fits = parameter == null ? parameters.length == 0
						: parameters.length == 1 && (parameters[0] == parameter || parameters[0].isAssignableFrom(parameter));
				if (m.getName().equals(methodName) && fits) {
					m.setAccessible(true);
					return m;
				}
			}
		}
		return null;
	}

	private Field findField(Class owner) {
		String base = accessorBase();
		// For name "_color" the base is "Color" and plain is "color", so a field named either
		// "_color" or "color" is accepted.
		String plain = Character.toLowerCase(base.charAt(0)) + base.substring(1);
		for (Class c = owner; c != null; c = c.getSuperclass()) {
			Field[] fields = c.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				if (fields[i].getName().equals(name) || fields[i].getName().equals(plain)) {
					fields[i].setAccessible(true);
					return fields[i];
				}
			}
		}
		return null;
	}
}
