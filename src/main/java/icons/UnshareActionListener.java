/*
 * Handles the close button of the unshare cell editor. After the user confirms, it asks the
 * service to unshare the diagram from the user in the editor's current row. On a non-null result
 * with no error message, it stops editing, removes that row from the table model and hides the
 * shared-users panel once no rows remain; a service failure is only logged.
 */
package icons;

import com.vp.postmania.model.TWKAuthorLookup;
import com.vp.postmania.model.TWKPostmaniaResultData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class UnshareActionListener implements ActionListener {
    final ShareDialog owner;
    final UnshareCellEditor editor;
    
    UnshareActionListener(UnshareCellEditor unshareCellEditor, ShareDialog shareDialog) {
        this.editor = unshareCellEditor;
        this.owner = shareDialog;
    }

    public void actionPerformed(ActionEvent e) {
        UserTableModel model = (UserTableModel) editor.table.getModel();
        // editor.table and editor.row are the values the editor last stored when editing began, so
        // this acts on the row being edited.
        Object userObj = model.getValueAt(editor.row, 0);
        
        int retVal = Dialogs.showConfirmDialog(SwingUtilities.getRoot(editor.panel), Messages.getInstance().format("Do you want to unshare this diagram from {0}?", userObj
                .toString()), Messages.getInstance().getText("Unshare Diagram"), JOptionPane.YES_NO_OPTION);
        if (retVal == JOptionPane.YES_OPTION) {
            try {
                TWKAuthorLookup lookup = model.getLookup(editor.row);
                int [] userIds = { lookup.getId() };
                TWKPostmaniaResultData data = owner.client.getPostmaniaService().unshare(userIds, owner.projectId, owner.diagramId);
                if (data != null && data.getErrorMessage() == null) {
                    // Editing is cancelled before the row is removed, so the editor is detached
                    // before its row index stops existing.
                    editor.cancelCellEditing();
                    model.removeRow(editor.row);
                    if (model.getRowCount() == 0) {
                        owner.sharedUsersPanel.setVisible(false);
                    }
                }
            }
            catch (ServiceException2 ex) {
                ErrorLogger.log(ex);
            }
        }
    }

}
