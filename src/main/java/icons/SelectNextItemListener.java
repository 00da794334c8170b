/*
 * Action that moves the edit panel's status combo box to the next item. It stays on the last item:
 * with 4 items and index 3 selected, nothing changes. With no selection (index -1), it selects the
 * first item.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectNextItemListener implements ActionListener {
    final UseCaseEditPanel editor;
    
    SelectNextItemListener(UseCaseEditPanel editor) {
        this.editor = editor;
    }
    
    public void actionPerformed(ActionEvent e) {
        int selIndex = editor.m_status.getSelectedIndex();
        if (selIndex < editor.m_status.getItemCount() - 1) {
            editor.m_status.setSelectedIndex(selIndex + 1);
        }
    } 

}
