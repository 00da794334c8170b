/*
 * Top-bar button that finishes the overlay, in the same way as the ending step's button.
 */
package icons;

class ShowOverlayButton extends OverlayButton {
    final OverlayTopBar topBar;

    ShowOverlayButton(OverlayTopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    protected void onClick() {
        this.topBar.overlay.finish();
    }
}
