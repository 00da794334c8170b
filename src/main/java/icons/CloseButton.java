/*
 * Top-bar button that, when clicked, closes the overlay that owns its top bar.
 */
package icons;

class CloseButton extends OverlayButton {
    final OverlayTopBar topBar;

    CloseButton(OverlayTopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    protected void onClick() {
        this.topBar.overlay.close();
    }
}
