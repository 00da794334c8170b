/*
 * Extends the checkbox popup so that checks reach an element selector panel. toggle keeps a
 * single-select popup at one checked element and, while the shared flag is true, calls apply at
 * once. apply resolves the panel's property, notices the use-case actor properties, hands the
 * checked elements to panel.applyElements and then refreshes the panel's items.
 */
package icons;

import java.awt.Component;
import java.util.List;

/**
 * The Add popup of an element selector (see {@link ElementSelectorPanel}): the checked elements
 * become the selector's elements. While the shared flag is set (the popup opened above the
 * selector, so the growing entry list does not move it) every check is applied at once; otherwise
 * the choice is applied when the popup closes. A single-select popup keeps one element checked.
 */
class ApplyingSelectionPopup extends ElementSelectionPopup {

	private final ElementSelectorPanel panel;

	private final boolean multiSelect;

	/**
	 * A one-element array shared with the creator, so the flag can change after construction and
	 * each toggle reads its current value.
	 */
	private final boolean[] onUpdate;

	ApplyingSelectionPopup(ElementSelectorPanel panel, String title, DiagramElement[] items, DiagramElement[] selected,
			LabelProvider labelProvider, boolean multiSelect, boolean[] onUpdate) {
		super(title, items, selected, labelProvider);
		this.panel = panel;
		this.multiSelect = multiSelect;
		this.onUpdate = onUpdate;
	}

	@Override
	void toggle(DiagramElement element) {
		super.toggle(element);
		if (!multiSelect) {
			// Unchecking the others through super.toggle skips this override, so the loop neither
			// recurses nor applies more than once; for example, with A checked, checking B leaves
			// only B.
			for (Object other : getSelectedElements()) {
				if (other != element) {
					super.toggle((DiagramElement) other);
				}
			}
		}
		if (onUpdate[0]) {
			apply();
		}
	}

	/**
	 * Puts the checked elements in the selector's property (removing the unchecked ones); for the
	 * primary or supporting actors of a use case, the actor rules are applied too.
	 */
	@Override
	protected void apply() {
		// Runs before modelProperty is read, so the property checked below is the resolved one.
		panel.resolveProperty();
		CollectionProperty property = panel.modelProperty;
		UseCase useCase = null;
		// Only the primary- and supporting-actor properties of a UseCase owner set useCase; any
		// other property passes null.
		boolean primaryActor = UseCase.PRIMARY_ACTORS.equals(property.getName());
		if ((primaryActor || UseCase.SUPPORTING_ACTORS.equals(property.getName()))
				&& property.getModelPropertyOwner().getOwnerAsMetaModelElement() instanceof UseCase) {
			useCase = (UseCase) property.getModelPropertyOwner().getOwnerAsMetaModelElement();
		}
		List selected = getSelectedElements();
		// Falls back to the panel when the popup has no invoker, so applyElements always gets a
		// component.
		Component invoker = getInvoker() != null ? getInvoker() : panel;
		panel.applyElements((DiagramElement[]) selected.toArray(new DiagramElement[selected.size()]), true, useCase,
				primaryActor, invoker);
		panel.refreshItems();
	}
}
