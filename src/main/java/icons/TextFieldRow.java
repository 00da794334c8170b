/*
 * One row of a tagged-value editor: a spacer, a "name:" label and a text field, handed out through
 * the EditorRow getters. An editable row writes the field text through HandlerFactory.writeValue
 * on Enter and on focus loss. Refresh, setItem and applyEdit push values the other way, from the
 * tagged value into the field.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Edits a tagged value as one line of text. The text is written to the value when Enter is
 * pressed or the field loses the focus, as one undoable step.
 */
class TextFieldRow implements EditorRow
{
	/**
	 * Package-visible and replaceable through setItem, so the row can be reused for another value
	 * without new components.
	 */
	HandlerBinding item;

	private final JLabel spacer;
	private final JLabel nameLabel;
	private final JTextField field;
	private final GraphicsResources graphicsResources;
	private final Disposer listener;

	TextFieldRow(HandlerBinding item, RowRegistry registry, GraphicsResources graphicsResources, boolean editable, Disposer listener)
	{
		this.item = item;
		this.graphicsResources = graphicsResources;
		this.listener = listener;
		nameLabel = new JLabel(item.getLabel() + ":");
		spacer = new JLabel();
		field = new JTextField(item.value.getValue());
		field.setEditable(editable);
		// Read-only rows get no listeners, so they never write back.
		if (editable)
		{
			field.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					commit();
				}
			});
			field.addFocusListener(new FocusAdapter()
			{
				public void focusLost(FocusEvent e)
				{
					commit();
				}
			});
		}
		if (registry != null)
		{
			registry.register(field, this);
		}
	}

	/** Writes the field's text to the value, unless the panel is filling its fields. */
	void commit()
	{
		// Nothing is written while graphicsResources reports an update in progress, or when the
		// Disposer refuses editing.
		if (graphicsResources != null && graphicsResources.isUpdating())
		{
			return;
		}
		if (listener != null && !listener.canEdit())
		{
			return;
		}
		HandlerFactory.writeValue(item.value, field.getText());
	}

	public void setItem(HandlerBinding item)
	{
		this.item = item;
		field.setText(item.value.getValue());
	}

	public HandlerBinding getItem()
	{
		return item;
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
		return field;
	}

	public void refresh()
	{
		nameLabel.setText(item.getLabel() + ":");
		field.setText(item.value.getValue());
	}

	public boolean isSameItem(EditorRow row)
	{
		// Rows match by the identity of their tagged value object, not by its name or text.
		return row instanceof TextFieldRow && item.value == row.getItem().value;
	}

	public boolean applyEdit(TaggedValueEdit edit)
	{
		// Only an edit whose name equals this value's name is applied, and a value without a name
		// never matches. The field is then refilled from the value.
		if (item.value.getName() != null && item.value.getName().equals(edit.getName()))
		{
			item.value.setValue(edit.getNewValue());
			field.setText(item.value.getValue());
			return true;
		}
		return false;
	}

	public DetailEntry getEntry()
	{
		// The key is taken back from the label by trimming spaces and one trailing colon: a label
		// "Owner:" gives "Owner".
		String key = nameLabel.getText().trim();
		if (key.endsWith(":"))
		{
			key = key.substring(0, key.length() - 1);
		}
		return new DetailEntry(key, item.value.getValue());
	}
}
