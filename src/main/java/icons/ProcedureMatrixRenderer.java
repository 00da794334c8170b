/*
 * Turns a matrix diagram into a table. The matrix is built into row elements, column elements and
 * a cell grid; column widths are estimated from cell text and clamped; then a header row of
 * rotated column names and one row per row element are assembled. Cell backgrounds come from the
 * row colour or the values' colours, with contrasting text. Other diagram elements produce
 * nothing.
 */
package icons;

import java.awt.Color;
import java.util.ArrayList;

public class ProcedureMatrixRenderer extends Condition2 {

	@Override
	protected void renderMetaElement(ExportContext ctx, DiagramElement3 e, ConditionContext c, FilterOutput fi) {
		if (e instanceof MatrixDiagram) {
			MatrixDiagram mtx = (MatrixDiagram) e;
			ArrayList list = new ArrayList();
			MatrixData cx = MatrixBuilder.build(mtx, mtx.getMatrixModel().getMatrixDefinition());
			DiagramElement[] rr = cx.getRowElements();
			int rc = rr == null ? 0 : rr.length;
			ModelElement2[] r = new ModelElement2[rc];
			for (int i2 = 0; i2 < rc; ++i2) {
				r[i2] = rr[i2].getMetaModelElement();
			}
			DiagramElement[] cc = cx.getColumnElements();
			int cc2 = cc == null ? 0 : cc.length;
			ModelElement2[] col = new ModelElement2[cc2];
			for (int i3 = 0; i3 < cc2; ++i3) {
				col[i3] = cc[i3].getMetaModelElement();
			}
			MatrixCell[][] x = cx.getCellMatrix();
			// From here xc counts rows and yc counts columns, and the cell grid is indexed as
			// [row][column].
			int xc = r == null ? 0 : r.length;
			int yc = col == null ? 0 : col.length;
			Color yc2 = null;
			final int CHAR_WIDTH = 15;
			int[] color = mtx.getRowColors();
			int[] xpixels = mtx.getColumnWidths();
			int[] ypixels = mtx.getRowHeights();


			// estimated column widths from the cell texts
			for (int xi = 0; xi < yc; ++xi) { //cols
				int pixels = 0;
				for (int ii = 0; ii < xc; ++ii) {
					MatrixCell x2 = x[ii][xi];
					if (x2 == null) continue;
					CellValue[] xText = x2.getValues();
					int xLength = xText == null ? 0 : xText.length;
					if (xLength > 0 && xText[0] != null) {
						// A column's estimate is its widest cell, each cell costing 6 plus 15 per
						// character across all its values; values "ab" and "c" give 6 + 3 × 15 =
						// 51.
						int length = 6;
						for (int i2 = 0; i2 < xLength; ++i2) {
							String xLabel = xText[i2].getText();
							if (xLabel != null) {
								length += xLabel.length() * CHAR_WIDTH;
							}
						}
						pixels = Math.max(pixels, length);
					}
				}
				// The estimate can only widen a column; a stored width larger than the estimate is
				// kept.
				xpixels[xi] = Math.max(xpixels[xi], pixels);
			}
			int csum = 0;
			int[] xpixels2 = new int[yc];
			for (int xi = 0; xi < yc; ++xi) { //cols
				// Every column is at least 24 wide, and a column with no stored width also gets
				// 24, so widths 10 and 40 become 24 and 40; row heights below follow the same
				// minimum.
				int pixels = 3 * 8;//標準セルサイズ
				if (xpixels != null && xpixels.length > xi) {
					pixels = Math.max(3 * 8, xpixels[xi]);
				}
				xpixels2[xi] = pixels;
				csum += xpixels2[xi];
			}
			int[] ypixels2 = new int[xc];
			for (int yi = 0; yi < xc; ++yi) { //rows
				int pixels = 3 * 8;//標準セルサイズ
				if (ypixels != null && ypixels.length > yi) {
					pixels = Math.max(3 * 8, ypixels[yi]);
				}
				ypixels2[yi] = pixels;
			}
			Table pptTable = new Table();
			list.add(pptTable);
			pptTable.setColumnWidths(mtx.getHeaderColumnWidth(), xpixels2);
			TableRow pptTr = new TableRow();
			pptTable.addRow(pptTr);
			pptTr.setHeight(mtx.getHeaderRowHeight());
			TableCell pptTd = new TableCell();
			pptTr.addCell(pptTd);
			pptTd.addContent(new Paragraph());
			for (int xi = 0; xi < yc; ++xi) {
				TableCell pptTd2 = new TableCell();
				pptTr.addCell(pptTd2);
				pptTd2.setVerticalAlignment("bottom");
				ModelElement2 m = col[xi];
				MatrixElement refE = new MatrixElement();
				refE.setElement(m);
				pptTd2.addContent(refE);
				IconElement icon = new IconElement();
				// Only elements of model type Attribute get an icon; for the rest the icon element
				// is added empty.
				if ("Attribute".equals(m.getModelType())) {
					icon.setIcon(BpmnIconFactory.getInstance().getLabel("SysMLProperty"));
				}
				icon.setIconAlignment("left");
				refE.addPart(icon);
				PropertyText name = new PropertyText();
				name.setPropertyName("name");
				// Column names are rotated by the value 900 and centred; row names below are added
				// without rotation or alignment.
				name.setTextRotation(new Short((short) 900));
				name.setTextAlignment("center");
				refE.addPart(name);
			}
			for (int yi = 0; yi < xc; ++yi) {
				TableRow pptTr2 = new TableRow();
				pptTable.addRow(pptTr2);
				// Reset per row so a row without a colour entry gets no fill instead of the
				// previous row's colour.
				yc2 = null;
				if (color != null && color.length > yi) {
					yc2 = new Color(color[yi]);//row Color
				}
				pptTr2.setHeight(ypixels2[yi]);
				TableCell pptTd3 = new TableCell();
				pptTr2.addCell(pptTd3);
				pptTd3.setVerticalAlignment("center");
				ModelElement2 m = r[yi];
				MatrixElement refE = new MatrixElement();
				refE.setElement(m);
				pptTd3.addContent(refE);
				IconElement icon = new IconElement();
				if ("Attribute".equals(m.getModelType())) {
					icon.setIcon(BpmnIconFactory.getInstance().getLabel("SysMLProperty"));
				}
				refE.addPart(icon);
				PropertyText name = new PropertyText();
				name.setPropertyName("name");
				refE.addPart(name);
				for (int xi = 0; xi < yc; ++xi) {
					TableCell pptTd5 = new TableCell();
					pptTr2.addCell(pptTd5);
					pptTd5.setVerticalAlignment("center");
					// The background starts as the row colour and is replaced by the value colour
					// in the single-value and same-colour cases.
					Color back = yc2;//標準セル色
					CellValue[] xText = null;
					MatrixCell x2 = x[yi][xi];
					if (x2 != null) {
						xText = x2.getValues();
						int xLength = xText == null ? 0 : xText.length;
						if (xLength > 0 && xText[0] != null) {
							// A single value colours the cell background, and its text gets the
							// contrasting colour.
							if (xLength == 1) {
								CellValue text = xText[0];
								back = new Color(text.getColor());
								String x3 = text.getText();
								if (x3 != null) {
									Paragraph pptP = new Paragraph();
									pptP.setAlignment("center");
									pptP.setText(x3);
									pptTd5.addContent(pptP);
									pptP.setColor(ColorUtils.toColorValue(toPrintColor(back)));
								}
							} else {
								// With several values, the whole cell is coloured only when every
								// value shares the first value's colour.
								boolean xsame = true;
								for (int i2 = 1; i2 < xLength; ++i2) {
									if (xText[i2].getColor() != xText[0].getColor()) {
										xsame = false;
									}
								}
								if (xsame) {
									back = new Color(xText[0].getColor());
									// Same-colour texts are joined with no separator: "x" and "y"
									// show as "xy".
									StringBuffer xBuf = new StringBuffer();
									for (int i2 = 0; i2 < xLength; ++i2) {
										String x3 = xText[i2].getText();
										if (x3 != null) {
											xBuf.append(x3);
										}
									}
									Paragraph pptP = new Paragraph();
									pptP.setAlignment("center");
									pptP.setText(xBuf.toString());
									pptTd5.addContent(pptP);
									pptP.setColor(ColorUtils.toColorValue(toPrintColor(back)));
								} else {
									// With mixed colours the row background stays; each value gets
									// its own paragraph, with its colour as line colour and
									// contrasting text.
									for (int i2 = 0; i2 < xLength; ++i2) {
										CellValue text = xText[i2];
										String x3 = text.getText();
										if (x3 != null) {
											Color textBack = new Color(text.getColor());
											Paragraph pptP = new Paragraph();
											pptP.setAlignment("center");
											pptP.setText(x3);
											pptTd5.addContent(pptP);
											pptP.setColor(ColorUtils.toColorValue(toPrintColor(textBack)));
											pptP.setLineColor(ColorUtils.toColorValue(textBack));
										}
									}
								}
							}
						}
					}
					// Cells with no row colour and no values are left without a fill.
					if (back != null) {
						pptTd5.setFill(CellFill.fromColor(back));
					}
				}
			}
			// The table is rendered only after every row is built.
			for (int i2 = 0, length = list.size(); i2 < length; ++i2) {
				((Condition2) list.get(i2)).render(ctx, e, c, fi);
			}
		}
	}
	/**
	 * Text colour for a given background, as computed by TextUtils2.contrastColor.
	 */
	private static Color toPrintColor(Color color) {
		return TextUtils2.contrastColor(color);
	}
}
