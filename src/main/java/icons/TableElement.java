/*
 * Turns a table-definition symbol into a bordered table layout and outputs it directly, instead of
 * rendering child conditions. TableDigester fills the fields through the setters before any
 * rendering, and most style fields are nullable, where null keeps a built-in default. The table
 * has one header row, named from the configured column headers or the model's column names, then
 * one content row per model grid row. Dependent cells get a shared icon and marker cells get
 * marker text, while column widths come from the configuration only when its size matches the
 * model.
 */
package icons;

import java.awt.Color;

import javax.swing.ImageIcon;

public class TableElement extends Condition2 {

  /**
   * Holds the value of the tableWidth attribute; the field starts at -1.
   */
  public void setFontSize(int value) {
    this.fontSize = value;
  }

  /**
   * The digester reads this back as the default when the attribute is absent.
   */
  public int getFontSize() {
    return this.fontSize;
  }

  /**
   * Applied only when its length equals the model's column count at render time.
   */
  public void setColWidths(int[] value) {
    this.colWidths = value;
  }

  /**
   * Passed to the table layout as given; when non-null, the header loses its default gray.
   */
  public void setRowBackgroundColors(int[] value) {
    this.rowBackgroundColors = value;
  }

  /**
   * An RGB integer, wrapped in a Color for the header row background.
   */
  public void setHeaderBackground(Integer color) {
    this.headerBackground = color;
  }

  // 列ヘッダー名の定義
  // definition of column headers
  public void setColumnHeaders(String[] CHs) {
    // Entries replace the model column names by index.
    this.columnHeaders = CHs;
  }

  /**
   * Null keeps the built-in bold header; the same null-means-default rule holds for every header
   * and content style setter below.
   */
  void setHeaderBold(Boolean b) {
    this.headerBold = b;
  }

  void setHeaderItalic(Boolean b) {
    this.headerItalic = b;
  }

  void setHeaderUnderline(Boolean b) {
    this.headerUnderline = b;
  }

  void setHeaderFontFamily(String b) {
    this.headerFontFamily = b;
  }

  void setHeaderFontSize(Integer b) {
    this.headerFontSize = b;
  }

  void setHeaderForeColor(Integer b) {
    this.headerForeColor = b;
  }

  void setHeaderAlignment(String b) {
    this.headerAlignment = b;
  }

  void setHeaderStyle(String b) {
    this.headerStyle = b;
  }

  void setContentBold(Boolean b) {
    this.contentBold = b;
  }

  void setContentItalic(Boolean b) {
    this.contentItalic = b;
  }

  void setContentUnderline(Boolean b) {
    this.contentUnderline = b;
  }

  void setContentFontFamily(String b) {
    this.contentFontFamily = b;
  }

  void setContentFontSize(Integer b) {
    this.contentFontSize = b;
  }

  void setContentForeColor(Integer b) {
    this.contentForeColor = b;
  }

  void setContentAlignment(String b) {
    this.contentAlignment = b;
  }

  void setContentStyle(String b) {
    this.contentStyle = b;
  }

  // 依存アイコン
  // dependency icon
  private static ImageIcon dependIcon;

  /** 表の幅 (tableWidth 属性) */
  private int fontSize = -1;

  /** 列幅を表す int 配列 */
  private int[] colWidths = null;

  /** 行背景色 */
  private int[] rowBackgroundColors = null;

  // ヘッダー背景色
  // header background
  private Integer headerBackground = null;

  // 列ヘッダー定義文字列プロパティ
  // definition as column headers
  private String[] columnHeaders = null;

  // ヘッダーボールド
  // header bold
  private Boolean headerBold = null;

  // ヘッダーイタリック
  // header italic
  private Boolean headerItalic = null;

  // ヘッダーアンダーライン
  // header underlined
  private Boolean headerUnderline = null;

  // ヘッダーフォント名
  // header font family
  private String headerFontFamily = null;

  // ヘッダーフォントサイズ
  // header font size
  private Integer headerFontSize = null;

  // ヘッダーフォント色
  // header text color
  private Integer headerForeColor = null;

  // ヘッダーフォントアライメント
  // header text alignment
  private String headerAlignment = null;

