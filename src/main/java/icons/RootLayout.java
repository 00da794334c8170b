/*
 * Dialog-level layout that stretches the content panel over the whole container, leaving
 * DialogLayout to place everything inside it.
 */
package icons;

import java.awt.Container;

class RootLayout extends BaseLayout {
    final LicenseDialog dialog;

    RootLayout(LicenseDialog dialog) {
        this.dialog = dialog;
    }

    public void layoutContainer(Container container) {
        dialog.contentPanel.setBounds(0, 0, container.getWidth(), container.getHeight());
    }
}
