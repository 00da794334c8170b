/*
 * Keeps a combo box in step with one property of the element the provider currently gives. refresh
 * rebuilds the ComboUpdater whenever the element changes, disposes the old updater, enables the
 * combo only when canEdit allows, and then lets the base class show the value. A listener runs the
 * callback after each user selection, but only while the binding is not suspended and an updater
 * exists.
 */
package icons;

import java.awt.event.ItemEvent;

import javax.swing.JComboBox;

/**
 * Binds a property of the element a form shows to a combo box (see {@link ElementBinding}): an
 * updater made for the element ({@link #createEditor()}) shows the property's value in the combo
 * and writes the item the user chooses; the callback runs after each such choice. The combo is
 * enabled only while the element may be changed.
 */
public class ElementComboBinding extends ElementBinding {

	protected final JComboBox comboBox;

	private ComboUpdater updater;

	/**
	 * The element the current updater was made for, so refresh can tell when the form moved to
	 * another element.
	 */
	private ModelElement2 updaterElement;

	public ElementComboBinding(BoundElementProvider provider, String property, JComboBox comboBox,
			TransactionManager transactions, EditContext editContext, Disposer disposer) {
		super(provider, property, transactions, editContext, disposer);
		this.comboBox = comboBox;
		// Listeners run last-added first, so the updater (added later) has written the choice
		// when this one runs the callback.
		comboBox.addItemListener(e -> {
			if (e.getStateChange() == ItemEvent.SELECTED && !isSuspended() && updater != null && canEdit()) {
				runCallback();
			}
		});
	}

	/** The updater of the combo for the element shown now; by default a plain property binding. */
	protected ComboUpdater createEditor() {
		return new ComboUpdater(comboBox, provider.getElement(), property);
	}

	/** Makes the updater again when the form shows another element, then shows the value. */
	@Override
	public void refresh() {
		ModelElement2 element = provider.getElement();
		// Compares by identity: the same element shown again keeps its updater, and only a
		// different object causes a rebuild.
		if (updater == null || updaterElement != element) {
			if (updater != null) {
				updater.dispose();
			}
			// With no element, the updater stays null, so showModelValue does nothing and the
			// listener never runs the callback.
			updater = element == null ? null : createEditor();
			updaterElement = element;
		}
		comboBox.setEnabled(canEdit());
		super.refresh();
	}

	@Override
	protected Object getEditorValue() {
		// The value read back is the combo's selected item, which may be null when nothing is
		// selected.
		return comboBox.getSelectedItem();
	}

	@Override
	protected void showModelValue(ModelElement2 element) {
		if (updater != null) {
			updater.refresh(false);
		}
	}
}
