/*
 * Item pane with hover tracking that shows a hand cursor over items and the default cursor
 * elsewhere.
 */
package icons;

import java.awt.Cursor;

class SelectionPane extends ItemPane {

    final SubLevelFlowInfoView view;

    SelectionPane(final SubLevelFlowInfoView view,
            final PaneModel model) {
        super(model);
        this.view = view;
    }

    @Override
    protected boolean tracksHover() {
        return true;
    }

    @Override
    public void setHoveredItem(final PaneItem node) {
        // Compared by identity, so the cursor changes only when the hovered item actually changes.
        if (node != this.getHoveredItem()) {
            super.setHoveredItem(node);
            setCursor(node != null ? 
                Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)
                : Cursor.getDefaultCursor());
        }
    }
}
