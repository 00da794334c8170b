/*
 * Abstract project frame whose constructor passes true for all four of ProjectFrame's flags.
 */
package icons;

/**
 * A desktop frame floating in a window of its own. The frame manager knows it; the window manager
 * closes and disposes it together with its own frames.
 */
public abstract class FloatingFrame extends ProjectFrame {

	protected FloatingFrame(String title) {
		super(title, true, true, true, true);
	}
}
