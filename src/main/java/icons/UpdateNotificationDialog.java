/*
 * Shows a small undecorated, non-focusable notice at the owner's bottom-right corner saying
 * projects have new revisions, with an update link that runs a supplied action. The static
 * instance tracks the current notice. show dismisses it, then builds a new one that slides open
 * and starts a 15-second timer that slides it closed. The close button, the link, a finished
 * collapse and dismissCurrent all end in dismiss, which cancels the animation and timer and clears
 * the instance.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.Timer;

public class UpdateNotificationDialog extends JDialog {
    static UpdateNotificationDialog instance = null;
    /**
     * Static, shared by whichever notice is current; dismiss on any notice stops it.
     */
    private static Timer autoCloseTimer;
    private SlideAnimationThread animation;

    private UpdateNotificationDialog(Frame owner, String currProject, String[] projects, Runnable action) {
        super(owner, "Notification", false);
        setUndecorated(true);
        setFocusable(false);
        // A non-focusable window state keeps the notice from taking focus from the owner when it
        // appears.
        setFocusableWindowState(false);
        setBackground(Color.WHITE);

        Container c = getContentPane();
        if (c instanceof JComponent) {
            JComponent p = (JComponent) c;
            p.setBorder(BorderFactory.createEtchedBorder());
        }
        JPanel topPanel = new JPanel();
        topPanel.setBackground(new Color(224, 224, 224));
        topPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        IconButton btnClose = new IconButton(IconLoader.loadIcon("icons/VPUML/toolbar/CloseSmall.png"));
        btnClose.addActionListener(new CloseNotificationAction(this));
        topPanel.add(btnClose);
        getContentPane().add(topPanel, BorderLayout.NORTH);

        JTextPane msgPane = new JTextPane();
        msgPane.setBorder(BorderFactory.createEmptyBorder(10, 5, 15, 5));
        msgPane.setEditable(false);
        msgPane.setContentType("text/html");
        msgPane.setBackground(Color.WHITE);

        Font f = msgPane.getFont();
        f = f.deriveFont(14f);
        msgPane.setFont(f);

        msgPane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, true);

        msgPane.addHyperlinkListener(new NotificationHyperlinkListener(this, action));

        // Example: currProject "A" with projects {"B", "C"} gives Project "A", "B", "C" has new
        // revision. Only a current project with a null array uses the generic sentence.
        if (currProject != null && projects == null) {
            msgPane.setText("New revision(s) is available in server. Please <a href=\"update\">update</a>.");
        }
        else {
            StringBuffer projectsName = new StringBuffer();
            if (currProject != null) {
                projectsName.append("\"").append(currProject).append("\"");
            }
            if (projects != null) {
                for (String p : projects) {
                    if (projectsName.length() > 0) {
                        projectsName.append(", ");
                    }
                    projectsName.append("\"").append(p).append("\"");
                }
            }
            msgPane.setText("Project " + projectsName.toString() +
                    " has new revision in server. Please <a href=\"update\">Update</a>.");
        }
        getContentPane().add(msgPane, BorderLayout.CENTER);

        pack();
        // The owner gets a listener that repositions this notice whenever the owner moves or is
        // resized.
        owner.addComponentListener(new NotificationRepositionListener(this));
        positionNearOwner();
        // The packed size is the animation target; the height is set to 1 so the notice starts
        // collapsed and then grows.
        Dimension size = getSize();
        setSize(size.width, 1);
        startAnimation(size, true);
    }

    final void startAnimation(Dimension targetSize, boolean expand) {
        animation = new SlideAnimationThread(this, expand, targetSize);
        animation.start();
    }

    protected void positionNearOwner() {
        Window owner = getOwner();
        Point p = owner.getLocationOnScreen();

        int rightX = p.x + owner.getWidth();
        int bottomY = p.y + owner.getHeight();
        // Example: an owner at (100, 50) sized 800 by 600 gives the corner (900, 650), and a 300
        // by 120 notice lands at (599, 529). For a maximized frame, the corner is clamped to the
        // usable screen bounds, which leave out areas such as a taskbar.
        if (owner instanceof JFrame && ((JFrame) owner).getExtendedState() == Frame.MAXIMIZED_BOTH) {
            Rectangle rect = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
            if (rect.intersects(owner.getBounds())) {
                int right = rect.x + rect.width;
                int bottom = rect.y + rect.height;
                if (rightX > right) {
                    rightX = right;
                }
                if (bottomY > bottom) {
                    bottomY = bottom;
                }
            }
        }
        setLocation(rightX - getWidth() - 1,
                bottomY - getHeight() - 1);
    }

    /**
     * Repeat calls find the fields already null and only hide the notice again. instance is
     * cleared only if it still points here, so an older notice cannot clear a newer one.
     */
    final void dismiss() {
        setVisible(false);
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        if (autoCloseTimer != null) {
            autoCloseTimer.stop();
            autoCloseTimer = null;
        }
        if (instance == this) {
            instance = null;
        }
    }

    public static void dismissCurrent() {
        if (instance != null) {
            instance.dismiss();
        }
    }

    public static void show(Frame owner, String currProject, String[] projects, Runnable action) {

        dismissCurrent();
        UpdateNotificationDialog instance = new UpdateNotificationDialog(owner, currProject, projects, action);
        UpdateNotificationDialog.instance = instance;
        instance.setVisible(true);

        // 15000 ms, fired once; the listener then starts a collapse rather than closing the notice
        // at once.
        autoCloseTimer = new Timer(15000, new NotificationTimeoutListener());
        autoCloseTimer.setRepeats(false);
        autoCloseTimer.start();
    }
}
