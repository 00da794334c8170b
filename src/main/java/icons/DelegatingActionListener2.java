/*
 * Forwards every action event, whatever its source or content, to the owning export dialog by
 * calling its startExport method.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener2 implements ActionListener {

    final LameExportDialog owner;

    DelegatingActionListener2(final LameExportDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent ev) {
        owner.startExport();
    }
}
