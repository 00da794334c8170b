/*
 * One-method contract through which a component hands out its owning Frame.
 */
package icons;

import java.awt.Frame;

/** A component that belongs to a frame, which dialogs it opens should be owned by. */
public interface FrameHolder {
	Frame getFrame();
}
