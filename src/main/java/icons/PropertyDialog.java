/*
 * Tabbed dialog of property pages with OK and Cancel buttons. show only builds the dialog;
 * getResult makes it visible the first time it is called and returns OK (0) or CANCEL (1). A modal
 * dialog blocks inside getResult until it is closed; a modeless one returns at once with the
 * result still CANCEL.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * A dialog of property pages, one tab each, closed with OK or Cancel. It is shown when its result
 * is asked for: 0 after OK, 1 after Cancel or closing.
 */
public class PropertyDialog extends JDialog
{
    public static final int OK = 0;
    public static final int CANCEL = 1;

    private final JTabbedPane pages = new JTabbedPane();

    /**
     * Starts as CANCEL, so closing the window without pressing a button gives 1.
     */
    private int result = CANCEL;

    /**
     * Guards getResult so the dialog is packed and shown only once.
     */
    private boolean shown;

    private PropertyDialog(Window owner, boolean modal)
    {
        // Modal dialogs block every window of the application, not just the owner.
        super(owner, Messages.getInstance().translate("Properties"), modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        // Closing the window disposes the dialog without going through close, so the result stays
        // at its initial value.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton(Messages.getInstance().translate("OK"));
        ok.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                close(OK);
            }
        });
        JButton cancel = new JButton(Messages.getInstance().translate("Cancel"));
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                close(CANCEL);
            }
        });
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(pages, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Pressing Enter in the dialog triggers OK.
        getRootPane().setDefaultButton(ok);
    }

    /** A new dialog over the window of the given component (null for none). */
    public static PropertyDialog show(Component parent, boolean modal)
    {
        // A Window parent is used as the owner directly; any other component gives its window
        // ancestor, and null gives no owner.
        Window owner = parent instanceof Window ? (Window)parent : parent != null ? SwingUtilities.getWindowAncestor(parent) : null;
        return new PropertyDialog(owner, modal);
    }

    /** Adds a page as a tab titled with the page's name. */
    public void addPage(JComponent page)
    {
        // The tab title comes from the page's component name, so pages must be named before they
        // are added.
        pages.addTab(page.getName(), page);
    }

    private void close(int result)
    {
        this.result = result;
        // The result is stored before dispose, so a modal getResult call that unblocks afterwards
        // returns the new value.
        dispose();
    }

    /** Shows the dialog the first time it is asked; a modal dialog returns once it is closed. */
    public int getResult()
    {
        // Later calls do not show the dialog again; they only return the stored result.
        if (!shown)
        {
            shown = true;
            pack();
            // Centres the dialog on its owner, or on the screen when there is no owner.
            setLocationRelativeTo(getOwner());
            setVisible(true);
        }
        return result;
    }
}
