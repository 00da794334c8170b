package icons;

/**
 * What a sub diagram panel edits: the element whose sub diagrams it lists, and what opening one of
 * them does.
 */
public interface SubdiagramController
{
    /** The element whose sub diagrams are shown. */
    SubdiagramOwner getElement();

    /** Opens the sub diagram (on a double click in the list). */
    void openDiagram(DiagramElement3 diagram);
}
