/*
 * Pairs a getter for the element with a default openDiagram that chooses which project opens the
 * diagram.
 */
package icons;

/**
 * What a sub diagram panel edits: the element whose sub diagrams it lists, and what opening one of
 * them does.
 */
public interface SubdiagramController
{
    /** The element whose sub diagrams are shown. */
    SubdiagramOwner getElement();

    /**
     * Opens the sub diagram (on a double click in the list): by default in the editor of its
     * diagram project, else of the project of the element's repository.
     */
    default void openDiagram(DiagramElement3 diagram)
    {
        DiagramProject project = diagram == null ? null : diagram.getDiagramProject();
        // Falls back to the element's repository project only when the diagram has no project and
        // the element is a ModelElement2; a null diagram always takes this path.
        if (project == null && getElement() instanceof ModelElement2)
        {
            ModelRepository repository = ((ModelElement2) getElement()).getModelRepository();
            project = repository == null ? null : repository.getDiagramProject();
        }
        // When no project is found either way, nothing opens and no error is raised.
        if (project != null)
        {
            project.openDiagram(diagram);
        }
    }
}
