/*
 * Holds a tab host's button labels and selected index; each setter adds a change to the ChangeSet,
 * stores the value and fires a property event.
 */
package icons;

public class AndroidTabHostProperties extends ElementHolder
{
	/**
	 * The default is read once as a Long and narrowed with intValue(); buttons get no default and
	 * start null.
	 */
	public static final int defaultSelectedIndex = ((Long) (ModelDefaults.getDefault("WFAndroidTabHost", "selectedIndex"))).intValue();

	private String buttons[];
	private int selectedIndex;

	public AndroidTabHostProperties(ComponentNode componentNode)
	{
		super(componentNode);
		selectedIndex = defaultSelectedIndex;
	}

	public void setButtons(String buttons[], ChangeSet changeSet) {
		changeSet.addChange(new TabHostButtonsChange(this));
		this.buttons = buttons;
		this.getElement().firePropertyChanged("buttons");
	}

	public String[] getButtons() {
		return buttons;
	}

	public void setSelectedIndex(int selectedIndex, ChangeSet changeSet) {
		changeSet.addChange(new TabHostSelectedIndexChange(this));
		this.selectedIndex = selectedIndex;
		this.getElement().firePropertyChanged("selectedIndex");
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
}
