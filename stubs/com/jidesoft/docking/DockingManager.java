// Stand-in for JIDE's commercial docking framework (com.jidesoft.docking), which no registry
// serves: the operations on a set of dockable frames laid out around a workspace.
package com.jidesoft.docking;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import com.jidesoft.swing.JideTabbedPane;

/**
 * Frames are found by key. Sides are the DockContext.DOCK_SIDE_* values; frames on one side with
 * the same index share a tabbed group.
 */
public interface DockingManager {
	/** Called for every tabbed pane the manager creates for a group of frames. */
	interface TabbedPaneCustomizer {
		void customize(JideTabbedPane tabbedPane);
	}

	Workspace getWorkspace();

	void addFrame(DockableFrame frame);

	void removeFrame(String key);

	DockableFrame getFrame(String key);

	List<String> getAllFrameNames();

	/** The keys of the frames that are not hidden, in the order they were added. */
	String[] getAllVisibleFrameKeys();

	void showFrame(String key);

	void hideFrame(String key);

	void activateFrame(String key);

	void toggleAutohideState(String key);

	void dockFrame(String key, int side, int index);

	/** Puts the frame into the tabbed group of the target frame. */
	void moveFrame(String key, String targetKey);

	/** Puts the frame in a group of its own next to the target frame, on the given side of it. */
	void moveFrame(String key, String targetKey, int side);

	void setProfileKey(String profileKey);

	String getProfileKey();

	void setContinuousLayout(boolean continuousLayout);

	boolean isContinuousLayout();

	void setUseFrameState(boolean useFrameState);

	void setUseFrameBounds(boolean useFrameBounds);

	void saveLayoutTo(OutputStream out) throws IOException;

	void loadLayoutFrom(InputStream in) throws IOException;

	/** Holds back relayouts until the next loadLayoutData or loadLayoutFrom. */
	void beginLoadLayoutData();

	/** Loads the layout saved under the profile key, or the initial layout if there is none. */
	void loadLayoutData();

	/** Saves the current layout under the profile key. */
	void saveLayoutData();

	void updateComponentTreeUI();

	void dispose();
}