  // ヘッダーフォントスタイル
  // header text style
  private String headerStyle = null;

  // 内容ボールド
  // content bold
  private Boolean contentBold = null;

  // 内容イタリック
  // content italic
  private Boolean contentItalic = null;

  // 内容アンダーライン
  // content underlined
  private Boolean contentUnderline = null;

  // 内容フォント名
  // content font family
  private String contentFontFamily = null;

  // 内容フォントサイズ
  // content font size
  private Integer contentFontSize = null;

  // 内容フォント色
  // content text color
  private Integer contentForeColor = null;

  // 内容フォントアライメント
  // content text alignment
  private String contentAlignment = null;

  // 内容フォントスタイル
  // content text style
  private String contentStyle = null;

  /**
   * {@inheritDoc}
   */
  @Override
  protected void applyToDiagramElement(final ExportContext out, DiagramElement3 view, final ConditionContext context, final FilterOutput output) {

    // Only DiagramElement4 symbols produce a table; any other view gives no output.
    if (view instanceof DiagramElement4) {

      int fontSize = 0;
      if (this.fontSize > 0) {
        fontSize = (int) (UnitConverter.toPixels(this.fontSize) * 0.65);
      }

      // シンボル
      // symbol
      DiagramElement4 s = (DiagramElement4) view;

      // The grid comes from the symbol together with its model element's table definition.
      GridLayout v = GridLayout.create(s, s.getModelElement().getTableDefinition());
      GridRow[] orgRows = v.getRows();
      GridColumn[] orgCols = v.getColumns();

      // Null columns give no output, while zero columns still output an empty table with no rows.
      if (orgCols != null) {

        TableLayout table = new TableLayout();
        int columns = orgCols.length;

        if (columns > 0) {
          // Configured widths apply only on an exact count match; for example, a colWidths of
          // length 3 for a 4-column model falls back to the model zone widths.
          if (colWidths != null && colWidths.length == columns) {
            // property overrides a model
            table.setColumnWidths(colWidths);
          } else {
            // If reading a zone width throws, the error is logged and no widths are set.
            try {
              int[] w = new int[columns];
              for (int i = 0; i < columns; i++) {
                // 表のゾーンの幅をそのまま反映する
                w[i] = orgCols[i].getZone().getWidth();
              }
              table.setColumnWidths(w);
            } catch (Exception e) {
              ErrorLogger.log(e);
            }
          }
          // May be null; it is passed through unchanged.
          table.setRowBackgroundColors(rowBackgroundColors);

          // ヘッダー
          // header
          TableRowLayout headrow = new TableRowLayout();

          // An explicit header color wins; otherwise a light gray is used only when no row colors
          // are configured, else the header gets no background.
          if (headerBackground != null) {
            headrow.setBackground(new Color(headerBackground.intValue()).getRGB());
          } else if (rowBackgroundColors == null) {
            headrow.setBackground(new Color(230, 230, 230).getRGB());
          }

          table.addRow(headrow);

          String cols[] = new String[columns];

          if (columnHeaders != null) {
            // With 2 headers and 4 columns, cols[0..1] come from the configuration and cols[2..3]
            // from the model names; with 5 headers the second loop does not run and the fifth is
            // ignored.
            for (int i = Math.min(columnHeaders.length, columns) - 1; i >= 0; i--) {
              cols[i] = columnHeaders[i];
            }
            for (int i = columnHeaders.length; i < columns; i++) {
              cols[i] = orgCols[i].getName();
            }
          } else {
            // With no configured headers, every column uses the model's name.
            for (int i = 0; i < columns; i++) {
              cols[i] = orgCols[i].getName();
            }
          }

          // One header cell per column, in column order.
          for (int i = 0; i < columns; i++) {
            String value = cols[i];
            TableCellLayout thcell = new TableCellLayout();
            thcell.setTopBorder(Boolean.TRUE);
            thcell.setBottomBorder(Boolean.TRUE);
            thcell.setLeftBorder(Boolean.TRUE);
            thcell.setRightBorder(Boolean.TRUE);
            headrow.addCell(thcell);
            TextElement t = new TextElement();
            // The defaults of size 12 and bold apply first, so each non-null header setting below
            // can override them.
            t.setFontSize(12);
            t.setText(value);
            t.setBold(Boolean.TRUE);
            // ボールド情報
            // information on bold
            if (headerBold != null) {
              t.setBold(headerBold);
            }
            // イタリック情報
            // information on italic
            if (headerItalic != null) {
              t.setItalic(headerItalic);
            }
            // アンダーライン情報
            // information on underlined
            if (headerUnderline != null) {
              t.setUnderline(headerUnderline);
            }
            // フォント名情報
            // information on font face
            if (headerFontFamily != null) {
              t.setFontFamily(headerFontFamily);
            }
            // フォントサイズ情報
            // information on font size
            if (headerFontSize != null) {
              t.setFontSize(headerFontSize);
            }
            // 文字色情報
            // information on font color
            if (headerForeColor != null) {
              t.setForeColor(headerForeColor);
            }
            // 整列情報
            // information on alignment
            if (headerAlignment != null) {
              t.setAlignment(headerAlignment);
            }
            // テキストスタイル情報
            // information on text style
            if (headerStyle != null) {
              t.setStyle(headerStyle);
            }
            thcell.add(t);
          }

          if (orgRows != null) {
            // Each model row becomes one content row after the header; null rows leave a
            // header-only table.
            for (GridRow row : orgRows) {
              TableRowLayout contentrow = new TableRowLayout();
              table.addRow(contentrow);

              for (int i = 0; i < columns; i++) {

                // Every cell, header or content, is bordered on all four sides.
                TableCellLayout td = new TableCellLayout();
                td.setTopBorder(Boolean.TRUE);
                td.setBottomBorder(Boolean.TRUE);
                td.setLeftBorder(Boolean.TRUE);
                td.setRightBorder(Boolean.TRUE);
                contentrow.addCell(td);

                // mark column
                // マーカー列の場合
                boolean checked = row.isMarker(i);

                // 依存アイコンの場合
                // if the column is a dependency, insert icon
                if (row.isDependent(i)) {
                  // スタティックで保持
                  // prepare icon as a static
                  if (dependIcon == null) {
                    // Loaded on the first dependent cell and then kept in a static field shared by
                    // all tables.
                    dependIcon = IconLoader.load("icons/VPUML/diagram/DependIcon.png");
                  }
                  TableIconCellElement iconCell = new TableIconCellElement(this, dependIcon);
                  td.add(iconCell);
                  // A dependent cell shows the icon plus the row's plain text, never marker text.
                  checked = false;
                }

                String value;
                // Marker cells show the row's marker text and flag the text element as a marker.
                if (checked) {
                  value = row.getMarkerText(i);
                } else {
                  value = row.getText(i);
                }
                TextElement t = new TextElement();
                t.setText(value);
                // Content text gets no built-in style; only the non-null content settings are
                // applied.
                t.setMarker(checked);

                // ボールド情報
                // information on bold
                if (contentBold != null) {
                  t.setBold(contentBold);
                }
                // イタリック情報
                // information on italic
                if (contentItalic != null) {
                  t.setItalic(contentItalic);
                }
                // アンダーライン情報
                // information on underlined
                if (contentUnderline != null) {
                  t.setUnderline(contentUnderline);
                }
                // フォント名情報
                // information on font face name
                if (contentFontFamily != null) {
                  t.setFontFamily(contentFontFamily);
                }
                // フォントサイズ情報
                // information on font size
                if (contentFontSize != null) {
                  t.setFontSize(contentFontSize);
                }
                // 文字色情報
                // information on font color
                if (contentForeColor != null) {
                  t.setForeColor(contentForeColor);
                }
                // 整列情報
                // alignment
                if (contentAlignment != null) {
                  t.setAlignment(contentAlignment);
                }
                // テキストスタイル情報
                // style
                if (contentStyle != null) {
                  t.setStyle(contentStyle);
                }
                // The text is added after any icon, so the icon comes first in the cell.
                td.add(t);
              }
            }
          }
        }

        // 直接テーブルを出力
        // output table
        table.apply(out, (Object) view, context, output);
      }
    }
  }
}
