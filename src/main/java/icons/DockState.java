package icons;

/**
 * Enumeration of view docking states.
 */
public enum DockState {

	EMBEDDED,
	FLOATING;

	/**
	 * Get list of available docking states.
	 *
	 * @return list of available docking states
	 */
	public static DockState[] getValues() {
		// Each call returns a new array, so callers may change it without affecting the enum.
		return values().clone();
	}

	/**
	 * Get state from its name.
	 *
	 * @param name state name
	 * @return state with the given name
	 */
	public static DockState fromName(final String name) {
		// Unknown names throw IllegalArgumentException and null throws NullPointerException.
		return Enum.valueOf(DockState.class, name);
	}
}
