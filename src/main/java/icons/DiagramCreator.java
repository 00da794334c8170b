/*
 * Builds and opens a diagram from a set of model elements. It resolves the kind to a diagram type
 * and creates the diagram in the open project's diagram project, then names it. It adds each
 * element that is a DiagramElement and gathers the distinct views returned. Finally it runs the
 * layout over those views and the property options on the diagram, then opens it.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * Forms a diagram from model elements, as instant reverse does after reversing (see
 * InstantReverseDialog): a new diagram of the kind ('c': class diagram) is added to the open
 * project under the name given, shows each element that it takes, placed by the layout options,
 * gets the property options, and is opened.
 */
public class DiagramCreator {

	/** The diagram type of a kind of formed diagram; null for an unknown kind. */
	static String diagramType(char kind) {
		// Only 'c' is known; any other kind makes create return null.
		return kind == 'c' ? "ClassDiagram" : null;
	}

	/** The diagram formed; null when no project is open, the kind is unknown or no element is given. */
	public DiagramElement3 create(ModelElement2[] elements, Component parent, char kind, LayoutOptions layout, String name,
			PropertyOption[] options) {
		Project project = AppState.getInstance().getProject();
		String type = diagramType(kind);
		if (project == null || type == null || elements == null || elements.length == 0) {
			return null;
		}
		DiagramProject diagrams = project.getDiagramProject();
		DiagramElement3 diagram = diagrams.createDiagram(type);
		// A blank or null name falls back to the type's display name; "  Orders " becomes
		// "Orders".
		diagram.setName(name != null && name.trim().length() > 0 ? name.trim() : DiagramNames2.getInstance().getDisplayName(type));
		List<ComponentState> views = new ArrayList<ComponentState>();
		for (ModelElement2 element : elements) {
			// Elements of other classes are skipped without notice.
			if (element instanceof DiagramElement) {
				ComponentState view = diagram.addTo((DiagramElement) element);
				// Duplicates are dropped so the layout arranges each view once.
				if (view != null && !views.contains(view)) {
					views.add(view);
				}
			}
		}
		if (layout != null) {
			layout.arrange(views.toArray(new ComponentState[views.size()]));
		}
		if (options != null) {
			for (PropertyOption option : options) {
				option.apply(diagram);
			}
		}
		diagrams.openDiagram(diagram);
		return diagram;
	}
}
