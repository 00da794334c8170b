/*
 * Shows or hides the author on the diagram to follow a checkbox menu item, with no lock check. An
 * UndoableLayout edit goes into a ChangeBatch, a SettingChange for "showPMAuthor" is recorded when
 * the manager allows it, and the setter runs before commit.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class ShowAuthorAction extends DiagramAction
{
    ShowAuthorAction(ConnectorActions actions)
    {
        owner = actions;
    }

    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
        boolean selected = ((JCheckBoxMenuItem) event.getSource()).isSelected();
        ChangeBatch batch = new ChangeBatch();
        batch.addEdit(new UndoableLayout(owner.diagram, "Show Author", 0, 4, selected));
        batch.begin(0);
        UndoManager undoManager = UndoManager.getCurrent();
        // When the manager is absent, disabled or busy, recording is skipped but the setting still
        // changes.
        if (undoManager != null && undoManager.isEnabled() && !undoManager.isBusy())
        {
            undoManager.addChange(new SettingChange(owner.diagram, "showPMAuthor", Boolean.TYPE));
        }
        owner.diagram.setShowPMAuthor(selected);
        batch.commit();
    }

    final ConnectorActions owner;
}
