/*
 * Centre panel of the overlay. It paints the current step's image as its background, sizes itself
 * to that image, and holds help, show and close buttons at fixed positions. showStep swaps steps
 * by detaching the old step before attaching the new one, then toggles the buttons and reloads the
 * image. A single left click on the bar moves the overlay to the next step.
 */
package icons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class OverlayTopBar extends JComponent implements MouseListener {
    static final String HELP_URL = "http://www.vendor.example/product/helps/sleek-ui/?version=11.2&build=20141220ac&product=app";

    private Icon backgroundIcon;
    private final OverlayButton[] buttons;
    private OverlayStep currentStep;
    final SleekUIOverlay overlay;

    public OverlayStep getCurrentStep() {
        return this.currentStep;
    }


    public OverlayTopBar(SleekUIOverlay overlay) {
        this.overlay = overlay;


        // With a null layout, children are placed only by their setBounds calls, so the hard-coded
        // bounds below are their whole placement.
        this.setLayout(null);

        OverlayButton first = new HelpButton(this);
        OverlayButton second = new ShowOverlayButton(this);
        OverlayButton third = new CloseButton(this);

        third.setToolTipText(Messages.getInstance().getString("Close"));
        buttons = (new OverlayButton[]{first, second, third});
        first.setBounds(540, 12, 78, 21);
        second.setBounds(640, 12, 106, 21);
        third.setBounds(769, 12, 18, 21);

        add(first);
        add(second);
        add(third);

        addMouseListener(this);
    }


    protected void paintComponent(Graphics g) {
        // Nothing is painted until the first showStep has loaded an icon.
        if (this.backgroundIcon != null) {
            this.backgroundIcon.paintIcon(this, g, 0, 0);
        }
    }


    public void showStep(OverlayStep step) {
        // On the first call there is no current step, so nothing is detached.
        if (this.currentStep != null) {
            this.currentStep.detach(this);
        }

        this.currentStep = step;
        // The step must be non-null; a null step throws here, after the old step has already been
        // detached.
        this.currentStep.attach(this);

        setButtonsVisible(step.areButtonsVisible());
        this.backgroundIcon = IconLoader.load(step.getImagePath());
        // The preferred size follows the image, so an 800x100 image gives 800x100; the overlay's
        // doLayout centres the bar using this size.
        setPreferredSize(new Dimension(this.backgroundIcon.getIconWidth(), this.backgroundIcon.getIconHeight()));
        repaint();
    }


    private void setButtonsVisible(boolean visible) {
        for (OverlayButton button : this.buttons)
            button.setVisible(visible);
    }


    public SleekUIOverlay getOverlay() {
        return this.overlay;
    }


    public void mouseClicked(MouseEvent e) {


        // Only a single left click counts. The second event of a double click has a count of 2 and
        // is ignored, so a double click advances just once.
        if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1) {
            this.overlay.refresh();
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
