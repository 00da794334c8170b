/*
 * Translucent tour overlay installed on a frame's glass pane. It dims the window, centres a top
 * bar that shows one step image at a time, and places round previous and next buttons on either
 * side of it. The constructor builds seven linked steps and shows the first one; the arrow buttons
 * and single clicks move between steps. close removes the overlay and hides the glass pane again
 * if it was hidden at install time. finish also sets the style and theme and fires the app-started
 * event.
 */
package icons;

import com.jidesoft.plaf.office2003.Office2003Painter;
import com.jidesoft.plaf.office2003.Office2003Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class SleekUIOverlay extends JComponent implements ActionListener, MouseListener {
    private final JComponent glassPane;
    /**
     * True when the constructor had to make the glass pane visible, so that close knows to hide it
     * again.
     */
    private boolean hidGlassPane = false;
    /**
     * Pixel space between the top bar and each arrow button; it also adds to the minimum left
     * margin beyond the previous button's width.
     */
    private static final int GAP = 24;
    private static final String CLOSE_ACTION_KEY = "CloseAction";

    private final OverlayTopBar topBar;
    private final JButton previousButton;
    private final JButton nextButton;

    /**
     * Removing the overlay and repainting clears the dimmed area. The flag is reset, so a second
     * close leaves the glass pane's visibility alone.
     */
    void close() {
        glassPane.remove(this);
        glassPane.repaint();

        if (hidGlassPane) {
            glassPane.setVisible(false);
            hidGlassPane = false;
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        // The original colour is restored in finally so that later painting with the same Graphics
        // keeps its colour, even if filling throws.
        Color oldColor = g.getColor();

        try {
            // The background is the translucent black set in the constructor, so filling with it
            // dims the window underneath.
            g.setColor(this.getBackground());
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
        } finally {
            g.setColor(oldColor);
        }
    }

    @Override
    public void doLayout() {
        int w = this.getWidth();
        int h = this.getHeight();
        Dimension topPreferredSize = topBar.getPreferredSize();
        // Centres the bar horizontally; for example, a 1000-wide overlay and an 800-wide bar give
        // x = 100.
        int x = (int) ((w / 2f) - (topPreferredSize.width / 2f));
        // The left edge must leave room for the previous button plus GAP. With a 40-wide button,
        // minX is 64, so x = 100 stays as it is while x = 50 is pushed to 64.
        int minX = previousButton.getPreferredSize().width + GAP;

        if ((x - minX) < 0) x = minX;

        // The bar is centred vertically when it is shorter than the overlay; otherwise it is
        // pinned to the top.
        topBar.setBounds(x, topPreferredSize.height < h ? (int) (h / 2f - topPreferredSize.height / 2f) : 0, topPreferredSize.width, topPreferredSize.height);

        Dimension preferredSize = previousButton.getPreferredSize();
        // The previous button sits GAP pixels to the left of the bar and is centred on the bar's
        // vertical middle.
        previousButton.setBounds(topBar.getX() - GAP - preferredSize.width, (int) (topBar.getY() + topBar.getHeight() / 2f - preferredSize.height / 2f), preferredSize.width, preferredSize.height);

        preferredSize = nextButton.getPreferredSize();
        // The next button sits GAP pixels to the right of the bar, with the same vertical
        // centring.
        nextButton.setBounds(topBar.getX() + topBar.getWidth() + GAP, (int) (topBar.getY() + topBar.getHeight() / 2f - preferredSize.height / 2f), preferredSize.width, preferredSize.height);
    }

    private static final String ICON_PATH = "icons/switchsleekui/";

    private SleekUIOverlay(JComponent glassPane) {
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whenever the window has focus, not only when
        // the overlay itself has it.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CLOSE_ACTION_KEY);
        getActionMap().put(CLOSE_ACTION_KEY, new CloseOverlayAction(this));

        OverlayTray.forceHeavyweightPopup(this);
        this.addMouseListener(this);

        this.glassPane = glassPane;
        this.setLayout(null);

        final Messages messages = Messages.getInstance();

        // Black at 20% opacity, which paintComponent uses to dim the frame.
        setBackground(new Color(0f, 0f, 0f, 0.2f));
        // Placing the overlay in the BorderLayout centre makes it fill the whole glass pane.
        this.glassPane.setLayout(new BorderLayout());
        this.glassPane.add("Center", this);

        // These components must exist before applyStep below, which uses the top bar and both
        // arrow buttons.
        add(topBar = new OverlayTopBar(this));
        add(previousButton = createNavButton(ICON_PATH + "left_button.png", messages.getString("Previous")));
        add(nextButton = createNavButton(ICON_PATH + "right_button.png", messages.getString("Next")));

        previousButton.addActionListener(this);
        nextButton.addActionListener(this);

        // The array order sets the tour order, from the intro through to the ending.
        OverlayStep[] orderedSteps = {createIntroStep(), createActionBarStep(), createBreadcrumbStep(), createMoreSpaceStep(), createProjectBrowserStep(), createToolbarStep(), createEndingStep()};
        linkSteps(orderedSteps);
        // The first step has no previous step, so the previous button starts hidden.
        applyStep(orderedSteps[0]);

        // The overlay cannot show while the glass pane is hidden, so the pane is shown and the
        // change is recorded for close.
        if (!this.glassPane.isVisible()) {
            hidGlassPane = true;
            this.glassPane.setVisible(true);
        }

        this.glassPane.invalidate();
        this.glassPane.validate();
        this.requestFocus();
    }

    /**
     * Advances one step on a click. On the last step there is no next step, so nothing happens and
     * only the ending button leaves the tour.
     */
    void refresh() {
        OverlayStep currentStep = topBar.getCurrentStep();
        OverlayStep next = currentStep.getNext();

        if (next != null) {
            applyStep(next);
        }
    }


    /**
     * Arrow buttons show only where a neighbour exists, so a click on a visible arrow always finds
     * a non-null step in actionPerformed.
     */
    private void applyStep(OverlayStep step) {
        topBar.showStep(step);
        previousButton.setVisible(step.getPrevious() != null);
        nextButton.setVisible(step.getNext() != null);
    }

    /**
     * Links neighbours in both directions, leaving the first step's previous and the last step's
     * next as null. With seven steps, index 0 gets only a next link and index 6 only a previous
     * link.
     */
    private void linkSteps(OverlayStep steps[]) {
        int len = steps.length;
        for (int k = 0; k < len; k++) {
            OverlayStep step = steps[k];

            if (k > 0) {
                step.setPrevious(steps[k - 1]);
            }

            if (k < len - 1) {
                step.setNext(steps[k + 1]);
            }
        }
    }

    /**
     * The intro step hides the top bar's standard buttons; the middle steps show them.
     */
    private OverlayStep createIntroStep() {
        StringBuilder id = new StringBuilder();
        id.append(ICON_PATH);
        id.append("intro.png");
        return new OverlayStep(id.toString(), false);
    }


    private OverlayStep createActionBarStep() {
        StringBuilder id = new StringBuilder();
        id.append(ICON_PATH);
        id.append("action_bar.png");
        return new OverlayStep(id.toString(), true);
    }

    private OverlayStep createProjectBrowserStep() {
        StringBuilder id = new StringBuilder();
        id.append(ICON_PATH);
        id.append("project_browser.png");
        return new OverlayStep(id.toString(), true);
    }

    private OverlayStep createToolbarStep() {
        StringBuilder id = new StringBuilder();
        id.append(ICON_PATH);
        id.append("toolbar.png");
        return new OverlayStep(id.toString(), true);
    }

    private OverlayStep createMoreSpaceStep() {
        StringBuilder id = new StringBuilder();
        id.append(ICON_PATH);
        id.append("more_space.png");
        return new OverlayStep(id.toString(), true);
    }

    private OverlayStep createBreadcrumbStep() {
        StringBuilder id = new StringBuilder();
        id.append(ICON_PATH);
        id.append("breadcrumb.png");
        return new OverlayStep(id.toString(), true);
    }

    /**
     * The ending step also hides the standard buttons and adds its own finish button instead.
     */
    private OverlayStep createEndingStep() {
        StringBuilder id = new StringBuilder();
        id.append(ICON_PATH);
        id.append("ending.png");
        return new EndingStep(id.toString(), this);
    }


    /**
     * Closes first, then sets style 1 and the first available theme, and finally fires the
     * app-started event.
     */
    void finish() {
        close();

        AppContext2.getInstance().getSettings().setStyle((byte) 1);

        // The cast assumes the painter instance is an Office2003Painter.
        final Collection themes = ((Office2003Painter) Office2003Painter.getInstance()).getAvailableThemes();

        // only the first available theme is applied
        for (Iterator it = themes.iterator(); it.hasNext(); ) {
            final Office2003Theme t = (Office2003Theme) it.next();

            AppContext2.getInstance().getSettings().setThemeName(t.getThemeName());
            break;
        }

        // This fires even when no theme is available, in which case the theme name is left
        // unchanged.
        Application.getInstance().fireAppStarted();
    }

    /**
     * The button shows only its icon, with no border or filled background and a hand cursor.
     * RoundButton limits its click area to the ellipse inside its bounds.
     */
    private JButton createNavButton(String id, String tooltip) {
        JButton b = new RoundButton(this, IconLoader.load(id));
        b.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        b.setBorder(null);
        b.setContentAreaFilled(false);
        b.setToolTipText(tooltip);
        return b;
    }

    /**
     * Only a glass pane that is a JComponent can host the overlay; for any other pane nothing
     * happens. The new instance need not be kept, because its constructor adds it to the glass
     * pane.
     */
    public static void install(JFrame f) {
        Component gp = f.getGlassPane();

        if (gp instanceof JComponent) {

            new SleekUIOverlay((JComponent) gp);

        }
    }

    /**
     * The source's identity tells the two arrow buttons apart; any other source is ignored.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        if (source == previousButton) {
            OverlayStep previous = topBar.getCurrentStep().getPrevious();
            applyStep(previous);
        }
        else if (source == nextButton) {
            OverlayStep next = topBar.getCurrentStep().getNext();
            applyStep(next);
        }
    }

    public void mouseClicked(MouseEvent e) {

        // A single left click on the dimmed area also advances the tour; topBar.getOverlay()
        // returns this same overlay, so this is a direct call to refresh.
        if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1) {
            SleekUIOverlay overlay = this.topBar.getOverlay();
            overlay.refresh();
        }

    }


    public void mousePressed(MouseEvent e) {
    }


    public void mouseReleased(MouseEvent e) {
    }


    public void mouseEntered(MouseEvent e) {
    }


    public void mouseExited(MouseEvent e) {
    }
}
