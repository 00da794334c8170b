/*
 * Passes "ZF" and BUSINESS to DiagramTypeIcon and adds no behaviour.
 */
package icons;

/**
 * Icon of a Zachman framework diagram on the diagrams page (see DiagramTypeIcon).
 */
public class ZachmanDiagramType2 extends DiagramTypeIcon {
	public ZachmanDiagramType2() {
		super("ZF", BUSINESS);
	}
}
