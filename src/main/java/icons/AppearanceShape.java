/*
 * A contract through which callers refresh a shape's look from its model, with or without
 * animation, and ask whether the shape is highlighted.
 */
package icons;

/**
 * A shape whose look (colours, icon) follows the stereotypes of its model and that can be shown
 * highlighted.
 */
public interface AppearanceShape {
	/** Updates the look from the model; with refresh the shape is repainted at once. */
	void updateAppearance(boolean refresh, boolean enableAnimation);

	boolean isHighlighted();
}
