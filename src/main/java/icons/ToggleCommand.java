package icons;

/**
 * A command with an on/off state, shown as a check box or toggle button.
 */
public abstract class ToggleCommand extends AbstractCommand {
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	/**
	 * A null argument counts as false; changing the state always notifies listeners, even when it
	 * is unchanged.
	 */
	public void setSelected(Boolean selected) {
		this.selected = Boolean.TRUE.equals(selected);
		fireChanged();
	}
}
