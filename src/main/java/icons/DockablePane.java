/*
 * Immutable holder of a pane's id, frame name, icon path and components. Several accessors are
 * aliases that return the same two strings, so id, name and pane id always agree, as do title,
 * title key and tooltip key.
 */
package icons;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * One pane of the main window as the pane catalog describes it: its id (e.g. "DiagramTreeView"),
 * the name of its dockable frame, which is also the message key of its title and tooltip (e.g.
 * "Model Explorer"), its icon and the component it shows.
 */
public class DockablePane {
	private final String paneId;
	private final String frameName;
	/**
	 * Stores only the path handed to IconLoader, not a loaded icon.
	 */
	private final String iconPath;
	private final JComponent component;
	private final Component focusComponent;

	public DockablePane(String paneId, String frameName, String iconPath, JComponent component, Component focusComponent) {
		this.paneId = paneId;
		this.frameName = frameName;
		this.iconPath = iconPath;
		this.component = component;
		this.focusComponent = focusComponent;
	}

	public String getPaneId() {
		return paneId;
	}

	/** Same as getPaneId. */
	public String getId() {
		return paneId;
	}

	/** Same as getPaneId. */
	public String getName() {
		return paneId;
	}

	public String getFrameName() {
		return frameName;
	}

	/** Same as getFrameName. */
	public String getTitle() {
		return frameName;
	}

	public String getTitleKey() {
		return frameName;
	}

	public String getTooltipKey() {
		return frameName;
	}

	public Icon getIcon() {
		// Loaded through IconLoader on every call rather than kept in the pane.
		return IconLoader.load(iconPath);
	}

	public JComponent getComponent() {
		return component;
	}

	/** The component that gets the focus when the pane is shown, or null. */
	public Component getFocusComponent() {
		return focusComponent;
	}
}
