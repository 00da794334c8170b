package icons;

import java.awt.event.ActionEvent;

import org.netbeans.api.project.ProjectManager;
import org.netbeans.api.project.ProjectUtils;
import org.netbeans.api.project.SourceGroup;
import org.openide.filesystems.FileObject;

/**
 * <b>InstantGenerateAction</b> extends <code>UmlAction</code> in order to
 * implement as the action of the instant generator menu item.
 *
 */
public class InstantGenerateAction extends UmlAction {

    /**
     * Constructor.
     */
    public InstantGenerateAction() {
        super(Messages.getInstance().getString("Instant Generator..."),
                IconLoader.getIcon("icons/VPUML/toolbar/InstantGenerator.png"), true);
        setMnemonicKey('I');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Requires the instant generator flag and modeling availability. The flag is checked
        // first.
        if (!ProjectFeatures.INSTANT_GENERATOR) {
            return false;
        }
        return AppState.getInstance().isModelingAvailable();
    }

    /**
     * Called when the action is actually performed.
     * 
     * @param e
     *            an <code>ActionEvent</code>.
     */
    @Override
    protected void perform(ActionEvent e) {
        // Stays null when no file or project is open, when no java source group has a root folder,
        // or when the lookup throws. The dialog opens either way.
        String defFolder = null;
        try {
            // Get the active file object, falling back to the project's one.
            FileObject modelerNode = AppState.getInstance().getActiveFile();

            if (modelerNode == null) {
                modelerNode = ProjectContext.getInstance().getProjectFile();
            }

            if (modelerNode != null) {
                // Get the source code groups.
                SourceGroup[] sourceGroups = ProjectUtils.getSources(
                        ProjectManager.getDefault().findProject(modelerNode))
                        .getSourceGroups("java");

                // Find out the default folder.
                int numberOfGroups = sourceGroups == null ? 0
                        : sourceGroups.length;
                // Every group is visited, so the last group with a root folder wins. For example,
                // with roots "src" and "test", defFolder ends as the "test" path.
                for (int j = 0; j < numberOfGroups; j++) {
                    FileObject root = sourceGroups[j].getRootFolder();
                    if (root != null) {
                        defFolder = root.getPath();
                    }
                }
            }

        } catch (Exception ex) {
            // Failures are only logged, so the dialog below still opens with whatever folder was
            // found before the exception.
            ErrorLogger.logError(ex);
        }

        ServiceLocator.getInstance().getService().getToolActions().showInstantGenerator(defFolder);
    }
}
