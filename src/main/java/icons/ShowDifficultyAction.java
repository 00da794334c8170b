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
    public void performAction(VPAction vpaction, VPContext vpcontext, ActionEvent actionevent)
    {
        // The new checked state of the menu item is the value stored; the event source must be a
        // JCheckBoxMenuItem.
        boolean flag = ((JCheckBoxMenuItem)actionevent.getSource()).isSelected();
        ChangeBatch changebatch = new ChangeBatch();
        changebatch.addEdit(new UndoableLayout(owner.diagram, "Show Difficulty", 0, 4, flag));
        changebatch.begin(0);
        UndoManager undomanager = UndoManager.getCurrent();
        // Record the setting before the setter runs, and only when an undo manager exists, is
        // enabled and is not busy.
        if(undomanager != null && undomanager.isEnabled() && !undomanager.isBusy())
            undomanager.addChange(new SettingChange(owner.diagram, "showPMDifficulty", Boolean.TYPE));
        owner.diagram.setShowPMDifficulty(flag);
        changebatch.commit();
    }
    
    final ConnectorActions owner;
}
