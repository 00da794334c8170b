/*
 * A read-only, transparent HTML pane takes the look-and-feel label font and colour and mirrors
 * them into body rules of its style sheet. It routes activated links to a LinkOpener through
 * HyperlinkHandler. A positive row count caps the preferred viewport height, so longer content
 * scrolls inside a scroll pane.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;

/*
 * Supports
 * * +fixed-rows maxRows: if the content overflows, scroll bar appears.
 */
class HtmlViewPane extends JEditorPane {

  private final int maxRows;
  
  public HtmlViewPane(LinkOpener link) {
    this(link, 0);
  }
  
  public HtmlViewPane(LinkOpener openLink, int columns) {
    this.maxRows = columns;
    
    // The content type is set first so the document is already an HTMLDocument when the setFont
    // and setForeground overrides add their style rules.
    setContentType("text/html");
    setFont(UIManager.getFont("Label.font"));
    setForeground(UIManager.getColor("Label.foreground"));
    setOpaque(false);
    setEditable(false);
    if (openLink != null) {
      addHyperlinkListener(new HyperlinkHandler(this, openLink));
    }
  }

  /**
   * While the document isn't HTML, only the Swing font changes. Each call appends rules; e.g. a
   * bold 12pt Dialog font adds font-size 12pt, font-family Dialog and font-weight bold.
   */
  public void setFont(Font font) {
    super.setFont(font);
    if (!(getDocument() instanceof HTMLDocument))
      return;
    HTMLDocument doc = (HTMLDocument) getDocument();
    doc.getStyleSheet().addRule("body {font-size:" + font.getSize() + "pt}");
    if (font.getFamily() != null)
      doc.getStyleSheet().addRule("body {font-family:" + font.getFamily() + "}");
    if ((font.getStyle() & Font.ITALIC) != 0)
      doc.getStyleSheet().addRule("body {font-style:italic}");
    if ((font.getStyle() & Font.BOLD) != 0)
      doc.getStyleSheet().addRule("body {font-weight:bold}");
  }

  public void setForeground(Color fg) {
    super.setForeground(fg);
    if (getDocument() instanceof HTMLDocument) {
      ((HTMLDocument) getDocument()).getStyleSheet().addRule("body {color:" + TextUtils2.toHtmlColor(fg) + "}");
    }
  }
  
  @Override
  public Dimension getPreferredScrollableViewportSize() {
    // Zero or negative means no cap. Otherwise, line height 15 with 4 rows and insets 5+5 caps the
    // height at 70.
    if (maxRows <= 0)
      return super.getPreferredScrollableViewportSize();
    
    int h = getFontMetrics(getFont()).getHeight() * maxRows;
    Insets i = getInsets();
    if (i != null)
      h += i.top + i.bottom; 
    Dimension d = super.getPreferredScrollableViewportSize();
    if (d.height > h)
      d.height = h;
    return d;
  }

}
