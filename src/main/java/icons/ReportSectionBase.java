package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IActor;
import com.vp.plugin.model.IBusinessRule;
import com.vp.plugin.model.IEndRelationship;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IRelationship;
import com.vp.plugin.model.IRelationshipEnd;
import com.vp.plugin.model.IRequirement;
import com.vp.plugin.model.IStep;
import com.vp.plugin.model.IUseCase;
import com.vp.plugin.model.IUseCaseStatement;

import java.util.Hashtable;

/**
 * Base report section.
 */
public abstract class ReportSectionBase implements TableCellWriter {
    /**
	 * Control whether this section is enabled.
	 */
	public void setEnabled(boolean value) {
        enabled = value;
    }
	private boolean enabled;
	
	public boolean isEnabled() {
        return enabled;
    }
	
	/**
     * Write an IModelElement's documentation as a table cell. For business rules
     * the rule text may be used when the documentation is empty.
     */
    public void writeElement(
        int rw,
        int cl,
        IModelElement elt,
        ReportContext ctx,
        boolean fbRuleText)
    {
        // The HTML documentation is filtered before the rule-text fallback below, so rule text put
        // in its place reaches the cell unfiltered.
        String rt =
            DiagramUtil.filterDocumentation(
				elt.getNickHTMLDocumentation(), true, elt);
        if (fbRuleText) {
        	// Rule text replaces only null or empty documentation, and only for business rules
        	// when fbRuleText is set.
        	if ((rt == null || rt.length() == 0) && elt instanceof IBusinessRule) {
        		String sRuleText = elt.getNickPropertyValue("ruleText");
        		if (sRuleText != null && sRuleText.length() > 0) {
					// The rule text is HTML-encoded before wrapping so its characters show
					// literally in the rich-text cell.
					rt = TextUtils4.wrapHtml(HtmlUtils.encode(sRuleText));
				}
			}
		}        
        // The plain variant repeats the fallback with the raw rule text, and unlike the HTML
        // variant it is filtered afterwards.
        String pt = elt.getNickDocumentation();
        if (fbRuleText) {
        	if ((pt == null || pt.length() == 0) && elt instanceof IBusinessRule) {
        		String sRuleText = elt.getNickPropertyValue("ruleText");
        		if (sRuleText != null && sRuleText.length() > 0) {
					pt = sRuleText;
				}
			}
		}        
	    writeText(rw, cl, rt, DiagramUtil.filterDocumentation(pt, false, elt), ctx);
    }
    
    /**
     * Write a diagram's documentation as a table cell.
     */
    public void writeDiagram(
        int rw,
        int cl,
        IDiagramUIModel diagram,
        ReportContext ctx)
    {
        String sHtml = DiagramUtil.filterDocumentation(diagram.getNickHtmlDocumentation(), true, diagram);
        String sPlain = DiagramUtil.filterDocumentation(diagram.getNickDocumentation(), false, diagram);
        this.writeText(rw, cl, sHtml, sPlain, ctx);
    }
    
    /**
     * Write a basic string as a text cell. Depending on the formatting
     * options and the capabilities of a sub-class, the sPlain value may be what
     * gets used. Otherwise the sHtml value is tried first, falling back to
     * sPlain when the sub-class cannot write it.
     */
    public void writeText(
        int rw,
        int cl,
        String sHtml,
        String sPlain,
        ReportContext ctx)
    {
        // Text mode 3 forces plain output and never calls writeRichText. Otherwise plain text is
        // written only when writeRichText returns false.
        if (ctx.getFormatOptions().getTextMode() == 3 || !this.writeRichText(rw, cl, sHtml, ctx))
            this.writePlainText(rw, cl, sPlain);
    }
    
    /**
	 * Write a diagram element as a linked element. How the link is
	 * realized is dependent upon the interpretation of the sub-class.
	 */
	public void writeDiagramElement(
			int rw,
			int cl,
			IDiagramElement diagramElement,
			ReportContext ctx)
	{
		// sId stays null outside bookmark mode 1, but the display id is computed in every mode.
		String sId = null;
		String sText = null;
		String shapeType = diagramElement.getShapeType();
		if (ctx.getFormatOptions().getBookmarkMode() == 1) {
			sId = ctx.getBookmarkId(diagramElement);
			sText = DiagramUtil.getDisplayName(diagramElement);
		}
		else if (ctx.getFormatOptions().getBookmarkMode() == 2) {
			// Mode 2 prefixes the type name, e.g. type name "Class" and name "Order" give "Class -
			// Order".
			sText = DiagramUtil.getTypeDisplayName(shapeType) + 
				   " - " + DiagramUtil.getDisplayName(diagramElement);
		}
		else {
			sText = DiagramUtil.getDisplayName(diagramElement);
		}
	    String sBm = diagramElementDisplayId(diagramElement, ctx);
	    this.writeLinkedText(rw, cl, sId, sBm, sText, ctx);
	}

