/*
 * Wraps one diagram for a JList; toString gives the text the list shows, so the diagram must be
 * non-null by the time the item is drawn.
 */
package icons;

/**
 * One entry of a sub diagram list: a diagram, shown by its name.
 */
public class SubdiagramItem
{
    private final DiagramElement3 diagram;

    public SubdiagramItem(DiagramElement3 diagram)
    {
        this.diagram = diagram;
    }

    public DiagramElement3 getDiagram()
    {
        return diagram;
    }

    @Override
    public String toString()
    {
        return diagram.getDisplayName();
    }
}
