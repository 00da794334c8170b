/*
 * Specializes CellAdapter for one model type with two lists fixed at construction: flag names for
 * the popup menu, and property names whose cells stay read-only.
 */
package icons;

import java.util.Arrays;
import java.util.List;

import javax.swing.JPopupMenu;

/**
 * The cell adapter of a model type whose elements have flags shown as check items in the view's
 * popup menu (for a single element that may be changed) and list-valued properties (owned or
 * referenced elements) whose cells are not edited as text.
 */
public class TypedCellAdapter extends CellAdapter {
	private final String[] toggles;
	private final List<String> listProperties;

	public TypedCellAdapter(SpecView owner, String columnId, String[] toggles, String[] listProperties) {
		super(owner, columnId);
		// Both arrays are cloned, so later changes the caller makes to them have no effect here.
		this.toggles = toggles.clone();
		this.listProperties = Arrays.asList(listProperties.clone());
	}

	@Override
	public boolean canEdit(ColumnMeta cm) {
		// Only property columns are checked against the list; other column types keep the base
		// class answer.
		return super.canEdit(cm)
				&& !(cm.getType() == ColumnMeta.PROPERTY_COLUMN && listProperties.contains(cm.getName()));
	}

	@Override
	protected void buildContextMenu(JPopupMenu menu, ModelElement2[] elements) {
		// A selection of several elements, a disabled toolbar or an element that can't be modified
		// leaves the menu unchanged.
		if (elements == null || elements.length != 1 || !getView().isToolbarEnabled() || !elements[0].canModify()) {
			return;
		}
		Messages messages = Messages.getInstance();
		for (String name : toggles) {
			ModelProperty property = elements[0].getModelPropertyByName(name);
			// Names not found on the element, or not naming a boolean property, are skipped
			// without adding an item.
			if (property instanceof BooleanModelProperty) {
				addToggleItem(menu, (BooleanModelProperty) property, messages.getString(property.getReadableName()));
			}
		}
	}
}