    /**
	 * Write an entire diagram model as a linked element. How the link is
	 * realized is dependent upon the interpretation of the sub-class.
	 */
	public void writeDiagramModel(
			int rw,
			int cl,
			IDiagramUIModel diagramElement,
			ReportContext ctx)
	{
		String sId = null;
		String sText = null;
		if (ctx.getFormatOptions().getBookmarkMode() == 1) {
			sId = ctx.getBookmarkId(diagramElement.getType(), diagramElement);
			sText = diagramElement.getNickname();					
		}
		else if (ctx.getFormatOptions().getBookmarkMode() == 2) {
			sText =
				DiagramUtil.getDiagramTypeDisplayName(diagramElement.getType()) +
				" - " + diagramElement.getName();
		}
		else {
			sText = diagramElement.getNickname();					
		}
	    String sBm = diagramDisplayId(diagramElement, ctx);
	    this.writeLinkedText(rw, cl, sId, sBm, sText, ctx);
	}

	/**
	 * Wrapper around writeElementWithOptions without any options.
	 */
	public final void writeElementPlain(int rw, int cl, IModelElement element, ReportContext ctx)
	{
		writeElementWithOptions(rw, cl, element, null, ctx);
	}

	/**
	 * Write an entire model element as a linked element. How the link is
	 * realized is dependent upon the interpretation of the sub-class.
	 */
	public final void writeElementWithOptions(int rw, int cl, IModelElement element,
			ElementRenderOptions options, ReportContext ctx)
	{
		// defaults
		boolean fShowEnds = false; 
		boolean fShowQualifiedNames = false;
		boolean fShowStructuredNames = false;
		// A null options object leaves every flag false.
		if (options != null) {
			fShowEnds = options.isShowEnds();
			fShowQualifiedNames = options.isShowQualifiedNames();
			fShowStructuredNames = options.isShowStructuredNames();
		}

		// The case of a step specially does something to ensure
		// that the step is displayed in the same fashion as if
		// it were seen in the use case editor.
		if (element instanceof IStep) {
			// Steps return early, so render options, bookmark modes and links never apply to them.
			IStep step = (IStep)element;
			int nSubType = step.getType();
			String sStepText = element.getNickname();
            ApplicationManager api = ApplicationManager.instance();
            // Subtype 8 flips the flag passed to the HTML conversion and selects the other step
            // cell style.
            String sFilteredText = api.getProjectManager().convertHighlightedTextWithStyleAsHTML(sStepText, (nSubType != 8));
			this.writeStyledText(rw, cl, sFilteredText, ctx, 
					   CellStyle.forStep(nSubType == 8));
			return;
		}
        
        // Statements are written as rich text only. A false result from writeRichText gets no
        // plain-text fallback.
        if (element instanceof IUseCaseStatement) {
            String nickname = ((IUseCaseStatement)element).toDisplayText();
            if (fShowQualifiedNames)
                nickname = "[" + Messages.getInstance().getText("Use Case Statement") + "] " + nickname;
            writeRichText(rw, cl, nickname, ctx);
            return;
        }

		String sName = null;
		// Only this template uses the per-type formatters. The casts rely on the model type string
		// matching the element's interface.
		if ("UseCaseDetailsFlowOfEventTable".equals(this.templateName)) {
			String modelType = element.getModelType();
			ModelElementNameFormatter formatter = null;
			if ("UseCase".equals(modelType)) {
				formatter = new UseCaseNameFormatter((IUseCase)element);
			}
			else if ("Actor".equals(modelType)) {
				formatter = new ActorNameFormatter((IActor)element);
			}
			else if ("Requirement".equals(modelType)) {
				formatter = new RequirementNameFormatter((IRequirement)element);
			}
			else if ("BusinessRule".equals(modelType)) {
				formatter = new BusinessRuleNameFormatter((IBusinessRule)element);
			}

			if (formatter != null) {
				sName = formatter.getDisplayText();
			}
			else {
				// Types without a formatter fall back to the same naming used by other templates.
				if (fShowStructuredNames) {
					sName = ElementNameHelper.getStructuredName(element, false, false);
				}
				else {
					sName = element.getNickname();
				}
			}
		}
		else {
		if (fShowStructuredNames) {
			sName = ElementNameHelper.getStructuredName(element, false, false);
		}
		else {
			sName = element.getNickname();
		}
		}
		// Empty names become "N/A", except in the matrix and chart templates, which show "Unnamed
		// " plus the factory's name for the model type. A null templateName takes the "N/A" path.
		if (sName == null || sName.equals("")) {
			if (!"MatrixDiagramTemplate".equals(templateName) && !"ChartDiagramTemplate".equals(templateName)) {
				sName = "N/A";
			}
			else {
			BpmnIconFactory factory = BpmnIconFactory.getInstance();

			String modelType = element.getModelType();
			sName = "Unnamed " + factory.getName(modelType);
			}
		}
		String sId = null;
		String sText = null;
		String modelType = element.getModelType();
		// Plain names force a bookmark id just like bookmark mode 1, and skip the type prefix of
		// mode 2.
		if (isPlainNames() || ctx.getFormatOptions().getBookmarkMode() == 1) {
			sId =  ctx.getBookmarkId(element, isPlainNames());
			sText = sName;
		}
		else if (ctx.getFormatOptions().getBookmarkMode() == 2) {
			sText =
				DiagramUtil.getTypeDisplayName(modelType) + " - " + sName;
		}
		else {
			sText = sName;
		}
		
		// Showing ends takes precedence over qualified names, and the two are never combined.
		if (fShowEnds) {
			if (element instanceof IRelationship) {
				IRelationship relation = (IRelationship)element;
				String fromString = nameOf(relation.getFrom());
				String toString = nameOf(relation.getTo());
				sText += " (" + fromString + " -> " + toString + ")";
			}
			else if (element instanceof IEndRelationship) {
				IEndRelationship rel = (IEndRelationship)element;

				// A null end gives an empty name, while an end without a model element gives
				// "<unnamed>".
				String fromString = "";
				IRelationshipEnd end = rel.getFromEnd();
				if (end != null) {
					IModelElement elm = end.getModelElement();
					fromString = nameOf(elm);
				}

				String toString = "";
				end = rel.getToEnd();
				if (end != null) {
					IModelElement elm = end.getModelElement();
					toString = nameOf(elm);
				}
				sText += " (" + fromString + " -> " + toString + ")";
			}
		}
		else if (fShowQualifiedNames) {
			// options is non-null here because fShowQualifiedNames can only be true when options
			// were given. The qualified name replaces the whole text, including any type prefix.
			String sQualified = ApplicationManager.instance().getViewManager().getDisplayName(element.getProject(), element, options.getNameStyle());
			sText = sQualified;
		}
		String sBm = elementDisplayId(element, ctx);
		this.writeLinkedText(rw, cl, sId, sBm, sText, ctx);

	}
	
