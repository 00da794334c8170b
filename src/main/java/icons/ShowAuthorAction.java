package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class ShowAuthorAction extends DiagramAction
{
    ShowAuthorAction(ConnectorActions connectoractions)
    {
        owner = connectoractions;
    }

    @Override
    public void performAction(VPAction vpaction, VPContext vpcontext, ActionEvent actionevent)
    {
        // The menu item's new checked state is what gets stored, so the event source must be a
        // JCheckBoxMenuItem.
        boolean flag = ((JCheckBoxMenuItem) actionevent.getSource()).isSelected();
        ChangeBatch changebatch = new ChangeBatch();
        changebatch.addEdit(new UndoableLayout(owner.diagram, "Show Author", 0, 4, flag));
        changebatch.begin(0);
        UndoManager undomanager = UndoManager.getCurrent();
        // The setting is recorded before the setter changes it, and only if an undo manager
        // exists, is enabled and is idle.
        if (undomanager != null && undomanager.isEnabled() && !undomanager.isBusy())
        {
            undomanager.addChange(new SettingChange(owner.diagram, "showPMAuthor", Boolean.TYPE));
        }
        owner.diagram.setShowPMAuthor(flag);
        changebatch.commit();
    }

    final ConnectorActions owner;
}
