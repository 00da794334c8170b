/*
 * Draws an InlineEditor's hint in grey at the top-left inside a component's insets. It draws
 * nothing while the editor holds text, when the hint is null, or when the owner isn't editable.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;

class HintPainter {
  final InlineEditor owner;
  
  private Color hintColor;

  HintPainter(InlineEditor e) {
    owner = e;
    hintColor = Color.decode("#A0A0A0");
  }

  public void drawHint(JComponent parent, Graphics g, String hint) {
    if (owner.editor.getText().length() > 0) {
      return;
    }
    if (hint == null) {
      return;
    }
    if (!owner.editable)
      return;
    GraphicsState gs = new GraphicsState(g);
    try {
      int x = 0, y = 0;
      Insets insets = parent.getInsets();
      if (insets != null) {
        x += insets.left;
        y += insets.top;
      }
      // The colour is put back on its own in addition to the GraphicsState restore.
      Color c = g.getColor();
      try {
        g.setColor(hintColor);
        // The baseline sits one ascent below the top inset, e.g. inset 5 and ascent 12 draw at y
        // 17.
        y += g.getFontMetrics().getAscent();
        g.drawString(hint, x, y);
      } finally {
        g.setColor(c);
      }
    } finally {
      gs.restore();
    }
  }
}
