/*
 * A multi-line text area caps its scrollable viewport height at owner.columns text lines plus
 * insets. It asks the owning InlineEditor to lay out again whenever its line count changes.
 * Gaining focus records the count, and every document event compares the new count against it.
 */
package icons;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class AutoSizeTextArea extends JTextArea implements FocusListener,
    DocumentListener {

  public AutoSizeTextArea(final InlineEditor e, String text) {
    super(text);
    owner = e;
    getDocument().addDocumentListener(this);
    addFocusListener(this);
  }

  /**
   * Example: font height 16, owner.columns 3 and insets 4+4 give a cap of 56, so a preferred
   * height of 90 is cut to 56 while one of 40 stays.
   */
  public Dimension getPreferredScrollableViewportSize() {
    int h = getFontMetrics(getFont()).getHeight() * owner.columns;
    Insets i = getInsets();
    if (i != null)
      h += i.top + i.bottom; 
    Dimension d = super.getPreferredScrollableViewportSize();
    if (d.height > h)
      d.height = h;
    return d;
  }

  public void removeUpdate(DocumentEvent e) {
    checkLineCount();
  }

  public void insertUpdate(DocumentEvent e) {
    checkLineCount();
  }

  public void changedUpdate(DocumentEvent e) {
    checkLineCount();
  }

  private int lineCount = 0;
  final InlineEditor owner;

  public void focusGained(FocusEvent e) {
    lineCount = getLineCount();
  }

  public void focusLost(FocusEvent e) {
  }

  /**
   * JTextArea.getLineCount counts newline-separated lines, not wrapped rows. The recorded count
   * starts at 0, so the first change made before any focus gain also revalidates.
   */
  private void checkLineCount() {
    int lc = getLineCount();
    if (lc != lineCount) {
      owner.revalidate();
      lineCount = lc;
    }
  }
}
