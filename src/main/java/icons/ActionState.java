/*
 * Holds the mutable display state of one action. A new state is enabled, visible and unchecked,
 * and its text is null until setText is called.
 */
package icons;

/**
 * The state an action shows in its menus and tool bars: whether it is enabled, visible and
 * checked, and its text. An action updates it when asked (see ShortcutAction.onUpdate).
 */
public class ActionState {

	private boolean enabled = true;

	private boolean visible = true;

	private boolean checked;

	/**
	 * Stays null until set, so callers get null rather than an empty string.
	 */
	private String text;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
