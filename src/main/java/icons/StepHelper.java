/*
 * Turns the steps of flows of events into report HTML and writes whole flows into a document.
 * addFlows walks each flow that has steps and adds a heading, a StepsTable and then the
 * attachments gathered for that table. formatStep builds the texts of one step: every piece of
 * model text is escaped, jumps are resolved to links through findStep, and control steps get a
 * closing row. decorateRow puts the step's id on the first cell of its row, which is the same id
 * the jump links use as their anchor, so both must keep using getId.
 */
package icons;

import java.util.Iterator;
import java.util.Map;

/**
 * Writes the steps of flows of events into report pages: the text of each step (its number, its
 * control keyword and its name, a jump as a link to the step it jumps to), the row that closes a
 * control step after its nested steps, and the steps sections of user stories and use cases.
 */
public final class StepHelper {
	/** The control keywords by step type (see {@link Step}); null for plain and system steps. */
	private static final String[] KEYWORDS = {
		null, "If", "Else If", "Else", "While", "For Each", "Exit Loop", "Until", "Jump To", "Exit", null
	};

	/**
	 * Positions in KEYWORDS of the types handled apart: the three branches of an if, jumps (shown
	 * as links) and system steps (shown in italics).
	 */
	private static final int IF = 1, ELSE_IF = 2, ELSE = 3, JUMP = 8, SYSTEM = 10;

	private StepHelper() {
	}

	/**
	 * The texts of the step at index in steps, numbered and indented by its depth. With
	 * procedures, the procedure and expected results come from the procedure model. A control step
	 * with nested steps gets a closing text ("End If" after the last branch of an if, "End While"
	 * and so on); a branch followed by another branch of the same if gets none.
	 */
	public static StepTexts formatStep(Step[] steps, int index, String number, int depth, Step step,
			ReportContext context, LocaleInfo localeInfo, ElementLinkConverter linkResolver, Map elementNames,
			boolean withProcedure, ProcedureModel procedures) {
		int type = step.getType();
		// A type outside the table, such as -1 or 11, is treated like a plain step: it gets no
		// keyword and so never a closing row.
		String keyword = type >= 0 && type < KEYWORDS.length ? KEYWORDS[type] : null;
		// The number is escaped but the indent is not, since the indent is already markup made of
		// &nbsp; entities; depth 2 puts eight of them before a number such as "1.2.1 ".
		StringBuilder text = new StringBuilder(indent(depth)).append(HtmlEscaper.escape(number)).append(' ');
		if (keyword != null) {
			text.append("<b>").append(HtmlEscaper.escape(localized(keyword))).append("</b> ");
		}
		// A null nickname becomes empty text, so a nameless step still shows its number and
		// keyword.
		String name = HtmlEscaper.escape(step.getNickname() == null ? "" : step.getNickname());
		if (type == JUMP) {
			// The target is looked up by the id in the jumpTo property; when no step has that id,
			// or the property is unset, the jump shows its own name as plain text.
			Step target = findStep(steps, elementNames, step.getModelPropertyAsString("jumpTo"));
			if (target != null) {
				text.append("<a href=\"#").append(HtmlEscaper.escape(target.getId())).append("\">")
						.append(HtmlEscaper.escape(linkResolver.getLinkText(target))).append("</a>");
			} else {
				text.append(name);
			}
		} else if (type == SYSTEM) {
			text.append("<i>").append(name).append("</i>");
		} else {
			text.append(name);
		}
		String closing = null;
		Step[] nested = step.getStepContainer().toStepArray();
		if (keyword != null && nested != null && nested.length > 0) {
			// -1 when this is the last step of its list, so the last branch of an if in a list
			// always gets its closing row.
			int next = index + 1 < steps.length ? steps[index + 1].getType() : -1;
			boolean branch = type == IF || type == ELSE_IF || type == ELSE;
			// Example: If, Else If and Else, each with nested steps, in a row: If and Else If are
			// followed by a branch and get no closing row, while Else gets "End If". A While with
			// nested steps always gets "End While".
			if (!branch || (next != ELSE_IF && next != ELSE)) {
				// Every branch closes as "End If", never "End Else"; the key is looked up in the
				// messages and shown as it stands when there is no translation.
				String head = branch ? KEYWORDS[IF] : keyword;
				closing = indent(depth) + "<b>" + HtmlEscaper.escape(localized("End " + head)) + "</b>";
			}
		}
		if (!withProcedure) {
			return new StepTexts(text.toString(), closing);
		}
		// A null procedures argument still gives the four-text form, using a new ProcedureModel.
		ProcedureModel model = procedures != null ? procedures : new ProcedureModel();
		return new StepTexts(text.toString(), model.getProcedure(step), model.getExpectedResults(step), closing);
	}

