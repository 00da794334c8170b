/*
 * Interface for diagrams that supply the default span of their figures.
 */
package icons;

/**
 * A diagram that gives its figures a default dimension (the number of grid units a figure spans
 * when its own setting is unset).
 */
public interface MeasureElement {

	int getDimension();
}
