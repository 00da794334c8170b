/*
 * Sets whether the owner diagram shows allocated-from information, following a checkbox menu item,
 * and does nothing unless the diagram allows modification while locked. An UndoableLayout edit is
 * added to a ChangeBatch before begin, a SettingChange is registered, and the setter runs before
 * commit.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class AllocatedFromAction extends DiagramAction
{
    AllocatedFromAction(ConnectorActions owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
        if(owner.diagram.isAllowModifyForLocked())
        {
            boolean selected = ((JCheckBoxMenuItem)event.getSource()).isSelected();
            ChangeBatch batch = new ChangeBatch();
            batch.addEdit(new UndoableLayout(owner.diagram, "Allocated From", 2, 3, selected));
            batch.begin(0);
            UndoManager undoManager = UndoManager.getCurrent();
            // The SettingChange is recorded only when a current manager exists, is enabled and is
            // not busy; the setting changes either way.
            if(undoManager != null && undoManager.isEnabled() && !undoManager.isBusy())
                undoManager.addChange(new SettingChange(owner.diagram, "showAllocatedFrom", Boolean.TYPE));
            owner.diagram.setShowAllocatedFrom(selected);
            batch.commit();
        }
    }
    
    final ConnectorActions owner;
}
