/*
 * Two public fields with no logic; users read and set them directly.
 */
package icons;

/**
 * The model elements (and, for a leaf, the figure) of a diagram's single selected item, stored on
 * the diagram when its window is activated.
 */
public class ModelBinding {
	public ModelElement[] elements;
	public ClassFigure figure;
}
