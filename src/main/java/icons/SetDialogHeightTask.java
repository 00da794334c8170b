/*
 * Applies one animation step on the event thread: it sets the notice to the target width and the
 * step height, then repositions it at its owner's corner.
 */
package icons;

class SetDialogHeightTask implements Runnable {
    final int height;
    final SlideAnimationThread animation;

    SetDialogHeightTask(SlideAnimationThread animation, int height) {
        this.animation = animation;
        this.height = height;
    }

    public void run() {
        animation.dialog.setSize(animation.targetSize.width, height);
        animation.dialog.positionNearOwner();
    }
}
