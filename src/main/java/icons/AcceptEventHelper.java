/*
 * Lets accept event figures filter pointer events before their normal handling.
 */
package icons;

/**
 * Pointer handling shared by accept event figures: a time event is drawn as an hourglass that
 * covers only part of the figure, so pointer events outside the hourglass are taken here and do
 * not reach (select) the figure.
 */
final class AcceptEventHelper {

	private AcceptEventHelper() {
	}

	/** True when the event was consumed here. */
	static boolean handlePointer(PointerEvent evt, AcceptEventFigure figure) {
		if (!figure.isTimeBased()) {
			return false;
		}
		NodeShape shape = figure.getSpec().getShape();
		// When there is no shape to test, or the point hits the shape, the event is left for the
		// figure; only misses on a time-based figure are consumed.
		if (shape == null || shape.hitTest(evt.getX(), evt.getY(), figure, true)) {
			return false;
		}
		evt.consume();
		return true;
	}
}
