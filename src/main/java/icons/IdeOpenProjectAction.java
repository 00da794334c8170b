/*
 * A toggle action that opens or closes the modelling tool's project for the IDE, with AppState's
 * connection state deciding which. isAvailable keeps the label and icon at Open or Close. perform
 * checks the source folders and hands the work to IdeOpenProjectRunnable, which reads the label to
 * choose between connecting and disconnecting. The static helpers connectToServer and openProject
 * serve callers outside this action too. openProject asks the user and reports the outcome through
 * a ProjectOpenCallback. In shared mode there is an extra rule: a connection counts only when the
 * connected file matches the current or project file.
 */
package icons;

import com.vp.vpsde.nb.actions.VPSDEAction;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import org.openide.filesystems.FileObject;

/**
 * This action opens a project.
 */
public class IdeOpenProjectAction extends UmlAction {

    /**
     * Package-private because IdeOpenProjectRunnable compares the current name with it to choose
     * between connecting and disconnecting.
     */
    static final String OPEN_LABEL = Messages.getInstance().getMessage("Open {0}", ProductInfo.getProductName());
    /**
     * Both labels are built once here from Messages with the product name, so the equals checks in
     * isAvailable and in the runnable compare against these exact strings.
     */
    private static final String CLOSE_LABEL = Messages.getInstance().getMessage("Close {0}", ProductInfo.getProductName());
    /**
     * The IDE-side action tied to this one. In shared mode it is handed to AppState on each
     * availability check, and the runnable refreshes it after every toggle; it may be null, which
     * the runnable allows for.
     */
    final VPSDEAction action;

    public IdeOpenProjectAction(VPSDEAction iAction) {
        // The action always starts as Open with the open icon; the isAvailable call that follows
        // switches it to Close if a connection already exists.
        super(OPEN_LABEL, IconLoader.getIcon("icons/sde/vpsde_eclipse_openModel.gif"));
        action = iAction;
        // Runs once here so the label and icon match the connection state from the start.
        isAvailable();
    }

