/*
 * Looks up diagram frames on the workbench desktop on every call instead of caching them, so
 * results follow the desktop's current state. Only the palette state is stored. getActiveModel
 * builds on getActiveFrame, and both give null when the workbench has no desktop.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JInternalFrame;

/**
 * The diagram frames of a main window's desktop: the active one, its model, all of them, and the
 * state of the palette their tools are picked from.
 */
public class FrameRegistry {

	private final AppContext4 context;

	private PaletteState paletteState;

	FrameRegistry(AppContext4 context) {
		this.context = context;
	}

	/** The selected frame of the desktop when it is a diagram frame; else null. */
	public DiagramFrame getActiveFrame() {
		DiagramDesktop desktop = context.getWorkbench().getDesktop();
		if (desktop == null) {
			return null;
		}
		// The first selected diagram frame found is returned. The desktop is asked with false here
		// and with true in frameIterator.
		for (JInternalFrame frame : desktop.getFrames(false)) {
			if (frame.isSelected() && frame instanceof DiagramFrame) {
				return (DiagramFrame) frame;
			}
		}
		return null;
	}

	/** The model of the active frame; null when there is none or it edits no model. */
	public DiagramModel getActiveModel() {
		DiagramFrame frame = getActiveFrame();
		// An active frame that is not a ModelFrame gives null, just like having no active frame.
		return frame instanceof ModelFrame ? ((ModelFrame) frame).getModel() : null;
	}

	/** Iterates the diagram frames of the desktop. */
	public Iterator frameIterator() {
		// The iterator runs over a snapshot list, so frames opening or closing during iteration do
		// not affect it. Internal frames that are not diagram frames are skipped.
		List<DiagramFrame> frames = new ArrayList<DiagramFrame>();
		DiagramDesktop desktop = context.getWorkbench().getDesktop();
		if (desktop != null) {
			for (JInternalFrame frame : desktop.getFrames(true)) {
				if (frame instanceof DiagramFrame) {
					frames.add((DiagramFrame) frame);
				}
			}
		}
		return frames.iterator();
	}

	/** The palette state of the frames; with create, it is made when there is none. */
	public PaletteState getPaletteState(boolean create) {
		// Without create the result may be null. Once made, the same state object is returned on
		// every later call.
		if (paletteState == null && create) {
			paletteState = new PaletteState();
		}
		return paletteState;
	}
}
