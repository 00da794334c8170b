/*
 * Shows a modal message dialog over a canvas for subclasses that supply the title, size, text,
 * icon kind and closeability. show blocks until the dialog closes, then reports how it closed
 * through onClosed. NoticePresenter runs these one at a time.
 */
package icons;

import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * A notice shown over a diagram canvas: a titled dialog with a message and the icon of its kind
 * (a JOptionPane message type). A closeable notice has a Close button; any notice also closes with
 * Escape or the window's close box, and then {@link #onClosed(boolean)} is told whether the
 * keyboard closed it.
 */
abstract class NoticeBase {
    private final Canvas canvas;

    protected NoticeBase(Canvas canvas) {
        this.canvas = canvas;
    }

    protected abstract boolean isCloseable();

    /** Called once the notice is closed; keyboard is true when Escape closed it. */
    public abstract void onClosed(boolean keyboard);

    public abstract String getTitle();

    public abstract Dimension getDialogSize();

    public abstract String getMessage();

    /** The JOptionPane message type, which picks the icon. */
    protected abstract int getMessageKind();

    /** Shows the notice centred on the canvas and waits until it is closed. */
    public void show() {
        // An empty options array leaves the pane without any button, so a non-closeable notice can
        // be dismissed only by Escape or the close box.
        Object[] options = isCloseable() ? new Object[] {Messages.getInstance().get("Close")} : new Object[0];
        JOptionPane pane = new JOptionPane(getMessage(), getMessageKind(), JOptionPane.DEFAULT_OPTION, null, options);
        JDialog dialog = pane.createDialog(canvas, getTitle());
        // The size is set after createDialog has packed the dialog, so it replaces the packed
        // size, and centring uses the final size.
        dialog.setSize(getDialogSize());
        dialog.setLocationRelativeTo(canvas);
        dialog.setVisible(true);
        dialog.dispose();
        // Escape leaves JOptionPane.CLOSED_OPTION as the pane's value, while the Close button
        // leaves its label, so only Escape reports true.
        onClosed(Integer.valueOf(JOptionPane.CLOSED_OPTION).equals(pane.getValue()));
    }
}
