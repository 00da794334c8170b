/*
 * Sets whether components show attributes, from the clicked check box. The change runs in a batch
 * built around an UndoableLayout, and the previous value is recorded with the current undo
 * manager.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class ShowComponentAttributesAction
	extends ContextAction
{
	ShowComponentAttributesAction(ComponentDisplayMenuListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void performAction(VPAction action, VPContext context, ActionEvent e)
	{
		// Returns early when the diagram is not editable, so no batch is opened.
		if (!EditGuard.canEdit(owner.owner.diagram)) {
			return;
		}
		
		ChangeBatch cb = new ChangeBatch();
		cb.addChange(new UndoableLayout(owner.owner.diagram, "Show Component Attributes", 1));
		cb.start(0);
		// Records the setting before the setter runs, between start and finish of the batch.
		UndoManager.getCurrent().record(new SettingChange(owner.owner.diagram, "showComponentAttributes", Boolean.TYPE));
		((ComponentDiagram) owner.owner.diagram).setShowComponentAttributes(((JCheckBoxMenuItem)e.getSource()).isSelected());
		cb.finish();
	}

	final ComponentDisplayMenuListener owner;
}
