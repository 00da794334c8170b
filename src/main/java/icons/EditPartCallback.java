package icons;

/**
 * What an edit part asks of the factory that made it: the type it edits, the painter that draws it
 * and the class of the listener that keeps it in step with its model.
 */
public interface EditPartCallback {
	/** The type name of the parts made, e.g. "Extend". */
	String getTypeName();

	/** The painter of the parts, or null for the plain line. */
	BasePainter getPainter();

	/** The name of the listener class (made with an {@link EditPartHandle}), or null for none. */
	String getListenerClass();
}
