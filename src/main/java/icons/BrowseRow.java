/*
 * Displays and edits a single reference entry (kind 1) as a row in a detail panel. The row shows a
 * clickable label with the referenced element's type icon and nickname, plus a browse button that
 * opens a picker through BrowseAction2. The HandlerBinding item is the source of truth:
 * refreshDisplay redraws from it whenever the item is replaced or refreshed, or the change is
 * undone or redone. openValueChooser records an edit for undo, wrapped between two scoped event
 * records, so restore can later redraw the row.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

class BrowseRow implements ChangeCallback, EditorRow
{
	HandlerBinding item;

	private final JLabel valueLabel;
	private final JLabel nameLabel;
	private final JLabel valueView;
	private final Component glue;
	private final JPanel panel;
	
	private final TransactionManager lookup;
	
	/**
	 * Returns null unless the item's kind is 1, leaving other kinds to other row types.
	 */
	public static BrowseRow create(HandlerBinding item, Project project, ModelElement2 element, RowRegistry registry, TransactionManager lookup, boolean editable)
	{
		return item.getKind() == 1 ? new BrowseRow(item, project, element, registry, lookup, editable) : null;
	}

	private BrowseRow(HandlerBinding item, Project project, final ModelElement2 element, RowRegistry registry, TransactionManager lookup, boolean editable)
	{
		this.item = item;
		this.lookup = lookup;
		
		nameLabel = new JLabel(this.item.getLabel() + ":");
		valueLabel = new JLabel();

		valueView = new ClickableLabel();
		glue = Box.createGlue();
		
		Messages lab = Messages.getInstance();

		JButton browse = new JButton(lab.getString("..."));
		
		JPanel p1 = new JPanel(new BorderLayout());
		JPanel p2 = new JPanel(new GridBagLayout());
		
		GridBagConstraints constr = new GridBagConstraints();
		constr.anchor = GridBagConstraints.WEST;
		
		p2.add(valueView, constr);
		constr.weightx = 1;
		p2.add(glue, constr);
		
		p1.add(p2, BorderLayout.CENTER);
		p1.add(browse, BorderLayout.EAST);
		
		this.panel = p1;
		
		// The registry is optional; when one is given, the browse button is registered against
		// this row.
		if (registry != null)
		{
			registry.register(browse, this);
		}
		
		// Fills the label from the current reference before the row is shown.
		refreshDisplay();
		
		// Read-only rows hide the button and attach no action, so only the value label keeps a
		// listener.
		if (!editable)
		{
			browse.setVisible(false);
		}
		else
		{
			browse.addActionListener(new BrowseAction2(this, element, project));
		}
		
		valueView.addMouseListener(new ValueClickListener(this));
	}
	
	public void setItem(HandlerBinding item)
	{
		this.item = item;
		refreshDisplay();
	}

	public HandlerBinding getItem()
	{
		return item;
	}
	
	/**
	 * Refreshes after the change was undone or redone.
	 */
	public void restore(Object source, boolean undoDone)
	{
		refreshDisplay();
	}
	
	final void openValueChooser()
	{
		UndoManager cm = UndoManager.getInstance();
		// Nothing is recorded when undo is unavailable, disabled or already undoing, so a replayed
		// change is not recorded a second time.
		if (cm == null || !cm.isEnabled() || cm.isUndoing())
		{
			return;
		}
		
		ChangeBatch operation = new ChangeBatch();
		operation.setMode(0);
		EventSequence notifications = lookup.getEventSequence();
		
		// An opening and a closing ScopedEvent bracket the property record. The finally block
		// writes the closing record and ends the batch even if the property lookup throws.
		cm.record(new ScopedEvent(lookup, true, notifications));
		
		try
		{
			ModelProperty property = item.value.getModelPropertyByName("value");
			cm.record(property);
			operation.add(new ChangeLabel(item.value, property.getReadableName(), 0));
		
			// This row is added, as a CallbackEvent, to the event sequence that both scoped
			// records share.
			notifications.add(new CallbackEvent(this));
		}
		finally
		{
			cm.record(new ScopedEvent(lookup, false, notifications));
			operation.end();
		}
	}
	
	final void refreshDisplay()
	{
		// With no reference, the icon and text are cleared and the glue is hidden. With a
		// reference, the glue takes the spare width (weightx 1), keeping the west-anchored label
		// at the left.
		ModelElement2 value = item.value.getReferencedElement();
		if (value != null)
		{
			valueView.setIcon(BpmnIconFactory.getInstance().getTypeIcon(value.getModelType()));
			valueView.setText(value.getNickname());
			glue.setVisible(true);
		}
		else
		{
			valueView.setIcon(null);
			valueView.setText(null);
			glue.setVisible(false);
		}
	}

	public JComponent getLeadingComponent()
	{
		return valueLabel;
	}

	public JLabel getNameLabel()
	{
		return nameLabel;
	}

	public JComponent getEditor()
	{
		return panel;
	}

	public void refresh()
	{
		nameLabel.setText(item.getLabel() + ":");
		refreshDisplay();
	}
	
	public boolean isSameItem(EditorRow row)
	{
		// Bound values are compared by identity, so a new binding to the same value object still
		// counts as the same row.
		return
			row instanceof BrowseRow
			&& (this.item.value == row.getItem().value);
	}

	public boolean applyEdit(TaggedValueEdit edit)
	{
		return false;
	}

	public DetailEntry getEntry()
	{
		// The trailing colon of the name label is stripped; for example, a label "Owner:" gives
		// the key "Owner".
		String key = nameLabel.getText().trim();
		if (key.endsWith(":"))
		{
			key = key.substring(0, key.length() - 1);
		}
		return new DetailEntry(key, valueView.getText(), valueView.getIcon());
	}
}
