/*
 * Check-box listener that passes the panel's viewCheck selection to setIncludeView on the settings
 * from AppContext2.getInstance(). It runs without any edit-state check.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewCheckListener implements ActionListener {
    final ViewOptionsPanel owner;

    ViewCheckListener(ViewOptionsPanel panel) {
        this.owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        boolean selected = this.owner.viewCheck.isSelected();
        AppContext2.getInstance().getSettings().setIncludeView(selected);
    }
}
