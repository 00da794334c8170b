/*
 * Holds one shared Resolver that maps class names to replacement class names and loads whichever
 * applies.
 */
package icons;

/**
 * Lets an edition or plug-in replace a class of the program with its own subclass: code that
 * makes a replaceable object asks {@link #resolver} for the class to make under the original
 * name.
 */
public final class ClassOverrides {
	/** Resolves class names to the registered replacements. */
	public static final Resolver resolver = new Resolver();

	private ClassOverrides() {
	}

	public static final class Resolver {
		/**
		 * A concurrent map, so registering and resolving may happen on different threads;
		 * ConcurrentHashMap rejects null keys and values with NullPointerException.
		 */
		private final java.util.Map<String, String> overrides = new java.util.concurrent.ConcurrentHashMap<String, String>();

		/** Makes className resolve to replacementName from now on. */
		public void override(String className, String replacementName) {
			overrides.put(className, replacementName);
		}

		/** The class registered to replace the named class, else the named class itself. */
		public Class resolveClass(String className) throws ClassNotFoundException {
			String name = overrides.get(className);
			// The replacement is not resolved again, so overrides do not chain.
			return Class.forName(name != null ? name : className);
		}
	}
}
