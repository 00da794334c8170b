/*
 * Removes the selected subdiagram from the panel's model inside a change batch, recording a
 * RemoveSubdiagramEdit in the undo history when there is one.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveSubdiagramListener implements ActionListener
{

    RemoveSubdiagramListener(SubdiagramPanel panel)
    {
        this.panel = panel;
    }

    /**
     * Removes the selected subdiagram.
     */
    public void actionPerformed(ActionEvent ignore)
    {
        SubdiagramItem selection =
            panel.subdiagramList.getSelectedItem();
        // Nothing happens without a selection.
        if (selection != null)
        {
            ChangeBatch batch =
                new ChangeBatch();
            batch.begin(0);
            try
            {
                UndoHistory history =
                    UndoHistory.getInstance();
                CaseStoryUIStatusHolder.notifyChanged(history);
                DiagramElement3 dg =
                    selection.getDiagram();
                // The edit is recorded before the removal, and only when an undo history exists.
                if (history != null)
                    history.addEdit(new RemoveSubdiagramEdit(panel.model,
                        dg, false));

                panel.model.removeSubDiagram(dg);
                CaseStoryUIStatusHolder.notifyChanged(history);
            } finally
            {
                // The batch ends even when the removal throws.
                batch.end();
            }
        }
    }

    final SubdiagramPanel panel;
}
