/*
 * Draws the table's column header and lets the user rename a column in place. paint shows each
 * column's title, or a placeholder when the title is empty. getColumnAt finds the column under an
 * x coordinate. editColumn opens an inline text editor over a column. getColumnAt, layoutEditor
 * and paint all find column positions the same way: they start at twice the zoomed line width and
 * add each column's width times the zoom. selectedColumn and editor are set together when editing
 * starts, and ColumnNameEditorListener clears both. While an editor exists, doLayout repositions
 * it, and paint skips the selected column's title so the text is not drawn twice.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class ColumnHeader extends TableHeader {

  /**
   * One listener object receives both click and motion events, so double-clicks on the header
   * reach editColumnAt.
   */
  public ColumnHeader (WebTableView tbl_) {
    super(tbl_);
    ColumnHeaderMouseListener hdl = new ColumnHeaderMouseListener(this, tbl_);
    addMouseListener(hdl);
    addMouseMotionListener(hdl);
  }

  @Override
  public int getHeaderHeight () {
    return HEADER_HEIGHT;
  }

  @Override
  public TableColumn getColumnAt (int x, int y) {
    Canvas canvas = view.getCanvas();
    if (canvas == null) {
      return null;
    }
    double zoom = view.getZoom();
    double lineWidth = 2 * zoom;
    ArrayList columns = view.getColumns();
    double padding = TEXT_PADDING * zoom;
    double left = lineWidth * 2;
    for (Iterator it = columns.iterator(); it.hasNext(); ) {
      TableColumn column = (TableColumn) it.next();
      column.getText();
      double right = left + (column.getWidth() * zoom);
      if (left <= x && x <= right) {
        return column;
      }
      left += column.getWidth() * zoom;
    }
    return null;
  }

  void setSelectedColumn (TableColumn column) {
    selectedColumn = column;
  }

  private TableColumn getSelectedColumn () {
    return selectedColumn;
  }

  /**
   * Keeps the field and the overlay in step; ColumnNameEditorListener passes null here to end
   * editing.
   */
  void setEditor (TextEditor2 editor) {
    this.editor = editor;
    editorPanel.setEditor(editor);
  }

  private TextEditor2 getEditor () {
    return this.editor;
  }

  public boolean hasEditor () {
    return getEditor() != null;
  }

  @Override
  public void editColumn (TableColumn column_, Integer row_) {
    Canvas c = view.getCanvas();
    if (c == null) {
      return;
    }
    for (Iterator i = view.getColumns().iterator(); i.hasNext(); ) {
      TableColumn candidate = (TableColumn) i.next();
      String text = candidate.getText();
      if (column_ != candidate) {
        continue;
      }
      if (view.canEditText()) {
        IntegerFormatter formatter = new IntegerFormatter(row_);
        ColumnNameEditorListener hdl = new ColumnNameEditorListener(this, formatter, text, candidate);
        TextEditor2 e = InlineEditorFactory.create().open((EditCallback) hdl, view.getTextFont().deriveFont((float) EDITOR_FONT_SIZE),
                formatter.format(text), (JComponent) c, (JComponent) view, c);
        setSelectedColumn(candidate);
        setEditor(e);
        layoutEditor();
      }
      break;
    }
  }

  @Override
  public void doLayout () {
    super.doLayout();
    if (getEditor() != null) {
      layoutEditor();
    }
  }

  /**
   * Requires a non-null editor: doLayout calls this only when one exists, and editColumn calls it
   * right after setEditor. The editor is placed at the selected column's left edge plus padding,
   * centred vertically, in canvas coordinates. It is at least as wide as the column minus the
   * padding and at least one text line high. If the selected column is no longer in the list,
   * nothing is placed.
   */
  final void layoutEditor () {
    TextEditor2 e = getEditor();
    e.setZoom(view.getZoom());
    Dimension sz = e.getPreferredSize();
    Canvas canvas = view.getCanvas();
    double zoom = view.getZoom();
    double lineWidth = 2 * zoom;
    ArrayList columns = view.getColumns();
    double padding = TEXT_PADDING * zoom;
    double left = lineWidth * 2;
    for (Iterator it = columns.iterator(); it.hasNext(); ) {
      TableColumn column = (TableColumn) it.next();
      double right = left + (column.getWidth() * zoom);
      if (getSelectedColumn() != column) {
        left += column.getWidth() * zoom;
        continue;
      }
      FontMetrics m = getFontMetrics(view.getTextFont().deriveFont((float) (EDITOR_FONT_SIZE * zoom)));
      // With a header height of 24 and a font height of 16, top = 4, which centres the text line.
      double top = (getHeight() - m.getHeight()) / 2.0;
      double textHeight = m.getHeight();
      Point p = SwingUtilities.convertPoint(this, (int) (left + padding), (int) top, canvas);
      editorPanel.placeEditor(e, p.x, p.y, Math.max(sz.width, (int) ((right - left) - padding)), Math.max(sz.height, (int) textHeight));
      break;
    }
  }

  @Override
  public void paint (Graphics gr_) {
    if (gr_ instanceof Graphics2D) {
      Graphics2D g2 = PaintUtils.prepare((Graphics2D) gr_, view);
      Color background = PaintUtils.getHeaderBackground(view);
      double zoom = view.getZoom();
      double lineWidth = 2 * zoom;
      g2.setColor(background);
      // The fill is inset by the zoomed line width so the background stays inside the table
      // border.
      g2.fill(new Rectangle2D.Double(lineWidth * 1.5, lineWidth * 2, getWidth() - (lineWidth * 4), getHeight() - (lineWidth * 4)));
      ArrayList columns = view.getColumns();
      double padding = TEXT_PADDING * zoom;
      double left = lineWidth * 2;
      for (Iterator it = columns.iterator(); it.hasNext(); ) {
        TableColumn column = (TableColumn) it.next();
        String text = column.getText();
        g2.setFont(view.getFontFor(text).deriveFont((float) (FONT_SIZE * zoom)));
        FontMetrics metrics = g2.getFontMetrics();
        // The selected column is skipped while it is being edited, because the inline editor shows
        // that text.
        if (column != getSelectedColumn()) {
          if (text == null || text.length() == 0) {
            // This works out to column width × zoom − padding − 2 × line width. At zoom 1 with
            // width 100, that is 100 − 6 − 4 = 90. The last column loses 6 more, giving 84.
            double placeholderWidth = (left + (column.getWidth() * zoom)) - left - padding - (lineWidth * 2);
            if (columns.indexOf(column) == columns.size() - 1) {
              placeholderWidth = placeholderWidth - (lineWidth * 3);
            }
            Color placeholderColor = PaintUtils.getPlaceholderColor(view);
            PaintUtils.paintPlaceholder(g2, left + padding, (getHeight() - (FONT_SIZE * zoom)) / 2.0, placeholderWidth, FONT_SIZE * zoom, placeholderColor);
          }
          else {
            // The title is clipped to the column width minus the left padding.
            text = PaintUtils.clipText(text, (left + (column.getWidth() * zoom)) - left - padding, metrics);
            g2.setColor(PaintUtils.getTextColor((StyledView) view));
            // The baseline is the vertical centre plus half the font height minus the descent, so
            // the text sits centred in the header.
            g2.drawString(text, (float) (left + padding), (float) ((getHeight() / 2.0) + (metrics.getHeight() / 2.0) - metrics.getDescent()));
          }
        }
        left += column.getWidth() * zoom;
      }
    }
  }

  private static final int FONT_SIZE = 12;

  private static final int EDITOR_FONT_SIZE = 12;

  private static final int TEXT_PADDING = 6;

  private static final int HEADER_HEIGHT = 24;

  private TableColumn selectedColumn;

  private TextEditor2 editor;

  protected final EditorOverlay editorPanel = new EditorOverlay();

}
