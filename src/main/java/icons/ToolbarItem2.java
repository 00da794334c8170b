/*
 * Declares a toolbar entry: icon, label, tooltip, component, a perform action, its NodeActions
 * handler, and TreeStateSink listeners.
 */
package icons;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public interface ToolbarItem2 {
    ImageIcon getIcon();

    String getLabel();

    String getTooltip();

    void perform();

    void setHandler(NodeActions handler);

    JComponent getComponent();

    void addListener(TreeStateSink listener);

    void removeListener(TreeStateSink listener);
}
