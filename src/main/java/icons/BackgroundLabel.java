/*
 * Label that fills its background colour in a strip one font line high behind right-aligned text,
 * then paints the label as usual.
 */
package icons;

import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;

class BackgroundLabel extends JLabel {
    final ViewOptionsPanel owner;

    BackgroundLabel(ViewOptionsPanel panel) {
        this.owner = panel;
    }

    @Override
    public void paint(Graphics g) {
        int width;
        FontMetrics fm = this.getFontMetrics(this.getFont());
        String text = this.getText();
        int sw = text == null ? 0 : fm.stringWidth(text);
        // fill the background behind the right-aligned text before painting it
        g.setColor(this.getBackground());
        // For example, 40 px of text in a 100 px label fills x 60 to 100. Text as wide as the
        // label or wider fills the full width, and null text fills nothing.
        if (sw < this.getWidth()) {
            width = sw;
            g.fillRect(this.getWidth() - width, 0, width, fm.getHeight());
        } else {
            g.fillRect(0, 0, this.getWidth(), fm.getHeight());
        }
        super.paint(g);
    }
}