    /**
     * Besides reporting availability, this keeps the label and icon in step with the state:
     * "Close" when connected and "Open" otherwise.
     */
    @Override
    protected boolean isAvailable() {

        // update action label here

        String name = getValue("Name").toString();

        // In shared mode being connected is not enough for "Close": the open file must also be the
        // current file. The VPSDEAction is registered with AppState on every call.
        if (RuntimeMode.isSharedMode()) {
            // Without a current file the action is unavailable, and the label is left as it was.
            FileObject currentFile = ProjectFiles.getInstance().getCurrentFile();
            if (currentFile == null) {
                return false;
            }

            AppState.getInstance().setAction(action);

            // Example: connected, but with a different file open than the current one, gives Open,
            // so a click opens the current file rather than closing the other.
            if ((AppState.getInstance().isConnected()) && (currentFile.equals(AppState.getInstance().getOpenFile()))) {

                putValue("Name", CLOSE_LABEL);
                putValue("SmallIcon", IconLoader.getIcon("icons/sde/vpsde_eclipse_closeModel.gif"));
            } else {

                putValue("Name", OPEN_LABEL);
                putValue("SmallIcon", IconLoader.getIcon("icons/sde/vpsde_eclipse_openModel.gif"));
            }
        } else {
            // The name was read before any update, so a single call flips the label at most once.
            // The label is updated before the project path check, so it changes even when the
            // action is unavailable.
            if (name.equals(OPEN_LABEL) && AppState.getInstance().isConnected()) {
                putValue("Name", CLOSE_LABEL);
                putValue("SmallIcon", IconLoader.getIcon("icons/sde/vpsde_eclipse_closeModel.gif"));

            }

            if (name.equals(CLOSE_LABEL) && !AppState.getInstance().isConnected()) {
                putValue("Name", OPEN_LABEL);
                putValue("SmallIcon", IconLoader.getIcon("icons/sde/vpsde_eclipse_openModel.gif"));
            }

            // Outside shared mode, availability depends only on a project path being set.
            if (ProjectContext.getInstance().getProjectPath() == null) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected void perform(ActionEvent e) {
        // A failed source folder check stops the action before the connection state is touched.
        if (!ProjectSourceCheck.checkSourceFolders()) {
            return;
        }

        // The runnable reads the label to decide between connecting and disconnecting, so perform
        // relies on isAvailable having set it.
        Runnable runnable = new IdeOpenProjectRunnable(this);

        // On the event thread the work runs inline; otherwise it runs on a new thread.
        if (RuntimeMode.isEventThread()) {
            runnable.run();
        } else {
            Thread thread = new Thread(runnable);
            thread.start();
        }
    }

    /**
     * Drops any existing connection first, then connects only if the state allows it. The return
     * value says whether a connect was attempted. The current file is passed only in shared mode,
     * otherwise null.
     */
    static boolean connectToServer() {
        // Stays null outside shared mode, so connect is then called without a file.
        FileObject currentFile = null;

        if (RuntimeMode.isSharedMode()) {
            currentFile = ProjectFiles.getInstance().getCurrentFile();
        }

        AppState state = AppState.getInstance();
        if (state.isConnected()) {
            // The busy indicator covers only the disconnect, not the connect.
            BusyIndicator.start();
            state.changeConnection(true, false);
            BusyIndicator.stop();
        }

        // Read after any disconnect, so the answer reflects the state once the old connection is
        // closed.
        boolean canConnect = state.canConnect();
        if (canConnect) {
            state.connect(currentFile, null);
        }

        return canConnect;
    }

    /**
     * Asks the user to open the project unless it is already open and reports the chosen action to the callback.
     */
    public static final void openProject(ProjectOpenCallback callback, boolean showMessage) {
        // open means the project is already connected. hasProject is false only when not connected
        // and no project path is set; in that case nothing happens.
        boolean open = false;
        // Every branch below assigns this again; the start value is never used.
        boolean hasProject = true;

        if (!AppState.getInstance().isConnected()) {
            open = false;
            hasProject = ProjectContext.getInstance().getProjectPath() != null;
        } else {

            hasProject = true;

            // In shared mode a connection counts as open only when the open file equals the
            // project file.
            if (RuntimeMode.isSharedMode()) {
                FileObject openFile = AppState.getInstance().getOpenFile();

                if (openFile != null) {
                    // showMessage is passed through, so the same flag controls any message raised
                    // while the project file is looked up.
                    FileObject projectFile = ProjectFiles.getInstance().getProjectFile(showMessage);

                    open = openFile.equals(projectFile);
                } else {
                    open = false;
                }
            } else {

                open = true;
            }
        }

        if (open) {
            // An already open project is reported at once, with no prompt and no config check.
            callback.onChoice(ProjectOpenCallback.ACTION_OPEN);
        } else {
            if (hasProject) {
                // A modified config stops the flow before any prompt, and the callback is not
                // called.
                if (ConfigChecker.isModified()) {
                    // The dialog is modal, so the method returns only after the user dismisses it.
                    JOptionPane.showMessageDialog(ProjectContext.getInstance().getMainFrame(), "\"etc/netbeans.conf\" is modified. Please restart NetBeans.", "Memory Requirement", JOptionPane.INFORMATION_MESSAGE);

                    return;
                }

                String message = null;

                // When no project file is found, the question is asked without a project name.
                FileObject projectFile = ProjectFiles.getInstance().getProjectFile(showMessage);

                if (projectFile != null) {

                    // {0} is filled with the product name and {1} with the project file's name.
                    message = Messages.getInstance().getMessage("Do you want to open the project {1} on {0}?",
                            ProductInfo.getProductName(),
                            projectFile.getName());
                } else {
                    message = Messages.getInstance().getMessage("Do you want to open the project on {0}?",
                            ProductInfo.getProductName());
                }

                // The callback can append extra text to the question.
                if (callback.getMessage() != null) {
                    message += ("\n" + callback.getMessage());
                }

                int n = Dialogs.showOptionDialog(ProjectContext.getInstance().getMainFrame(), message, ProductInfo.getProductName(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                // Only a Yes answer connects. No, a closed dialog or a failed connection leave the
                // callback uncalled.
                if (n == JOptionPane.YES_OPTION) {
                    boolean connected = connectToServer();

                    if (connected) {
                        if (callback != null) {
                            int callbackValue;

                            // If there is no diagram context after connecting, the project must be
                            // created; otherwise the existing one is reconnected.
                            if (AppContext3.getInstance().getDiagramContext() == null) {
                                // Example: a Yes answer, a successful connect and no diagram
                                // context give ACTION_CREATE; if a diagram context exists, the
                                // result is ACTION_RECONNECT.
                                callbackValue = ProjectOpenCallback.ACTION_CREATE;
                            } else {
                                callbackValue = ProjectOpenCallback.ACTION_RECONNECT;
                            }
                            callback.onChoice(callbackValue);
                        }
                    }
                }
            }
        }
    }
}