	/**
	 * Null elements and empty names both yield "<unnamed>".
	 */
	private String nameOf(IModelElement elm) {
		String sName = null;
		if (elm != null) {
			sName = elm.getNickname();
		}
		if (sName == null || sName.equals("")) {
			sName = "<unnamed>";
		}
		return sName;
	}
	
	/**
	 * Do the necessary work to return a bookmark/label
	 * for a diagram. Note that this is not a link itself.
	 * So, it's not required to use it.
	 */
	public final String diagramDisplayId(IDiagramUIModel dia,
				ReportContext ctx)
	{
		return filterDisplayId(dia, dia.getId(), ctx);
	}
	
	/**
	 * Do the necessary work to return a bookmark/label
	 * for a diagram element, falling back to its model element.
	 * Note that this is not a link itself. So, it's not required to use it.
	 */
	public final String diagramElementDisplayId(IDiagramElement element,
			ReportContext ctx)
	{
	    // If the filter does not know the diagram element's own id, the id of its model element is
	    // tried instead.
	    String id = filterDisplayId(element, element.getId(), ctx);
		if (id == null) {
		    IModelElement elm = element.getMetaModelElement();
		    if (elm != null)
		        id = filterDisplayId(elm, elm.getId(), ctx);
		}		
		return id; 
	}
	
