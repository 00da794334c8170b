/*
 * Switches the diagram's always-show reference and subdiagram resource indicators to match a
 * checkbox menu item. No lock check is made, so it runs on locked diagrams too; the change sits
 * inside a ChangeBatch with an UndoableLayout edit.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class AlwaysShowIndicatorsAction extends DiagramAction
{
	AlwaysShowIndicatorsAction(ConnectorActions owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent e)
    {
        boolean selected = ((JCheckBoxMenuItem)e.getSource()).isSelected();
        ChangeBatch batch = new ChangeBatch();
        batch.addEdit(new UndoableLayout(owner.diagram, "Always Show Model Element Indicators", 0, 4, selected));
        batch.begin(0);
        UndoManager undoManager = UndoManager.getCurrent();
        // Recording needs a current manager that is enabled and idle; the property string given to
        // SettingChange keeps its leading underscore, unlike the other actions' names.
        if(undoManager != null && undoManager.isEnabled() && !undoManager.isBusy())
            undoManager.addChange(new SettingChange(owner.diagram, "_alwaysShowReferenceAndSubdiagramResource", Boolean.TYPE));
        owner.diagram.setAlwaysShowReferenceAndSubdiagramResource(selected);
        batch.commit();
    }
    
    final ConnectorActions owner;
}
