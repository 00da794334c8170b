/*
 * Daemon thread that animates the notice's height over 500 ms, either growing from zero toward the
 * target height or shrinking toward zero. Each size step is posted to the event thread as a
 * SetDialogHeightTask. dismiss calls cancel, which ends the loop.
 */
package icons;

import java.awt.Dimension;

import javax.swing.SwingUtilities;

class SlideAnimationThread extends Thread {
    /**
     * volatile so that a cancel from the event thread is seen by the loop running on this thread.
     */
    private volatile boolean cancelled = false;
    private boolean expanding;
    Dimension targetSize;
    final UpdateNotificationDialog dialog;

    public SlideAnimationThread(UpdateNotificationDialog dialog, boolean expanding, Dimension size) {
        super("TeamworkUpdateNotificationDialog-Animation");
        this.dialog = dialog;
        this.expanding = expanding;
        this.targetSize = size;
        setDaemon(true);
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        int duration = 500;
        int height = targetSize.height;
        long startTime = System.currentTimeMillis();

        while (System.currentTimeMillis() < startTime + duration && !cancelled) {
            // Example: 250 ms in with a target height of 120, the proportion is 0.5, giving a
            // height of 60 either way. With 25 ms sleeps, about 20 steps are posted.
            double proportion = (double) (System.currentTimeMillis() - startTime) / (double) duration;
            int h;
            if (expanding) {
                h = (int) (targetSize.height * proportion);
            }
            else {
                h = (int) (targetSize.height * (1 - proportion));
            }
            SwingUtilities.invokeLater(new SetDialogHeightTask(this, h));
            try {
                Thread.sleep(25);
            }
            catch (InterruptedException e) {
                // An interrupt is only logged; the loop continues until time runs out or the
                // thread is cancelled.
                ErrorLogger.logException(e);
            }
        }
        if (cancelled) {
            return;
        }
        // A finished collapse dismisses the notice. The last step may land short of exactly 0 or
        // the full height, so a finished expansion posts the full height as a final step.
        if (expanding) {
            SwingUtilities.invokeLater(new SetDialogHeightTask(this, targetSize.height));
        }
        else {
            dialog.dismiss();
        }
    }
}
