/*
 * Counts the failure dialog's secondsLeft down once a second and posts CountdownTick for each tick
 * and CountdownDone at the end, so that Swing changes happen only on the event thread.
 */
package icons;

import javax.swing.SwingUtilities;

class CountdownThread extends Thread {
    final Messages strings;
    final LicenseKey license;
    final ActivationFailureDialog dialog;

    CountdownThread(ActivationFailureDialog activationFailureDialog,
            Messages messages, LicenseKey licenseKey) {
        dialog = activationFailureDialog;
        strings = messages;
        license = licenseKey;
        // Daemon, so a countdown still running does not keep the JVM alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        // From 30, the loop runs 30 times and posts ticks showing 29 down to 0, then posts one
        // CountdownDone. An interrupted sleep skips that decrement, so the loop runs one more
        // round.
        while (dialog.secondsLeft > 0) {
            try {
                Thread.sleep(1000);
                dialog.secondsLeft--;
            } catch (InterruptedException e1) {
                ErrorLogger.log(e1);
            }
            
            SwingUtilities.invokeLater(new CountdownTick(this));
        }
        
        SwingUtilities.invokeLater(new CountdownDone(this));
    }
}
