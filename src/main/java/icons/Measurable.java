/*
 * Single-method interface; getDimension returns the figure's span in grid units.
 */
package icons;

/** A figure that spans a number of grid units (its dimension). */
public interface Measurable {

	int getDimension();
}
