/*
 * Lets compartment code query and change, per owner, which members a compartment lists. The four
 * mode getters give the int codes an implementation uses, and getMode and setMode read and write
 * the current mode. In the hidden-list mode, getHiddenIds supplies the ids that are left out.
 * Since recordHiddenIdsChange records a change that is about to happen, it belongs before
 * setHiddenIds. Note that getMode takes the owner while setMode takes a ComponentState.
 */
package icons;

import javax.swing.Icon;

/**
 * Describes one compartment of a {@link CompartmentOwner}: the kind of members it lists, and the
 * mode that decides which of them it shows (the default of the diagram, all, none, or all but
 * those whose ids are listed as hidden).
 */
public interface CompartmentDescriptor {
	/** The kind of members listed, e.g. "Attribute"; null for an untyped compartment. */
	String getType();

	/** The name of the owner's property that holds the mode, or null when the owner keeps none. */
	String getModePropertyName();

	/**
	 * The mode codes are ints chosen by the implementation, so compare a mode from getMode against
	 * these getters, not against fixed numbers.
	 */
	int getDefaultMode();

	int getShowAllMode();

	int getHideAllMode();

	int getHiddenListMode();

	int getMode(CompartmentOwner compartment);

	void setMode(ComponentState component, int mode);

	/** The ids of the members hidden in the hidden-list mode. */
	String[] getHiddenIds(CompartmentOwner compartment);

	void setHiddenIds(CompartmentOwner compartment, String[] ids);

	/** Records, for undo, that the hidden ids are about to change. */
	void recordHiddenIdsChange(CompartmentOwner compartment);

	/** Whether the members are shown in the default mode on the diagram. */
	boolean isShownByDefault(DiagramElement3 diagramElement);

	/** Whether the compartment can be shown by the component. */
	boolean accepts(ComponentState component);

	/** The icon shown for a member in the compartment. */
	Icon getIcon(ModelElement2 modelElement);
}
