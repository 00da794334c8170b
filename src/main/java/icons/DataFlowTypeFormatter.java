/*
 * Static helper that turns a data store kind number into its display label. It does this by asking
 * PropertyValues for the "type" property of the DfDataStore model type, and the four constants
 * name the numbers that property takes.
 */
package icons;

/**
 * Display text of the kind of a data flow diagram's data store, as exports write it.
 */
public final class DataFlowTypeFormatter {
	/** A store kept by a computer. */
	public static final int COMPUTERIZED = 0;
	/** A store kept by hand. */
	public static final int MANUAL = 1;
	/** A computerized store that holds data only for a while. */
	public static final int TRANSIENT_COMPUTERIZED = 2;
	/** A manual store that holds data only for a while. */
	public static final int TRANSIENT_MANUAL = 3;

	/**
	 * The constructor is private, so the class is used only through its static method.
	 */
	private DataFlowTypeFormatter() {
	}

	/** The label of the store kind (see {@link EnumLabels}); the number for an unknown kind. */
	public static String format(int storeType) {
		return PropertyValues.displayValue(DfDataStore.MODEL_TYPE, "type", storeType);
	}
}
