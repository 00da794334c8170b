/*
 * Startup work for the launcher window. In launch mode 1 and outside batch mode, it may offer to
 * turn off a stale engineering mode. It also processes startup arguments, reopens the last project
 * and runs a pending action. Any Throwable from that part is reported and does not stop the rest.
 * Afterwards cleanup, service startup, diagram cache setup and the reminder wake-up run on every
 * call, and under conditions the overlay is queued and error hooks are installed.
 */
package icons;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class UpdateCheckTask implements Runnable {
    final StartupLauncher window;

    UpdateCheckTask(StartupLauncher window) {
        this.window = window;
    }

    public void run() {
        try {
            if (window.model.getSettings().getLaunchMode() == 1) {

                if (!AppContext.getInstance().isBatchMode()) {
                    File file = FileNameBuilder.getFile("vpupdate.lunar.space", false);
                    // The engineering-mode prompt is skipped while the fixed marker file exists.
                    if (file == null || !file.exists()) {
                        file = FileNameBuilder.getFile("engineering_mode.txt", false);
                        // 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, or three days, which still
                        // fits in an int. The prompt appears only if the file was last modified at
                        // least that long ago.
                        if (file != null && file.exists() && file.lastModified() <= System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000) {
                            Messages loc = Messages.getInstance();
                            String title = loc.translate("Engineering Mode");
                            String message = loc.translate("Engineering mode has been enabled for several days.\nWe recommend you disable the option to run the application in user mode.\nDo you want to disable engineering mode?");
                            int option = Dialogs.showConfirmDialog(window.desktop, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                            if (option == JOptionPane.YES_OPTION) {
                                // disable engineering mode
                                if (file.delete()) {
                                    title = loc.translate("Engineering Mode");
                                    message = loc.translate("Please restart for the change to take effect.");
                                    Dialogs.showMessageDialog(window.desktop, message, title, JOptionPane.INFORMATION_MESSAGE);
                                }
                            }
                        }
                    }
                }


                if (!AppContext.getInstance().isBatchMode()) {
                    window.model.processStartupArguments();

                    // Arguments are processed first because a project they open clears
                    // showStartPage, and that blocks reopening the last project below.
                    if (window.model.isProjectOpenedByArguments()) {
                        window.showStartPage = false;
                    }
                }
                if (!AppContext.getInstance().isBatchMode()) {
                    if (AppContext2.getInstance().getGeneralOptions().isOpenLastProject() && !window.model.hasOpenedProject() && window.showStartPage) {
                        String filePath = AppContext2.getInstance().getApplicationState().getLastProjectPath();
                        // A null, blank or no longer existing last-project path is skipped.
                        if (filePath != null && filePath.trim().length() > 0 && new File(filePath).exists()) {
                            window.model.openProject(filePath);
                        }
                    }
                }

                if (!AppContext.getInstance().isBatchMode()) {
                    if (ProductInfo.edition == 'p' && window.model.hasPendingAction()) {
                        window.model.performPendingAction();
                    }
                }
            }
        } catch (Throwable e) {
            ErrorLogger.reportError(e);
        }

        window.model.getCleanupTask().execute();

        ServiceRegistry.getInstance().start();

        DiagramCache.getInstance().initialize();

        CommunityManager.getInstance().wakeReminderThread();

        String romaVersion = AppContext2.getInstance().getApplicationState().getVersion();
        // String compareTo is lexical, so this holds when the stored version sorts before the
        // constant. A null or empty version skips the overlay.
        if (romaVersion != null && romaVersion.length() > 0 && "20140929".compareTo(romaVersion) > 0 && !AppContext.getInstance().isNoticeSuppressed()) {
            SwingUtilities.invokeLater(new DeferredInitTask(this));
        }

        // The hooks are installed only outside batch mode and while the marker file exists.
        if (!AppContext.getInstance().isBatchMode() && FileNameBuilder.getFile("vpupdate.lunar.space", false).exists()) {
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionLogger(this));
            ErrorLogger.addErrorListener(new ErrorReportListener(this));
        }
    }
}
