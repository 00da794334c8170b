/*
 * Handles the browse button of a reference row. When the element may be edited, it shows a modal
 * picker seeded with the current reference. On confirmation it has the row record an undoable
 * change, then stores the chosen element and redraws the row.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class BrowseAction2 implements ActionListener
{
	final ModelElement2 element;

	final Project project;

	final BrowseRow row;

	BrowseAction2(BrowseRow row, ModelElement2 element, Project project)
	{
		super();
		this.row = row;
		this.element = element;
		this.project = project;
	}

	public void actionPerformed(ActionEvent e)
	{
		if (EditGuard.canEdit(element))
		{
			ReferencePickerPanel selection = new ReferencePickerPanel(row.item.value.getReferencedElement(), project);
			ModalDialog dialog = ModalDialog.create(SwingUtilities.getRoot(row.getEditor()), true); 
			dialog.setContent(selection);
			// A result of 0 is taken as confirmation; any other result leaves the reference
			// unchanged.
			if (dialog.showModal() == 0)
			{
				ModelElement2 value = selection.getSelectedElement();
				// openValueChooser runs before the new reference is assigned. It returns early
				// without recording when undo is unavailable, disabled or replaying, but the
				// assignment below still happens.
				row.openValueChooser();
				
				row.item.value.setReferencedElement(value);
				row.refreshDisplay();	
			}
		}
	}
}
