/*
 * Passes the short label and the SYSML constant to DiagramTypeIcon, which draws the icon.
 */
package icons;

/**
 * Icon of a block definition diagram on the diagrams page (see DiagramTypeIcon).
 */
public class BlockDefinitionDiagramType extends DiagramTypeIcon {
	public BlockDefinitionDiagramType() {
		super("BDD", SYSML);
	}
}
