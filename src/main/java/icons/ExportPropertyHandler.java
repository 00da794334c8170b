/*
 * Turns one named property of a project, a diagram, or a property target into text for a filter
 * output, stores it with setValue, and then calls the base class's export. Project and diagram
 * properties are read directly in the two matching export overloads. Target properties go through
 * resolveValue, which prefers an owning component (resolveComponent) and otherwise walks the long,
 * order-sensitive type-and-name dispatch in resolveElement, ending in getStringProperty. Each
 * resolver returns a PropertyValueProvider whose value and flags are copied onto the handler.
 * Every export resets markup first, and each export reads plainText and fallback, which are set
 * through setters.
 */
package icons;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * Generates content to a filter output based on a property. 
 */
public class ExportPropertyHandler extends PropertyHandlerBase {
	
	/**
	 * When true, documentation properties are formatted as plain text even if the output mode
	 * would otherwise select the HTML variant. It is passed down into resolveValue as well.
	 */
	private boolean plainText = false;	
	/**
	 * Replaces a null or empty diagram value, and is the last resort of getStringProperty. When it
	 * is null, diagram values end up as an empty string instead.
	 */
	private String fallback = null;
	/**
	 * Reported by isMarkup. Each export overload clears it first, and only the property-target
	 * export sets it again, from the resolved provider.
	 */
	private boolean markup;
	/**
	 * Shown for an empty value of a tagged value of kind 7 and for primary key names that can't be
	 * listed.
	 */
	private static final String UNSPECIFIED = "<Unspecified>";		// NON-NLS-1
	
	/**
	 * Reads the property from the project or from its details, and stores the value even if it is
	 * null. A property name that matches none of the branches leaves the value null.
	 */
	@Override
	protected void export(ExportContext exportContext, Project project, ConditionContext context, FilterOutput rd) {
		// Cleared so that a markup flag left by an earlier target export does not carry over to
		// this value.
		markup = false;
		String value = null;
		// The literal-first comparisons mean a null property name matches nothing and simply
		// stores null.
		String property = getProperty();
		if ("name".equals(property)) {
			value = project.getName();
		}
		else if ("author".equals(property)) {
			// Without details, the author, company and description branches all leave the value
			// null.
			ProjectDetails pd = project.getDetails(); 
			if (pd != null)
				value = pd.getAuthor();
		}
		else if ("company".equals(property)) {
			ProjectDetails pd = project.getDetails(); 
			if (pd != null)
				value = pd.getCompany();
		}
		else if ("description".equals(property)) {
			ProjectDetails pd = project.getDetails(); 
			if (pd != null) {
				value = pd.getDescription();
				// The value is flagged as HTML only when details exist and a description was read.
				setHtml(true);
			}
		}
		else if ("umlVersion".equals(property)) {
			value = project.getUmlVersion();
		}
		// Unlike the diagram export, no fallback is applied here, so null can be stored.
		setValue(value);
		super.export(exportContext, project, context);
	}
	
	/**
	 * Reads the property from a diagram, then replaces a null or empty result with the fallback or
	 * an empty string. Unlike the project export, property is dereferenced directly, so it must
	 * not be null.
	 */
	@Override
	protected void export(ExportContext exportContext, DiagramElement3 e, ConditionContext context, FilterOutput rd) {
		markup = false;
		// Resolved once because the documentation, project-management and text-analysis branches
		// all need it. The diagram must have a project.
		ModelRepository repository = e.getDiagram().getProject().getRepository();
		String property = getProperty();
		if (property.equals("name")) {
			setValue(ElementNames.getName(e));
		}
		else if (property.equals("type")) {
			setValue(ElementNames.getFullName(e));
		}
		else if (property.equals("documentation") || property.equals("description")) {
			// plainText takes priority over the output mode. Output mode 1 asks for the
			// documentation with the true flag and marks the result as HTML. Every other mode gets
			// the plain formatted documentation.
			if (plainText) {
				setValue(DocumentationFormatter.format(Documentation.getDocumentation(e), e, repository));
			}
			else if (context.getSettings().getOutputMode() == 1) {
				setValue(DocumentationFormatter.format(Documentation.getDocumentation(e, true), e, repository));
				setHtml(true);
			}
			else {
				setValue(DocumentationFormatter.format(Documentation.getDocumentation(e), e, repository));
			}
		}
		else if (property.equals("pmStatus") || property.equals("pmDifficulty") || property.equals("pmPriority") || property.equals("pmVersion") || 
				property.equals("pmIteration") || property.equals("pmPhase") || property.equals("pmDiscipline")) {
			// These properties hold the id of another model element. The id is looked up in the
			// repository and that element's name is exported.
			String id = null;
			if (property.equals("pmStatus")) {			
				id = e.getPmStatus();
			}
			else if (property.equals("pmDifficulty")) {			
				id = e.getPmDifficulty();
			}
			else if (property.equals("pmPriority")) {			
				id = e.getPmPriority();
			}
			else if (property.equals("pmVersion")) {			
				id = e.getPmVersion();
			}
			else if (property.equals("pmIteration")) {			
				id = e.getPmIteration();
			}
			else if (property.equals("pmPhase")) {			
				id = e.getPmPhase();
			}
			else if (property.equals("pmDiscipline")) {
				id = e.getPmDiscipline();
			}
			// Cleared first, so a missing id or an id that resolves to no element yields an empty
			// string, which the fallback handling below can then replace.
			setValue("");
			if (id != null) {
				ModelElement2 element = repository.findById(id);
				if (element != null) {
					setValue(ElementNames.getName(element));
				} 
			}
		}
		else if (property.equals("pmCreateDateTime") || property.equals("pmLastModified")) {
			// The stored text is read as milliseconds since the epoch: "1000" is one second after
			// it. The value is rendered with the user's date and time patterns.
			String value = e.getPropertyValue(property);
			if (value != null) {
				try {
					DateFormat df = null;
					try {
						// The date pattern and the time pattern are joined with one space. Any
						// failure reading the preferences, or an invalid pattern that
						// SimpleDateFormat rejects, falls back to a fixed pattern.
						DatePreferences datePrefs = AppContext2.getInstance().getDatePreferences();
						String formatPattern = datePrefs.getDatePattern() + " " + datePrefs.getTimePattern();
						df = new SimpleDateFormat(formatPattern);
					}
					catch (Exception ex) {
						df = new SimpleDateFormat("MMM d, yyyy h:mm:ss a");
					}
					// Long.parseLong throws on non-numeric text. The outer catch then swallows the
					// error, and this branch sets no value.
					setValue(df.format(new Date(Long.parseLong(value))));
				}
				catch (Exception ex) {
				}
			}
		}
		else if (property.equals("bpmnId")) {
			setValue(PoolUtils.getBpmnId(repository.getProject(), e));
		}
		else if (property.equals("textualAnalysisDocument") && e instanceof FilteredHighlightDiagram) {
			// The stored text is formatted and loaded into an HTML document. Highlights are
			// searched in the document's plain text and colored as background spans, and the
			// document is serialized back to HTML.
			String value = e.getPropertyValue(property);
			if (value != null) {
				String rendered = TextUtils2.formatText(value, e, repository);
				try {
					ParserAdapter hcontext = new ParserAdapter(); 
					HtmlEditorKit2 kit = new HtmlEditorKit2(hcontext, new SilentListener());
					kit.setHtml(rendered);
					HTMLDocument doc = kit.getStyledDocument();
					// The highlighter sees the same plain text the document holds, so its offsets
					// and lengths can be passed straight to setCharacterAttributes.
					String docText = doc.getText(0, doc.getLength());
					HighlightFinder hf = new HighlightFinder((FilteredHighlightDiagram) e);
					TextHighlight[] th = hf.find(docText);
					// A null result from the finder counts as no highlights.
					int thCount = th == null ? 0 :th.length;
					for (int i = 0; i < thCount; i++) {
						TextHighlight h = th[i];
						// Only highlights whose candidate item passes the finder's match test are
						// colored. Others remain in the array but are left unstyled.
						if (hf.matches((CandidateItem) h.element)) {
							// The background is set as a character style, and a SPAN attribute is
							// nested carrying the same color both as bgcolor and as a CSS
							// background-color declaration.
							SimpleAttributeSet attrsStyle = new SimpleAttributeSet();
							StyleConstants.setBackground(attrsStyle, h.color);
							MutableAttributeSet attrs = new SimpleAttributeSet();
							attrsStyle.addAttribute(HTML.Tag.SPAN, attrs);
							String hex = TextUtils2.colorToHex(h.color);
							attrs.addAttribute(HTML.Attribute.BGCOLOR, hex);
							attrs.addAttribute(HTML.Attribute.STYLE, CSS.Attribute.BACKGROUND_COLOR + ":" + hex);
							// The final false merges these attributes with the existing ones
							// instead of replacing them, so the formatting the text already has is
							// kept.
							doc.setCharacterAttributes(h.offset, h.length, attrsStyle, false);
						}
					}
					// Read back after the edits, so the exported HTML contains the new spans.
					rendered = kit.getHtml();
					setValue(rendered);
					setHtml(true);
				}
				catch (Exception ex) {
					// Any failure while parsing or styling is logged, and no value is set by this
					// branch.
					ErrorLogger.log(ex);
				}
			}
		}
		else if ("expandedSubProcessDiagramContent".equals(property) && e instanceof ViewModel) {
			// View modes 0 and 1 get fixed labels. Any other mode exports the raw stored property
			// value.
			switch (((ViewModel) e).getViewMode()) {
				case 0: {
					setValue("Separate Diagram");
					break;
				}
				case 1: {
					setValue("Same Diagram");
					break;
				}
				default : {
					setValue(e.getPropertyValue(property));
				}
			}	
		}
		else if ("qualityScore".equals(property)) {
			setValue(QualityScores.formatScore(e.getQualityScore()));
		}
		else {
	    	// Any property not handled above is exported as the element's raw property value.
	    	setValue(e.getPropertyValue(property));
		}
		// Ensures the base export never receives null. A configured fallback wins over the empty
		// string. For example, an unresolved project-management id stores "", and with fallback
		// "n/a" the export becomes "n/a".
		if (getValue() == null || getValue().length() == 0) {
			if (fallback != null)
				setValue(fallback);
			else 
				setValue("");		// NON-NLS-1
		}
		super.export(exportContext, e,context);
	}

