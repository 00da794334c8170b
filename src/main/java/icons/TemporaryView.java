/*
 * Keeps one current scene and repaints the display component whenever a scene is set, including
 * null; a null display only skips the repaint.
 */
package icons;

import java.awt.Component;

/**
 * Holds the scene a panel shows; a scene may be swapped in for a while (e.g. to export it) and
 * the earlier one put back. The panel is repainted on every swap.
 */
public class TemporaryView {
	private final Component display;
	private Scene scene;

	public TemporaryView(Component display) {
		this.display = display;
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
		if (display != null) {
			display.repaint();
		}
	}
}
