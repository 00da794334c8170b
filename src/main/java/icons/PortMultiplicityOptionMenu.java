/*
 * Connects PortOptionMenu to a component diagram's port multiplicity setting and to the owning
 * menu's check box factory. The base class calls these hooks to read and write the option and to
 * make its items.
 */
package icons;

import javax.swing.JCheckBoxMenuItem;

class PortMultiplicityOptionMenu
		extends PortOptionMenu {

	PortMultiplicityOptionMenu(ComponentPresentationMenu owner) {
		this.owner = owner;
	}

	/**
	 * Casts to ComponentDiagram, so callers must pass a diagram of that type.
	 */
	@Override
	protected void setOption(DiagramElement3 diagramElement, int selected) {
		((ComponentDiagram) diagramElement).setShowPortMultiplicityOption(selected);
	}

	/**
	 * The option name the base class uses for this setting.
	 */
	@Override
	protected String getOptionName() {
		return "showPortMultiplicityOption";
	}

	@Override
	protected int getOption(DiagramElement3 diagramElement) {
		return ((ComponentDiagram) diagramElement).getShowPortMultiplicityOption();
	}

	/**
	 * Check boxes are made by the owning menu, so they share its item registry and grouping.
	 */
	@Override
	protected JCheckBoxMenuItem createCheckBox(String prefKey, String optionGroup, String displayLabel, boolean isSelected) {
		return owner.createCheckBoxItem(prefKey, optionGroup, displayLabel, isSelected);
	}

	@Override
	protected OptionItem getCheckBoxAction(String preference) {
		return owner.getOptionItem(preference);
	}

	final ComponentPresentationMenu owner;
}
