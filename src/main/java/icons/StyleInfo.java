package icons;

/**
 * The style of a view (its fill, line and font) as an undoable edit keeps it: a copy of the
 * current values, and putting a copy back.
 */
public interface StyleInfo {
	/** A copy of the current style values. */
	Object copyStyle();

	/** Puts back style values copied by {@link #copyStyle()}. */
	void applyStyle(Object style);
}
