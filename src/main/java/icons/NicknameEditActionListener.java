/*
 * Handles Edit Nickname in a diagram's context menu. It shows an input dialog prefilled with the
 * diagram's current nickname and stores the trimmed answer.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Asks for the nickname of the menu's diagram in the current nickname language and sets it
 * ("Edit Nickname..."); cancelling keeps the old one.
 */
class NicknameEditActionListener implements ActionListener {

    final DiagramContextMenu menu;

    NicknameEditActionListener(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        final DiagramElement3 diagram = this.menu.diagram;
        final Messages messages = Messages.getInstance();
        // The dialog is owned by the menu's root component and starts with the current nickname.
        // It returns null on Cancel or close.
        final Object answer = JOptionPane.showInputDialog(this.menu.getRootComponent(),
                messages.get("Nickname:"), messages.get("Edit Nickname"),
                JOptionPane.PLAIN_MESSAGE, null, null, diagram.getNickname());
        // A null answer means the user cancelled, so the nickname is left as it was.
        if (answer != null) {
            // Surrounding whitespace is trimmed. An answer of only spaces therefore sets an empty
            // nickname rather than being refused.
            diagram.setNickname(answer.toString().trim());
        }
    }
}
