package icons;

/**
 * Where an in-place text editor sits on the diagram: over the shape it edits, or over the
 * caption (name label) of the shape, following it.
 */
public enum LabelPlacement {
	/** The editor covers the shape itself. */
	IN_SHAPE,
	/** The editor lies over the shape's caption and follows it. */
	FOLLOW_CAPTION
}
