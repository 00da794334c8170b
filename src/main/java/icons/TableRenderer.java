/*
 * Renders each procedure from the element's bpProcedures collection as its own table, optionally
 * limited to procedures whose nickname equals the configured name. A table gets an optional name
 * row, then one single-cell row per step in depth-first order, holding indentation, a dotted step
 * number and the step's converted text. All tables are built before any is rendered, with an empty
 * paragraph and a break between them.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

public class TableRenderer extends Condition2 {

	private String tableWidth = "15500";

	  public String getTableWidth() {
		return tableWidth;
	}	

	public void setTableWidth(String tableWidth) {
		this.tableWidth = tableWidth;
	}

	private Boolean showRowBorder = Boolean.FALSE;

	public Boolean getShowRowBorder() {
		return showRowBorder;
	}

	public void setShowRowBorder(Boolean showRowBorder) {
		this.showRowBorder = showRowBorder;
	}

	/**
	 * Null leaves column borders unset rather than off; the name cell is cleared only when both
	 * this and showRowBorder are false.
	 */
	private Boolean showColumnBorder = null;

	public Boolean getShowColumnBorder() {
		return showColumnBorder;
	}

	public void setShowColumnBorder(Boolean showColumnBorder) {
		this.showColumnBorder = showColumnBorder;
	}

	  private String name = null;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	private boolean showName = true;
	public boolean isShowName() {
		return showName;
	}
	public void setShowName(boolean showName) {
		this.showName = showName;
	}
	private String indentText = "\t";

	public String getIndentText() {
		return indentText;
	}
	public void setIndentText(String indentText) {
		this.indentText = indentText;
	}
	@Override
	protected void renderElement(ExportContext ctx, ExecutionNode element, ConditionContext ctxContext, FilterOutput output) {
		ModelElement2 metaModelElement = element.metaModelElement;
		Collection procedures = new ArrayList();
		{
			String name = this.name;
			// Only a ProcedureCollection is used; any other value of bpProcedures yields no
			// tables.
			MetaModelElementCollection metaModelAttribute = metaModelElement.getModelPropertyAsMetaModelElementCollection("bpProcedures");
			if (metaModelAttribute instanceof ProcedureCollection) {
				ModelElement2[] attrs = metaModelAttribute.toMetaModelElementArray();
				int length = (attrs == null) ? 0 :attrs.length;
				for (int i = 0; i < length; ++i) {
					// A null or empty name keeps every procedure; otherwise only exact nickname
					// matches are kept.
					if (name == null || name.length() == 0 || name.equals(attrs[i].getNickname())) {
						procedures.add(attrs[i]);
					}
				}
			}
		}
		Collection nodes = new ArrayList();
		final LocaleInfo ti = new LocaleInfo();
		int fontSize0 = 12;
		// The font size is 12 plus the stored offset and never below 4: an offset of -10 gives 4.
		int fontSize = Math.max(4, fontSize0 + metaModelElement.getModelPropertyAsInt("proceduresEditorFontSize"));
		int length = procedures.size();
		BpProcedure[] metaModelNodes = new BpProcedure[length];
		procedures.toArray(metaModelNodes);
		for (int pi = 0; pi < length; ++pi) {
			BpProcedure metaNode = metaModelNodes[pi];

			//Table
			Table table = new Table();
			table.setWidth(tableWidth);
			nodes.add(table);

			// borders of the name cell are only cleared when both row and column borders are off
			Boolean mostBorderless = null;
			if (Boolean.FALSE.equals(showRowBorder)) {
				if (Boolean.FALSE.equals(showColumnBorder)) {
					mostBorderless = Boolean.FALSE;
				}
			}
			//Name
			if (showName) {
				TableRow tr = new TableRow();
				table.addRow(tr);
				TableCell td = new TableCell();
				td.setTopBorder(mostBorderless);
				td.setBottomBorder(mostBorderless);
				td.setLeftBorder(mostBorderless);
				td.setRightBorder(mostBorderless);
				tr.addCell(td);
				Paragraph p;
				p = new Paragraph();
				p.setStyleName("BP Procedures (Name)");
				p.setText(metaNode.getNickname());
				td.addContent(p);
			}
			HtmlConverterBase converter = new HtmlConverterBase(false, false);
			HtmlConverterBase converterWithHtml = new HtmlConverterBase(true, false);
			Options locale = new Options(metaModelElement.getModelRepository());
			Collection rows = new ArrayList();
			ProcedureStep[] childs = metaNode.getChildSteps().toStepArray();
			int ci = 0;
			int childCount = (childs == null) ? 0 : childs.length;
			for (int n = 0; n < childCount; ++n) {
				// Top-level steps start at indent level 0 with an empty number prefix.
				addRows(childs[n], table, ci, "", n, ctxContext, fontSize, ti, converter, converterWithHtml, locale);
			}
			int lastRow = table.getRowCount() - 1;
			// When the name cell is not borderless, the bottom borders of the last row's cells are
			// reset to null.
			if (lastRow >= 0 && !Boolean.FALSE.equals(mostBorderless)) {
				TableRow tr = table.getRows()[lastRow];
				Condition2[] tds = tr.getCells();
				int tdCount = tds == null ? 0 : tds.length;
				for (int t = 0; t < tdCount; ++t) {
					if (tds[t] instanceof TableCell) {
						((TableCell) tds[t]).setBottomBorder(null);
					}
				}
			}
			// Separators go only between tables, not after the last.
			if (pi < length - 1) {
				nodes.add(new Paragraph());
				nodes.add(new BreakElement());
			}
		}
		int size = nodes.size();
		Condition2[] nds = new Condition2[size];
		nodes.toArray(nds);
		// Every table is rendered against the same element and context.
		for (int i = 0; i < size; ++i) {
			nds[i].render(ctx, element, ctxContext, output);
		}
	}
	  /**
	   * Adds one single-cell row for the step, then recurses into its sub-steps with one more
	   * indent level, so rows follow depth-first order. The cell holds three paragraphs: a space
	   * plus the indent text once per level, the number prefix, and the step's nickname, the last
	   * two each in its own fixed colour. The first sub-step of the third top-level step is
	   * numbered "3.1." with indent " " plus one tab.
	   */
	  private void addRows(ProcedureStep metaNode, Table table, int indentLevel, String prefix, int childIndex, ConditionContext ctxContext, int fontSize, LocaleInfo ti, HtmlConverterBase converter, HtmlConverterBase converterWithHtml, OptionSource locale) {
		String nextPrefix = prefix + (childIndex + 1) + ".";

			//Table
			TableRow tr;
			tr = new TableRow();
			table.addRow(tr);

			TableCell td = new TableCell();
			// Row borders set top and bottom and column borders set left and right, so each cell
			// follows the two flags separately.
			td.setTopBorder(showRowBorder);
			td.setBottomBorder(showRowBorder);
			td.setLeftBorder(showColumnBorder);
			td.setRightBorder(showColumnBorder);
			tr.addCell(td);

			StringBuffer indent = new StringBuffer(256);
			indent.append(" ");
			for (int i = 0; i < indentLevel; ++i) {
				indent.append(indentText);
			}
			Paragraph p = new Paragraph();
			p.setText(indent.toString());
			p.setStyleName("Table Contents");
			td.addContent(p);
			p = new Paragraph();
			p.setText(nextPrefix + " ");
			p.setStyleName("Table Contents");
			p.setColor(new Integer(ColorUtils.parseColor("#848284")));
			td.addContent(p);
			String prop = TextUtils2.DEFAULT_PROPERTY;
			p = new Paragraph();
			String text = metaNode.getNickname();
			// HTML nicknames are converted with the HTML-aware converter and wrapped in html and
			// body tags; other text uses the plain converter.
			if (HtmlUtils.isHtml(text)) {
				text = TextUtils2.convert(text, prop, metaNode, metaNode.getModelRepository(), converterWithHtml, ti, locale);
				text = "<html><body>" + text + "</body></html>";
				p.setHtml(true);//html
			} else {
				text = TextUtils2.convert(text, prop, metaNode, metaNode.getModelRepository(), converter, ti, locale);				
			}
			p.setText(text);
			p.setStyleName("Table Contents");
			p.setColor(new Integer(ColorUtils.parseColor("#000000")));
			td.addContent(p);

		ProcedureStep[] childs = metaNode.getSubSteps().toStepArray();
		int cc = childs == null ? 0 : childs.length;
		for (int i = 0; i < cc; ++i) {
			addRows(childs[i], table, indentLevel + 1, nextPrefix, i, ctxContext, fontSize, ti, converter, converterWithHtml, locale);
		}
	}
	/**
	 * Appends the lowercase spreadsheet-style letters for a zero-based index and returns the index
	 * of the leading letter: 0 gives a, 25 gives z, 26 gives aa, and 52 gives ba, returning 1.
	 */
	static int appendColumnLetters(StringBuffer buffer, int i) {
		if (i >= 26) {
			int start = appendColumnLetters(buffer, (i / 26) - 1);
			buffer.append((char) ( 'a' + i % 26));
			return start;
		} else {
			buffer.append((char) ( 'a' + i));
			return i;
		}
	}
}
