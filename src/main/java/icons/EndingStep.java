/*
 * Final tour step that adds its own finish button to the top bar while shown and removes it when
 * left. The base attach or detach runs first, and then the top bar is invalidated and validated so
 * its layout picks up the change.
 */
package icons;

class EndingStep extends OverlayStep {
    private final OverlayButton endButton;
    final SleekUIOverlay overlay;

    public EndingStep(String imagePath, SleekUIOverlay overlay) {
        super(imagePath, false);
        this.overlay = overlay;
        this.endButton = new EndingButton(this);


        // The top bar uses a null layout, so these fixed bounds are the only thing that places the
        // button.
        endButton.setBounds(332, 411, 145, 40);
    }


    @Override
    public void detach(OverlayTopBar topBar) {
        super.detach(topBar);

        topBar.remove(this.endButton);
        topBar.invalidate();
        topBar.validate();
    }


    @Override
    public void attach(OverlayTopBar topBar) {
        super.attach(topBar);

        topBar.add(this.endButton);
        topBar.invalidate();
        topBar.validate();
    }
}
