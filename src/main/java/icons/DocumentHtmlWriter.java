/*
 * Renders report elements as HTML in one of two modes, chosen by the constructor's block argument.
 * With a non-null HtmlBlock, titles, paragraphs and tables are added to that block as objects;
 * with null, markup is appended straight to the HtmlUtils output of the HtmlTable2 context. A
 * model element is written as a name anchor followed by an optional icon, an optional type prefix
 * and a styled label. Glossary terms in the label become links only in the direct mode. Most
 * methods cast the ReportContext they receive to HtmlTable2, so callers must pass one.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.diagram.IShapeUIModel;
import com.vp.plugin.glossary.GlossaryInText;
import com.vp.plugin.model.IClass;
import com.vp.plugin.model.IGlossary;
import com.vp.plugin.model.IModelElement;

public class DocumentHtmlWriter extends DocumentWriterBase {
	/**
	 * Null selects direct mode: output goes to the context's HtmlUtils, and glossary linking
	 * becomes possible.
	 */
	private final HtmlBlock writer;
	/**
	 * Used by flush and writeBody; the other methods work on the context passed to them.
	 */
	private final HtmlTable2 generatorOption;
	
	public DocumentHtmlWriter(HtmlBlock writer, HtmlTable2 pGeneratorOption) {
	   this.writer = writer;
	   generatorOption = pGeneratorOption;
	}
	
	public void flush() {
	   // Flushes the option's HTML output only; content added to the block writer is not flushed
	   // by this call.
	   generatorOption.getHtml().flush();
	}
	
	public ReportSettings createText(String property, String title, ReportContext context) {
		// Level -1 is passed on to the context's getStyle, the same level writeModelElement uses
		// for elements.
		writeTitle(title, context, -1);
		return new DocumentTextElement(title);	
	}
	
	public void writeTitle(String title, ReportContext context, int level) {
		final String style = ((HtmlTable2)context).getStyle(level);
		writeElement(null, style, title, (HtmlTable2)context);
	}
	
	private void writeElementWithGlossary(String icon, 
			String style, String type, String label, HtmlTable2 context, IModelElement element) {
		// Stays false unless the glossary branch writes the element, so the plain writeElement
		// fallback runs only when that branch did nothing.
		boolean done = false;
		
		// Glossary links are only added when writing straight to the HTML output
		if (label != null && label.length() > 0 &&
			!(element instanceof IGlossary) &&
			writer == null) {
			// In the loop below, the text between terms is copied and each term is replaced by a
			// link. Terms must come in rising, non-overlapping offset order, or substring throws.
			// Example: for label "Order Customer" with one term at offset 6, length 8, "Order " is
			// appended, start becomes 14, the link is appended, and the empty tail is skipped.
			GlossaryInText[] terms = GlossaryMatcher.findTerms(label, element, context.getProject());
			if (terms != null && terms.length > 0) {
				HtmlUtils html = context.getHtml();
				if (icon != null) {
					HtmlTag imgTag = new HtmlTag("img", 2);
					imgTag.setAttribute("src", icon);
					html.append(imgTag);
				}
				HtmlTag span = new HtmlTag("span", 0);
				span.setCssClass(style);
				html.append(span);
				
				if (type != null) {
					// Only the type goes through Messages here; the label pieces are appended
					// unchanged.
					html.append(Messages.getInstance().getString(type) + " - ");
				}
				
				int start = 0;
				for (GlossaryInText term : terms) {
					// Write text before term
					String plainText = label.substring(start, term.getOffset());
					if (plainText.length() > 0)
						html.append(plainText);
					
					start = term.getOffset() + term.getLength();
					
					HtmlTag link = context.getGlossaryLink(term, label, true, null);
					html.append(link);
				}
				
				// Write the remaining text
				String plainText = label.substring(start);
				if (plainText.length() > 0)
					html.append(plainText);
				
				html.append(span.closingTag());
				html.newLine();
				
				done = true;
			}
		}
		
		// Fallback when linking is off or no terms were found: the prefix and label are joined as
		// "type - label", and the whole string goes to writeElement.
		if (!done) {
			if (type != null) {
				writeElement(icon, style, type + " - " + label, context);
			}
			else {
				writeElement(icon, style, label, context);
			}
		}
	}
	
	/**
	 * In block mode the icon and text become HtmlImage and HtmlText objects. In direct mode an img
	 * tag and a span with the CSS class are appended, and the label is looked up through Messages
	 * first.
	 */
	private void writeElement(String icon, String style,  String label, HtmlTable2 context) {
		if (writer != null) {
			if (icon != null) {
				writer.add(new HtmlImage(icon, null));
			}
			writer.add(new HtmlText(label, style));

		}
		else {
			HtmlUtils html = context.getHtml();
			if (icon != null) {
				HtmlTag imgTag = new HtmlTag("img", 2);
				imgTag.setAttribute("src", icon);
				html.append(imgTag);
			}
			HtmlTag span = new HtmlTag("span", 0);
			span.setCssClass(style);
			html.append(span);
			html.append(Messages.getInstance().getString(label));
			html.append(span.closingTag());
			html.newLine();
		}
	}
	
	public void writeParagraph(String text, FormatOption option, ReportContext context) {
		if (writer != null) {
			HtmlText html = new HtmlText(text, null);
			if (option != null) {
				html.setBold(option.isBold());
			}
			// Font size applies only in block mode, as an inline px style; direct mode honours
			// only bold.
			if (option != null && option.getFontSize() != null) {
				int fontSize = option.getFontSize().intValue();
				html.addStyle("font-size : " + fontSize + "px");
			}
			HtmlTag p = new HtmlTag("p", 0);
			writer.add(p);
			writer.add(html);
			writer.add(p.closingTag());
		} 
		else {
			HtmlUtils html = ((HtmlTable2)context).getHtml();
			HtmlTag p = new HtmlTag("p", 0);
			html.append(p);
			HtmlTag b = null;
			if (option != null && option.isBold()) {
				b = new HtmlTag("b", 0);
				html.append(b);
			}
			html.append(text);
			if (b != null) {
				html.append(b.closingTag());
			}
			html.append(p.closingTag());
		}
	}

	public void writeParagraphText(String text, ReportContext context) {
		if (text == null)
			return;
		// Null text writes nothing. Otherwise the context renders the text and it is wrapped in a
		// p element through whichever writer getWriter picks.
		text = ((HtmlTable2)context).renderText(text, false);
		DocWriter writer = getWriter(context);
		writer.write("<p>" + text + "</p>");	
	}
	
	/**
	 * The block and the HtmlUtils output are both DocWriters, so callers can write without knowing
	 * the mode.
	 */
	private DocWriter getWriter(ReportContext context) {
		DocWriter writer;
		if (this.writer != null) {
			writer = this.writer;
		}
		else {
			HtmlUtils html = ((HtmlTable2)context).getHtml();
			writer = html;
		}
		return writer;
	}

	public void writeDiagram(IDiagramUIModel diagram, ReportContext context) {
		DiagramRenderer canvas = new DiagramRenderer();
		// The context must also be an ExportContext. The renderer gets the mode-dependent writer,
		// with null as its second argument.
		canvas.renderDiagram(diagram, null, getWriter(context), (ExportContext)context);
	}
	
	public ReportSettings createTextWithOptions(String property, String title,
			ReportContext context, TableCellWriter factory) {
		return createText(property, title, context);
	}
	
	@Override
	public void writeBody()
	{
		// Writes the element held in the inherited modelElement field, using the constructor's
		// context.
		writeModelElement(modelElement, generatorOption);
	}
	
	public void writeModelElement(IModelElement element, HtmlTable2 context) {
		writeModelElementAt(element, context, -1);
	}

	public void writeModelElementAt(IModelElement element, HtmlTable2 context, int level) {
		HtmlUtils html = context.getHtml();
		
		boolean isAbstract = false;
		String type = element.getModelType();
		if (type.equals("Class")) {
			IClass c = (IClass)element;
			isAbstract = c.isAbstract();
		}

		final short linkMode = context.getGeneratorOption().getLinkMode();
		String label = HtmlUtils.escape(DiagramUtil.getLabel(element));
		// The label is escaped before any line breaks are turned into br tags, so the inserted br
		// markup is not escaped. Single-line mode uses spaces instead.
		if (context.getGeneratorOption().isSingleLine())
			label = label.replaceAll("\n", " ");
		else
			label = label.replaceAll("\n", "<br>");
		
		// The anchor named with the element id is the target for links of the form "#id".
		HtmlTag a = HtmlTag.create();
		a.setAttribute("name", element.getId());
		html.append(a);
		html.append(a.closingTag());

		// When the element being written is the inherited modelElement and a linkedElement is set,
		// a second anchor with the linked id lets links to either id land here.
		if (modelElement != null && linkedElement != null) {
			if (element.getId().equals(modelElement.getId())) {
				String id = linkedElement.getId();
				a = HtmlTag.create();
				a.setAttribute("name", id);
				html.append(a);
				html.append(a.closingTag());
			}
		}

		String icon = null;
		String prefix = null;
		// Link mode 1 shows an icon, and shows the type prefix only if an icon path was found.
		// Mode 2 shows the prefix without an icon. Any other value shows neither.
		if (linkMode == 1) {
			icon = context.getIconPath(element);
			if (icon != null) {
				prefix = Messages.getInstance().getString(DiagramUtil.getTypeName(type));
			}
		} 
		else if (linkMode == 2) {
			prefix = Messages.getInstance().getString(DiagramUtil.getTypeName(type));
		}
		
		String style = context.getElementStyle(level);
		// For an abstract class a style s becomes s_Italic, so the stylesheet needs a class with
		// that suffix.
		if (isAbstract) {
			style += "_Italic";
		}
		
		writeElementWithGlossary(icon, style, prefix, label, context, element);
		html.newLine();
	}

	/**
	 * Writes a Heading2 span, followed by a two-row table: an empty TableHeaderLine row, then a
	 * row holding a non-breaking space. The table is output through HtmlTableWriter.
	 */
	public void writeHeading(String label, HtmlTable2 context) {
		HtmlUtils html = context.getHtml();
		HtmlTag span = new HtmlTag("span", 0);
		span.setCssClass("Heading2");
		html.append(span);
		html.append(label);
		html.append(span.closingTag());
		
		boolean white = true;
		HtmlTable table = new HtmlTable(white);
		HtmlRow row1 = new HtmlRow("TableHeaderLine", false);
		HtmlBlock blank1 = new HtmlBlock(null);
		row1.add(blank1);
		table.add(row1);
		
		table.setCssClass("BorderedTableForHeaderLine");
		
		HtmlRow row2 = new HtmlRow(null, false);
		HtmlBlock blank2 = new HtmlBlock(null);
		HtmlText text = new HtmlText("&nbsp;", null);
		blank2.add(text);
		row2.add(blank2);
		table.add(row2);
		
		new HtmlTableWriter(html).write(table);
	}
	
	public ReportTableTarget createContext(ReportContext context) {
		return new HtmlTableTarget((HtmlTable2)context);
	}


	/**
	 * In block mode the table is begun and added to the block at once, followed by an empty
	 * string. In direct mode the factory is returned without beginTable being called here.
	 */
	public TableCellWriter createTable(int height, ReportContext context) {
		HtmlTableCellWriter factory = new HtmlTableCellWriter(height, (HtmlTable2)context);
		if (writer != null) {
		   factory.beginTable();
		   writer.add(factory.getTable());
		   writer.add("");
		}
		return factory;
	}
	
	@Override
	public void initialize()
	{
		super.initialize();
	}

	@Override
	public void writeShape(IShapeUIModel child, IModelElement model,
			ReportContext currentContext) {
		super.writeShape(child, model, currentContext);
	}
	
}