	/**
	 * Resolves the property of a target (a component or a model element) through resolveValue, and
	 * copies the value and both flags from the result.
	 */
	@Override
	protected void export(ExportContext exportContext, PropertyTarget target, ConditionContext context, FilterOutput rd) {
		markup = false;
		String property = getProperty();
		// The escaped dot splits on literal periods. Any name that does not split into exactly two
		// parts, such as "name" (one part) or "a.b.c" (three parts), is resolved through
		// resolveValue.
		String[] parts = property.split("\\.");
		if (parts.length == 2) {
			String part1 = parts[0];
			String part2 = parts[1];
			
		}
		else {
			// The provider's html flag, markup flag and value are all copied onto the handler, so
			// a provider flagged as markup makes isMarkup return true until the next export.
			PropertyValueProvider value = resolveValue(target, property, context, plainText, fallback);
			setHtml(value.html);
			markup = value.markup;
			setValue(value.value);
		}
		
		// A null value becomes an empty string. The use-case rule below is only reached when the
		// value is non-null.
		if (getValue() == null)
			setValue("");		// NON-NLS-1
		else if ("name".equals(property) && target.element instanceof UseCase) {
			// For a use case's name, the HTML flag is overwritten with the use case's
			// name-restriction flag, whatever the resolver set.
			boolean restricted = ((UseCase) target.element).isNameRestricted();
			setHtml(new Boolean(restricted));
		}
		super.export(exportContext, target, context);
	}
	
	@Override
	protected boolean isMarkup() {
		return markup;
	}
	
	/**
	 * The isChildOfPropertyOwner pseudo-property is answered by the target itself, as "true" or
	 * "false". Otherwise a non-null owner component takes precedence and the element is consulted
	 * only when there is no owner, so an owned target never reaches resolveElement directly.
	 */
	static PropertyValueProvider resolveValue(PropertyTarget target, String property, ConditionContext context, boolean plainText, String fallback) {
		if ("isChildOfPropertyOwner".equals(property)) {
			String value = Boolean.toString(target.isChildOfPropertyOwner());
			return new PropertyValueProvider(value, false, true);
		}
		else {
			if (target.owner != null) {
				return resolveComponent(target.owner, property, context, plainText, fallback);
			}
			else {
				return resolveElement(target.element, property, context, plainText, fallback);
			}
		}
	}
	
