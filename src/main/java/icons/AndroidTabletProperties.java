/*
 * Holds a tablet's orientation, navigation type and keyboard-visible flag, starting from
 * WFAndroidTablet defaults. Each setter adds its change to the ChangeSet while the old value is
 * still in the field, then stores the new value and fires an event named after the field.
 */
package icons;

public class AndroidTabletProperties extends ElementHolder
{
	/**
	 * The defaults are read once at class initialisation. The numbers arrive as Long and are
	 * narrowed with intValue(), and a missing boolean default fails unboxing there.
	 */
	public static final int defaultOrientation = ((Long) ModelDefaults.getDefault("WFAndroidTablet", "orientation")).intValue();
	public static final int defaultNavigationType = ((Long) ModelDefaults.getDefault("WFAndroidTablet", "navigationType")).intValue();
	public static final boolean defaultKeyboardVisible = (Boolean) ModelDefaults.getDefault("WFAndroidTablet", "keyboardVisible");

	private int orientation;
	private int navigationType;
	private boolean keyboardVisible;

	/**
	 * Direct assignment means construction adds no change and fires nothing.
	 */
	public AndroidTabletProperties(ComponentNode componentNode)
	{
		super(componentNode);
		orientation = defaultOrientation;
		navigationType = defaultNavigationType;
		keyboardVisible = defaultKeyboardVisible;
	}

	public void setOrientation(int orientation, ChangeSet changeSet) {
		changeSet.addChange(new TabletOrientationChange(this));
		this.orientation = orientation;
		this.getElement().firePropertyChanged("orientation");
	}

	public int getOrientation() {
		return orientation;
	}

	public void setNavigationType(int navigationType, ChangeSet changeSet) {
		changeSet.addChange(new TabletNavigationTypeChange(this));
		this.navigationType = navigationType;
		this.getElement().firePropertyChanged("navigationType");
	}

	public int getNavigationType() {
		return navigationType;
	}

	public void setKeyboardVisible(boolean keyboardVisible, ChangeSet changeSet) {
		changeSet.addChange(new TabletKeyboardVisibleChange(this));
		this.keyboardVisible = keyboardVisible;
		this.getElement().firePropertyChanged("keyboardVisible");
	}

	public boolean isKeyboardVisible() {
		return keyboardVisible;
	}
}
