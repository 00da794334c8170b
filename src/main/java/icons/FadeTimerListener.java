/*
 * Advances a FadeNotice's fade once per timer tick and takes the notice off its parent when it is
 * done.
 */
package icons;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeTimerListener implements ActionListener {
    final FadeNotice label;

    FadeTimerListener(FadeNotice label) {
        this.label = label;
    }

    public void actionPerformed(ActionEvent e) {
        // Fade accelerates on every tick; the notice removes itself once invisible
        label.alpha -= 0.1f * label.fadeStep;
        // From alpha 0.8 the drops are 0.1, 0.12, 0.144, 0.173 and 0.207, leaving about 0.056; the
        // sixth tick goes below zero, so the notice lasts about 0.6 s.
        label.fadeStep *= 1.2f;

        // Removing the notice instead of repainting it keeps a negative alpha away from
        // AlphaComposite.derive, which rejects one.
        if (label.alpha <= 0) {
            label.fadeTimer.stop();

            Container parent = label.getParent();
            if (parent != null) {
                parent.remove(label);
                parent.repaint(label.getX(), label.getY(), label.getWidth(),
                    label.getHeight());
            }
        } else {
            label.repaint();
        }
    }
}
