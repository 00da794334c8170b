/*
 * Every click on the button refocuses its workspace canvas.
 */
package v;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToolBarButtonMouse extends MouseAdapter {
        final ToolBarButton button;

        ToolBarButtonMouse(final ToolBarButton button) {
            this.button = button;
        }

        public void mouseClicked(final MouseEvent e) {

            // A click count above 1, such as 2 for a double click, first makes the workspace's
            // tool manager sticky.
            if (e.getClickCount() > 1) {
            button.workspace.getToolManager().setSticky(true);
            }

             button.workspace.requestFocus();
        }
    }
