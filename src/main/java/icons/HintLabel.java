/*
 * A label paints as usual, then lets the shared HintPainter draw the owner's hint over it.
 */
package icons;

import java.awt.Graphics;

import javax.swing.JLabel;

class HintLabel extends JLabel {
  final HintPainter painter;
  final InlineEditor owner;

  HintLabel(InlineEditor e, HintPainter p) {
    super();
    owner = e;
    painter = p;
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    painter.drawHint(this, g, owner.hint);
  }
}
