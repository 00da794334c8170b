// Stand-in for JIDE's commercial docking framework (com.jidesoft.docking), which no registry
// serves: a titled pane that a docking manager places around its workspace.
package com.jidesoft.docking;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;

import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.docking.event.DockableFrameListener;

/**
 * A frame has a key (also its component name), a title bar with its icon, title and a hide
 * button, and a content pane. Its placement is kept in its DockContext; the docking manager
 * that holds it changes that placement and fires the frame's events.
 */
public class DockableFrame extends JPanel {
	private final String key;
	private final Icon frameIcon;
	private String title;
	private String tabTitle;
	private String sideTitle;
	private final DockContext context = new DockContext();
	private final JPanel contentPane = new JPanel(new BorderLayout());
	private final JLabel titleLabel = new JLabel();
	private final EventListenerList frameListeners = new EventListenerList();
	private DockingManager dockingManager;
	private Component defaultFocusComponent;
	private Component lastFocusedComponent;

	public DockableFrame(String key) {
		this(key, null);
	}

	public DockableFrame(String key, Icon icon) {
		super(new BorderLayout());
		this.key = key;
		this.frameIcon = icon;
		setName(key);
		setTitle(key);

		JPanel titleBar = new JPanel(new BorderLayout());
		titleBar.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 2));
		titleLabel.setIcon(icon);
		titleBar.add(titleLabel, BorderLayout.CENTER);
		// The only title-bar button is this hide button. JIDE's title bar can also offer buttons
		// to auto-hide, float and maximize the frame.
		JButton hide = new JButton("\u00d7");
		hide.setMargin(new java.awt.Insets(0, 4, 0, 4));
		hide.setFocusable(false);
		hide.setBorderPainted(false);
		hide.setContentAreaFilled(false);
		hide.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (dockingManager != null) {
					dockingManager.hideFrame(DockableFrame.this.key);
				}
			}
		});
		titleBar.add(hide, BorderLayout.EAST);
		add(titleBar, BorderLayout.NORTH);
		add(contentPane, BorderLayout.CENTER);
		setBorder(BorderFactory.createLineBorder(UIManager.getColor("controlShadow") != null
				? UIManager.getColor("controlShadow") : java.awt.Color.GRAY));
	}

	public String getKey() {
		return key;
	}

	public Container getContentPane() {
		return contentPane;
	}

	public Icon getFrameIcon() {
		return frameIcon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		titleLabel.setText(title);
	}

	/** The text of the frame's tab when it shares a group with others; the title if unset. */
	public String getTabTitle() {
		return tabTitle != null ? tabTitle : title;
	}

	public void setTabTitle(String tabTitle) {
		this.tabTitle = tabTitle;
	}

	/** The text of the frame's button while it is auto-hidden; the tab title if unset. */
	public String getSideTitle() {
		return sideTitle != null ? sideTitle : getTabTitle();
	}

	public void setSideTitle(String sideTitle) {
		this.sideTitle = sideTitle;
	}

	public DockContext getContext() {
		return context;
	}

	public DockingManager getDockingManager() {
		return dockingManager;
	}

	void setDockingManager(DockingManager dockingManager) {
		this.dockingManager = dockingManager;
	}

	public boolean isHidden() {
		return context.isHidden();
	}

	public boolean isAutohide() {
		return context.isAutohide();
	}

	public boolean isAutohideShowing() {
		return context.isAutohideShowing();
	}

	public boolean isDocked() {
		return context.isDocked();
	}

	void setActive(boolean active) {
		titleLabel.setFont(titleLabel.getFont().deriveFont(active ? java.awt.Font.BOLD : java.awt.Font.PLAIN));
	}

	public Component getDefaultFocusComponent() {
		return defaultFocusComponent;
	}

	public void setDefaultFocusComponent(Component component) {
		defaultFocusComponent = component;
	}

	public Component getLastFocusedComponent() {
		return lastFocusedComponent;
	}

	public void setLastFocusedComponent(Component component) {
		lastFocusedComponent = component;
	}

	/**
	 * Moves the focus into the frame: to the component that had it last, else to the default
	 * focus component, else to the content pane. Returns whether a request was made.
	 */
	public boolean requestFocusInInternalWindow() {
		Component target = lastFocusedComponent != null ? lastFocusedComponent : defaultFocusComponent;
		if (target == null) {
			target = contentPane;
		}
		return target.requestFocusInWindow();
	}

	public void addDockableFrameListener(DockableFrameListener l) {
		frameListeners.add(DockableFrameListener.class, l);
	}


	/** Sends the event of the given id to every listener of this frame. */
	void fireFrameEvent(int id) {
		DockableFrameEvent e = new DockableFrameEvent(this, id);
		for (DockableFrameListener l : frameListeners.getListeners(DockableFrameListener.class)) {
			switch (id) {
			case DockableFrameEvent.DOCKABLE_FRAME_ADDED:
				l.dockableFrameAdded(e);
				break;
			case DockableFrameEvent.DOCKABLE_FRAME_REMOVED:
				l.dockableFrameRemoved(e);
				break;
			case DockableFrameEvent.DOCKABLE_FRAME_SHOWN:
				l.dockableFrameShown(e);
				break;
			case DockableFrameEvent.DOCKABLE_FRAME_HIDDEN:
				l.dockableFrameHidden(e);
				break;
			case DockableFrameEvent.DOCKABLE_FRAME_AUTOHIDDEN:
				l.dockableFrameAutohidden(e);
				break;
			case DockableFrameEvent.DOCKABLE_FRAME_ACTIVATED:
				l.dockableFrameActivated(e);
				break;
			case DockableFrameEvent.DOCKABLE_FRAME_DEACTIVATED:
				l.dockableFrameDeactivated(e);
				break;
			case DockableFrameEvent.DOCKABLE_FRAME_TABSHOWN:
				l.dockableFrameTabShown(e);
				break;
			default:
				break;
			}
		}
	}
}
