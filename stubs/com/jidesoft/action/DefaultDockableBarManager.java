// Stand-in for JIDE's commercial action framework (com.jidesoft.action), which no registry
// serves: keeps command bars in a row above the main container.
package com.jidesoft.action;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * The bars are shown in order in a row at the top of the given container, the main container
 * below them. A layout (properties) records the order and the hidden bars, and the window's
 * bounds and state.
 */
public class DefaultDockableBarManager implements DockableBarManager {
	private final RootPaneContainer rootPaneContainer;
	private final JPanel barPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	private final JPanel mainContainer = new JPanel(new BorderLayout());
	private final Map<String, DockableBar> bars = new LinkedHashMap<String, DockableBar>();
	private final String layoutDirectory = new File(System.getProperty("user.home"), ".jide").getPath();
	private String profileKey = "default";
	private boolean rearrangable = true;
	private boolean hidable = true;
	private boolean floatable;
	private boolean useFrameState = true;
	private boolean useFrameBounds = true;

	public DefaultDockableBarManager(RootPaneContainer rootPaneContainer, Container container) {
		this.rootPaneContainer = rootPaneContainer;
		container.setLayout(new BorderLayout());
		container.add(barPanel, BorderLayout.NORTH);
		container.add(mainContainer, BorderLayout.CENTER);
	}

	public JComponent getMainContainer() {
		return mainContainer;
	}

	public void addDockableBar(DockableBar bar) {
		bars.put(bar.getKey(), bar);
		bar.setFloatable(floatable);
		relayout();
	}

	public DockableBar getDockableBar(String key) {
		return bars.get(key);
	}

	public Collection<DockableBar> getAllDockableBars() {
		return new ArrayList<DockableBar>(bars.values());
	}

	public void showDockableBar(String key) {
		DockableBar bar = bars.get(key);
		if (bar != null && bar.isHidden()) {
			bar.setHidden(false);
			relayout();
		}
	}

	public void hideDockableBar(String key) {
		DockableBar bar = bars.get(key);
		if (bar != null && bar.isHidable() && !bar.isHidden()) {
			bar.setHidden(true);
			relayout();
		}
	}

	public void setProfileKey(String profileKey) {
		this.profileKey = profileKey;
	}

	/**
	 * The flag is only stored and read back. The bars here always keep the order in which they
	 * were added or loaded and cannot be dragged to a new place, unlike JIDE, where a rearrangable
	 * manager lets the user move them.
	 */
	public void setRearrangable(boolean rearrangable) {
		this.rearrangable = rearrangable;
	}

	public boolean isRearrangable() {
		return rearrangable;
	}

	/** Applies to every bar held now. */
	public void setHidable(boolean hidable) {
		this.hidable = hidable;
		for (DockableBar bar : bars.values()) {
			bar.setHidable(hidable);
		}
	}

	public boolean isHidable() {
		return hidable;
	}

	public void setFloatable(boolean floatable) {
		this.floatable = floatable;
		for (DockableBar bar : bars.values()) {
			bar.setFloatable(floatable);
		}
	}

	public boolean isFloatable() {
		return floatable;
	}

	public void setUseFrameState(boolean useFrameState) {
		this.useFrameState = useFrameState;
	}

	public void setUseFrameBounds(boolean useFrameBounds) {
		this.useFrameBounds = useFrameBounds;
	}

	public void saveLayoutTo(OutputStream out) throws IOException {
		Properties p = new Properties();
		StringBuilder order = new StringBuilder();
		for (DockableBar bar : bars.values()) {
			if (order.length() > 0) {
				order.append(',');
			}
			order.append(bar.getKey());
			p.setProperty(bar.getKey() + ".hidden", String.valueOf(bar.isHidden()));
		}
		p.setProperty("order", order.toString());
		Window window = getWindow();
		if (window != null) {
			Rectangle b = window.getBounds();
			p.setProperty("window.bounds", b.x + "," + b.y + "," + b.width + "," + b.height);
			if (window instanceof Frame) {
				p.setProperty("window.state", String.valueOf(((Frame) window).getExtendedState()));
			}
		}
		p.store(out, "bar layout " + profileKey);
		out.flush();
	}

	/**
	 * Restores the order and the hidden flags of the bars the layout names; bars it does not name
	 * follow in their present order. The stream is closed.
	 */
	public void loadLayoutFrom(InputStream in) throws IOException {
		Properties p = new Properties();
		try {
			p.load(in);
		}
		finally {
			in.close();
		}
		Map<String, DockableBar> ordered = new LinkedHashMap<String, DockableBar>();
		for (String key : p.getProperty("order", "").split(",")) {
			DockableBar bar = bars.get(key);
			if (bar != null) {
				ordered.put(key, bar);
			}
		}
		for (DockableBar bar : bars.values()) {
			if (!ordered.containsKey(bar.getKey())) {
				ordered.put(bar.getKey(), bar);
			}
			bar.setHidden(Boolean.parseBoolean(p.getProperty(bar.getKey() + ".hidden", String.valueOf(bar.isHidden()))));
		}
		bars.clear();
		bars.putAll(ordered);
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
		relayout();
	}

	private File getLayoutFile() {
		return new File(layoutDirectory, profileKey + ".barlayout");
	}

	/** Loads the layout saved under the profile key; without one every bar is shown. */
	public void loadLayoutData() {
		File file = getLayoutFile();
		if (file.isFile()) {
			try {
				loadLayoutFrom(new FileInputStream(file));
				return;
			}
			catch (IOException ex) {
				System.err.println("Cannot read bar layout " + file + ": " + ex);
			}
		}
		for (DockableBar bar : bars.values()) {
			bar.setHidden(false);
		}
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
			System.err.println("Cannot write bar layout " + file + ": " + ex);
		}
	}

	public void updateComponentTreeUI() {
		for (DockableBar bar : bars.values()) {
			SwingUtilities.updateComponentTreeUI(bar);
		}
		SwingUtilities.updateComponentTreeUI(barPanel);
	}

	private Window getWindow() {
		if (rootPaneContainer instanceof Window) {
			return (Window) rootPaneContainer;
		}
		return SwingUtilities.getWindowAncestor(mainContainer);
	}

	private void relayout() {
		barPanel.removeAll();
		List<DockableBar> shown = new ArrayList<DockableBar>();
		for (DockableBar bar : bars.values()) {
			if (!bar.isHidden()) {
				shown.add(bar);
			}
		}
		for (DockableBar bar : shown) {
			barPanel.add(bar);
		}
		barPanel.setVisible(!shown.isEmpty());
		barPanel.revalidate();
		barPanel.repaint();
	}
}
