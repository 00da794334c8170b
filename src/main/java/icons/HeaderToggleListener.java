/*
 * Applies the Show Header menu toggle inside one change batch. It sets the node's caption flag,
 * switches the header's visibility and records an undo step. It then lays out the panel between
 * beforeResize and afterResize calls to its layout listeners. Finally it resizes the panel by the
 * header's change in height and lays out again.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

class HeaderToggleListener implements ActionListener {
    HeaderToggleListener(SectionPanel panel) {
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
                view.setShowCaption(newValue);
                // Read before visibility changes; at scale 1 the header later goes from 52 to 34
                // or back, and the panel changes by that difference.
                int priorHeight = this.panel.header.getHeight();
                this.panel.header.setHeaderVisible(newValue);
                UndoManager um = UndoManager.getCurrent();
                if (um != null && um.isEnabled() && !um.isBusy())
                    um.record(new SectionUndoAction(this.panel));
                SectionLayoutListener[] layouts = this.panel.getLayoutListeners();
                for (SectionLayoutListener listener: layouts) {
                    listener.beforeResize();
                }
                // afterResize runs even if layout throws, so each beforeResize call is matched.
                try {
                    this.panel.doLayout();
                }
                finally {
                    for (SectionLayoutListener listener: layouts) {
                        listener.afterResize();
                    }
                }
                this.panel.resizeAfterToggle(priorHeight, this.panel.header);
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
