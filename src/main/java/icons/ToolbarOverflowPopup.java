/*
 * A tool bar whose overflow menu turns each popup button into a submenu, so its items stay
 * reachable; other buttons use the base overflow behavior.
 */
package icons;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

class ToolbarOverflowPopup extends OverflowToolBar {
    final ConversationPanel panel;

    ToolbarOverflowPopup(ConversationPanel panel, ToolbarPanel toolbarPanel) {
        super(toolbarPanel);
        this.panel = panel;
    }

    @Override
    protected void addToOverflowMenu(JButton button, JPopupMenu menu) {
        if (button instanceof PopupButton) {
            String text = button.getText();
            // The label falls back to the tooltip because the popup buttons here carry an icon and
            // tooltip but no text.
            if (text == null || text.trim().length() == 0) {
                text = button.getToolTipText();
            }

            JMenu subMenu = new JMenu(text);
            if (button.getIcon() != null) {
                subMenu.setIcon(button.getIcon());
            }

            // A disabled button yields an empty, disabled submenu.
            if (button.isEnabled()) {
                ((PopupButton)button).fillMenu(subMenu);
            } else {
                subMenu.setEnabled(false);
            }

            menu.add(subMenu);
        } else {
            super.addToOverflowMenu(button, menu);
        }

    }
}
