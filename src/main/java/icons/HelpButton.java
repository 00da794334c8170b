/*
 * Top-bar button that opens the help address in a browser, passing the root window of the overlay
 * as the parent.
 */
package icons;

import javax.swing.SwingUtilities;

class HelpButton extends OverlayButton {
    final OverlayTopBar topBar;

    HelpButton(OverlayTopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    protected void onClick() {
        BrowserLauncher.open(OverlayTopBar.HELP_URL, SwingUtilities.getRoot(topBar.overlay));
    }
}
