/*
 * Pair of hooks that bracket a relayout: beforeResize before the shape's size changes, afterResize
 * once the new size is in place.
 */
package icons;

/**
 * Told before and after a section shape is laid out at a new size (e.g. when its header is shown
 * or hidden), so that what is drawn around the shape can follow it.
 */
public interface SectionLayoutListener {
	void beforeResize();

	void afterResize();
}
