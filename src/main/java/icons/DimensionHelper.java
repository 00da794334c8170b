/*
 * Falls back to 1 for any diagram that is not a MeasureElement, null included, since instanceof is
 * false for null.
 */
package icons;

/** Looks up the default dimension that a diagram gives its figures. */
public final class DimensionHelper {
	private DimensionHelper() {
	}

	/** The diagram's dimension when it is a {@link MeasureElement}, otherwise 1. */
	public static int dimensionOf(DiagramElement3 diagram) {
		if (diagram instanceof MeasureElement) {
			return ((MeasureElement) diagram).getDimension();
		}
		return 1;
	}
}
