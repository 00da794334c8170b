/*
 * Holds a switch's selected text, deselected text and selected flag, starting from WFAndroidSwitch
 * defaults read once from ModelDefaults. Each setter adds its change object to the given ChangeSet
 * before overwriting the field, then fires a property-change event named after the field.
 */
package icons;

public class AndroidSwitchProperties extends ElementHolder
{
	/**
	 * These defaults are read once at class initialisation; a missing selected default makes the
	 * Boolean unboxing fail there.
	 */
	public static final String defaultSelectedText = (String) ModelDefaults.getDefault("WFAndroidSwitch", "selectedText");
	public static final String defaultDeselectedText = (String) ModelDefaults.getDefault("WFAndroidSwitch", "deselectedText");
	public static final boolean defaultSelected = (Boolean) ModelDefaults.getDefault("WFAndroidSwitch", "selected");

	private String selectedText;
	private String deselectedText;
	private boolean selected;

	/**
	 * The fields are assigned directly, so construction adds no change and fires no event.
	 */
	public AndroidSwitchProperties(ComponentNode componentNode)
	{
		super(componentNode);
		selectedText = defaultSelectedText;
		deselectedText = defaultDeselectedText;
		selected = defaultSelected;
	}

	public void setSelectedText(String selectedText, ChangeSet changeSet) {
		changeSet.addChange(new SwitchSelectedTextChange(this));
		this.selectedText = selectedText;
		this.getElement().firePropertyChanged("selectedText");
	}

	public String getSelectedText() {
		return selectedText;
	}

	public void setDeselectedText(String deselectedText, ChangeSet changeSet) {
		changeSet.addChange(new SwitchDeselectedTextChange(this));
		this.deselectedText = deselectedText;
		this.getElement().firePropertyChanged("deselectedText");
	}

	public String getDeselectedText() {
		return deselectedText;
	}

	public void setSelected(boolean selected, ChangeSet changeSet) {
		changeSet.addChange(new SwitchSelectedChange(this));
		this.selected = selected;
		this.getElement().firePropertyChanged("selected");
	}

	public boolean isSelected() {
		return selected;
	}
}
