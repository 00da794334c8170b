/*
 * Makes a component behave as a hyperlink: the cursor becomes a hand while the pointer is over it,
 * and releasing the mouse opens the URL in a browser. If the browser cannot be opened, the URL is
 * shown in a text area inside a message dialog.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

final class LinkMouseListener implements MouseListener {

    final String url;

    LinkMouseListener(String url) {
        this.url = url;
    }

    public void mouseReleased(MouseEvent e) {
    try {
        BrowserLauncher.open(url);
    }
    catch (Exception ex) {
        ErrorLogger.logInfo("Cannot open browser: " + ex);
        // Forced focusable and opaque so the user can select and copy the URL.
        JTextArea area = LinkTextFactory.createTextArea(url);
        area.setFocusable(true);
        area.setOpaque(true);
        JPanel panel = new JPanel(new BorderLayout());
        panel.setPreferredSize(new Dimension(400, 150));
        panel.add(new JLabel("Please visit at:"), BorderLayout.NORTH);
        panel.add(new JScrollPane(area), BorderLayout.CENTER);
        // The dialog is parented to the root of the clicked component, placing it over that
        // window.
        JOptionPane.showMessageDialog(SwingUtilities.getRoot(e.getComponent()), panel);
    }
}

    public void mousePressed(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
        Component c = e.getComponent();
        c.setCursor(Cursor.getDefaultCursor());
    }

    public void mouseEntered(MouseEvent e) {
        Component c = e.getComponent();
        c.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    public void mouseClicked(MouseEvent e) {
    }
}
