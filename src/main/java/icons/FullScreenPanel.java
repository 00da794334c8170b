/*
 * Shows a small non-modal dialog with a single Close Full Screen button near the bottom-right of
 * the screen while a component is in full-screen mode. enterFullScreen attaches the shared window
 * tracker to window components and shows the dialog. The tracker calls showFullScreen again on
 * reactivation, and exitFullScreen detaches the tracker and closes the dialog. The static frame
 * holds the current dialog. The enabled flag, cleared when the user closes the dialog window,
 * keeps the dialog hidden until the button's listener sets the flag again.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * This dialog appears when the user wants to return to a "normal"
 * appearing window.
 */
public class FullScreenPanel extends DialogContent {
    /**
     * One tracker is shared by every full-screen window, so the add in enterFullScreen and the
     * remove in exitFullScreen refer to the same listener.
     */
    private static WindowListener windowListener = new FullScreenWindowTracker();
    FullScreenCapable component;
    static ModalDialog frame = null;
    public static boolean enabled = true;

    /**
     * Enter full-screen mode.
     */
    public static void enterFullScreen(FullScreenCapable component) {
        if (component instanceof Window) {
            Window mainFrame = (Window) component;
            mainFrame.addWindowListener(windowListener);
        }

        showFullScreen(component);
    }

    /**
     * Helper method for windowListener to call up the full-screen floating
     * window.
     *
     * @param   component
     */
    static void showFullScreen(FullScreenCapable component) {
        // Any earlier dialog is closed first, even when enabled is false, so at most one dialog
        // stays open.
        if (frame != null) {
            frame.close();
        }

        if (!enabled) {
            return;
        }

        FullScreenPanel panel = new FullScreenPanel(component);

        frame = ModalDialog.create((Component) component, false);
        frame.addWindowListener(new FullScreenCloseListener());
        frame.setTitle(Messages.getInstance().getString("Full Screen"));
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        ((JComponent) frame.getContentPane()).setBorder(null);
        frame.setContent(panel);

        frame.setResizable(false);
        frame.pack();

        Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
        // Example: on a 1920 by 1080 screen, a 200 by 60 dialog is placed at 1670, 970, which is
        // 50 pixels in from the bottom-right corner.
        int x = size.width - frame.getWidth() - 50;
        int y = size.height - frame.getHeight() - 50;

        frame.setLocation(x, y);
        frame.show();
    }

    /**
     * Support method for the window tracker listener.  The full-screen window
     * is closed.
     */
    public static void exitFullScreen(FullScreenCapable comp) {
        if (frame != null) {
            if (comp instanceof Window) {
                Window mainFrame = (Window) comp;
                mainFrame.removeWindowListener(windowListener);
            }

            frame.close();
        }
    }

    FullScreenPanel(FullScreenCapable cmp) {
        component = cmp;

        buildLayout();
    }

    private void buildLayout() {
        setBorder(null);

        JButton button = new JButton(Messages.getInstance().getString("Close Full Screen"));

        button.addActionListener(new CloseFullScreenListener(this));
        add(button);
        setDefaultButton(button);
        setCancelButton(button);
    }
}
