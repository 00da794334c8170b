/*
 * Static helper that scales points by 96/72 and rounds; for example, 9 points gives 12 pixels, and
 * 10 points gives 13.33, which rounds to 13.
 */
package icons;

/**
 * Converts the lengths of report templates (points, 72 to the inch) to screen pixels (96 to the
 * inch).
 */
public final class UnitConverter {
	private UnitConverter() {
	}

	/** The length in pixels, rounded. */
	public static int toPixels(int points) {
		return Math.round(points * 96f / 72f);
	}
}
