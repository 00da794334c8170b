/*
 * A transparent, padded bar holding one unfocusable button, whose subclasses answer hasSelection
 * and allowsEdit and do the opening. refresh sets the bar's enabled state and visibility from
 * those answers and resizes it. The button's listener asks both questions again before calling
 * openInEditor, so an enabled state that is out of date cannot open anything.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A small bar floating over a preview with a button that opens what is previewed in its editor.
 * It is shown only while there is something selected to open, and its button works only while
 * editing is allowed; {@link #refresh()} brings both up to date. The owner places it (its size is
 * its preferred size).
 */
public abstract class BasePreviewPanel extends JPanel {

    private final JButton openButton;

    protected BasePreviewPanel() {
        super(new BorderLayout());
        setOpaque(false);
        setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        openButton = new JButton(Messages.getInstance().translate("Open in Editor"));
        // The button does not take keyboard focus when clicked.
        openButton.setFocusable(false);
        openButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (hasSelection() && allowsEdit()) {
                    openInEditor();
                }
            }
        });
        add(openButton, BorderLayout.CENTER);
        // Sized to its preferred size here and again in refresh, because the owner places the bar
        // without sizing it.
        setSize(getPreferredSize());
    }

    /** Whether there is something to open. */
    protected abstract boolean hasSelection();

    /** Whether opening in the editor is allowed. */
    protected abstract boolean allowsEdit();

    /** Opens what is previewed in its editor. */
    protected abstract void openInEditor();

    /** Shows the bar when there is something to open, and enables its button when allowed. */
    public void refresh() {
        boolean selection = hasSelection();
        // Editing is allowed only when there is a selection, so allowsEdit is not asked when
        // nothing is selected.
        boolean edit = selection && allowsEdit();
        setEnabled(edit);
        openButton.setEnabled(edit);
        setSize(getPreferredSize());
        setVisible(selection);
    }
}
