/*
 * The callbacks a ConnectionPointStyle uses to push its show-name decision onto a figure.
 */
package icons;

/**
 * A figure whose name follows a {@link ConnectionPointStyle}.
 */
public interface ConnectionPointOwner {

	/** Shows or hides the figure's name. */
	void setNameShown(boolean shown);

	void repaint();
}
