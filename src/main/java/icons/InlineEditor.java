/*
 * A panel shows a value in a view card (a label, or an HTML pane in multi-line modes) and swaps to
 * an edit card (a text field or wrapping text area) through a CardLayout. A qualifying click calls
 * onEditRequested, and showEditor saves the text, flips cards, records the editor in the static
 * activeEditor and queues OutsideClickInstaller. Enter, permanent focus loss, a click outside the
 * editor or stopEditing lead to commitEdit, which consults applyEdit and the overridable hooks.
 * Escape leads to cancelEdit, which restores the saved text and calls onEditEnded. Either way,
 * closing removes the outside-click listener and shows the view card again.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public abstract class InlineEditor extends JPanel implements MouseListener {

  // view state
  private final JLabel viewLabel;
  /**
   * Exactly one of viewLabel and viewPane is non-null: the label in Single mode, this pane in
   * Multi and SingleEdit_MultiDisplay.
   */
  private final HtmlViewPane viewPane;
  /**
   * A JTextField in Single mode, otherwise a JTextArea (an AutoSizeTextArea when columns is
   * positive).
   */
  final JTextComponent editor;
  /**
   * These are the two cards; when columns is positive they are scroll panes wrapping viewPane and
   * the text area.
   */
  private final JComponent viewComponent, editComponent;
  private JPanel cards;
  /**
   * The outline in paintComponent is drawn when any of these flags is set and the editor is
   * editable.
   */
  private boolean hovered, selected, active;
  
  /**
   * Null leaves the height reported by the layout; otherwise it overrides the minimum, maximum and
   * preferred heights.
   */
  private Integer fixedHeight;
  boolean editable = true;
  final EditMode mode;
  /**
   * Drawn in grey by HintPainter while the editor text is empty. A non-null hint also lets a
   * single click open an empty editor.
   */
  String hint;
  
  // edit state
  boolean editing = false;
  /**
   * The editor text captured when editing starts: commitEdit compares against it and cancelEdit
   * restores it.
   */
  private String savedText;
  /**
   * Set by OutsideClickInstaller, removed and cleared when an edit is committed or cancelled.
   */
  AWTEventListener outsideClickListener;
  private CardLayout cardLayout;
  private boolean outlined = true;
  /**
   * In multi-line modes a positive value is the row cap of both cards and switches on scroll panes
   * and AutoSizeTextArea.
   */
  final int columns;

  public InlineEditor(EditMode mode) {
    this("", mode, (LinkOpener) null);
  }

  // auto-sized text
  public InlineEditor(int columns) {
    this("", EditMode.Multi, columns, (LinkOpener) null);
  }
  
  public InlineEditor(EditMode mode, int columns, LinkOpener openLink) {
    this("", mode, columns, openLink);
  }
  
  public InlineEditor(EditMode mode, LinkOpener openLink) {  
    this("", mode, openLink);
  }
  
  public InlineEditor(String text, EditMode mode, LinkOpener openLink) {
    this(text, mode, 0, openLink);
  }
    
  private InlineEditor(final String text, final EditMode mode, final int columns, LinkOpener openLink) {
    this.mode = mode;
    this.columns = columns;
    
    cards = new JPanel();
    cards.setOpaque(false);
    cardLayout = new CardLayout(0, 0);
    cards.setLayout(cardLayout);
    JComponent viewComp;
    JComponent editComp;
    final HintPainter painter = new HintPainter(this);
    if (!isMultiLine()) {
      viewPane = null;
      viewLabel = new HintLabel(this, painter);
      viewLabel.setVerticalAlignment(SwingConstants.TOP);
      editor = new JTextField(text);
      viewComp = viewLabel;
      editComp = editor;
    } else {
      viewLabel = null;
      viewPane = new HintEditorPane(this, openLink, this.columns, painter);
      JTextArea area;
      // AutoSizeTextArea reads columns from this editor to cap its height and revalidates the
      // panel when its line count changes.
      if (this.columns > 0) {
        area = new AutoSizeTextArea(this, text);
      } else {
        area = new JTextArea(text);
      }
      area.setLineWrap(true);
      area.setWrapStyleWord(true);
      editor = area;
      if (this.columns > 0) {
        JScrollPane viewScroll = new JScrollPane(viewPane);
        JScrollPane editScroll = new JScrollPane(area);
        // Both scroll panes and their viewports are made transparent so the non-opaque panel and
        // view stay see-through.
        viewScroll.setOpaque(false);
        viewScroll.getViewport().setOpaque(false);
        editScroll.setOpaque(false);
        editScroll.getViewport().setOpaque(false);
        viewComp = viewScroll;
        editComp = editScroll;
      } else {
        viewComp = viewPane;
        editComp = area;
      }
    }
    viewComponent = viewComp;
    editComponent = editComp;
    updateView(text);
    viewComp.setBorder(BorderFactory.createEmptyBorder(4, 2, 4, 2));
    // When the edit card is the editor itself, the border set on it below replaces this one; only
    // inside a scroll pane does the editor keep it.
    editor.setBorder(viewComp.getBorder());
    cards.add(viewComp, "view");
    cards.add(editComp, "edit");
    editor.addKeyListener(new EditKeyHandler(this));
    editor.addFocusListener(new EditFocusHandler(this));
    setOpaque(false);
    setLayout(new BorderLayout());
    add(cards, BorderLayout.CENTER);
    cards.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
    viewComp.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    editComp.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    // The HTML pane handles mouse events itself, so clicks over it would not reach the panel's
    // listener without this second registration.
    addMouseListener(this);
    if (isMultiLine())
      viewPane.addMouseListener(this);
  }

  /**
   * SingleEdit_MultiDisplay counts as multi-line, so it also gets the text area and HTML view.
   */
  private final boolean isMultiLine() {
    return mode == EditMode.Multi || mode == EditMode.SingleEdit_MultiDisplay;
  }

  public void setHint(String hint) {
    this.hint = hint;
  }

  protected final String getHint() {
    return hint;
  }

  protected final boolean getEditable() {
    return editable;
  }

  /**
   * In multi-line modes this returns the pane's serialized HTML, wrapper and escaping included,
   * not the plain text held by the editor.
   */
  public String getText() {
    if (isMultiLine())
      return viewPane.getText();
    else
      return viewLabel.getText();
  }

  /**
   * @param cancelIfEditing
   *        false if there is no need to cancel current edit in process. true
   *        to cancel.
   */
  public void setText(String text, boolean cancelIfEditing) {
    // View and editor are both updated. When cancelling during an edit, savedText is replaced
    // first, so the cancel restores the new text rather than the pre-edit text; when not editing,
    // cancelEdit does nothing.
    updateView(text);
    editor.setText(text);
    if (cancelIfEditing) {
      if (editing)
        savedText = text;
      cancelEdit();
    }
  }

  public void resetCaret() {
    // Only the scrolled view has a caret worth moving; position 0 scrolls it back to the top.
    if (isMultiLine() && columns > 0) {
      viewPane.setCaretPosition(0);
    }
  }

  public void addDocumentListener2(DocumentListener l) {
    editor.getDocument().addDocumentListener(l);
  }

  /**
   * The null checks matter because JPanel's constructor installs look-and-feel colours and font
   * through these overrides before the fields are assigned; the panel's own foreground is left
   * unchanged.
   */
  public void setForeground(Color fg) {
    if (viewLabel != null)
      viewLabel.setForeground(fg);
    if (viewPane != null)
      viewPane.setForeground(fg);
    if (editor != null)
      editor.setForeground(fg);
  }

  public void setBackground(Color bg) {
    if (viewLabel != null)
      viewLabel.setBackground(bg);
    if (viewPane != null)
      viewPane.setBackground(bg);
  }

  /**
   * The editor gets getFont(), which is the font just stored by super.setFont.
   */
  public void setFont(Font font) {
    super.setFont(font);
    if (viewLabel != null)
      viewLabel.setFont(font);
    if (viewPane != null)
      viewPane.setFont(font);
    if (editor != null)
      editor.setFont(getFont());
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (!outlined)
      return;
    // The outline surrounds the view card. Its bounds are shifted by each ancestor's position up
    // to this panel; e.g. a card at (0,0) in cards placed at (3,2) yields a rectangle at (3,2).
    // Width and height minus 1 keep the right and bottom edges inside.
    if (editable && (hovered || selected || active)) {
      JComponent c = viewComponent;
      Rectangle r = c.getBounds();
      Container p = c.getParent();
      while (p != null && p != this) {
        r.x += p.getX();
        r.y += p.getY();
        p = p.getParent();
      }
      Color color = g.getColor();
      g.setColor(Color.decode("#C0C0C0"));
      Graphics2D g2 = (Graphics2D) g;
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_ON);
      g2.drawRoundRect(r.x, r.y, r.width - 1, r.height - 1, 8, 8);
      g.setColor(color);
    }
  }

  
  /**
   * Set by a qualifying press and consumed by the following click, so a click opens the editor
   * only after a press that qualified.
   */
  private boolean armedForEdit = false;
  
  public void mouseClicked(MouseEvent e) {
    if (armedForEdit) {
      onEditRequested();
      armedForEdit = false;
    }
  }
  
  @Override
  public void mousePressed(MouseEvent e) {
    armedForEdit = false;
    if (editable && outlined) {
      /*
       * Allow single click to activate editor
       * if no text is yet set.
       */
      if (hint != null && editor.getText().length() == 0 ||
          e.getClickCount() > 1) {
        armedForEdit = true;
      }
    }
  }
  
  public void mouseReleased(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
    hovered = true;
    repaint();
  }

  public void mouseExited(MouseEvent e) {
    hovered = false;
    repaint();
  }

  public boolean isEditing() {
    return editing;
  }

  /** The editor whose edit is in progress, or null. */
  private static InlineEditor activeEditor;

  /** Commits the edit in progress, if an inline editor is editing. */
  public static void stopEditing() {
    if (activeEditor != null) {
      activeEditor.commitEdit();
    }
  }

  public void startEditing() {
    showEditor();
  }

  protected void onEditRequested() {
    showEditor();
  }

  /**
   * The text is saved before the card flip. Zeroing the view card's preferred size lets the
   * CardLayout, which takes the largest card, size the panel to the editor. The listener is
   * installed on a later event-queue turn so the click being dispatched now, which opened the
   * editor, is not seen by it.
   */
  private void showEditor() {
    savedText = editor.getText();
    cardLayout.show(cards, "edit");
    editor.requestFocus();
    editor.selectAll();
    editing = true;
    activeEditor = this;
    viewComponent.setPreferredSize(new Dimension(0, 0));
    SwingUtilities.invokeLater(new OutsideClickInstaller(this));
  }

  /**
   * Returning false lets an outside press or click pass through without ending the edit.
   */
  protected boolean acceptsPress(MouseEvent e) {
    return true;
  }

  /**
   * Decides the outcome when unchanged text doesn't reach applyEdit; false keeps the editor open.
   */
  protected boolean shouldCommit() {
    return true;
  }

  /**
   * Decides the outcome when changed text was emptied and allowsEmpty is false. True closes the
   * editor with the view showing the empty text without calling applyEdit.
   */
  protected boolean shouldDiscard() {
    return false;
  }

  /**
   * Receives the trimmed text; true ends the edit, and false keeps the editor open and still
   * registered as active.
   */
  protected abstract boolean applyEdit(String newValue);

  /**
   * Called by cancelEdit before the view card returns; commitEdit doesn't call it.
   */
  protected abstract void onEditEnded();

  /**
   * True sends unchanged text through applyEdit as well.
   */
  protected boolean isStrict() {
    return false;
  }

  protected boolean allowsEmpty() {
    return true;
  }

  /**
   * Example: saved text Order, the user clears it and allowsEmpty is false, so the text counts as
   * changed and emptied, and shouldDiscard decides. If the outcome is false, editing stays true
   * and the edit card and outside-click listener remain.
   */
  void commitEdit() {
    if (editing) {
      String oldValue = savedText;
      // Surrounding whitespace is dropped before comparing and applying, so entering only spaces
      // counts as empty.
      String newValue = editor.getText().trim();
      boolean commit;
      boolean wasChanged = !ElementNamer.areEqual(oldValue, newValue, true);
      boolean wasEmptied = newValue.length() == 0;
      if ((wasChanged || isStrict()) && (!wasEmptied || allowsEmpty())) {
        commit = applyEdit(newValue);
      } else if (!wasChanged) {
        commit = shouldCommit();
      } else {
        commit = shouldDiscard();
      }
      if (commit) {
        updateView(newValue);
        if (editor != null) {
          viewComponent.setPreferredSize(null);
          cardLayout.show(cards, "view");
        }
        // Toolkit ignores a null listener, which is the case when the installer hasn't run yet.
        Toolkit.getDefaultToolkit().removeAWTEventListener(outsideClickListener);
        outsideClickListener = null;
        editing = false;
        if (activeEditor == this) {
          activeEditor = null;
        }
      }
    }
  }

  /**
   * The view is not touched, so it keeps showing the last committed or set text.
   */
  public void cancelEdit() {
    if (editing) {
      if (editor != null) {
        editor.setText(savedText == null ? "" : savedText);
        savedText = null;
      }
      onEditEnded();
      if (editor != null) {
        viewComponent.setPreferredSize(null);
        cardLayout.show(cards, "view");
      }
      Toolkit.getDefaultToolkit().removeAWTEventListener(outsideClickListener);
      outsideClickListener = null;
      editing = false;
      if (activeEditor == this) {
        activeEditor = null;
      }
    }
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public boolean isEditable() {
    return editable;
  }

  private void updateView(String text) {
    // Null is shown as empty text.
    if (text == null)
      text = "";
    if (isMultiLine()) {
      renderHtml(text, viewPane);
    } else {
      viewLabel.setText(text);
    }
  }

  /**
   * The text is escaped (line breaks become &lt;br&gt;) before being wrapped in html/body, so
   * markup in the value is not rendered as markup.
   */
  public static void renderHtml(String text, JEditorPane pane) {
    text = StringEscaper.escapeText(text);
    pane.setText("<html><body>" + text + "</body>" + "</html>");
  }

  static void openLink(String link, Component parent, LinkOpener openLink) {
    // Links the LinkOpener recognises go through openUrl, with an error dialog if it returns
    // false; any other link goes to the browser.
    boolean isLocal = openLink.isUrl(link);
    if (isLocal) {
      if (!openLink.openUrl(link)) {
        Dialogs.showMessage(parent, Messages.getInstance().format("Failed to open the URL\n{0}",link), 
            Messages.getInstance().text("Open URL"), JOptionPane.ERROR_MESSAGE);
      }
    } else {
      BrowserLauncher.open(link, parent);
    }
  }

  public void setFixedHeight(int h) {
    this.fixedHeight = h;
  }
  
  public Dimension getMinimumSize() {
    Dimension d = super.getMinimumSize();
    if (fixedHeight != null)
      d.height = fixedHeight;
    else
    if (columns > 0) {
      return getPreferredSize();
    }
    return d;
  }
  
  public Dimension getMaximumSize() {
    Dimension d = super.getMaximumSize();
    if (fixedHeight != null)
      d.height = fixedHeight;
    return d;
  }
  
  public Dimension getPreferredSize() {
    Dimension d = super.getPreferredSize();
    if (fixedHeight != null)
      d.height = fixedHeight;
    return d;
  }

  /**
   * False also stops clicks from arming editing, since mousePressed checks outlined.
   */
  public void setOutlined(boolean outlined) {
    this.outlined = outlined;
  }
  
}
