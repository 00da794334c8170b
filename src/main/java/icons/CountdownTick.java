/*
 * One countdown tick on the event thread: rebuilds the message with the support link and the
 * current secondsLeft in place of {0}.
 */
package icons;

class CountdownTick implements Runnable {
    final CountdownThread thread;

    CountdownTick(CountdownThread countdownThread) {
        thread = countdownThread;
    }

    public void run() {
        thread.dialog.messagePane.setText("<html><body><font size=\"3\">" + 
            thread.strings.get(thread.dialog.appendSupportLink(ActivationFailureDialog.REMIND_LATER_MESSAGE, thread.license),
                    String.valueOf(thread.dialog.secondsLeft)) +
                  "</font></body></html>");
    }
}
