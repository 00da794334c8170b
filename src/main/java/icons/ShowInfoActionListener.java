/*
 * Opens a dialog showing the diagram's link in a read-only text area with Copy and Close buttons.
 * The link is built from Exporter.SCHEME and the diagram id of the menu's diagram. Choosing Copy
 * puts the same text on the system clipboard.
 */
package icons;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows the link of the menu's diagram ("Show Link..."), and copies it on request.
 */
class ShowInfoActionListener implements ActionListener {

    final DiagramContextMenu menu;

    ShowInfoActionListener(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        final String link = Exporter.SCHEME + "://diagram/" + this.menu.diagram.getId();
        final JTextArea text = new JTextArea(link, 3, 40);
        text.setEditable(false);
        // The text starts selected, so the user can also copy it by hand.
        text.selectAll();
        final Messages messages = Messages.getInstance();
        final Object[] options = { messages.get("Copy"), messages.get("Close") };
        // The dialog is placed over the menu's root component, and Copy is the default option.
        final int answer = JOptionPane.showOptionDialog(this.menu.getRootComponent(),
                new Object[] { messages.get("Link:"), new JScrollPane(text) }, messages.get("Show Link"),
                JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        // Option 0 is Copy; Close gives 1 and closing the window gives JOptionPane.CLOSED_OPTION,
        // so neither touches the clipboard.
        if (answer == 0) {
            final StringSelection selection = new StringSelection(link);
            // The StringSelection is passed as both the contents and the clipboard owner.
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
        }
    }
}
