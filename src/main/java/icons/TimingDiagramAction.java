/*
 * Creates a "TimingDiagram" kind diagram, gated by timingDiagram, with the label optionally
 * prefixed "New ".
 */
package icons;

public class TimingDiagramAction extends DiagramCreateAction {
	
	public TimingDiagramAction(boolean prefixNew) {
		super("TimingDiagram", FeatureFlags.timingDiagram, (prefixNew?"New ":"")+"Timing Diagram", 'T', "icons/VPUML/diagram/timingdiagram/NewTimingPaper.png");
	}
	
}
