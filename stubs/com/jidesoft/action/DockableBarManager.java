// Stand-in for JIDE's commercial action framework (com.jidesoft.action), which no registry
// serves: the operations on a set of command bars around a main container.
package com.jidesoft.action;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

import javax.swing.JComponent;

public interface DockableBarManager {
	/** The container below the bars, where the window's main content goes. */
	JComponent getMainContainer();

	void addDockableBar(DockableBar bar);

	DockableBar getDockableBar(String key);

	Collection<DockableBar> getAllDockableBars();

	void showDockableBar(String key);

	/** Hides the bar unless it is not hidable. */
	void hideDockableBar(String key);

	void setProfileKey(String profileKey);

	void setRearrangable(boolean rearrangable);

	boolean isRearrangable();

	void setHidable(boolean hidable);

	boolean isHidable();

	void setFloatable(boolean floatable);

	boolean isFloatable();

	void setUseFrameState(boolean useFrameState);

	void setUseFrameBounds(boolean useFrameBounds);

	void saveLayoutTo(OutputStream out) throws IOException;

	void loadLayoutFrom(InputStream in) throws IOException;

	void loadLayoutData();

	void saveLayoutData();

	void updateComponentTreeUI();
}
