/*
 * Check-box listener that passes the panel's recursiveCheck selection to
 * setIncludeChildrenRecursively on the settings from AppContext2.getInstance(). It runs without
 * any edit-state check.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecursiveCheckListener implements ActionListener {
    final ViewOptionsPanel owner;

    RecursiveCheckListener(ViewOptionsPanel panel) {
        this.owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        boolean selected = this.owner.recursiveCheck.isSelected();
        AppContext2.getInstance().getSettings().setIncludeChildrenRecursively(selected);
    }
}
