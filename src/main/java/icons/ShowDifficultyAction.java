/*
 * Shows or hides difficulty on the diagram to match a checkbox menu item, without a lock check. It
 * wraps setShowPMDifficulty in a ChangeBatch that carries an UndoableLayout edit labelled "Show
 * Difficulty".
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class ShowDifficultyAction extends DiagramAction
{
    ShowDifficultyAction(ConnectorActions owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
        boolean selected = ((JCheckBoxMenuItem)event.getSource()).isSelected();
        ChangeBatch batch = new ChangeBatch();
        batch.addEdit(new UndoableLayout(owner.diagram, "Show Difficulty", 0, 4, selected));
        batch.begin(0);
        UndoManager undoManager = UndoManager.getCurrent();
        // The SettingChange is registered only with a present, enabled and idle manager; otherwise
        // the flag changes with no setting record.
        if(undoManager != null && undoManager.isEnabled() && !undoManager.isBusy())
            undoManager.addChange(new SettingChange(owner.diagram, "showPMDifficulty", Boolean.TYPE));
        owner.diagram.setShowPMDifficulty(selected);
        batch.commit();
    }
    
    final ConnectorActions owner;
}
