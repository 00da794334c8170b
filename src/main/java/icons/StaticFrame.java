/*
 * Frame whose refreshContent reloads the data, lets the frame react to it, and only then asks
 * Swing to lay out and paint again.
 */
package icons;

/**
 * A desktop frame whose content shows no diagram and is rebuilt, rather than updated, when the
 * window layout is saved.
 */
public abstract class StaticFrame extends ProjectFrame {

	protected StaticFrame(String title) {
		super(title, true, true, true, true);
	}

	/** Rebuilds the content from the frame's current data. */
	public void refreshContent() {
		loadData();
		onDataChanged();
		revalidate();
		repaint();
	}
}
