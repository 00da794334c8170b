// Stand-in for JIDE's commercial docking framework (com.jidesoft.docking), which no registry
// serves: a docking manager that lays its frames out in split panes around the workspace.
package com.jidesoft.docking;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.swing.JideTabbedPane;

/**
 * The frames dock to the four sides of the workspace. On each side the groups (by index) are
 * split along the side, and the frames of one group share a tabbed pane. Auto-hidden frames
 * become buttons in a strip along their side; a button lays its frame out until it is pressed
 * again. Layouts are written as properties: per frame its mode, side and index, plus the
 * window's bounds and state.
 */
public class DefaultDockingManager implements DockingManager {
	private final RootPaneContainer rootPaneContainer;
	private final Container contentContainer;
	private final Workspace workspace = new Workspace();
	private final Map<String, DockableFrame> frames = new LinkedHashMap<String, DockableFrame>();
	private TabbedPaneCustomizer tabbedPaneCustomizer;
	private String profileKey = "default";
	private final String layoutDirectory = new File(System.getProperty("user.home"), ".jide").getPath();
	private boolean continuousLayout;
	private boolean useFrameState = true;
	private boolean useFrameBounds = true;
	private boolean loading;
	private String activeKey;

	public DefaultDockingManager(RootPaneContainer rootPaneContainer, Container contentContainer) {
		this.rootPaneContainer = rootPaneContainer;
		this.contentContainer = contentContainer;
		contentContainer.setLayout(new BorderLayout());
		relayout();
	}

	public void setTabbedPaneCustomizer(TabbedPaneCustomizer customizer) {
		tabbedPaneCustomizer = customizer;
		relayout();
	}

	public Workspace getWorkspace() {
		return workspace;
	}

