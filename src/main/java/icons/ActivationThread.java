/*
 * Background loop that keeps asking the user to activate the community edition until
 * CommunityManager.finished becomes true. It sets threadRunning while it runs and clears it on
 * exit. The first wait is on the CommunityManager.INSTANCE monitor, so wakeReminderThread can end
 * it early; later waits are plain sleeps. After each wait it skips the prompt once activated is
 * set, and otherwise shows an option dialog, handing an accepted prompt to ActivationRunnable on
 * the event thread.
 */
package icons;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class ActivationThread extends Thread {
    final Component parentComponent;
    final ActivationCallback callback;
    final CommunityManager settings;

    ActivationThread(CommunityManager settings, String name,
            Component parentComponent, ActivationCallback callback) {
        super(name);
        this.settings = settings;
        this.parentComponent = parentComponent;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Checked by startActivationThread and wakeReminderThread to tell whether a reminder loop
        // is alive.
        settings.threadRunning = true;
        
        boolean firstTime = true;
        // 1,800,000 ms is 30 minutes between prompts; in debug mode a tenth of that, 180,000 ms,
        // or 3 minutes.
        final int millisecondsToWait =
            (ErrorLogger.isDebugMode()) ? 1800000 / 10 : 1800000;
        
        while (!settings.finished) {
            if(firstTime) {
                firstTime = false;
                
                // wait() must hold the monitor it waits on; notifyAll in wakeReminderThread, on
                // the same object, returns it before the timeout.
                synchronized (CommunityManager.INSTANCE) {
                    try {
                        CommunityManager.INSTANCE.wait(millisecondsToWait);
                    } catch (InterruptedException ex) {
                        ErrorLogger.log(ex);
                    }
                }
            } else {
                try {
                    // From the second round on, notifyAll has no effect; only an interrupt cuts
                    // the sleep short, and that is logged and the loop goes on.
                    Thread.sleep(millisecondsToWait);
                } catch (InterruptedException ex) {
                    ErrorLogger.log(ex);
                }
            }

            // finished can be set while the thread waits, so it is checked again to avoid
            // prompting after activation is complete.
            if(settings.finished) {
                break;
            }

            if(!settings.activated) {
                String note =
                    Messages.getInstance().get(
                        "Activate Visual Paradigm for UML Community Edition");
                String message =
                    Messages
                        .getInstance()
                        .get(
                            "Your Visual Paradigm for UML Community Edition has not been activated.\nPlease input the activation code to complete activation.");
                String activateNow =
                    Messages.getInstance().get("Activate Now");
                String remindLater =
                    Messages.getInstance().get("Remind me later");
                int option =
                    Dialogs.showOptionDialog(parentComponent,
                        message,
                        note,
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        new Object[] { activateNow, remindLater },
                        activateNow);

                // Options are {Activate Now, Remind me later}; YES_OPTION is 0, so only the first
                // button, at index 0, starts an activation attempt, while closing the dialog or
                // choosing the second just waits for the next round.
                if (option == JOptionPane.YES_OPTION) {
                    SwingUtilities
                        .invokeLater(new ActivationRunnable(this));
                }
            }
        }
        
        settings.threadRunning = false;
    }
}