	/** Marks the step's row as the target of links to the step: its first cell takes the step's id. */
	public static void decorateRow(Step step, HtmlTableRow row, ReportContext context) {
		// A row without cells, or a step without an id, is left unchanged.
		if (row.getCellCount() > 0 && step.getId() != null) {
			row.getCell(0).setId(step.getId());
		}
	}

	/** Writes a steps part for each of the story's scenarios that has steps. */
	public static void addStepsSection(HtmlDocument document, UserStory story, String styleName, ReportContext context) {
		ElementRelationList scenarios = story.getScenarios(false);
		if (scenarios != null) {
			// The locale comes from the story's parent only when that parent is a UeXcelerInfo;
			// otherwise LocaleInfo is given null.
			LocaleInfo localeInfo = new LocaleInfo(story.getParent() instanceof UeXcelerInfo ? (UeXcelerInfo) story.getParent() : null);
			addFlows(document, scenarios.toScenarioArray(), styleName, context, localeInfo);
		}
	}

	/**
	 * Writes each flow that has steps: its name as a heading in the style, its steps table, then
	 * the images attached to its steps.
	 */
	public static void addFlows(HtmlDocument document, ElementRelation[] flows, String styleName, ReportContext context,
			LocaleInfo localeInfo) {
		if (flows == null) {
			return;
		}
		for (ElementRelation flow : flows) {
			Step[] steps = flow.getStepContainer().toStepArray();
			// A flow without steps gets no heading, table or attachments at all.
			if (steps == null || steps.length == 0) {
				continue;
			}
			String title = flow.getNickname();
			document.add(new HtmlParagraph());
			// A flow with a null or empty name is headed by the localized "Steps" text instead.
			document.add(new HtmlHeading(HtmlEscaper.escape(title != null && title.length() > 0 ? title
					: Messages.getInstance().getString("Steps")), styleName, 0));
			// A new collector for each flow, so each flow's images are written right after its own
			// table.
			AttachmentCollector attachments = new AttachmentCollector();
			document.add(new StepsTable(flow, attachments, context, localeInfo));
			document.add(new HtmlEmptyLine());
			attachments.writeTo(document);
		}
	}

	/**
	 * Four non-breaking spaces per level; a depth of zero or less gives "".
	 */
	private static String indent(int depth) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < depth; i++) {
			sb.append("&nbsp;&nbsp;&nbsp;&nbsp;");
		}
		return sb.toString();
	}

	/**
	 * A missing translation falls back to the key itself, so the English keyword appears as it
	 * stands.
	 */
	private static String localized(String key) {
		String text = Messages.getInstance().getString(key);
		return text == null ? key : text;
	}

	/** The step with the id among the steps already named and the steps (nested ones too). */
	private static Step findStep(Step[] steps, Map elementNames, String id) {
		if (id == null) {
			return null;
		}
		// Already-named elements are searched first, by scanning the keys of the map; only Step
		// keys with an equal id count.
		for (Iterator it = elementNames.keySet().iterator(); it.hasNext();) {
			Object named = it.next();
			if (named instanceof Step && id.equals(((Step) named).getId())) {
				return (Step) named;
			}
		}
		// Then the flow's own steps and their nested steps.
		return findIn(steps, id);
	}

	private static Step findIn(Step[] steps, String id) {
		if (steps == null) {
			return null;
		}
		for (Step step : steps) {
			if (id.equals(step.getId())) {
				return step;
			}
			// A step's nested steps are searched before its next sibling, so the first match in
			// document order wins.
			Step found = findIn(step.getStepContainer().toStepArray(), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
