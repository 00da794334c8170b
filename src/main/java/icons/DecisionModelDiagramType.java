/*
 * Passes "DMN" and BUSINESS to the DiagramTypeIcon constructor; everything else comes from that
 * base.
 */
package icons;

/**
 * Icon of a decision model diagram (also a decision table) on the diagrams page (see DiagramTypeIcon).
 */
public class DecisionModelDiagramType extends DiagramTypeIcon {
	public DecisionModelDiagramType() {
		super("DMN", BUSINESS);
	}
}
