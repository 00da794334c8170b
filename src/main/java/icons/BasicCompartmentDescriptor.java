/*
 * Gives fixed mode numbers, the default icon and "shown by default" for compartments with no type,
 * and keeps the current mode and hidden ids in its own fields, not in a property of the owner.
 */
package icons;

import javax.swing.Icon;

/**
 * The descriptor of an untyped compartment, and the base of the typed ones. The mode numbers are
 * 0 default, 1 show all, 2 hide all, 3 hide the listed ids. As no property of its owner holds
 * them, an untyped compartment keeps its mode and hidden ids itself (they are not saved and
 * changing them records nothing); its members are shown by default, with the default icon.
 */
public class BasicCompartmentDescriptor implements CompartmentDescriptor {
	/**
	 * One value per descriptor instance: getMode and setMode ignore their compartment argument, so
	 * every compartment using this instance shares the mode.
	 */
	private int mode;
	private String[] hiddenIds = new String[0];

	public String getType() {
		return null;
	}

	public String getModePropertyName() {
		return null;
	}

	public int getDefaultMode() {
		return 0;
	}

	public int getShowAllMode() {
		return 1;
	}

	public int getHideAllMode() {
		return 2;
	}

	public int getHiddenListMode() {
		return 3;
	}

	public int getMode(CompartmentOwner compartment) {
		return mode;
	}

	public void setMode(ComponentState component, int mode) {
		this.mode = mode;
	}

	public String[] getHiddenIds(CompartmentOwner compartment) {
		// A copy, so changing the returned array leaves the stored ids as they are.
		return hiddenIds.clone();
	}

	public void setHiddenIds(CompartmentOwner compartment, String[] ids) {
		// Null becomes an empty list and other arrays are copied, so the caller keeps no hold on
		// the stored ids.
		hiddenIds = ids == null ? new String[0] : ids.clone();
	}

	/** Nothing to record: the hidden ids of an untyped compartment are not a property of its owner. */
	public void recordHiddenIdsChange(CompartmentOwner compartment) {
	}

	public boolean isShownByDefault(DiagramElement3 diagramElement) {
		return true;
	}

	public boolean accepts(ComponentState component) {
		return component instanceof CompartmentOwner;
	}

	public Icon getIcon(ModelElement2 modelElement) {
		return IconLoader.getDefaultIcon();
	}
}
