/*
 * Updates the UML model from source code. updateModel opens a project through IdeOpenProjectAction
 * with a callback that runs performUpdate. With codeSyncSupport off, performUpdate uses
 * LegacySyncUpdater or ProjectCodeUpdater. With it on, the source folder check must pass first;
 * then, unless the project explorer is active, a single selected project node or root node updates
 * the whole project through updateProjectFolder, and any other selection goes through
 * updateFromSelection. Each synchronizer call takes its mode from SyncSettings.
 */
package icons;

import java.io.File;

import javax.swing.Icon;

import org.netbeans.api.project.ProjectManager;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;

public class UpdateModel
{
    public static final String getLabel()
    {
        return Messages.getInstance().translate("Update UML Model");
    }

    public static final Icon getIcon()
    {
        return IconLoader.load("icons/VPUML/toolbar/UpdateModel.png");
    }

    public static final void updateModel(boolean prompt)
    {
        IdeOpenProjectAction.openProject(new UpdateModelCallback(), prompt);
    }

    static final void performUpdate()
    {
        // With the flag off, the legacy path is taken and the source folder check below is never
        // run.
        if (!Features.codeSyncSupport)
        {
            LegacySyncUpdater updater = new LegacySyncUpdater();

            // Pending changes come first; ProjectCodeUpdater runs only when there are none.
            if (updater.hasPendingChanges())
            {
                updater.updateAll(null);
            }
            else
            {
                ProjectCodeUpdater.update(IdeContext.getInstance().getMainWindow());
            }
        }
        else
        {
            // A failed check has already shown its warning, so this only stops.
            if (!ProjectSourceCheck.checkSourceFolders())
            {
                return;
            }

            Node[] selectedNodes = IdeContext.getInstance().getSelectedNodes();

            // While the project explorer is active, this method updates nothing.
            if (!ExplorerContext.getInstance().isProjectExplorerActive())
            {
                // Only a single selected node is tested for being a project or root node; none or
                // several nodes go straight to updateFromSelection.
                if (selectedNodes != null && selectedNodes.length == 1)
                {
                    Node node = selectedNodes[0];
                    boolean updated = false;

                    try
                    {
                        // The node's DataObject leads to its primary file; a folder that
                        // ProjectManager recognizes as a project means the whole project is
                        // updated.
                        DataObject data = node.getCookie(DataObject.class);

                        if (data != null)
                        {
                            FileObject file = data.getPrimaryFile();

                            if (file != null && file.isFolder()
                                && ProjectManager.getDefault().isProject(file))
                            {
                                // Project node
                                updateProjectFolder();
                                updated = true;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        ErrorLogger.log(e);
                    }

                    // Also reached when the cookie lookup threw, because updated is then still
                    // false; the node's class name is compared with fixed names so that IDE root
                    // nodes update the whole project.
                    if (!updated)
                    {
                        // root-level nodes update the whole project
                        if (node.getClass().getName().equals("org.netbeans.core.DataSystem") ||
                            node.getClass().getName().equals("org.netbeans.core.ui.MountNode$CapNode") ||
                            node.getClass().getName().equals("org.netbeans.modules.projects.CurrentProjectNode") ||
                            node.getClass().getName().startsWith("org.netbeans.modules.project.ui.ProjectsRootNode"))
                        {
                            updateProjectFolder();
                        }
                        else
                        {
                            // Any other single node is handled like a general selection.
                            updateFromSelection();
                        }
                    }
                }
                else
                {
                    updateFromSelection();
                }
            }
        }
    }

    /**
     * Picks the sync target from the current selection. Directories lead to their top elements, or
     * to the project's source roots when none are found; plain files go to updateModelFromFiles;
     * an empty selection also falls back to the source roots.
     */
    private static void updateFromSelection()
    {
        // The selection is read again here rather than passed in, so it reflects the state at call
        // time.
        Node[] selectedNodes = IdeContext.getInstance().getSelectedNodes();
        File[] selectedFiles = IdeContext.getInstance().toFiles(selectedNodes);

        // One directory is enough to take this branch: a folder selected with two files syncs top
        // elements and leaves the files out.
        if (containsDirectory(selectedFiles))
        {
            // One or more directories are selected.
            // Try synchronizing top selected nodes.
            Object[] topElements = SyncTargets.findTopElements(
                selectedNodes);

            // null from findTopElements means no usable top element, so the whole project's
            // sources are used.
            if (topElements != null)
            {
                AppContext3.getInstance().getIntegration().getSynchronizer().updateModel(topElements,
                    SyncSettings.getInstance().getSyncMode(), true);
            }
            else
            {
                // Synchronize the project's sources.
                AppContext3.getInstance().getIntegration().getSynchronizer().updateModel(
                    SyncTargets.findProjectSources(IdeContext.getInstance().getProjectDirectory(),
                        IdeContext.getInstance().getSourceRoots()),
                    SyncSettings.getInstance().getSyncMode(), true);
            }
        }
        else if (selectedFiles != null && selectedFiles.length > 0)
        {
            // No directory selected.
            Object[] fileObjects = IdeContext.getInstance().toModelObjects(
                selectedNodes);

            AppContext3.getInstance().getIntegration().getSynchronizer().updateModelFromFiles(fileObjects,
                SyncSettings.getInstance().getSyncMode(), true);
        }
        else
        {
            // No file or directory selected. 
            // Synchronize the project's sources.
            AppContext3.getInstance().getIntegration().getSynchronizer().updateModel(
                SyncTargets.findProjectSources(IdeContext.getInstance().getProjectDirectory(),
                    IdeContext.getInstance().getSourceRoots()),
                SyncSettings.getInstance().getSyncMode(), true);
        }
    }

    /**
     * Updates the whole project: with a diagram open, the main window goes to the synchronizer's
     * updateModel; without one, updateProjectModel runs with one more true flag.
     */
    private static void updateProjectFolder()
    {
        if (EditorManager.getInstance().isDiagramOpened())
        {
            AppContext3.getInstance().getIntegration().getSynchronizer().updateModel(IdeContext.getInstance().getMainWindow(),
                    SyncSettings.getInstance().getSyncMode(), true);
        }
        else
        {
            AppContext3.getInstance().getIntegration().getSynchronizer().updateProjectModel(IdeContext.getInstance().getMainWindow(),
                    SyncSettings.getInstance().getSyncMode(), true, true);
        }
    }

    /**
     * null or empty input gives false; the loop stops at the first directory.
     */
    private static boolean containsDirectory(File[] files)
    {
        if (files != null)
        {
            for (File f : files)
            {
                if (f.isDirectory())
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The first test matches SelectInModel.isSelectInModelEnabled, but when the opened project is
     * the active one this returns true without looking at the selection. The only false case is no
     * opened project and no main project.
     */
    public static boolean isUpdateModelEnabled(boolean link)
    {
        if (!AppState.getInstance().isProjectOpened())
        {
            if (IdeContext.getInstance().getMainProject() == null)
            {
                return false;
            }
        }
        else if (IdeEnvironment.isProjectSupportEnabled())
        {
            final FileObject opened = AppState.getInstance().getProjectFile();

            if (opened != null && opened.equals(ActiveProjectTracker.getInstance().getActiveProjectFile(link)))
            {
                return true;
            }
        }

        return true;
    }
}
