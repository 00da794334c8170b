/*
 * Builds the body of a message window: a wrapped, read-only message, a column of mail links and a
 * row of option buttons. Each button passes this panel to its option through choose. close records
 * the chosen option and closes either the surrounding JOptionPane or the window. Once the panel is
 * placed, addNotify decides whether its own option row is shown and which button is the root
 * pane's default.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The content of a message window: the wrapped message text, links under it and the option
 * buttons. Shown inside an option pane, the pane's own buttons serve as the options, so the
 * option row is hidden there.
 */
public class MessageDialog extends JPanel {
    private final JTextArea messageArea = new JTextArea();
    private final JPanel linkRow = new JPanel();
    private final JPanel optionRow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private DefaultOption defaultOption;
    private JButton defaultButton;
    /**
     * Set only by close, so it stays null until an option closes the message.
     */
    private Object chosen;

    public MessageDialog(String message) {
        super(new BorderLayout(0, 8));
        messageArea.setText(message);
        messageArea.setEditable(false);
        messageArea.setLineWrap(true);
        messageArea.setWrapStyleWord(true);
        // Made transparent and given the label font so the text looks like a label while still
        // wrapping.
        messageArea.setOpaque(false);
        messageArea.setFont(UIManager.getFont("Label.font"));
        linkRow.setLayout(new BoxLayout(linkRow, BoxLayout.Y_AXIS));
        linkRow.setOpaque(false);
        add(messageArea, BorderLayout.NORTH);
        add(linkRow, BorderLayout.CENTER);
        add(optionRow, BorderLayout.SOUTH);
    }

    public String getMessage() {
        return messageArea.getText();
    }

    public void setMessage(String message) {
        messageArea.setText(message);
    }

    /** Adds the option's button; the default option is the one Enter chooses. */
    public void addOption(final DefaultOption option, boolean isDefault) {
        JButton button = new JButton(option.getText());
        // choose receives this panel; chosen is only set once close is called on it.
        button.addActionListener(e -> option.choose(this));
        optionRow.add(button);
        // A later default option replaces an earlier one.
        if (isDefault) {
            defaultOption = option;
            defaultButton = button;
        }
    }

    public DefaultOption getDefaultOption() {
        return defaultOption;
    }

    /** Shows the mail links under the message, each opening a new mail when clicked. */
    public void setLinks(MailLink[] links) {
        // Old links are removed first, so each call replaces the whole column.
        linkRow.removeAll();
        for (final MailLink link : links) {
            NoticeLabel label = new NoticeLabel(link.getText());
            label.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    link.open();
                }
            });
            linkRow.add(label);
        }
        // Lays the column out again after its children changed.
        linkRow.revalidate();
    }

    /** Fixes the width of the message text and lets it grow from the starting size to fit the wrapped text. */
    public void fitTo(int width, Dimension startSize) {
        // A fixed width with an unbounded height makes the text area wrap at that width before its
        // preferred height is read.
        messageArea.setSize(width, Short.MAX_VALUE);
        int height = Math.max(startSize.height, messageArea.getPreferredSize().height);
        // For width 300 and start size 200 by 50, wrapped text needing 80 gives 300 by 80, while
        // text needing 30 keeps 300 by 50.
        messageArea.setPreferredSize(new Dimension(Math.max(width, startSize.width), height));
        revalidate();
    }

    /** The option that closed the message, or null while it is open. */
    public Object getChosen() {
        return chosen;
    }

    /** Closes the message with the option chosen: the option pane it is shown in, or its own window. */
    public void close(Object option) {
        chosen = option;
        JOptionPane pane = (JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, this);
        if (pane != null) {
            // Setting the pane's value closes the dialog it is shown in. The pane only sees OK,
            // while the real option stays in chosen.
            pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
            return;
        }
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            // Outside an option pane, the window holding the panel is disposed.
            window.dispose();
        }
    }

    @Override
    public void addNotify() {
        super.addNotify();
        boolean ownOptions = SwingUtilities.getAncestorOfClass(JOptionPane.class, this) == null;
        // Inside a JOptionPane the pane's own buttons are used, so this row is hidden.
        optionRow.setVisible(ownOptions);
        // The default button needs a root pane, which exists only once the panel is in a window.
        if (ownOptions && defaultButton != null && getRootPane() != null) {
            getRootPane().setDefaultButton(defaultButton);
        }
    }
}
