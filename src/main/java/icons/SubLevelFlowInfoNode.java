/*
 * Node spec for sub-level flow info boxes: not editable, with no name, stereotypes, shadow or
 * border, 40 x 30 by default and resizable without keeping its aspect ratio. It is drawn by
 * RoundRectRenderer and shown through SubLevelFlowInfoView on a DiagramCanvas.
 */
package icons;

import java.awt.Dimension;

public class SubLevelFlowInfoNode extends StereotypedNodeSpec {

    public static final String TYPE_NAME = "SubLevelFlowInfo";

    public SubLevelFlowInfoNode() {
        super(TYPE_NAME);
        setEditableName(false);
        showName = showStereotypes = showShadow = showBorder = false;
        setDefaultSize(new Dimension(40, 30));
        setKeepAspectRatio(false);
        setResizeMode(7);
        setRenderer(new RoundRectRenderer(this));
    }

    @Override
    public ViewNode createView(final Canvas canvas) {
        return new SubLevelFlowInfoView((DiagramCanvas) canvas, this);
    }
}
