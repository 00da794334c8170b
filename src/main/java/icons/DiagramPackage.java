/*
 * Gives a package of diagrams a diagram class of its own, built from a diagram type name like any
 * other diagram.
 */
package icons;

/**
 * A diagram that stands for a package of diagrams: the status bar describes no single diagram for
 * it.
 */
public class DiagramPackage extends DiagramElement3 {
	public DiagramPackage(String diagramType) {
		super(diagramType);
	}
}
