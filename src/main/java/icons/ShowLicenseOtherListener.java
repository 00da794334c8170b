/*
 * Action that ignores the event and shows the license through the controller held by
 * ApplicationContext.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowLicenseOtherListener implements ActionListener {
    final StatusBarMouseListener owner;

ShowLicenseOtherListener(StatusBarMouseListener owner) {
    this.owner = owner;
}

@Override
public void actionPerformed(ActionEvent ae) {
    ApplicationContext.getInstance().getController().showLicense();
}
}
