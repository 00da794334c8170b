/*
 * Passes DiagramTypeBase the kind's id, shown name and toolbar icon path, and adds no behaviour.
 */
package icons;

/**
 * The Brainstorm kind, offered on the "New Diagram" toolbar.
 */
public class BrainstormDiagram extends DiagramTypeBase {

    public BrainstormDiagram() {
        super("Brainstorm", "Brainstorm", "icons/VPUML/diagram/corkboard/NewCorkBoardPaper.png");
    }
}
