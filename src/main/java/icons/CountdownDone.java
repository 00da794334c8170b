/*
 * Final countdown step, run on the event thread: shows the message without the countdown line,
 * with the support link, and enables Remind Me Later.
 */
package icons;

class CountdownDone implements Runnable {
    final CountdownThread thread;

    CountdownDone(CountdownThread countdownThread) {
        thread = countdownThread;
    }

    public void run() {
        thread.dialog.messagePane.setText("<html><body><font size=\"3\">" + 
                thread.strings.get(thread.dialog.appendSupportLink(ActivationFailureDialog.INVALID_CODE_MESSAGE, thread.license) +
                  "</font></body></html>"));
        // From here on, RemindLaterListener's secondsLeft check also passes, so the button closes
        // the dialog.
        thread.dialog.remindLaterButton.setEnabled(true);
    }
}
