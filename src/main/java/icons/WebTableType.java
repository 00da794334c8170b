/*
 * Shape type "WFWebTable". It creates WebTableView views and TableHeaderHighlight highlights, and
 * paints the grid. The grid has light-gray row separators starting below the header, an optional
 * dashed guide for a new row, a header bottom line, and vertical column separators in the grid
 * colour.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

public class WebTableType extends TableType {

  public WebTableType () {
    super("WFWebTable");
  }

  @Override
  public ShapeView createView(Canvas canvas) {
    return new WebTableView(canvas, this);
  }

  @Override
  protected TableHighlight createHighlight(Graphics2D gr_, ShapeView sv_, boolean inSlot_) {
    return new TableHeaderHighlight(this, gr_, sv_, inSlot_);
  }

  @Override
  protected boolean usesHighlight() {
    return true;
  }

  @Override
  public void paintGrid(Graphics2D gr_, TableView view_) {
    double fullWidth = view_.getWidth();
    double fullHeight = view_.getHeight();
    Color lineColor = PaintUtils.getGridColor(view_);
    double zoom = view_.getZoom();
    double borderWidth = 2.0 * zoom;
    TableHeader hdr = view_.getHeader();
    double headerBottom;
    if (hdr != null && hdr.isVisible()) {
      headerBottom = hdr.getHeaderHeight() * zoom;
    }
    else {
      headerBottom = 0.0;
    }
    ArrayList rows = view_.getRows();
    // Starts one border width above the header bottom, then adds each zoomed row height. At zoom 1
    // with a header of 24, borderWidth is 2 and the start is 22, so two rows of 30 get lines at 52
    // and 82.
    double rowY = headerBottom - borderWidth;
    gr_.setColor(new Color(224, 224, 224));
    gr_.setStroke(new BasicStroke((float) borderWidth));
    for (int row = 0; row < rows.size(); row++) {
      rowY += ((TableRow) rows.get(row)).getHeight() * zoom;
      // Separators that would land in the bottom border are not drawn.
      if (rowY < fullHeight - borderWidth * 2.0) {
        gr_.fill(new Rectangle2D.Double(borderWidth * 2.0, rowY, fullWidth - borderWidth * 4.0, borderWidth));
      }
    }
    if (view_.showsNewRowLine()) {
      // dashed guide one row below the last row
      double newRowBottom;
      if (!rows.isEmpty()) {
        // The guide sits one more row below the last line. It uses the last row's height, or the
        // default height when there are no rows.
        newRowBottom = rowY + ((TableRow) rows.get(rows.size() - 1)).getHeight() * zoom;
      }
      else {
        newRowBottom = rowY + SeriesTable.DEFAULT_HEIGHT * zoom;
      }
      double lineX = borderWidth * 2.0;
      // Subtracting half the stroke width centres the dashed line on the row's bottom edge.
      double lineY = newRowBottom - borderWidth / 2.0;
      double lineLength = fullWidth - borderWidth * 4.0;
      gr_.setColor(new Color(224, 224, 224));
      gr_.setStroke(new BasicStroke((float) borderWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 0, new float[] {10, 10}, 0));
      gr_.draw(new Line2D.Double(lineX, lineY, lineX + lineLength, lineY));
    }
    gr_.setColor(lineColor);
    gr_.setStroke(new BasicStroke((float) borderWidth));
    if (hdr != null && hdr.isVisible()) {
      gr_.fill(new Rectangle2D.Double(borderWidth, headerBottom - borderWidth, fullWidth - borderWidth * 2.0, borderWidth));
    }
    ArrayList columns = view_.getColumns();
    double columnX = borderWidth;
    // Stops before the last column, so no separator is drawn at the right border. Widths 100 and
    // 80 at zoom 1 give a single line at x = 2 + 100 = 102.
    for (int column = 0; column < columns.size() - 1; column++) {
      columnX += ((TableColumn) columns.get(column)).getWidth() * zoom;
      gr_.fill(new Rectangle2D.Double(columnX, borderWidth * 2.0, borderWidth, fullHeight - borderWidth * 4.0));
    }
  }

}
