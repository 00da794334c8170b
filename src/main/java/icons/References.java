/*
 * Reads a diagram's two referenced-by properties, splits them into ids and addresses, and resolves
 * these through the diagram's project and its repository. find returns the hits as
 * ElementReference values, and open and createMenuItem let the user jump to one. describe picks
 * the menu text. All members are static, and the private constructor stops instantiation.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

/**
 * The references to a diagram from other diagrams and model elements. A diagram keeps them in its
 * properties "referencedByDiagramIds" (diagram ids) and "referencedByModelAddresses" (model
 * addresses), each a String[] or a comma separated list.
 */
public final class References {

	public static final String DIAGRAM_IDS = "referencedByDiagramIds";
	public static final String MODEL_ADDRESSES = "referencedByModelAddresses";

	private References() {
	}

	/**
	 * The diagrams and model elements that reference the diagram, diagrams first; ids and
	 * addresses that no longer resolve are left out.
	 */
	public static List<ElementReference> find(DiagramElement3 diagram) {
		List<ElementReference> result = new ArrayList<ElementReference>();
		// A null diagram gives an empty list, not null.
		if (diagram == null) {
			return result;
		}
		DiagramProject project = diagram.getDiagramProject();
		for (String id : values(diagram.getProperty(DIAGRAM_IDS))) {
			// Without a project nothing resolves, so the ids are parsed but every one is dropped.
			DiagramElement3 other = project == null ? null : project.findDiagram(id);
			if (other != null) {
				result.add(new ElementReference(null, DIAGRAM_IDS, other));
			}
		}
		for (String address : values(diagram.getProperty(MODEL_ADDRESSES))) {
			ModelRepository repository = project == null ? null : project.getRepository();
			ModelElement2 element = repository == null ? null : repository.findByAddress(address);
			if (element != null) {
				result.add(new ElementReference(null, MODEL_ADDRESSES, element));
			}
		}
		return result;
	}

	/**
	 * Turns a property value into non-empty strings. A String[] keeps its non-empty entries
	 * untrimmed. Anything else is split on commas and each part trimmed, so "d1, ,d2" gives [d1,
	 * d2]. Null gives an empty list.
	 */
	private static List<String> values(Object property) {
		List<String> list = new ArrayList<String>();
		if (property instanceof String[]) {
			for (String s : (String[]) property) {
				if (s != null && s.length() > 0) {
					list.add(s);
				}
			}
		} else if (property != null) {
			for (String s : property.toString().split(",")) {
				if (s.trim().length() > 0) {
					list.add(s.trim());
				}
			}
		}
		return list;
	}

	/**
	 * Opens what the reference points at: a diagram is opened in its project, a model element is
	 * selected in the main window.
	 */
	public static void open(ElementReference reference, Component source) {
		DiagramElement3 diagram = reference.getDiagramElement();
		// A diagram takes precedence, and a diagram without a project is left unopened rather than
		// falling back to the model element.
		if (diagram != null) {
			if (diagram.getDiagramProject() != null) {
				diagram.getDiagramProject().openDiagram(diagram);
			}
		} else if (reference.getModelElement() != null) {
			ApplicationController.getInstance().select(reference.getModelElement());
		}
	}

	/** A menu item named after the referencing diagram or element that opens it. */
	public static JMenuItem createMenuItem(final ElementReference reference, final Component source) {
		JMenuItem item = new JMenuItem(describe(reference));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				open(reference, source);
			}
		});
		return item;
	}

	/**
	 * Label order: the diagram's description, then a named element's description, then the
	 * element's plain name, and "" when the reference holds neither.
	 */
	private static String describe(ElementReference reference) {
		if (reference.getDiagramElement() != null) {
			return ReferenceNames.describe(reference.getDiagramElement());
		}
		ModelElement2 element = reference.getModelElement();
		if (element instanceof NamedElement) {
			return ReferenceNames.describe((NamedElement) element);
		}
		return element == null ? "" : element.getName();
	}
}
