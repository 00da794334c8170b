/*
 * Maps the nine scope codes to labels and to query events, and runs the chooser dialog for scopes
 * that need a target. build makes one QueryEvent per column name of the panel, all sharing the
 * scope, the reference and the includeChildren flag. choose reads the scope from the panel's type
 * combo, offers either the project's diagrams or all repository elements, and reports to the
 * handler on every path.
 */
package app;

import icons.DiagramElement3;
import icons.DiagramProject;
import icons.Messages;
import icons.ModelRepository;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Turns the scope of a grid view into the queries of its rows, and lets the user choose the element
 * or diagram a scope refers to. The scopes: 0 every element of the listed types, 1 the children of
 * an element, 2 those shown on some diagram, 3 those shown on a diagram, 4 those shown on no
 * diagram, 5 those sharing a diagram with an element, 6 the top-level ones, 7 those shown on
 * several diagrams, 8 those that have children.
 */
public class EventQueryBuilder {
	/**
	 * The codes double as indexes into LABELS, so their values and the order of LABELS must stay
	 * in step.
	 */
	public static final int ALL = 0;
	public static final int CHILDREN_OF = 1;
	public static final int ON_ANY_DIAGRAM = 2;
	public static final int ON_DIAGRAM = 3;
	public static final int ON_NO_DIAGRAM = 4;
	public static final int SHARING_DIAGRAM = 5;
	public static final int TOP_LEVEL = 6;
	public static final int ON_SEVERAL_DIAGRAMS = 7;
	public static final int WITH_CHILDREN = 8;

	private static final String[] LABELS = { "All", "Children of Element...", "On Diagrams", "On Diagram...",
			"Not on Diagrams", "Sharing a Diagram with...", "Top Level", "On Several Diagrams", "With Children" };

	/** The label of a scope type, translated. */
	public static String getLabel(int type) {
		// Codes outside 0 to 8 fall back to their decimal text, untranslated; 12 shows as "12".
		return type >= 0 && type < LABELS.length ? Messages.getInstance().translate(LABELS[type]) : String.valueOf(type);
	}

	/** One query per listed model type for the scope. */
	public QueryEvent[] build(GridPanel panel, int type, boolean includeChildren, String reference) {
		// The query types come from the panel's getColumnNames; null gives an empty array, and
		// three names give three events.
		String[] types = panel.getColumnNames();
		List<QueryEvent> events = new ArrayList<QueryEvent>();
		if (types != null) {
			for (String modelType : types) {
				events.add(new QueryEvent(modelType, type, reference, includeChildren));
			}
		}
		return events.toArray(new QueryEvent[events.size()]);
	}

	/**
	 * Asks for what the scope chosen in the view's combo refers to (a diagram for scope 3, else an
	 * element of the project); the handler hears the choice (null when cancelled).
	 */
	public static void chooseElement(GridComponent view, QueryEventHandler handler) {
		// The cast needs view to be a GridPanel; CHILDREN_OF is only the fallback used when the
		// combo's selection is not an Integer.
		choose((GridPanel) view, handler, CHILDREN_OF);
	}

	/** As {@link #chooseElement}, for the scopes whose default choice is a diagram. */
	public static void chooseDiagram(GridPanel panel, QueryEventHandler handler) {
		choose(panel, handler, ON_DIAGRAM);
	}

	private static void choose(GridPanel panel, QueryEventHandler handler, int defaultType) {
		// A selected ComboSeparator is not an Integer, so the default type is used in that case.
		int type = panel.getTypeCombo().getSelectedItem() instanceof Integer
				? ((Integer) panel.getTypeCombo().getSelectedItem()).intValue() : defaultType;
		Object[] choices;
		String title;
		// Only scope 3 lists diagrams; every other scope, including 2 and 7, lists repository
		// elements.
		if (type == ON_DIAGRAM) {
			DiagramProject diagrams = panel.getProject().getDiagramProject();
			// A project without a DiagramProject gets an empty list, which skips the dialog below.
			choices = diagrams == null ? new DiagramElement3[0] : diagrams.getDiagrams();
			title = "Choose Diagram";
		} else {
			ModelRepository repository = panel.getProject().getRepository();
			choices = repository.getElementsOfType(null);
			title = "Choose Element";
		}
		Messages messages = Messages.getInstance();
		// With no choices the dialog is not shown and null is passed on; a cancelled dialog also
		// returns null, so the handler cannot tell the two cases apart.
		Object choice = choices.length == 0 ? null
				: JOptionPane.showInputDialog(panel, messages.translate(title), messages.translate(title),
						JOptionPane.PLAIN_MESSAGE, null, choices, null);
		// The handler gets the resolved scope rather than defaultType, so it knows whether
		// diagrams or elements were offered.
		handler.elementChosen(panel, type, choice);
	}
}
