/*
 * Action that ignores its event and asks the application controller, reached through
 * ApplicationContext, to show the license.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowLicenseAltListener implements ActionListener {
    final StatusBarMouseListener owner;

ShowLicenseAltListener(StatusBarMouseListener owner) {
    this.owner = owner;
}

@Override
public void actionPerformed(ActionEvent e) {
    ApplicationContext.getInstance().getController().showLicense();
}
}
