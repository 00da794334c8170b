/*
 * Shows a modal list of the project's diagrams that the owner element does not already have as sub
 * diagrams, and passes the user's picks to the subclass. The subclass supplies the project, the
 * owner element and the permission checks. perform reads these, builds the candidate list, shows
 * an OK/Cancel dialog and calls onDiagramsSelected only on OK.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lets the user pick diagrams of a project for an element (see {@link #perform(Component)}):
 * the project's diagrams that are not sub diagrams of the element yet are listed, and the chosen
 * ones are handed to {@link #onDiagramsSelected}. The subclass says whether the chooser may also
 * create, delete or rename diagrams; this chooser only picks existing ones, so those commands are
 * offered by subclasses that allow them.
 */
public abstract class DiagramChooserAction
{
    /** Called with the diagrams chosen (the status tells the choice was confirmed). */
    protected abstract void onDiagramsSelected(ModelElement2 owner, DiagramElement3[] diagrams, boolean status);

    protected abstract boolean allowsCreate();

    protected abstract boolean allowsDelete();

    protected abstract boolean allowsRename();

    protected abstract boolean isAllowModifyForLocked();

    protected abstract boolean canModify();

    protected abstract DiagramProject getDiagramProject();

    protected abstract ModelElement2 getOwnerElement();

    /** Shows the chooser over the parent; nothing happens when the element may not be changed. */
    public void perform(Component parent)
    {
        // The dialog is shown when either check passes, so a locked element still opens the
        // chooser if the subclass allows changes to locked elements.
        if (!canModify() && !isAllowModifyForLocked())
        {
            return;
        }
        DiagramProject project = getDiagramProject();
        // A null project or a null diagram array leaves the candidates empty, but the dialog is
        // still shown with an empty list.
        DiagramElement3[] all = project == null ? null : project.getDiagrams();
        ModelElement2 owner = getOwnerElement();
        // Diagrams are filtered with List.contains, which compares by equals: a project with A, B
        // and C whose owner already holds B offers A and C.
        List<DiagramElement3> owned = owner == null || owner.toSubDiagramArray() == null
            ? new ArrayList<DiagramElement3>()
            : Arrays.asList(owner.toSubDiagramArray());
        List<DiagramElement3> candidates = new ArrayList<DiagramElement3>();
        if (all != null)
        {
            for (DiagramElement3 diagram : all)
            {
                if (!owned.contains(diagram))
                {
                    candidates.add(diagram);
                }
            }
        }
        JList list = new JList(candidates.toArray());
        list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // The list shows each diagram's display name instead of its toString; every item must be a
        // DiagramElement3 for the cast.
        list.setCellRenderer(new javax.swing.DefaultListCellRenderer()
        {
            public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus)
            {
                return super.getListCellRendererComponent(l, ((DiagramElement3) value).getDisplayName(), index, selected, focus);
            }
        });
        // Blocks until the dialog closes; Cancel or closing the window returns another answer, and
        // nothing is reported.
        int answer = JOptionPane.showConfirmDialog(parent, new JScrollPane(list),
            Messages.getInstance().getString("Select Diagram"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (answer == JOptionPane.OK_OPTION)
        {
            // The picks come back in list order. Pressing OK with nothing picked still calls
            // onDiagramsSelected, with an empty array.
            Object[] chosen = list.getSelectedValues();
            DiagramElement3[] diagrams = new DiagramElement3[chosen.length];
            for (int i = 0; i < chosen.length; i++)
            {
                diagrams[i] = (DiagramElement3) chosen[i];
            }
            onDiagramsSelected(owner, diagrams, true);
        }
    }
}
