/*
 * A render session whose current row is the frame being shown. select passes the notify flag on to
 * seek only while the scene is not suppressed, so frames can be moved by code without calling
 * listeners.
 */
package icons;

/**
 * The frames of an animation as a render session, one row per frame, shown by an animation panel.
 * While suppressed, selecting a frame tells no listeners.
 */
public class Scene extends RenderSession {
	private boolean suppressed;

	public Scene(String name, StyleContext style, LayerRegistry registry) {
		super(name, style, registry);
	}

	/** The frame the scene stands at; -1 before one is selected. */
	public int getIndex() {
		return getCurrentRow();
	}

	public void select(int index, boolean notify, boolean force, Object source) {
		seek(index, notify && !suppressed, force, source);
	}

	public boolean isSuppressed() {
		return suppressed;
	}

	public void setSuppressed(boolean suppressed) {
		this.suppressed = suppressed;
	}
}