	public void addFrame(DockableFrame frame) {
		DockContext c = frame.getContext();
		if (c.getCurrentDockSide() == 0) {
			c.setCurrentDockSide(c.getInitSide());
			c.setCurrentIndex(c.getInitIndex());
		}
		frames.put(frame.getKey(), frame);
		frame.setDockingManager(this);
		relayout();
		frame.fireFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_ADDED);
	}

	public void removeFrame(String key) {
		DockableFrame frame = frames.remove(key);
		if (frame != null) {
			if (key.equals(activeKey)) {
				activeKey = null;
			}
			frame.setDockingManager(null);
			relayout();
			frame.fireFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_REMOVED);
		}
	}

	public DockableFrame getFrame(String key) {
		return frames.get(key);
	}

	public List<String> getAllFrameNames() {
		return new ArrayList<String>(frames.keySet());
	}

	public String[] getAllVisibleFrameKeys() {
		List<String> keys = new ArrayList<String>();
		for (DockableFrame f : frames.values()) {
			if (!f.isHidden()) {
				keys.add(f.getKey());
			}
		}
		return keys.toArray(new String[keys.size()]);
	}

	public void showFrame(String key) {
		DockableFrame frame = frames.get(key);
		if (frame != null && frame.isHidden()) {
			frame.getContext().setCurrentMode(frame.getContext().getShownMode());
			relayout();
			frame.fireFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_SHOWN);
		}
	}

	public void hideFrame(String key) {
		DockableFrame frame = frames.get(key);
		if (frame != null && !frame.isHidden()) {
			if (key.equals(activeKey)) {
				deactivate();
			}
			frame.getContext().setCurrentMode(DockContext.STATE_HIDDEN);
			relayout();
			frame.fireFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_HIDDEN);
		}
	}

	/** Shows the frame if needed, selects its tab and gives it the focus. */
	public void activateFrame(String key) {
		DockableFrame frame = frames.get(key);
		if (frame == null) {
			return;
		}
		showFrame(key);
		if (frame.isAutohide()) {
			frame.getContext().setCurrentMode(DockContext.STATE_AUTOHIDE_SHOWING);
			relayout();
		}
		selectTab(frame);
		if (!key.equals(activeKey)) {
			deactivate();
			activeKey = key;
			frame.setActive(true);
			frame.fireFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_ACTIVATED);
		}
		frame.requestFocusInInternalWindow();
	}

	private void deactivate() {
		DockableFrame previous = activeKey != null ? frames.get(activeKey) : null;
		activeKey = null;
		if (previous != null) {
			previous.setActive(false);
			previous.fireFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_DEACTIVATED);
		}
	}

	public void toggleAutohideState(String key) {
		DockableFrame frame = frames.get(key);
		if (frame == null || frame.isHidden()) {
			return;
		}
		if (frame.isAutohide() || frame.isAutohideShowing()) {
			// Going back to docked fires no event in this stub, while JIDE tells the frame's
			// listeners through a docked event.
			frame.getContext().setCurrentMode(DockContext.STATE_FRAMEDOCKED);
			relayout();
		}
		else {
			frame.getContext().setCurrentMode(DockContext.STATE_AUTOHIDE);
			relayout();
			frame.fireFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_AUTOHIDDEN);
		}
	}

	public void dockFrame(String key, int side, int index) {
		DockableFrame frame = frames.get(key);
		if (frame != null) {
			frame.getContext().setCurrentDockSide(side);
			frame.getContext().setCurrentIndex(index);
			frame.getContext().setCurrentMode(DockContext.STATE_FRAMEDOCKED);
			relayout();
		}
	}

	public void moveFrame(String key, String targetKey) {
		DockableFrame frame = frames.get(key);
		DockableFrame target = frames.get(targetKey);
		if (frame != null && target != null && frame != target) {
			frame.getContext().setCurrentDockSide(target.getContext().getCurrentDockSide());
			frame.getContext().setCurrentIndex(target.getContext().getCurrentIndex());
			relayout();
		}
	}

	/**
	 * The frame gets a group of its own on the target's dock side, before the target's group for
	 * DOCK_SIDE_NORTH or DOCK_SIDE_WEST and after it otherwise; later groups move up by one.
	 */
	public void moveFrame(String key, String targetKey, int side) {
		DockableFrame frame = frames.get(key);
		DockableFrame target = frames.get(targetKey);
		if (frame == null || target == null || frame == target) {
			return;
		}
		int dockSide = target.getContext().getCurrentDockSide();
		int targetIndex = target.getContext().getCurrentIndex();
		int newIndex = side == DockContext.DOCK_SIDE_NORTH || side == DockContext.DOCK_SIDE_WEST ? targetIndex : targetIndex + 1;
		for (DockableFrame f : frames.values()) {
			DockContext c = f.getContext();
			if (f != frame && c.getCurrentDockSide() == dockSide && c.getCurrentIndex() >= newIndex) {
				c.setCurrentIndex(c.getCurrentIndex() + 1);
			}
		}
		frame.getContext().setCurrentDockSide(dockSide);
		frame.getContext().setCurrentIndex(newIndex);
		relayout();
	}

	public void setProfileKey(String profileKey) {
		this.profileKey = profileKey;
	}

	public String getProfileKey() {
		return profileKey;
	}

	public void setContinuousLayout(boolean continuousLayout) {
		this.continuousLayout = continuousLayout;
		relayout();
	}

	public boolean isContinuousLayout() {
		return continuousLayout;
	}

	public void setUseFrameState(boolean useFrameState) {
		this.useFrameState = useFrameState;
	}

	public void setUseFrameBounds(boolean useFrameBounds) {
		this.useFrameBounds = useFrameBounds;
	}

	/**
	 * JIDE writes its layouts in a format of its own, so a layout written here as properties
	 * cannot be read by JIDE, nor the other way round.
	 */
	public void saveLayoutTo(OutputStream out) throws IOException {
		Properties p = new Properties();
		for (DockableFrame f : frames.values()) {
			DockContext c = f.getContext();
			int mode = c.isAutohideShowing() ? DockContext.STATE_AUTOHIDE : c.getCurrentMode();
			p.setProperty(f.getKey() + ".mode", String.valueOf(mode));
			p.setProperty(f.getKey() + ".side", String.valueOf(c.getCurrentDockSide()));
			p.setProperty(f.getKey() + ".index", String.valueOf(c.getCurrentIndex()));
		}
		Window window = getWindow();
		if (window != null) {
			Rectangle b = window.getBounds();
			p.setProperty("window.bounds", b.x + "," + b.y + "," + b.width + "," + b.height);
			if (window instanceof Frame) {
				p.setProperty("window.state", String.valueOf(((Frame) window).getExtendedState()));
			}
		}
		p.store(out, "docking layout " + profileKey);
		out.flush();
	}

	/**
	 * Applies a layout written by saveLayoutTo to the frames it names; other frames keep their
	 * place. The window's bounds and state are applied only while setUseFrameBounds and
	 * setUseFrameState are on. The stream is closed.
	 */
	public void loadLayoutFrom(InputStream in) throws IOException {
		Properties p = new Properties();
		try {
			p.load(in);
		}
		finally {
			in.close();
		}
		for (DockableFrame f : frames.values()) {
			String mode = p.getProperty(f.getKey() + ".mode");
			if (mode == null) {
				continue;
			}
			DockContext c = f.getContext();
			c.setCurrentMode(Integer.parseInt(mode));
			c.setCurrentDockSide(Integer.parseInt(p.getProperty(f.getKey() + ".side", String.valueOf(c.getInitSide()))));
			c.setCurrentIndex(Integer.parseInt(p.getProperty(f.getKey() + ".index", String.valueOf(c.getInitIndex()))));
		}
		Window window = getWindow();
		if (window != null) {
			String bounds = p.getProperty("window.bounds");
			if (useFrameBounds && bounds != null) {
				String[] v = bounds.split(",");
				window.setBounds(Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]), Integer.parseInt(v[3]));
			}
			String state = p.getProperty("window.state");
			if (useFrameState && state != null && window instanceof Frame) {
				((Frame) window).setExtendedState(Integer.parseInt(state));
			}
		}
		loading = false;
		relayout();
	}

	public void beginLoadLayoutData() {
		loading = true;
	}

	private File getLayoutFile() {
		return new File(layoutDirectory, profileKey + ".layout");
	}

	public void loadLayoutData() {
		File file = getLayoutFile();
		if (file.isFile()) {
			try {
				loadLayoutFrom(new FileInputStream(file));
				return;
			}
			catch (IOException ex) {
				System.err.println("Cannot read docking layout " + file + ": " + ex);
			}
		}
		resetToDefault();
	}

	/** Puts every frame back at its init side and index, docked. */
	private void resetToDefault() {
		for (DockableFrame f : frames.values()) {
			DockContext c = f.getContext();
			c.setCurrentDockSide(c.getInitSide());
			c.setCurrentIndex(c.getInitIndex());
			c.setCurrentMode(DockContext.STATE_FRAMEDOCKED);
		}
		loading = false;
		relayout();
	}

	public void saveLayoutData() {
		File file = getLayoutFile();
		file.getParentFile().mkdirs();
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				saveLayoutTo(out);
			}
			finally {
				out.close();
			}
		}
		catch (IOException ex) {
			System.err.println("Cannot write docking layout " + file + ": " + ex);
		}
	}

	public void updateComponentTreeUI() {
		for (DockableFrame f : frames.values()) {
			SwingUtilities.updateComponentTreeUI(f);
		}
		SwingUtilities.updateComponentTreeUI(workspace);
		relayout();
	}

	/** Removes every frame and empties the content container. */
	public void dispose() {
		for (DockableFrame f : frames.values()) {
			f.setDockingManager(null);
		}
		frames.clear();
		activeKey = null;
		contentContainer.removeAll();
	}

	private Window getWindow() {
		if (rootPaneContainer instanceof Window) {
			return (Window) rootPaneContainer;
		}
		return SwingUtilities.getWindowAncestor(contentContainer);
	}

	private void selectTab(DockableFrame frame) {
		if (frame.getParent() instanceof JideTabbedPane) {
			((JideTabbedPane) frame.getParent()).setSelectedComponent(frame);
		}
	}

	/** Rebuilds the split panes around the workspace from the frames' contexts. */
	private void relayout() {
		if (loading) {
			return;
		}
		// Placement comes only from the frames' contexts. Unlike JIDE, the user cannot drag a
		// frame by its title bar to a new place, so dockFrame and the moveFrame methods are the
		// only ways to move one.
		contentContainer.removeAll();
		Component center = workspace;
		Component north = buildSide(DockContext.DOCK_SIDE_NORTH);
		Component south = buildSide(DockContext.DOCK_SIDE_SOUTH);
		Component west = buildSide(DockContext.DOCK_SIDE_WEST);
		Component east = buildSide(DockContext.DOCK_SIDE_EAST);
		if (north != null) {
			center = split(JSplitPane.VERTICAL_SPLIT, north, center, 0.0);
		}
		if (south != null) {
			center = split(JSplitPane.VERTICAL_SPLIT, center, south, 1.0);
		}
		if (west != null) {
			center = split(JSplitPane.HORIZONTAL_SPLIT, west, center, 0.0);
		}
		if (east != null) {
			center = split(JSplitPane.HORIZONTAL_SPLIT, center, east, 1.0);
		}
		contentContainer.add(center, BorderLayout.CENTER);
		addAutohideStrip(DockContext.DOCK_SIDE_NORTH, BorderLayout.NORTH);
		addAutohideStrip(DockContext.DOCK_SIDE_SOUTH, BorderLayout.SOUTH);
		addAutohideStrip(DockContext.DOCK_SIDE_WEST, BorderLayout.WEST);
		addAutohideStrip(DockContext.DOCK_SIDE_EAST, BorderLayout.EAST);
		contentContainer.revalidate();
		contentContainer.repaint();
	}

	private JSplitPane split(int orientation, Component a, Component b, double weight) {
		JSplitPane pane = new JSplitPane(orientation, continuousLayout, a, b);
		pane.setResizeWeight(weight);
		pane.setBorder(null);
		pane.setOneTouchExpandable(false);
		return pane;
	}

	/** The shown groups of one side, split along it, or null when the side is empty. */
	private Component buildSide(int side) {
		TreeMap<Integer, List<DockableFrame>> groups = new TreeMap<Integer, List<DockableFrame>>();
		for (DockableFrame f : frames.values()) {
			DockContext c = f.getContext();
			// Only docked and showing auto-hidden frames are laid out. This stub has no floating
			// mode, so no frame ever gets a window of its own the way JIDE's floating frames do.
			if (c.getCurrentDockSide() == side && (c.isDocked() || c.isAutohideShowing())) {
				List<DockableFrame> group = groups.get(c.getCurrentIndex());
				if (group == null) {
					group = new ArrayList<DockableFrame>();
					groups.put(c.getCurrentIndex(), group);
				}
				group.add(f);
			}
		}
		Component result = null;
		int orientation = side == DockContext.DOCK_SIDE_WEST || side == DockContext.DOCK_SIDE_EAST
				? JSplitPane.VERTICAL_SPLIT : JSplitPane.HORIZONTAL_SPLIT;
		for (Iterator<List<DockableFrame>> it = groups.values().iterator(); it.hasNext();) {
			Component group = buildGroup(it.next());
			result = result == null ? group : split(orientation, result, group, 0.5);
		}
		return result;
	}

	private Component buildGroup(List<DockableFrame> group) {
		if (group.size() == 1) {
			return group.get(0);
		}
		final JideTabbedPane tabs = new JideTabbedPane(JideTabbedPane.BOTTOM);
		for (DockableFrame f : group) {
			tabs.addTab(f.getTabTitle(), f.getFrameIcon(), f);
		}
		if (tabbedPaneCustomizer != null) {
			tabbedPaneCustomizer.customize(tabs);
		}
		tabs.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Component c = tabs.getSelectedComponent();
				if (c instanceof DockableFrame) {
					((DockableFrame) c).fireFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_TABSHOWN);
				}
			}
		});
		return tabs;
	}

	/** One button per auto-hidden frame of the side; a button shows or folds away its frame. */
	private void addAutohideStrip(int side, String position) {
		JPanel strip = null;
		for (final DockableFrame f : frames.values()) {
			DockContext c = f.getContext();
			if (c.getCurrentDockSide() != side || !(c.isAutohide() || c.isAutohideShowing())) {
				continue;
			}
			if (strip == null) {
				strip = new JPanel();
				boolean vertical = side == DockContext.DOCK_SIDE_WEST || side == DockContext.DOCK_SIDE_EAST;
				strip.setLayout(vertical ? new BoxLayout(strip, BoxLayout.Y_AXIS) : new FlowLayout(FlowLayout.LEFT, 2, 0));
			}
			JButton button = new JButton(f.getSideTitle(), f.getFrameIcon());
			button.setMargin(new java.awt.Insets(1, 3, 1, 3));
			button.setFocusable(false);
			// Pressing the button again folds the frame away. While it shows, the frame takes a
			// place in the split panes and so shrinks the workspace, whereas in JIDE an
			// auto-hidden frame slides out over the workspace.
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					DockContext fc = f.getContext();
					fc.setCurrentMode(fc.isAutohideShowing() ? DockContext.STATE_AUTOHIDE : DockContext.STATE_AUTOHIDE_SHOWING);
					relayout();
				}
			});
			strip.add(button);
		}
		if (strip != null) {
			contentContainer.add(strip, position);
		}
	}

}
