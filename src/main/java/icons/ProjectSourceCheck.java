/*
 * Checks, before code synchronization, that the project owning the active file can report its
 * sources. It returns false, after a warning dialog, only when project support is on, there is an
 * active file, and either no project owns that file or ProjectUtils.getSources throws. Every other
 * path returns true, including the one where an unexpected exception is thrown.
 */
package icons;

import javax.swing.JOptionPane;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.api.project.ProjectUtils;
import org.openide.filesystems.FileObject;

public class ProjectSourceCheck
{
    public static boolean checkSourceFolders()
    {
        if (IdeEnvironment.isProjectSupportEnabled())
        {
            FileObject file = ActiveProjectTracker.getInstance().getActiveFile();
    
            if (file != null)
            {
                try
                {
                    boolean supported = true;
    
                    // A file outside any project counts as unsupported, just as a failing source
                    // query does.
                    Project project = ProjectManager.getDefault().findProject(file);
    
                    if (project == null)
                    {
                        supported = false;
                    }
                    else
                    {
                        try
                        {
                            // The result is discarded; the only question is whether the call
                            // throws.
                            ProjectUtils.getSources(project);
                        }
                        catch (Exception e)
                        {
                            supported = false;
                        }
                    }
    
                    if (!supported)
                    {
                        Dialogs.showMessage(IdeContext.getInstance()
                            .getMainWindow(), "Project may contain external source folder, it is not supported to get source folder for code synchronization.\nPlease try to open " + ProductInfo.getProductName() + " from Files explorer.", "Warning", JOptionPane.WARNING_MESSAGE);
                        return false;
                    }
                }
                catch (Exception e)
                {
                    // Errors outside the source test are printed and fall through to true, so
                    // synchronization goes ahead.
                    e.printStackTrace();
                }
            }
        }
    
        return true;
    }
}
