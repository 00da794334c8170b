/*
 * Shows in the model the elements behind the files selected in the IDE. selectInModel opens a
 * project through IdeOpenProjectAction with a callback that runs performSelectInModel.
 * getSelectedModelElements turns the selected file objects into model elements and is shared with
 * SelectInDiagram. isSelectInModelEnabled decides whether either command can be offered.
 */
package icons;

import javax.swing.Icon;

import org.openide.filesystems.FileObject;

public class SelectInModel
{
    public static final String getLabel()
    {
        return Messages.getInstance().translate("Select In Model");
    }

    public static final Icon getIcon()
    {
        return IconLoader.load("icons/eclipse/SelectInModel.png");
    }

    public static final void selectInModel(boolean prompt)
    {
        IdeOpenProjectAction.openProject(new SelectInModelCallback(), prompt);
    }

    static final void performSelectInModel() {
        Object[] elements = getSelectedModelElements();
        int cnt = (elements == null ? 0 : elements.length);
        if (cnt > 0) {
            AppContext3.getInstance().getIntegration().getSynchronizer().selectInModel(elements);
        }
    }

    public static final boolean isSelectInModelEnabled(boolean link)
    {
        // With no opened project, the command is enabled only if the IDE has a main project.
        if (!AppState.getInstance().isProjectOpened())
        {
            // no project is opened
            if (IdeContext.getInstance().getMainProject() == null)
            {
                return false;
            }
        }
        else if (IdeEnvironment.isProjectSupportEnabled())
        {
            final FileObject opened = AppState.getInstance().getProjectFile();

            // The selection is only checked when the opened project is the active one; then
            // selected files that resolve to no elements disable the command. All other paths
            // return true.
            if (opened != null && opened.equals(ActiveProjectTracker.getInstance().getActiveProjectFile(link)))
            {
                final Object[] elements = getSelectedModelElements();
                return (elements != null && elements.length > 0);
            }
        }

        return true;
    }

    /**
     * Callers treat a null result the same as an empty array.
     */
    static Object[] getSelectedModelElements()
    {
        FileObject[] files = IdeContext.getInstance().getSelectedFileObjects();
        return IdeModelLookup.getInstance().resolver.findElements(files);
    }
}
