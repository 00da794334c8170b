/*
 * After normal painting, the HTML view pane overlays the owner's hint through the shared
 * HintPainter; columns becomes its row cap.
 */
package icons;

import java.awt.Graphics;

class HintEditorPane extends HtmlViewPane {
  final HintPainter painter;
  final InlineEditor owner;

  HintEditorPane(InlineEditor e, LinkOpener openLink, int columns,
      HintPainter p) {
    super(openLink, columns);
    owner = e;
    painter = p;
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    painter.drawHint(this, g, owner.hint);
  }
}
