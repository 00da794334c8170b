/*
 * Registers the Class Diagram kind by passing its id, its label and its toolbar icon path to the
 * base.
 */
package icons;

/**
 * The Class Diagram kind, offered on the "New Diagram" toolbar.
 */
public class ClassDiagram extends DiagramTypeBase {

    public ClassDiagram() {
        super("ClassDiagram", "Class Diagram", "icons/VPUML/diagram/classdiagram/NewClassPaper.png");
    }
}
