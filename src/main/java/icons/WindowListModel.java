/*
 * Shared Swing list model of the open diagram windows, rebuilt from the window manager's diagram
 * list on every update call.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The diagram windows of the window manager, as the Window menu lists them. {@link #update()}
 * reads them again after windows were opened or closed.
 */
public class WindowListModel extends AbstractListModel {
	private static final WindowListModel instance = new WindowListModel();

	private List<ProjectFrame> windows = new ArrayList<ProjectFrame>();

	public static WindowListModel getInstance() {
		return instance;
	}

	public void update() {
		DiagramWindowManager manager = Workbench.getInstance().getWindowManager();
		List<ProjectFrame> open = new ArrayList<ProjectFrame>();
		if (manager != null) {
			for (ProjectFrame frame : Arrays.asList(manager.getAllDiagrams())) {
				// Frames that the manager still returns but that are closed are left out.
				if (!frame.isClosed()) {
					open.add(frame);
				}
			}
		}
		int old = windows.size();
		windows = open;
		// The event covers the whole range that may have changed, up to the longer of the old and
		// new lists: going from 3 windows to 5 fires indices 0 to 4, and with none before or after
		// the range is 0 to -1.
		fireContentsChanged(this, 0, Math.max(old, open.size()) - 1);
	}

	public int getSize() {
		return windows.size();
	}

	public Object getElementAt(int index) {
		return windows.get(index);
	}
}
