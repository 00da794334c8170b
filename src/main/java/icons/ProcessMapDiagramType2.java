/*
 * Diagram-type icon for process maps, labelled "PM" in the BUSINESS group.
 */
package icons;

/**
 * Icon of a process map on the diagrams page (see DiagramTypeIcon).
 */
public class ProcessMapDiagramType2 extends DiagramTypeIcon {
	public ProcessMapDiagramType2() {
		super("PM", BUSINESS);
	}
}
