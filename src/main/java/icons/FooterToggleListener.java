/*
 * Applies the Show Footer menu toggle inside one change batch. It writes the flag to the node,
 * records an undo step, switches the footer's editable state and resizes the panel by the footer's
 * change in height.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

class FooterToggleListener implements ActionListener {
    FooterToggleListener(SectionPanel panel) {
        this.panel = panel;
    }
   
    public void actionPerformed(ActionEvent e) {
        Object o = e.getSource();
        if (o instanceof JCheckBoxMenuItem) {
            ChangeBatch batch = new ChangeBatch();
            batch.begin(0);
            try {
                boolean newValue = ((JCheckBoxMenuItem)o).isSelected();
                GroupedTableViewControl view = (GroupedTableViewControl)this.panel.getNode();
                view.setShowFooter(newValue);
                UndoManager um = UndoManager.getCurrent();
                if (um != null && um.isEnabled() && !um.isBusy())
                    um.record(new SectionUndoAction(this.panel));
                // Read before layout changes it, because resizeAfterToggle grows or shrinks the
                // panel by the difference.
                int priorHeight = this.panel.footer.getHeight();
                this.panel.footer.setEditable(newValue);
                this.panel.doLayout();
                this.panel.resizeAfterToggle(priorHeight, this.panel.footer);
                // Laid out again because the panel height changed, and the footer is placed
                // relative to the panel's bottom.
                this.panel.doLayout();
                this.panel.repaint();
            }
            finally {
                batch.end();
            }
        }
    }
    
    final SectionPanel panel;
}
