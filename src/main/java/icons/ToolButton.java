/*
 * Two kinds of toolbar button share this class, a palette tool button tied to a host and an action
 * push button; both refuse focus, so clicking them leaves keyboard focus where it was.
 */
package icons;

import javax.swing.Action;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * A tool bar button that takes no focus. A palette's tool button stays selected while its tool is
 * active; a button made for an action works as a push button showing only the icon. A shortcut
 * command can be bound to it.
 */
public class ToolButton extends JToggleButton {
	private PaletteHost host;
	/**
	 * -1 means no shortcut command is bound.
	 */
	private int shortcut = -1;

	public ToolButton(PaletteHost host) {
		this.host = host;
		setFocusable(false);
	}

	public ToolButton(Icon icon, Action action) {
		super(action);
		// A plain button model in place of the toggle model makes the button spring back after
		// each click instead of staying selected.
		setModel(new DefaultButtonModel());
		setIcon(icon);
		// The action's text is hidden only when there is an icon to show in its place.
		setHideActionText(icon != null);
		setFocusable(false);
	}

	/** A push button that plays a voice of the element, showing the voice's name. */
	public ToolButton(VoiceButtonSpec spec, ModelElement2 owner, Project project) {
		this(spec.getIcon(), spec.createAction());
		// Shows the voice's name beside its icon, undoing the icon-only setting made by the other
		// constructor.
		setHideActionText(false);
		setToolTipText(spec.getLabel());
	}

	public PaletteHost getHost() {
		return host;
	}

	/**
	 * Clicks the button, as when its menu copy or shortcut is chosen.
	 */
	public void activate() {
		// Skips disabled buttons, so a shortcut or menu copy never clicks one.
		if (isEnabled()) {
			doClick();
		}
	}

	public void setShortcut(int command) {
		this.shortcut = command;
	}

	public int getShortcut() {
		return shortcut;
	}
}
