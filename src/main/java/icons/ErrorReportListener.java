/*
 * Stores the current time as the controller's last error time when an error arrives with a count
 * above one; a count of one is ignored.
 */
package icons;

import java.util.Date;

class ErrorReportListener implements ErrorListener {
    final UpdateCheckTask task;

    ErrorReportListener(UpdateCheckTask task) {
        this.task = task;
    }

    public void onError(Throwable error, int errorCount) {
        if (errorCount > 1) {
            ApplicationController.getInstance().setLastErrorTime(new Date());
        }
    }
}
