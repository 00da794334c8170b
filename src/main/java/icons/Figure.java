/*
 * Declares what the canvas needs from a drawn view: its size and zoom, fill, container and removal
 * state, and the hooks for focus changes and activation.
 */
package icons;

import java.awt.Container;

/**
 * A view drawn on a diagram canvas as a component: it has a size, a scale (the canvas zoom it
 * was laid out at), and can take focus and be activated.
 */
public interface Figure extends ColumnType {
	int getWidth();

	int getHeight();

	/** The zoom factor the figure is drawn at. */
	double getScale();

	/** Whether the figure's shape is filled with its background. */
	boolean isFilled();

	Container getParent();

	/** Whether the figure has been removed from its canvas. */
	boolean isRemoved();

	/** Called when the figure gains or loses focus; returns whether it handled the change. */
	boolean focusChanged(boolean focused);

	/** Activates the figure, e.g. on double click: starts its default action. */
	void activate();
}
