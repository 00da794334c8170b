/*
 * Docking frame that skips focus requests while its client property "ignoreFocus" is the string
 * "true", reporting success without moving focus; otherwise the library's handling applies.
 */
package icons;

import com.jidesoft.docking.DockableFrame;

import javax.swing.Icon;

class FocusIgnoringFrame extends DockableFrame {

    FocusIgnoringFrame(MainFrame owner, String s, Icon icon) {
        super(s, icon);
        this.owner = owner;
    }

    @Override
    public boolean requestFocusInInternalWindow() {
        if ("true".equals(getClientProperty("ignoreFocus")))
            return true;
        else
            return super.requestFocusInInternalWindow();
    }

    final MainFrame owner;
}
