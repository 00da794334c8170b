/*
 * Connector type registered under NAME whose link views are SubLevelFlowLinkView; createLinkView
 * casts the canvas, so it must be a DiagramCanvas.
 */
package icons;

public class SubLevelFlowInfoLinkType extends ConnectorType {

    public static final String NAME = "SubLevelFlowInfoLink";

    public SubLevelFlowInfoLinkType() {
        super(NAME);
    }

    @Override
    public Element2 createLinkView(final Canvas canvas) {
        return new SubLevelFlowLinkView((DiagramCanvas) canvas, this);
    }

}
