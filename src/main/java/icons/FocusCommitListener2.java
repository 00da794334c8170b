/*
 * When focus leaves the documentation pane, passes the pane's content to the current element with
 * the updating flag raised. This keeps DocumentationChangeListener from reloading the pane during
 * that write. The finally block restores the previous flag even if storing throws.
 */
package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FocusCommitListener2 implements FocusListener {
        final ElementDetailsPanel outer;

        FocusCommitListener2(ElementDetailsPanel pane) {
            this.outer = pane;
        }

        @Override
        public void focusGained(FocusEvent event) {

        }

        @Override
        public void focusLost(FocusEvent event) {
            if (DocumentationSupport.isFocusLeaving(event, outer.documentationPane)) {
                boolean updating = outer.updating;
                outer.updating = true;

                try {
                    outer.showDocumentation(outer.element);
                } finally {
                    outer.updating = updating;
                }
            }

        }
    }
