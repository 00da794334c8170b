/*
 * Edits a choice entry (kind 2) with a ChoiceBox whose options come from the entry's definition
 * and whose selection mirrors the bound value. Subclasses change the options, the shown value and
 * whether typing is allowed by overriding getOptions, getCurrentValue and isEditable. The
 * constructor calls these before any subclass field is assigned. Outside edits arrive through
 * applyEdit, and syncOptions rebuilds the list only when the definition's choices differ from the
 * model.
 */
package icons;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class ComboRow implements EditorRow
{
	HandlerBinding item;

	private final JLabel spacer;
	private final JLabel nameLabel;
	protected final ChoiceBox combo;
	
	public static ComboRow create(HandlerBinding item, RowRegistry registry, TransactionManager lookup, GraphicsResources graphicsResources, boolean editable, Disposer listener, HandlerFactory handlerFactory)
	{
		return item.getKind() == 2 ? new ComboRow(item, registry, lookup, graphicsResources, editable, listener, handlerFactory) : null;
	}
	
	ComboRow(
		HandlerBinding item,
		RowRegistry registry,
		TransactionManager lookup,
		GraphicsResources graphicsResources,
		boolean editable,
		Disposer listener,
		HandlerFactory handlerFactory)
	{
		this.item = item;
		
		nameLabel = new JLabel(this.item.getLabel() + ":");
		spacer = new JLabel();
		
		// getOptions and isEditable can be overridden and run here, during construction. Overrides
		// therefore must not depend on fields set in a subclass constructor.
		String[] options = getOptions();

		this.combo = new ChoiceBox(options, graphicsResources, listener);
		combo.setEditable(isEditable());
		combo.setSelectedItem(getCurrentValue());

		handlerFactory.attachHandlers(new ComboContextProvider(this), combo, lookup, graphicsResources, listener);

		if (!editable)
		{
			combo.setEnabled(false);
		}

		if (registry != null)
		{
			// For an editable box, the registry gets the inner editor component that receives the
			// typing; otherwise the combo itself is registered.
			if (combo.isEditable() && combo.getEditor() != null && combo.getEditor().getEditorComponent() != null)
			{
				registry.registerCombo(combo.getEditor().getEditorComponent(), combo, this);
			}
			else
			{
				registry.registerCombo(combo, combo, this);
			}
		}
	}

	public void setItem(HandlerBinding item)
	{
		this.item = item;
		combo.setSelectedItem(getCurrentValue());
	}

	public HandlerBinding getItem()
	{
		return this.item;
	}

	protected boolean isEditable()
	{
		return true;
	}

	protected String[] getOptions()
	{
		String[] options = item.definition.getChoices();
		// Missing choices become an empty array, so the ChoiceBox always receives a list.
		if (options == null)
		{
			options = new String[]{};
		}
		return options;
	}

	protected String getCurrentValue()
	{
		return item.value.getValue();
	}

	public JComponent getLeadingComponent()
	{
		return spacer;
	}

	public JLabel getNameLabel()
	{
		return nameLabel;
	}

	public JComponent getEditor()
	{
		return combo;
	}

	public void refresh()
	{
		nameLabel.setText(item.getLabel() + ":");
		combo.setSelectedItem(getCurrentValue());
	}
	
	public void syncOptions()
	{	
		// Only a DefaultComboBoxModel is rebuilt in place; any other model is left untouched.
		if (combo.getModel() instanceof DefaultComboBoxModel)
		{
			DefaultComboBoxModel model = (DefaultComboBoxModel)combo.getModel();
			boolean rebuild = false;
			String[] options = getOptions();
			int len = options == null ? 0 : options.length;
			
			// The list is kept only if the sizes match and the elements are equal in order. For
			// example, model [a,b] against choices [a,c] triggers a rebuild at index 1, and any
			// size mismatch triggers a rebuild immediately.
			if (model.getSize() == len)
			{
				for (int i=0; i<len; i++)
				{
					if (!options[i].equals(model.getElementAt(i)))
					{
						rebuild = true;
						break;
					}
				}
			}
			else
			{
				rebuild = true;
			}
			
			if (rebuild)
			{
				// The selection is saved before the list is cleared and is set again afterwards,
				// so clearing does not drop the current value.
				Object val = model.getSelectedItem();
				model.removeAllElements();
				if (options != null)
				{
					for (int i=0, n=options.length; i<n; i++)
					{
						model.addElement(options[i]);
					}
				}
				model.setSelectedItem(val);
			}
		}
	}
	
	public boolean isSameItem(EditorRow row)
	{
		return
			row instanceof ComboRow
			&& (this.item.value == row.getItem().value);
	}

	public boolean applyEdit(TaggedValueEdit edit)
	{
		// An edit applies only when its name matches the bound value's name. The combo selection
		// is not changed here; refresh reselects it from the value.
		if (item.value.getName().equals(edit.getName()))
		{
			item.value.setValue(edit.getNewValue());
			return true;
		}
		
		return false;
	}

	public DetailEntry getEntry()
	{
		String key = nameLabel.getText().trim();
		if (key.endsWith(":"))
		{
			key = key.substring(0, key.length() - 1);
		}
		return new DetailEntry(key, getCurrentValue());
	}
}
