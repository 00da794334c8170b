/*
 * Lets state shapes announce region changes and save and restore their regions. prepareChange and
 * notifyChange bracket a change: the first calls beforeChange, and the second reports the change
 * name and marks the shape modified. writeArray and readArray mirror each other. Each region
 * becomes a value that holds an array of two named strings, and reading rebuilds the regions in
 * the saved order.
 */
package icons;

/**
 * Base of state shapes with concurrent regions (see {@link ConcurrentStateShape}): tells
 * listeners of region changes and saves the regions as an array of named values.
 */
public class ConcurrentStateShapeBase extends PersistentShapeBase {
	/** The names a region's values are saved under. */
	public static final String REGION_ID = "regionId", REGION_MODEL_ID = "regionModelId";

	public ConcurrentStateShapeBase() {
		super("State");
	}

	protected ConcurrentStateShapeBase(String shapeType) {
		super(shapeType);
	}

	/** Tells listeners that the shape is about to change. */
	protected void prepareChange() {
		beforeChange();
	}

	/** Tells listeners what changed (e.g. "regionAdded") and marks the shape changed. */
	protected void notifyChange(String change) {
		propertyChanged(change);
		markModified();
	}

	/** Saves the regions under the key, each as its ids; no regions save an empty array. */
	protected void writeArray(JsonObject state, String key, ConcurrentRegion[] regions) {
		JsonValue[] values = new JsonValue[regions == null ? 0 : regions.length];
		for (int i = 0; i < values.length; i++) {
			JsonValue value = new JsonValue("value");
			value.setArray(new JsonValue[] { new JsonValue(REGION_ID, regions[i].getRegionId()),
					new JsonValue(REGION_MODEL_ID, regions[i].getRegionModelId()) });
			values[i] = value;
		}
		state.addValue(key).setArray(values);
	}

	/**
	 * Reads the regions saved under the key (see {@link #writeArray}) and makes them the regions
	 * of the shape; a missing key leaves its regions as they are.
	 */
	protected void readArray(JsonObject state, String key, ConcurrentStateShape into) {
		JsonValue saved = state.getValue(key);
		if (saved == null || !saved.hasValue()) {
			return;
		}
		// Removing from the end empties the list before the saved regions go in, so only the saved
		// regions remain. For example, three old regions are removed at indexes 2, 1 and 0.
		while (!into.isRegionListEmpty()) {
			into.removeRegionAt(into.getRegionCount() - 1);
		}
		for (JsonValue value : saved.getArray()) {
			into.addRegion(new ConcurrentRegion(stringOf(value.get(REGION_ID)), stringOf(value.get(REGION_MODEL_ID))));
		}
	}

	/**
	 * A missing id reads back as null instead of failing.
	 */
	private static String stringOf(JsonValue value) {
		return value == null ? null : value.getString();
	}
}
