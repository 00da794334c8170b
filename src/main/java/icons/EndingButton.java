/*
 * Button on the last tour step; clicking it finishes the overlay, which closes it and then applies
 * the new style.
 */
package icons;

class EndingButton extends OverlayButton {
    final EndingStep owner;

    EndingButton(EndingStep owner) {
        this.owner = owner;
    }

    @Override
    protected void onClick() {
        this.owner.overlay.finish();
    }
}
