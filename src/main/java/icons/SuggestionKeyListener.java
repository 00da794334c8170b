/*
 * Gives keyboard control over the share-users panel's suggestion popup from a name or email field.
 * While the popup is visible, Down and Up move the menu selection through the popup's items and
 * wrap around at either end, and Enter clicks the selected item. When the popup is hidden, Down
 * asks the panel to show suggestions for this row's fields. The selection is read and set through
 * the shared MenuSelectionManager as two-element paths: the popup, then the item.
 */
package icons;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

class SuggestionKeyListener extends KeyAdapter {
    final JTextField nameField;
    final JTextField emailField;
    
    SuggestionKeyListener(ShareUsersPanel shareUsersPanel, JTextField nameField, JTextField emailField) {
        super();
        this.owner = shareUsersPanel;
        this.nameField = nameField;
        this.emailField = emailField;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (owner.suggestionPopup!=null && owner.suggestionPopup.isVisible()) {
            if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                if (owner.suggestionPopup.getComponentCount() > 0) {
                    MenuElement[] selectedPath = MenuSelectionManager.defaultManager().getSelectedPath();
                    // Only a two-element path (popup, item) is stepped; a longer path is left
                    // unchanged.
                    if (selectedPath != null && selectedPath.length >= 2) {
                        if (selectedPath.length == 2) {
                            int selIdx = owner.suggestionPopup.getComponentIndex((Component) selectedPath[1]);
                            // Example: with 3 items and index 2 selected, 2+1 is not below 3, so
                            // the selection wraps to item 0. An index of -1 means the selected
                            // element is not in this popup, and the selection also restarts at
                            // item 0.
                            if (selIdx != -1 && owner.suggestionPopup.getComponentCount() > selIdx+1) {
                                selectedPath[1] = (MenuElement) owner.suggestionPopup.getComponent(selIdx+1);
                                MenuSelectionManager.defaultManager().setSelectedPath(selectedPath);
                            }
                            else {
                                MenuSelectionManager.defaultManager().setSelectedPath(new MenuElement[] {owner.suggestionPopup, (MenuElement) owner.suggestionPopup.getComponent(0)});
                            }
                        }
                    }
                    else {
                        // With nothing selected yet, Down selects the first item.
                        MenuSelectionManager.defaultManager().setSelectedPath(new MenuElement[] {owner.suggestionPopup, (MenuElement) owner.suggestionPopup.getComponent(0)});
                    }
                }
            }
            else if (e.getKeyCode() == KeyEvent.VK_UP) {
                if (owner.suggestionPopup.getComponentCount() > 0) {
                    MenuElement[] selectedPath = MenuSelectionManager.defaultManager().getSelectedPath();
                    if (selectedPath != null && selectedPath.length >= 2) {
                        if (selectedPath.length == 2) {
                            int selIdx = owner.suggestionPopup.getComponentIndex((Component) selectedPath[1]);
                            // An element not found in the popup (index -1) leaves the selection
                            // unchanged on Up, unlike on Down.
                            if ( selIdx != -1) {
                                // Up from the first item wraps to the last one; with 3 items it
                                // selects index 2.
                                if (selIdx == 0) {
                                    MenuSelectionManager.defaultManager().setSelectedPath(
                                            new MenuElement[] {owner.suggestionPopup, (MenuElement) owner.suggestionPopup.getComponent(owner.suggestionPopup.getComponentCount()-1)});
                                }
                                else {
                                    selectedPath[1] = (MenuElement) owner.suggestionPopup.getComponent(selIdx - 1);
                                    MenuSelectionManager.defaultManager().setSelectedPath(selectedPath);
                                }
                            }
                        }
                    }
                    else {
                        // With nothing selected yet, Up starts from the last item.
                        MenuSelectionManager.defaultManager().setSelectedPath(
                                new MenuElement[] {owner.suggestionPopup, (MenuElement) owner.suggestionPopup.getComponent(owner.suggestionPopup.getComponentCount()-1)});
                    }
                }
            }
            else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                MenuElement[] selectedPath = MenuSelectionManager.defaultManager().getSelectedPath();
                // Clicks only when the deepest element of the path is a menu item, and clears the
                // selection path first.
                if (selectedPath != null && selectedPath.length > 0 && selectedPath[selectedPath.length - 1] instanceof JMenuItem) {
                    JMenuItem selectedElem = (JMenuItem) selectedPath[selectedPath.length - 1];
                    MenuSelectionManager.defaultManager().clearSelectedPath();
                    selectedElem.doClick();
                }
                // Enter is consumed even when nothing was clicked, so the field's own Enter
                // handling does not also run while the popup is showing.
                e.consume();
            }
        }
        else {
            if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                owner.showSuggestions(nameField, emailField);
            }
        }
    }

    final ShareUsersPanel owner;

}
