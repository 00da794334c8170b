/*
 * Hands focus on: when the component it listens to gains focus, the widget of the label view's
 * owning panel is asked to take focus instead.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditorFocusListener
    extends FocusAdapter
{
    final AndroidMenuItemPanel owner;
    final LabelView panel;

    EditorFocusListener(LabelView panel, AndroidMenuItemPanel owner) {
        super();
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        this.panel.owner.widget.requestFocus();
    }
}
