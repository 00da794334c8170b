/*
 * Returns true and shows a warning dialog when the project's report writer is running, so the
 * caller can cancel its operation. Otherwise it returns false without showing anything.
 */
package icons;

import javax.swing.JOptionPane;

class ReportWriterRunningGuard {

    boolean blockIfReportWriterRunning(AppContext4 project) {
        boolean bl = false;
        if (project.getReportWriter().isRunning()) {
            bl = true;
            Messages messages = Messages.getInstance();
            Dialogs.showMessage(project.getFrame(), messages.translate("Operation cannot be performed when Report Writer is running. Please close Report Writer first."), messages.translate("Report Writer is Running"), JOptionPane.WARNING_MESSAGE);
        }
        return bl;
    }

}
