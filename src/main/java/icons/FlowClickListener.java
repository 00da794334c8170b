/*
 * Handles clicks in a sub-level flow info view's item pane. A single left click on an element item
 * navigates through FlowNavigator to that item, starting from the parent element of the canvas's
 * diagram.
 */
package icons;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class FlowClickListener extends PaneItemGroup {

    final SubLevelFlowInfoView view;

    FlowClickListener(final SubLevelFlowInfoView view, final ItemPane pane) {
        super(pane);
        this.view = view;
    }

    @Override
    public void handleClick(final MouseEvent e) {
        // Double clicks and other buttons are ignored; each lookup below stops silently on a
        // missing item, element, diagram canvas, diagram element or parent.
        if (SwingUtilities.isLeftMouseButton(e)
                && e.getClickCount() == 1) {
            PaneItem node = this.view.container.getItemAt(e.getPoint());
            if (node instanceof ModelElementItem) {
                ModelElement2 item = node.getElement();
                    if (item != null) {
                        Canvas canvas = view.getCanvas();
                        if (canvas instanceof DiagramCanvas) {
                            DiagramElement3 diagramElement = ((DiagramCanvas) canvas).getDiagramElement();
                            if (diagramElement != null) {
                                ModelElement2 parent = diagramElement.getParentElement();
                                if (parent != null) {
                                    new FlowNavigator(this, item).navigate(parent);
                                }
                            }
                        }
                    }
            }
        }
    }
}