	/**
	 * The lookup order is: data-object specials, then the component's own property, then the first
	 * attribute with the same name, then the "master" flag, then the component's model element.
	 */
	private static PropertyValueProvider resolveComponent(ComponentState component, String property, ConditionContext context, boolean plainText, String fallback) {
		// Holds the result of whichever lookup step succeeds first; it stays null while none has.
		String value = null;
		
		try {
			// The data-object special cases run inside a try. Any exception is logged and the
			// generic lookup continues, as if these cases did not exist.
			if (component instanceof BpDataObjectElement) {
				if ("name".equals(property)) {
					BpState bpState = ((BpDataObjectElement) component).getBpState();
					if (bpState != null) {
						// For example, display name "Order" with state nickname "approved" gives
						// "Order [approved]". Without a state, the name falls through to the
						// component's own property.
						value = component.getDisplayName() + " [" + bpState.getNickname() + "]";
						return new PropertyValueProvider(value, false, false);
					}
				}
				else if ("state".equals(property)) {
					BpState bpState = ((BpDataObjectElement) component).getBpState();
					if (bpState != null) {
						value = bpState.getNickname();
						return new PropertyValueProvider(value, false, false);
					}
				}
			}
		}
		catch (Exception ex) {
			ErrorLogger.log(ex);
		}
		
		// A non-null property value wins immediately, even if it is empty. Attributes are only
		// searched when it is null.
		value = component.getPropertyValue(property);
		if (value == null) {
			ComponentAttribute ca = null;
			// A null attribute array counts as empty. The first attribute whose name matches is
			// used, and later duplicates are ignored.
			ComponentAttribute[] attributes = component.getComponentAttributes();
			int attrCount = attributes == null ? 0 : attributes.length;
			for (int i = 0; i < attrCount; i++) {
				if (attributes[i].getName().equals(property)) {
					ca = attributes[i];
					break;
				}
			}
			if (ca != null) {
				// An attribute whose value is null leaves value null, so the lookup goes on to the
				// master flag and then to the model element.
				Object caValue = ca.getValue();
				if (caValue != null)
					value = caValue.toString();
			}
		}
		if (value != null)
			return new PropertyValueProvider(value, false, false);
		else {
			// Reached only when no property or attribute named "master" produced a value. The flag
			// is rendered as "true" or "false".
			if ("master".equals(property)) {
				String master = Boolean.toString(component.isMaster());
				return new PropertyValueProvider(master, false, true);
			}
			// The model element may be null; resolveElement then returns a provider with a null value.
			return resolveElement(component.getModelElement(), property, context, plainText, fallback);
		}
	}
	
	
	/**
	 * The first matching branch returns, so the order of the branches decides which rule wins for
	 * a property name shared by several element types. Many branches return only for recognised
	 * codes or targets they can find. Otherwise they fall out of the chain into the generic tail,
	 * which reads the property's enumeration label or its string value. A null element yields a
	 * null value.
	 */
	static PropertyValueProvider resolveElement(ModelElement2 element, String property, ConditionContext context, boolean plainText, String fallback) {
		// Set just below from the model property's modifiable flag. Only the selection and scope
		// branches pass it on.
		boolean readonly = false;
		if (element != null) {			
			
			// Use cases keep their rank in the 'ucRank' property.
			if ("rank".equals(property) && element instanceof UseCase)
				property = "ucRank";
			
			// The description of a user story replaces its stored displayText.
			if ("displayText".equals(property) && element instanceof UserStory) {
				String value = StoryUtils.describeStory((UserStory) element);
				return new PropertyValueProvider(value, false, false);
			}
			
			if ("sysMLPropertyType".equals(property) && element instanceof AttributeElement) {
				AttributeElement attributeElement = (AttributeElement) element;
				// Codes 0 to 3 get fixed labels. Any other code breaks out and continues with the
				// checks that follow.
				switch (attributeElement.getSysmlPropertyType()) {
					case 0: return new PropertyValueProvider("Property", false, true);
					case 1: return new PropertyValueProvider("Part", false, true);
					case 2: return new PropertyValueProvider("Reference", false, true);
					case 3: return new PropertyValueProvider("Value", false, true);
					default: break;
				}
			}
			
			if ("priority".equals(property) && element instanceof UseCase) {
				// A position found in the repository is shown 1-based: index 0 becomes "1". An
				// index of -1 (not found) becomes "-".
				int index = ModelOrderUtil.indexOfMetaModelElementType((UseCase) element, element.getModelRepository());
				String value;
				if (index == -1)
					value = "-";		// NON-NLS-1
				else
					value = String.valueOf(index + 1);
				return new PropertyValueProvider(value, false, true);
			}
			
			// Values of properties that are not writable are marked read-only.
			ModelProperty modelProperty = element.getModelPropertyByName(property);
			// instanceof is false for null, so a property the element lacks leaves readonly false.
			if (modelProperty instanceof ModelProperty) {
				if (!modelProperty.isModifiable()) {
					readonly = true;
				}
			}
			
			// The context computes the index for each supported type. A control end uses the index
			// of the step that opens its block, so the two share a number.
			if ("index".equals(property) && (element instanceof StoryTransition || element instanceof Step || element instanceof JumpStep || element instanceof Iteration || element instanceof TestStep || element instanceof ControlEnd)) {
				if (element instanceof StoryTransition) {
					return new PropertyValueProvider(context.getIndex((StoryTransition) element), false, false);
				}
				else if (element instanceof Step) {
					return new PropertyValueProvider(context.getIndex((Step) element), false, false);
				}
				else if (element instanceof JumpStep) {
					return new PropertyValueProvider(context.getIndex((JumpStep) element), false, false);
				}
				else if (element instanceof Iteration) {
					return new PropertyValueProvider(context.getIndex((Iteration) element), false, false);
				}
				else if (element instanceof TestStep) {
					return new PropertyValueProvider(context.getIndex((TestStep) element), false, false);
				}
				else if (element instanceof ControlEnd) {
					ControlEnd ce = (ControlEnd) element;
					Step s = ce.getStep();
					return new PropertyValueProvider(context.getIndex(s), false, false);
				}
			} 
			// Works like the index branch, but with numeric levels that are converted to text. A
			// control end again takes its opening step's level.
			if ("level".equals(property) && (element instanceof StoryTransition || element instanceof Step || element instanceof JumpStep || element instanceof Iteration || element instanceof TestStep || element instanceof ControlEnd)) {
				if (element instanceof StoryTransition) {
					int level = context.getLevel((StoryTransition) element);
					return new PropertyValueProvider(String.valueOf(level), false, false);
				}
				else if (element instanceof Step) {
					int level = context.getLevel((Step) element);
					return new PropertyValueProvider(String.valueOf(level), false, false);
				}
				else if (element instanceof JumpStep) {
					int level = context.getLevel((JumpStep) element);
					return new PropertyValueProvider(String.valueOf(level), false, false);
				}
				else if (element instanceof Iteration) {
					int level = context.getLevel((Iteration) element);
					return new PropertyValueProvider(String.valueOf(level), false, false);
				}
				else if (element instanceof TestStep) {
					int level = context.getLevel((TestStep) element);
					return new PropertyValueProvider(String.valueOf(level), false, false);
				}
				else if (element instanceof ControlEnd) {
					ControlEnd ce = (ControlEnd) element;
					Step s = ce.getStep();
					int level = context.getLevel(s);
					return new PropertyValueProvider(String.valueOf(level), false, false);
				}
			}
			else if ("type".equals(property) && element instanceof Step) {
				Step step = (Step) element;
				// Each known step type code maps to a keyword label flagged like the other fixed
				// labels. An unknown code returns an empty value with both flags false, and does
				// not fall through.
				switch (step.getType()) {
					case 9: 		return new PropertyValueProvider("exit", false, true);			// NON-NLS-1
					case 6: 		return new PropertyValueProvider("exit loop", false, true);		// NON-NLS-1
					case 5:			return new PropertyValueProvider("for each", false, true);		// NON-NLS-1
					case 2: 		return new PropertyValueProvider("else if", false, true);		// NON-NLS-1
					case 3: 		return new PropertyValueProvider("else", false, true);			// NON-NLS-1
					case 1: 		return new PropertyValueProvider("if", false, true);			// NON-NLS-1
					case 8: 		return new PropertyValueProvider("jump to", false, true);		// NON-NLS-1
					case 4: 		return new PropertyValueProvider("while", false, true);			// NON-NLS-1
					case 7: 		return new PropertyValueProvider("until", false, true);			// NON-NLS-1
					case 10:		return new PropertyValueProvider("SYSTEM", false, true);		// NON-NLS-1
					default: 		return new PropertyValueProvider("", false, false);				// NON-NLS-1
				}
			}
			else if ("type".equals(property) && element instanceof JumpStep) {
				JumpStep jumpStep = (JumpStep) element;
				// Only type 1 has a label. Every other type returns an empty value.
				switch (jumpStep.getType()) {
					case 1: 		return new PropertyValueProvider("jump to", false, true);		// NON-NLS-1
					default: 		return new PropertyValueProvider("", false, false);				// NON-NLS-1
				}
			}
			else if ("type".equals(property) && element instanceof ControlEnd) {
				ControlEnd e = (ControlEnd) element;
				// The closing label comes from the opening step's type: types 1, 2 and 3 all close
				// with "end if", and 7 yields "loop". Other types return empty. The control end
				// must have a step.
				Step step = e.getStep();
				switch (step.getType()) {					
					case 1: 
					case 3: 
					case 2: 
						return new PropertyValueProvider("end if", false, true);				// NON-NLS-1
					case 5:			
						return new PropertyValueProvider("end for each", false, true);		// NON-NLS-1
					case 4: 		
						return new PropertyValueProvider("end while", false, true);			// NON-NLS-1
					case 7:
						return new PropertyValueProvider("loop", false, true);				// NON-NLS-1
					default: 					
						return new PropertyValueProvider("", false, false);	// NON-NLS-1
				}
			}
			else if ("controlEnd".equals(property) && element instanceof ControlEnd) {
				return new PropertyValueProvider("true", false, true);			// NON-NLS-1
			}
			else if (property.equals("nameInHTML") && (element instanceof StoryTransition || element instanceof Step || element instanceof JumpStep || element instanceof Iteration
						|| element instanceof TestStep || element instanceof ControlEnd)) {
				// The element's nickname is rendered as HTML. Only transitions, steps and jump
				// steps look up an owner. For iterations, test steps and control ends the owner
				// stays null, so no note style is applied.
				ModelRepository pm = element.getModelRepository();
					
				ModelElement2 owner = null;
				if (element instanceof StoryTransition)
					owner = ElementOwners.getOwner((StoryTransition) element);
				else if (element instanceof Step || element instanceof JumpStep)
					owner = ElementOwners.getOwner(element);

				HtmlConverterBase converter = new HtmlConverterBase(true);
				NoteStyle noteStyle = null;
				if (owner != null)
					noteStyle = TextUtils.getNoteStyle(owner);
				String value = TextUtils2.formatHtml(element.getNickname(), owner, pm, converter, noteStyle, null);
				return new PropertyValueProvider(value, true, false);
			}
			else if ("testingProcedure".equals(property) && (element instanceof ElementRelation || element instanceof Step || element instanceof JumpStep)) {
				// The procedure comes only from the context. Without one the result is an empty
				// string, not a fall-through.
				TestingProcedureContainer tp = context.getProcedure();
				if (tp != null) {					
					String name = ElementNames.getName(tp);
		    		return new PropertyValueProvider(name, false, false);
				}
				else {
					return new PropertyValueProvider("", false, false);		// NON-NLS-1
				}
			}
			else if (("procedure".equals(property) || "procedureInHTML".equals(property) || "expectedResults".equals(property) || "expectedResultsInHTML".equals(property)) && (element instanceof Step || element instanceof JumpStep || element instanceof TestStep)) {
				// The two flags decode the four property names. For example,
				// "expectedResultsInHTML" gives procedureSelected false and inHTML true, so the
				// HTML-formatted expected results are returned.
				boolean procedureSelected = "procedure".equals(property) || "procedureInHTML".equals(property);		// NON-NLS-1 //NON-NLS-2 //NON-NLS-3
				boolean inHTML = "procedureInHTML".equals(property) || "expectedResultsInHTML".equals(property);				// NON-NLS-1
				if (element instanceof TestStep) {
					// A test step stores both texts itself, and they are formatted without any
					// owner context.
					TestStep step = (TestStep) element;
					String value;
					if (procedureSelected) {
						value = step.getNickPropertyValue("procedure");					// NON-NLS-1
					}
					else {
						value = step.getNickPropertyValue("expectedResults");		// NON-NLS-1
					}
					ModelRepository pm = element.getModelRepository();
					if (!inHTML) {
						value = TextUtils2.formatText(value, (DiagramElement) null, pm);
					}
					else {
						value = TextUtils2.formatHtml(value, (DiagramElement) null, pm, new HtmlConverterBase(true), null, null);
					}					
					return new PropertyValueProvider(value, inHTML, false);
				}
				else {
					// Uses the context's procedure, or otherwise the first procedure listed on the
					// relation found for the element. If none is found, or no entry matches, the
					// chain falls through to the generic tail.
					TestingProcedureContainer tp = context.getProcedure();
					if (tp == null) {
						ElementRelation er = ProcedureFinder.findRelation(element);
						if (er != null) {
							TestProcedureList tpl = er.getProcedureList();
							if (tpl.metaModelElementCount() > 0) {
								tp = tpl.getProcedure(0);
							}
						}
					}
					if (tp != null) {
						ProcedureSet set = null;
						if (element instanceof Step) {
							set = ((Step) element).getTestProcedures(false);
						}
						else {
							set = ((JumpStep) element).getTestProcedures(false);
						}
						if (set != null) {
							Iterator iterator = set.metaModelElementIterator();
							while (iterator.hasNext()) {
								ProcedureEntry entry = (ProcedureEntry) iterator.next();
								// Entries are matched by object identity with the chosen
								// procedure, not by equality.
								if (entry.getProcedure() == tp){
									String value;
									if (procedureSelected) {
										value = entry.getNickPropertyValue("procedure");				// NON-NLS-1
									}
									else {
										value = entry.getNickPropertyValue("expectedResults");		// NON-NLS-1
									}
									// Formatting is the same as for nameInHTML: plain formatted
									// text, or HTML with the owner's note style when inHTML is
									// set.
									ModelRepository pm = element.getModelRepository();
									ModelElement2 owner = null;
									if (element instanceof Step || element instanceof JumpStep)
										owner = ElementOwners.getOwner(element);
									if (!inHTML) {
										value = TextUtils2.formatText(value, owner, pm);
									}
									else {
										HtmlConverterBase converter = new HtmlConverterBase(true);
										NoteStyle noteStyle = null;
										if (owner != null)
											noteStyle = TextUtils.getNoteStyle(owner);
										value = TextUtils2.formatHtml(value, owner, pm, converter, noteStyle, null);
									}									
									return new PropertyValueProvider(value, inHTML, false);
								}
							}
						}
					}
				}
			}
			else if ("qualityScore".equals(property)) {
				// Read as an integer and formatted, then flagged like the other fixed labels.
				String qs = QualityScores.formatScore(element.getModelPropertyAsInt("qualityScore"));
				return new PropertyValueProvider(qs, false, true);
			}
			else if ("modelQualityDetails".equals(property)) {
				// The stored reason text is parsed into problems and rendered as a two-column HTML
				// table. Headers and cells are translated when the settings ask for translation.
				// With no reasons the value is an empty string, but it is still flagged as HTML.
				String qualityReasons = element.getModelPropertyAsString("qualityReason");
				Problem[] reasons = QualityScores.parseReasons(qualityReasons);
				StringBuffer sb = new StringBuffer();
				int reasonCount = reasons == null ? 0 : reasons.length;
				if (reasonCount > 0) {
					boolean translate = context.getSettings().isTranslated();
					Messages messages = Messages.getInstance();
					sb.append("<html><head></head><body><table>\n");
					sb.append("\t<tr><th>");		// NON-NLS-1
					if (translate)
						sb.append(messages.translate("Problem"));		// NON-NLS-1
					else
						sb.append("Problem");		// NON-NLS-1
					sb.append("</th><th>");		// NON-NLS-1
					if (translate)
						sb.append(messages.translate("Suggestion"));		// NON-NLS-1
					else
						sb.append("Suggestion");		// NON-NLS-1
					sb.append("</th></tr>\n");		// NON-NLS-1
					for (int i = 0; i < reasonCount;i++) {
						Problem reason = reasons[i];
						sb.append("\t<tr><td width=\"50%\">");		// NON-NLS-1
						if (translate)
							sb.append(messages.translate(reason.getProblem()));
						else
							sb.append(reason.getProblem());
						sb.append("</td><td width=\"50%\">");		// NON-NLS-1
						if (translate)
							sb.append(messages.translate(reason.getSuggestion()));
						else	
							sb.append(reason.getSuggestion());
						sb.append("</td></tr>\n");		// NON-NLS-1
					}
					sb.append("</table></body></html>");		// NON-NLS-1
				}
				return new PropertyValueProvider(sb.toString(), true, false);
			}
			else if (element instanceof ActorModel && ("goals".equals(property) || "goals2".equals(property))) {
				// Builds an HTML bulleted list of the names of the goal model's relations. Without
				// a goal model, or with an empty one, the value is an empty string that is still
				// flagged as HTML.
				StringBuffer sb = new StringBuffer();
				ActorModel am = (ActorModel) element;
				GoalModel gm = am.getGoalModel();
				if (gm != null && gm.metaModelElementCount() > 0) {
					ModelElement2[] rels = gm.getRelations();
					sb.append("<ul>\n");
					for (ModelElement2 rel : rels) {
						sb.append("<li>");
						sb.append(ElementNames.getName(rel));
						sb.append("</li>");
					}
					sb.append("</ul>\n");
				}
				return new PropertyValueProvider(sb.toString(), true, false);
			}
			else if (element instanceof RelationshipEnd && "element".equals(property)) {
				// Returns the name of the element at this end, or the fixed label "N/A" when the
				// end has none.
				ModelElement2 target = ((RelationshipEnd) element).getEndElement();
				if (target != null) {
					return new PropertyValueProvider(ElementNames.getName(target), false, false);
				}
				return new PropertyValueProvider("N/A", false, true);
			}
			else if (element instanceof RelationshipEnd && "relationshipEndDirection".equals(property)) {
				boolean from = ((RelationshipEnd) element).isFrom();
				if (from) {
					return new PropertyValueProvider("from", false, true);
				}
				return new PropertyValueProvider("to", false, true);
			}
			else if (property.equals("actionType")) {
				// Returns the name of the composite action-type element. When it is missing, the
				// chain falls through to the generic tail.
				ModelElement2 at = element.getModelPropertyAsCompositeMetaModelElement("actionType");
				if (at != null) {					
					String name = ElementNames.getName(at); 
					return new PropertyValueProvider(name, false, false);
				}
			}
			else if (property.equals("documentation") || (property.equals("description") && element.getModelPropertyByName("description") == null)) { 
				if (plainText || context.getSettings().getOutputMode() != 1) {
					String value = TextUtils2.formatText(Documentation.getDocumentation(element), element, element.getModelRepository());
					return new PropertyValueProvider(value, false, false);
				}
				String value = TextUtils2.formatText(Documentation.getDocumentation(element, false), element, element.getModelRepository());
				return new PropertyValueProvider(value, true, false);
			}
			else if (property.equals("definition") && element instanceof DefinedElement) {
				// The defining term is formatted with the same plain or HTML rule as
				// documentation. When there is no definition, the chain falls through to the
				// generic tail.
				TermElement definition = new ItemLinkFinder(element.getModelRepository()).findDefinition((DefinedElement) element);
				if (definition != null) {
					if (plainText || context.getSettings().getOutputMode() != 1) {
						String value = TextUtils2.formatText(Documentation.getDocumentation(definition), definition, definition.getModelRepository());
						return new PropertyValueProvider(value, false, false);
					}
					String value = TextUtils2.formatText(Documentation.getDocumentation(definition, false), definition, definition.getModelRepository());
					return new PropertyValueProvider(value, true, false);
				}
			}
			else if (property.equals("assignTime")) {
				// Only 0 maps to "Start". Every other stored value maps to "End".
				if (0 == element.getModelPropertyAsInt("assignTime"))
					return new PropertyValueProvider("Start", false, true);
				return new PropertyValueProvider("End", false, true);
			}
			else if (property.equals("candidateItemType") && element.getModelType().equals("CandidateItem")) {
				// Matched on the model type name before the cast. Codes 0 to 16 get fixed labels,
				// and any other code falls through to the generic tail.
				CandidateItem item = (CandidateItem) element;
				switch (item.getItemType()) {
					case 0: 	return new PropertyValueProvider("Unspecified", false, true);
					case 1: 	return new PropertyValueProvider("Actor", false, true);
					case 2: 	return new PropertyValueProvider("Class", false, true);
					case 3: 	return new PropertyValueProvider("Use Case", false, true);
					case 4: 	return new PropertyValueProvider("Work Flow", false, true);
					case 5: 	return new PropertyValueProvider("Action", false, true);
					case 6: 	return new PropertyValueProvider("Activity", false, true);
					case 7: 	return new PropertyValueProvider("Message", false, true);
					case 8: 	return new PropertyValueProvider("Package", false, true);
					case 9: 	return new PropertyValueProvider("Start Event", false, true);
					case 10: 	return new PropertyValueProvider("Intermediate Event", false, true);
					case 11: 	return new PropertyValueProvider("End Event", false, true);
					case 12: 	return new PropertyValueProvider("Task", false, true);
					case 13: 	return new PropertyValueProvider("Sub-Process", false, true);
					case 14: 	return new PropertyValueProvider("Requirement", false, true);
					case 15: 	return new PropertyValueProvider("BPPool", false, true);
					case 16: 	return new PropertyValueProvider("BPLane", false, true);
					default: 	break;
				}
			}
			else if (property.equals("direction") && element.getModelType().equals("BPAssociation")) {
				// Codes 0 to 3 are labeled. Any other value skips the chain and ends in the
				// generic tail. The condition, status and process type branches below follow the
				// same rule for their own codes.
				int value = element.getModelPropertyAsInt("direction");
				if (3 == value)
					return new PropertyValueProvider("Both", false, true);
				if (2 == value)
					return new PropertyValueProvider("From", false, true);
				if (0 == value)
					return new PropertyValueProvider("None", false, true);
				if (1 == value)
					return new PropertyValueProvider("To", false, true);
			}
			else if (property.equals("conditionType") && element.getModelType().equals("BPSequenceFlow")) {
				int value = element.getModelPropertyAsInt("conditionType");
				if (2 == value)
					return new PropertyValueProvider("Default", false, true);
				if (1 == value)
					return new PropertyValueProvider("Expression", false, true);
				if (0 == value)
					return new PropertyValueProvider("None", false, true);
			}
			else if (property.equals("status") && (element.getModelType().equals("BPTask") || element.getModelType().equals("BPSubProcess"))) {
				int value = element.getModelPropertyAsInt("status");
				if (5 == value)
					return new PropertyValueProvider("Aborted", false, true);
				if (4 == value)
					return new PropertyValueProvider("Aborting", false, true);
				if (2 == value)
					return new PropertyValueProvider("Active", false, true);
				if (3 == value)
					return new PropertyValueProvider("Canceled", false, true);
				if (7 == value)
					return new PropertyValueProvider("Completed", false, true);
				if (6 == value)
					return new PropertyValueProvider("Completing", false, true);
				if (0 == value)
					return new PropertyValueProvider("None", false, true);
				if (1 == value)
					return new PropertyValueProvider("Ready", false, true);
			}
			else if (property.equals("processType") && (element.getModelType().equals("BPTask") || element.getModelType().equals("BPSubProcess"))) {
				int value = element.getModelPropertyAsInt("processType");
				if (2 == value)
					return new PropertyValueProvider("Abstract", false, true);
				if (3 == value)
					return new PropertyValueProvider("Collaboration", false, true);
				if (0 == value)
					return new PropertyValueProvider("None", false, true);
				if (1 == value)
					return new PropertyValueProvider("Private", false, true);
			}
			else if ((property.equals("type") && (element instanceof AttributeElement || element instanceof ParameterElement)) || (property.equals("returnType") && element instanceof FigureKey)) {
				// The type of attributes and parameters, and the return type of FigureKey
				// elements, are formatted by TypeFormatter. These cases are decided here before
				// the DbColumn and TypedElement branches.
				String name = TypeFormatter.formatTypeProperty(element, property);		// NON-NLS-1
		    	return new PropertyValueProvider(name, false, false);
			}
			else if (element instanceof DbColumn && (property.equals("dbColumnType") || property.equals("dbColumnTypeWithLength") || property.equals("type"))) {
				// Only dbColumnTypeWithLength asks for the length fragment. Both other names
				// return the bare type name from the registry.
				boolean withLength = property.equals("dbColumnTypeWithLength");
				String name = getDbColumnType(element, withLength);
		    	return new PropertyValueProvider(name, false, false);
			}
			else if (property.equals("length") && element instanceof DbColumn) {
				DbColumn column = (DbColumn) element;
				// A stored length of -1 reads as "max", but only for the three variable-size type
				// names listed. Any other case falls through to the generic tail.
				if (column.getLength() == -1) {
					String dbColumnType = getDbColumnType(element, true);
					if ("varchar".equals(dbColumnType) || "nvarchar".equals(dbColumnType) || "varbinary".equals(dbColumnType)) {			// NON-NLS-1 //NON-NLS-2 //NON-NLS-3
						return new PropertyValueProvider("max", false, false);		// NON-NLS-1
					}
				}
	    	}
			else if (property.equals("visibility")) {
		    	// For these selection properties, the selected label is returned, together with
		    	// the read-only flag computed above.
		    	return new PropertyValueProvider(element.getModelPropertyAsStringSelection("visibility"), false, readonly);			// NON-NLS-1
		    }
			else if (property.equals("interactionOperator")) {
		    	return new PropertyValueProvider(element.getModelPropertyAsStringSelection("interactionOperator"), false, readonly);		// NON-NLS-1
		    }
			else if (property.equals("orderingKind")) {
		    	return new PropertyValueProvider(element.getModelPropertyAsStringSelection("orderingKind"), false, readonly);		// NON-NLS-1
		    }
			else if (property.equals("mode")) {
		    	return new PropertyValueProvider(element.getModelPropertyAsStringSelection("mode"), false, readonly);										// NON-NLS-1
		    }
			else if (element.getModelType().equals("Transition2") && property.equals("kind")) {										// NON-NLS-1
				// The element is matched by its model type name before the cast. Kinds 0 to 2 are
				// labeled, and any other kind falls through.
				TransitionElement te = (TransitionElement) element;
				int kind = te.getKind();
				if (kind == 0)
					return new PropertyValueProvider("External", false, true);		// NON-NLS-1
				else if (kind == 1)
					return new PropertyValueProvider("Internal", false, true);		// NON-NLS-1
				else if (kind == 2)
					return new PropertyValueProvider("Local", false, true);			// NON-NLS-1
			}
			else if (property.equals("primaryKeyName") && element.getModelType().equals("EJBClassCodeDetail")) {
				return new PropertyValueProvider(getPrimaryKeyNames(element, property), false, false);
			}
			else if (property.equals("scope")) {
				// Only attributes and operations have a scope. Their visibility name is returned
				// with the read-only flag, and other types fall through.
				if("Attribute".equals(element.getModelType())) {
					AttributeElement attribute = (AttributeElement) element;
					String value = attribute.getVisibility().getName();
					return new PropertyValueProvider(value, false, readonly);
				}
				if("Operation".equals(element.getModelType())) {
					FigureKey operation = (FigureKey) element;
					String value = operation.getVisibility().getName();
					return new PropertyValueProvider(value, false, readonly);
				}
			}
			else if (element instanceof TypedElement && property.equals("type")) {
				// Keeps only the text after the first colon, trimmed. For example "count : int"
				// becomes "int", and "a:b:c" becomes "b:c". Text without a colon is returned
				// unchanged.
				String value = TypeFormatter.formatType(element);
				if (value != null && value.length() > 0 && value.indexOf(":") > -1) {												// NON-NLS-1
					value = value.substring(value.indexOf(":") + 1).trim();															// NON-NLS-1
				}
				return new PropertyValueProvider(value, false, false);
			}
			else if (element instanceof DataAttribute && property.equals("type")) {
				int value = element.getModelPropertyAsInt(property); 
				// Codes 0, 2 and 3 are labeled. Code 1 and any other value fall through to the
				// generic tail, as do unmatched codes in the two switches below.
				switch (value) {
					case 0: return new PropertyValueProvider("Normal", false, true);			// NON-NLS-1
					case 2: return new PropertyValueProvider("Array", false, true);				// NON-NLS-1
					case 3: return new PropertyValueProvider("Partial", false, true);			// NON-NLS-1
				}
			}
			else if (property.equals("dataModel")) {
				int value = element.getModelPropertyAsInt(property); 
				switch (value) {
					case 0: return new PropertyValueProvider("Conceptual", false, true);			// NON-NLS-1
					case 1: return new PropertyValueProvider("Logical", false, true);					// NON-NLS-1
					case 2: return new PropertyValueProvider("Physical", false, true);				// NON-NLS-1
				}
			}
			else if ((element instanceof DataAttribute && property.equals("syncType")) || (element instanceof DbColumn && property.equals("syncType"))) {		// NON-NLS-1 //NON-NLS-2 //NON-NLS-3
				int value = element.getModelPropertyAsInt(property); 
				switch (value) {
					case 0: return new PropertyValueProvider("Sync", false, true);					// NON-NLS-1
					case 1: return new PropertyValueProvider("Not Sync", false, true);			// NON-NLS-1
				}
			}
			else if (element instanceof ConnectionEnd && property.equals("aggregationKind")) {
				ConnectionEnd connectionEnd = (ConnectionEnd) element; 
				// The label is looked up by model type, property name and the aggregation's
				// integer value.
				int value = connectionEnd.getAggregation().value;
				return new PropertyValueProvider(EnumLabels.getLabel(element.getModelType(), property, value), false, true);
			}
			else if (element instanceof ReferenceElement) {
				// Reference kinds are labeled by the type branch below (0 File, 1 URL, 2 Diagram,
				// 3 Folder, 4 Shape, 5 Model Element, 6 A3 Resource). A target that can't be found
				// breaks out of the switch, and the chain ends in the generic tail.
				ReferenceElement reference = (ReferenceElement) element;
				if (property.equals("name")) {
					String referencePath = reference.getReferencePath();
					switch (reference.getReferenceKind()) {
						case 2: {
							if (referencePath != null) {
								// Internal diagram paths are looked up in the project, and
								// external ones are resolved to an external reference with its own
								// name.
								if (!ExternalReferences.isExternal(referencePath)) {
									DiagramElement3 diagram = ModelLookup.findDiagram(reference.getModelRepository().getProject(), referencePath);
									if(diagram != null)
										return new PropertyValueProvider(ElementNames.getName(diagram), false, false);
								}
								else {
									ExternalReference externalReference = ExternalReferences.resolve(reference);
									if (externalReference != null)
										return new PropertyValueProvider(externalReference.getName(), false, false);
								}
							}
							break;
						}
						case 0: {
							if(referencePath  != null)
								return new PropertyValueProvider(new File(referencePath).getName(), false, false);
							break;
						}
						case 3: {
							if(referencePath  != null)
								return new PropertyValueProvider(new File(referencePath).getName(), false, false);
							break;
						}
						case 1: {
							return new PropertyValueProvider(ElementNames.getName(element), false, false);
						}
						case 5: {
							if (referencePath  != null) {
								ModelElement2 me = reference.getModelRepository().findElement(referencePath);								
								if (me != null)
									return new PropertyValueProvider(ElementNames.getName(me), false, false);
							}
							break;
						} 
						case 4: {
							if (referencePath != null) {
								ComponentState component = ModelLookup.findComponent(reference.getModelRepository().getProject(), referencePath);
								// A shape reference exports the name of the shape's parent, not
								// the shape itself.
								if (component != null && component.getParent() != null) {
									ModelElement2 parent = component.getParent();
									return new PropertyValueProvider(ElementNames.getName(parent), false, false);
								}
							}
							break;
						}
						case 6: {
							return new PropertyValueProvider(ElementNames.getName(element), false, false);
						}
					}
				}
				else if (property.equals("path")) {
					String referencePath = reference.getReferencePath();
					switch (reference.getReferenceKind()) {
						case 0: 
						case 1:
						case 3:
							// For file, URL and folder references the path is made relative to the
							// project file when the project has one. The last argument is false
							// only for URLs. An unsaved project exports the stored path as it is.
							File file = reference.getModelRepository().getProject().getFile();
							if (file != null) {
								referencePath = PathUtils.makeRelativePath(referencePath, file, reference.getReferenceKind() != 1);
								return new PropertyValueProvider(referencePath, false ,false);
							} 
							else {
								return new PropertyValueProvider(referencePath, false, false);
							}
						case 2: {
							if (referencePath != null) {
								if (!ExternalReferences.isExternal(referencePath)) {
									DiagramElement3 diagram = ModelLookup.findDiagram(reference.getModelRepository().getProject(), referencePath);
									if(diagram != null)
										return new PropertyValueProvider(ElementNames.getFullName(diagram) + "/" + ElementNames.getName(diagram), false, false);
								}
								else {
									ExternalReference externalReference = ExternalReferences.resolve(reference);
									if (externalReference != null)
										return new PropertyValueProvider(ElementNames.getName(externalReference.getElement()) + "/" + externalReference.getName(), false, false);
								}
							}
							break;
						}
						case 5: {
							if (referencePath != null) {
								ModelElement2 me = reference.getModelRepository().findElement(referencePath);
								if (me != null)
									return new PropertyValueProvider(ElementNames.getName(me), false, false);
							}						
							break;
						} 
						case 4: {
							if (referencePath != null) {
								ComponentState component = ModelLookup.findComponent(reference.getModelRepository().getProject(), referencePath);
								if (component != null && component.getParent() != null) {
									ModelElement2 parent = component.getParent();
									return new PropertyValueProvider(ElementNames.getName(parent), false, false);
								}
							}
							break;
						}
						case 6: {
							return new PropertyValueProvider(referencePath, false, false);
						}
					}
				}
				else if (property.equals("type")) {
					switch (reference.getReferenceKind()) {
						case 1: {
							return new PropertyValueProvider("URL", false, true);		// NON-NLS-1
						}
						case 0: {
							return new PropertyValueProvider("File", false, true);		// NON-NLS-1
						}
						case 3: {
							return new PropertyValueProvider("Folder", false, true);		// NON-NLS-1
						}
						case 2: {
							return new PropertyValueProvider("Diagram", false, true);		// NON-NLS-1
						}
						case 5: {
							return new PropertyValueProvider("Model Element", false, true);		// NON-NLS-1
						} 
						case 4: {
							return new PropertyValueProvider("Shape", false, true);		// NON-NLS-1
						}
						case 6: {
							return new PropertyValueProvider("A3 Resource", false, true);		// NON-NLS-1
						}
					}
				}
			}
			else if (element instanceof TaggedValue && property.equals("value")) {				// NON-NLS-1
				TaggedValue taggedValue = (TaggedValue) element;
				// For text, model-element and multiline tagged values whose container is
				// referenced from a requirement, the requirement itself may supply the value.
				// Otherwise the code goes on to the value-kind rules after the loop.
				if (taggedValue.getValueKind() == TaggedValue.TYPE_TEXT || taggedValue.getValueKind() == TaggedValue.TYPE_MODEL_ELEMENT || taggedValue.getValueKind() == TaggedValue.TYPE_MULTILINE_TEXT){
					ModelParent container = taggedValue.getParent();
					if (container instanceof TaggedValueContainer) {
						Iterator iterator = ((TaggedValueContainer) container).referencedByIterator();
						if (iterator != null) {
							while (iterator.hasNext()) {
								PropertyReference reference = (PropertyReference) iterator.next();
								if (reference instanceof TaggedValueReference) {
									TaggedValueReference taggedValueReference = (TaggedValueReference) reference;
									ModelElement2 referencedElement = taggedValueReference.getReferencedElement();
									if (referencedElement instanceof RequirementElement) {
										RequirementElement requirement = (RequirementElement) referencedElement;
										RequirementItems requirementItems = new RequirementItems(requirement.getModelRepository().getProject(), requirement);
										
										// A single-line value that is the requirement's default
										// item is exported as the requirement id.
										if (taggedValue.getValueKind() != TaggedValue.TYPE_MULTILINE_TEXT) {
											RequirementItem defaultItem = requirementItems.getDefaultItem();
											if (defaultItem != null) {
												DiagramElement diagramElement = defaultItem.getElement();
												if (diagramElement != null) {
													TaggedValue defaultTaggedValue = (TaggedValue) diagramElement.getMetaModelElement();
													if (defaultTaggedValue != null && defaultTaggedValue.getId().equals(taggedValue.getId())){
														String requirementID = RequirementIds.getRequirementId(requirement);
														return new PropertyValueProvider(requirementID, false, false);
													}
												}
											}
										}
										else {
											RequirementItem[] requirementItemsValues = requirementItems.getItems();
											if (requirementItemsValues != null) {
												RequirementItem contentRequirementItem = null;
												for (RequirementItem requirementItem : requirementItemsValues) {
													// The first item whose type name is "Text" (in any
													// case) and whose type kind is 3 is taken as the
													// content item. If it is this tagged value, the
													// requirement's text is exported, formatted and
													// flagged as HTML.
													if ("Text".equalsIgnoreCase(requirementItem.getTypeName())  && 3 == requirementItem.getTypeKind()) {
														contentRequirementItem = requirementItem;
														break;
													}
												}
												if (contentRequirementItem != null) {
													DiagramElement diagramElement = contentRequirementItem.getElement();
													if (diagramElement != null && diagramElement.getId().equals(taggedValue.getId())){
														String value = requirement.getText();
														String formattedValue = TextUtils2.formatText(value, taggedValue, taggedValue.getModelRepository());
														return new PropertyValueProvider(formattedValue, true, false);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// A tagged value of kind 7 exports its raw value, and UNSPECIFIED when that is
				// empty or null.
				if (taggedValue.getValueKind() ==  7) {
					String value = taggedValue.getValue();
					if (value == null || value.length() == 0)
						value = UNSPECIFIED;
					return new PropertyValueProvider(value, false, true);
				}
				else if (taggedValue.getValueKind() ==  TaggedValue.TYPE_MULTILINE_TEXT) {
					// Multiline values export their expression rather than their value, formatted
					// and flagged as HTML.
					String value = taggedValue.getExpression();
					value = TextUtils2.formatText(value, taggedValue, taggedValue.getModelRepository());
					return new PropertyValueProvider(value, true, false);			
				}
				else {
					String value = taggedValue.getValue();
					value = TextUtils2.formatText(value, taggedValue, taggedValue.getModelRepository());
					return new PropertyValueProvider(value, false, false);			
				}
			}
			else if (element instanceof TaggedValue && property.equals("type")) {
				// A null type name falls through to the generic tail, in this branch and the next.
				String typeName = TaggedValueDefinition.getTypeName((TaggedValue) element);
				if (typeName != null)
					return new PropertyValueProvider(typeName, false, true);				
			}
			else if (element instanceof TaggedValueDefinition && property.equals("type")) {			// NON-NLS-1
				String typeName = TaggedValueDefinition.getTypeName((TaggedValueDefinition) element);
				if (typeName != null)
					return new PropertyValueProvider(typeName, false, true);				
			}
			else if ((element instanceof ArchitectureElement) && property.equals("layer")) {
				ArchitectureElement architectureElement = (ArchitectureElement) element;
				// Each set flag appends its label and a separator, and the last two characters are
				// removed. For example, business and technology give "Business, Technology". With
				// no flag set, the chain falls through. The purpose and abstractionLevel branches
				// work the same way.
				StringBuffer stringBuffer = new StringBuffer();
				if (architectureElement.isBusiness()) {
					stringBuffer.append("Business");		// NON-NLS-1
					stringBuffer.append(", ");				// NON-NLS-1
				}
				if (architectureElement.isApplication()) {
					stringBuffer.append("Application");		// NON-NLS-1
					stringBuffer.append(", ");				// NON-NLS-1
				}
				if (architectureElement.isTechnology()) {
					stringBuffer.append("Technology");		// NON-NLS-1
					stringBuffer.append(", ");				// NON-NLS-1
				}
				if (architectureElement.isImplementationMigration()) {
					stringBuffer.append("Implementation & Migration");		// NON-NLS-1
					stringBuffer.append(", ");				// NON-NLS-1
				}
				if (stringBuffer.length() > 0) {
					// Remove the last , 
					stringBuffer.delete(stringBuffer.length() - 2, stringBuffer.length());
					return new PropertyValueProvider(stringBuffer.toString(), false, true);
				}
			}
			else if ((element instanceof ArchitectureElement) && property.equals("purpose")) {
				ArchitectureElement architectureElement = (ArchitectureElement) element;
				StringBuffer stringBuffer = new StringBuffer();
				if (architectureElement.isDesigning()) {
					stringBuffer.append("Designing");		// NON-NLS-1
					stringBuffer.append(", ");				// NON-NLS-1
				}
				if (architectureElement.isDeciding()) {
					stringBuffer.append("Deciding");		// NON-NLS-1
					stringBuffer.append(", ");				// NON-NLS-1
				}
				if (architectureElement.isInforming()) {
					stringBuffer.append("Informing");		// NON-NLS-1
					stringBuffer.append(", ");				// NON-NLS-1
				}
				if (stringBuffer.length() > 0) {
					// Remove the last , 
					stringBuffer.delete(stringBuffer.length() - 2, stringBuffer.length());
					return new PropertyValueProvider(stringBuffer.toString(), false, true);
				}
			}
			else if ((element instanceof ArchitectureElement) && property.equals("abstractionLevel")) {
				ArchitectureElement architectureElement = (ArchitectureElement) element;
				StringBuffer stringBuffer = new StringBuffer();
				if (architectureElement.isOverview()) {
					stringBuffer.append("Overview");		// NON-NLS-1
					stringBuffer.append(", ");				// NON-NLS-1
				}
				if (architectureElement.isCoherence()) {
					stringBuffer.append("Coherence");		// NON-NLS-1
					stringBuffer.append(", ");				// NON-NLS-1
				}
				if (architectureElement.isDetails()) {
					stringBuffer.append("Details");		// NON-NLS-1
					stringBuffer.append(", ");				// NON-NLS-1
				}
				if (stringBuffer.length() > 0) {
					// Remove the last , 
					stringBuffer.delete(stringBuffer.length() - 2, stringBuffer.length());
					return new PropertyValueProvider(stringBuffer.toString(), false, true);
				}
			}
			else if (element instanceof OrderedElement && property.equals("sortOrder")) {
				// Exports the 1-based position in the list's sort order. A missing item, list or
				// order, or an item not in the order, falls through.
				SortItem sortItem = ((OrderedElement) element).getSortItem();
				SortList sortList = sortItem == null ? null : sortItem.getSortList();
				if (sortList != null) {
					SortOrder sortOrder = sortList.getSortOrder(false);
					if (sortOrder != null) {
						int index = sortOrder.indexOf(sortItem);
						if (index > -1) 
							return new PropertyValueProvider(String.valueOf(index + 1), false, true);
					}
				}
			}
			else if (property.equals("pmCreateDateTime") || property.equals("pmLastModified")) {
				// Rendered the same way as the diagram timestamps. Unparseable text is swallowed,
				// and the chain ends in the generic tail.
				String value = element.getModelPropertyAsString(property);
				if (value != null) {
					try {
						DateFormat df = null;
						try {
							DatePreferences datePrefs = AppContext2.getInstance().getDatePreferences();
							String formatPattern = datePrefs.getDatePattern() + " " + datePrefs.getTimePattern();
							df = new SimpleDateFormat(formatPattern);
						}
						catch (Exception ex) {
							df = new SimpleDateFormat("MMM d, yyyy h:mm:ss a");
						}
						return new PropertyValueProvider(df.format(new Date(Long.parseLong(value))), false, false);
					}
					catch (Exception ex) {
					}
				}
			}
			else if (property.equals("name")) {
				return new PropertyValueProvider(ElementNames.getName(element), false, false);
			}
			else if (property.equals("modelType")) {
				return new PropertyValueProvider(ElementNames.getModelTypeName(element), false, true);
			}
			else if (property.equals("fullName")) {
				return new PropertyValueProvider(ElementNames.getFullName(element), false, false);
			}
			else if (property.equals("userID") || (element instanceof RequirementElement && property.equals("requirementID"))) {
				// Requirements answer requirementID with the same user id that userID returns.
				return new PropertyValueProvider(RequirementIds.getUserId(element.getModelRepository().getProject(), element), false, false);
			}
			else if (property.equals("dfId")) {
				return new PropertyValueProvider(DfIds.getDfId(element), false, false);
			}
			
			// Fall back to the formatted selection value, then to the plain property value.
			ModelProperty selectionProperty = element.getModelPropertyByName(property);
			// An integer property with a non-empty enumeration label returns that label with both
			// flags true. Otherwise the string lookup, with the fallback as its last resort,
			// provides the value.
			if (selectionProperty instanceof IntProperty) {
				String formatted = EnumLabels.getLabel(element.getModelType(), property, ((IntProperty) selectionProperty).getIntValue());
				if (formatted != null && !formatted.equals(""))
					return new PropertyValueProvider(formatted, true, true);
			}
			return new PropertyValueProvider(getStringProperty(element, property, fallback), false, false);
		}
		// A null element gives a null value with both flags false, which the target export turns
		// into an empty string.
		return new PropertyValueProvider(null, false, false);
	}
	
	/**
	 * Tries these sources in order and returns the first non-null one: generated SQL for the
	 * createStatement of a table, the nickname value of a string property, the property as a
	 * string, the property object's own string form, and finally the fallback. A null fallback can
	 * make the result null.
	 */
	static String getStringProperty(ModelElement2 element, String property, String fallback) {
		ModelProperty modelProperty = element.getModelPropertyByName(property);
		String value = null;
		if (modelProperty instanceof StringModelProperty) {
			if ("createStatement".equals(property) && element instanceof DbTable) {
				SqlGenerator generator = new SqlGenerator();
				return generator.generate((DbTable) element);
			}
			value = element.getNickPropertyValue(property);
			if (value != null)
				return value;
		}
		value = element.getModelPropertyAsString(property);
		if (value ==  null && modelProperty != null) {			
			value = modelProperty.getValueAsString(true);
		}	
		if (value == null)
			value = fallback;
		return value;
	}
	
	public static String getDbColumnType(ModelElement2 me, boolean withLength) {
		StringBuffer sb = new StringBuffer();
		try {
			// The column type is stored as an integer registry index. Any failure in the lookup is
			// swallowed, which yields an empty string.
			int typeIndex = Integer.parseInt(me.getModelPropertyAsString("type"));			// NON-NLS-1
			DbType dbType = DbTypeRegistry.findType(typeIndex);
			Project project = me.getModelRepository().getProject();
			DatabaseOptions dbSettings = project.getDatabaseOptions(true);
			int dbTypeCode = dbSettings.getDefaultDatabase();
			appendType(dbType, dbTypeCode, withLength, sb);
		}
		catch (Exception x) {
		}
		return sb.toString();
	}
	
	/**
	 * Appends the type name for the given database code, with "(length)" when a length is
	 * requested and needed. A "($l)" placeholder in the name is replaced in place. For example,
	 * "varchar($l)" with length 50 gives "varchar(50)", or "varchar" without the length. The
	 * registry length is returned.
	 */
	private static int appendType(DbType dbType, int typeCode, boolean includeLength, StringBuffer sb) {
		String ideType = dbType.getTypeName(typeCode);						// NON-NLS-1
		int length = dbType.getTypeLength(typeCode);
		String lengthFragment = "";			// NON-NLS-1
		if (includeLength && needsLength(length, dbType)) {
			lengthFragment = "(" + length + ")";		// NON-NLS-1
		}
		if (ideType.indexOf("($l)") != -1) {			// NON-NLS-1
			// The regex escapes the parentheses and the dollar sign. The replacement holds only
			// parentheses and digits, so it is inserted literally.
			ideType = ideType.replaceAll("\\(\\$l\\)", lengthFragment);		// NON-NLS-1						
			sb.append(ideType);
		}
		else {
			sb.append(ideType);
			sb.append(lengthFragment);
		}		 
		return length;
	}
	
	private static boolean needsLength(int length, DbType dbType) {
		// A zero or negative length, or a fixed-length type, never gets a length fragment.
		return length > 0 && !dbType.isFixedLength();
	}
	
	private static String getPrimaryKeyNames(ModelElement2 element2, String property) {
		ModelElement2 aTable = null;		// no table lookup is available, so aTable stays null
		// The two flags choose between listing the key attributes and using the stored name.
		boolean simpleKey = element2.getModelPropertyAsBoolean("simplePrimaryKey");		// NON-NLS-1
		boolean syncNames = element2.getModelPropertyAsBoolean("synchronizeNames");		// NON-NLS-1
		if (aTable != null && (simpleKey || syncNames)) {
			StringBuffer sb = new StringBuffer();
			Iterator iterator = aTable.childIterator("Attribute");		// NON-NLS-1
			if (iterator != null) {
				while (iterator.hasNext()) {
					ModelElement2 me = (ModelElement2) iterator.next();
					ModelElement2 codeDetail = me.getModelPropertyAsCompositeMetaModelElement("ejbCodeDetail");		// NON-NLS-1
					if (codeDetail != null) {
						boolean includeInKey = codeDetail.getModelPropertyAsBoolean("includeInPrimaryKey");		// NON-NLS-1
						if (includeInKey) {
							// Each name is prefixed with ", ", and substring(2) removes the first
							// separator. For example ", id, code" becomes "id, code". No key
							// attributes gives UNSPECIFIED.
							sb.append(", ");
							sb.append(ElementNames.getName(me));
						}
					}
				}
			}
			return sb.length() == 0 ? UNSPECIFIED : sb.substring(2);
		}
		// The stored primary key name is used only when both flags are off.
		if (aTable != null && !simpleKey && !syncNames) {
			return element2.getModelPropertyAsString(property);
		}
		return UNSPECIFIED;
	}
	
	public boolean isPlainText() {
		return plainText;
	}

	/**
	 * Read during each export, so it must be set before the export call it should affect.
	 */
	public void setPlainText(boolean plainText) {
		this.plainText = plainText;
	}

	public String getFallback() {
		return fallback;
	}

	/**
	 * Read during each export, so it must be set before that export call. null selects the
	 * empty-string default.
	 */
	public void setFallback(String fallback) {
		this.fallback = fallback;
	}
}