	/**
	 * Do the necessary work to return a bookmark/label
	 * for a model element. Note that this is not a link itself.
	 * So, it's not required to use it.
	 */
	public final String elementDisplayId(IModelElement element,
										ReportContext ctx)
	{
		return this.filterDisplayId(element, element.getId(), ctx);
	}

	/**
     * Returns the id if bookmarks are enabled and the id filter of the
     * context knows it, otherwise null.
     */	
	protected String filterDisplayId(Object documentation, 
				String origId, ReportContext ctx) 
	{
        // The id is kept if any one of the filter's diagram, element or table sets contains it.
        String sNewId = origId;
        if (!ctx.getFormatOptions().isBookmarkEnabled()) {
            // If bookmarks are disabled, then clear the value
            sNewId = null;
        }
        else {
            // Ids the filter does not track are not announced.
            IdFilter filter = ctx.getIdFilter();
	        if (!filter.containsDiagram(origId) && 
                !filter.containsElement(origId) &&  
	            !filter.containsTable(origId))
            {
                sNewId = null;
            }
        }
        return sNewId;
	}
	
	//------------------------------------------------
	// Defaults which are intended to be overridden
	//------------------------------------------------
	
	public int nextRowIndex() {
		return addRow(null);
	};
	
	public void beginTable() { }
	
	public void applyDefaultWidth() {
		setEdgeWidth(30);
	}
	
	public void setColumnWidth(int value) { }
	
	public abstract void setColumnWidths(int[] widths);
	
	/**
	 * Created on the first non-null put; keys are autoboxed column indexes.
	 */
	private java.util.Hashtable cellValues;
	
	public void putCell(int index, String value) {
		// Null values are not stored, so getCell returns null both for unset cells and for cells
		// given null.
		if (value != null) {
			if (cellValues == null) {
				cellValues = new Hashtable();
			}
			cellValues.put(index, value);
		}
	}
	
	protected String getCell(int index) {
		if (cellValues != null) {
			return (String)cellValues.get(index);
		}
		return null;
	}
	
	public void setSettings(ReportSettings values, boolean weCreated) {
		this.settings = values;
	}
	
	protected ReportSettings settings;
	
	protected DocumentGenerator generator;
	
	public void setGenerator(DocumentGenerator gen) {
		generator = gen;
	}
	
	private PageLayout pageLayout;

	public PageLayout getPageLayout() {
		return pageLayout;
	}

	public void setPageLayout(PageLayout value) {
		pageLayout = value;
	}
	
	private boolean showTitle;
	
	public boolean isShowTitle() {
		return showTitle;
	}
	
	public void setShowTitle(boolean value) {
		showTitle = value;
	}

	private String templateName;
	
	public String getTemplateName() {
		return this.templateName;
	}

	public void setTemplateName(String value) {
		this.templateName = value;
	}
	
	private boolean plainNames;
	
	public final void setPlainNames(boolean value) {
	    plainNames = value;
	}
	
	public final boolean isPlainNames() {
	    return plainNames;
	}

	private boolean inlineStyle;
	
	public void setInlineStyle(boolean value) {
		inlineStyle = value;
	}
	
	public final boolean isInlineStyle() {
		return inlineStyle;
	}
	
	public void applyProportions(int[] proportions, ReportContext ctx) {
		// Widths are truncated shares of the printable width. For example, width 500 with
		// proportions {1, 3} gives 125 and 375. Truncation can leave the sum below the printable
		// width.
		int total = 0;
		// An empty array yields an empty width array. If the proportions sum to zero, the
		// divisions give NaN or infinities, which the int cast turns into 0 or the int limits.
		int count = proportions.length;
		for (int i = 0; i < count; i++) {
			total += proportions[i];
		}
		
		double physical = ctx.getPageFormat().getPrintableWidth();
		
		int[] width = new int[count];
		
		for (int i = 0; i < count; i++) {
			double value = physical * (((double)proportions[i]) / total);
			width[i] = (int)value;
		}
		
		setColumnWidths(width);
	}
	
	//--------------------------------------------------
	// no-op
	//--------------------------------------------------
	
	public void reset() { }
	
    public void setCellSpan(int cell, int number) { }

}
