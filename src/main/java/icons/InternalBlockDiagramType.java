/*
 * Diagram-type icon labelled "IBD", passed the inherited SYSML constant.
 */
package icons;

/**
 * Icon of an internal block diagram on the diagrams page (see DiagramTypeIcon).
 */
public class InternalBlockDiagramType extends DiagramTypeIcon {
	public InternalBlockDiagramType() {
		super("IBD", SYSML);
	}
}
