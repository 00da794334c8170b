/*
 * Static helpers that wrap JOptionPane for use-case actions and take their texts from the Messages
 * singleton. renameUseCase asks through showInputDialog and checks the model repository for a name
 * clash before setting the name. showView collects the diagrams showing the use case, lets the
 * user pick through the choices wrappers when there is more than one, then opens that diagram and
 * selects the view.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

/**
 * The small dialogs of the use case pages: asking for a name, renaming a use case, showing a
 * use case on a diagram and saving its requirements specification.
 */
public final class InputDialogs {

	private InputDialogs() {
	}

	/** Asks for a line of text; null when the user cancels. */
	public static String showInputDialog(String title, String message, String initialValue, Component parent) {
		Object value = JOptionPane.showInputDialog(parent, message, title, JOptionPane.QUESTION_MESSAGE, null, null, initialValue);
		// Converted with toString because JOptionPane returns an Object; a null result means the
		// dialog was cancelled or closed.
		return value == null ? null : value.toString();
	}

	/**
	 * Asks for a new name of the use case and renames it. An empty, unchanged or cancelled name
	 * changes nothing; a name another use case has is refused with a message. Returns whether the
	 * use case was renamed.
	 */
	public static boolean renameUseCase(UseCase useCase, Component parent) {
		Messages messages = Messages.getInstance();
		String name = showInputDialog(messages.get("Rename Use Case"), messages.get("Please input the new name of the use case."),
				useCase.getName(), parent);
		if (name == null) {
			return false;
		}
		// Trimmed before comparing, so entering "  A " for a use case named "A" counts as
		// unchanged.
		name = name.trim();
		if (name.length() == 0 || name.equals(useCase.getName())) {
			return false;
		}
		ModelRepository repository = useCase.getModelRepository();
		// Without a repository the clash check is skipped and the name is set.
		if (repository != null && repository.exists("UseCase", name)) {
			JOptionPane.showMessageDialog(parent, messages.translate("A use case named {0} exists already.", name),
					messages.get("Rename Use Case"), JOptionPane.WARNING_MESSAGE);
			return false;
		}
		useCase.setName(name);
		return true;
	}

	/**
	 * Writes the requirements specification of the use case to an HTML file the user chooses;
	 * returns whether it was written.
	 */
	public static boolean createRequirementsSpec(UseCase useCase) {
		return RequirementsSpecWriter.write(null, java.util.Collections.singletonList(useCase), useCase.getNickname());
	}

	/**
	 * Shows the use case on a diagram: the diagram that shows it is opened and its view selected.
	 * When several diagrams show it, the user picks one; when none does, the user is told.
	 */
	public static void showView(UseCase useCase, Component parent) {
		Messages messages = Messages.getInstance();
		// Keyed by diagram id in insertion order, so a use case shown twice on one diagram yields
		// one entry, the first view met, and the choices keep the views' order.
		Map<String, ComponentState> views = new LinkedHashMap<String, ComponentState>();
		for (ModelView view : useCase.toModelViewArray()) {
			ComponentState component = view.getComponent();
			// Views without a component, and components not on a diagram, are skipped.
			DiagramElement3 diagram = component == null ? null : component.getDiagram();
			if (diagram != null && !views.containsKey(diagram.getId())) {
				views.put(diagram.getId(), component);
			}
		}
		if (views.isEmpty()) {
			JOptionPane.showMessageDialog(parent, messages.get("The use case is not shown on any diagram."),
					messages.get("Show View"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		ComponentState chosen;
		if (views.size() == 1) {
			chosen = views.values().iterator().next();
		} else {
			List<String> names = new ArrayList<String>();
			List<ComponentState> components = new ArrayList<ComponentState>(views.values());
			for (ComponentState component : components) {
				names.add(ElementNamer.nameOf(component.getDiagram()));
			}
			// Wrapped labels keep two diagrams with the same name distinct, so the later lookup
			// finds the one actually picked.
			Object[] choices = choices(names);
			Object name = JOptionPane.showInputDialog(parent, messages.get("Select the diagram to show the use case in."),
					messages.get("Show View"), JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);
			if (name == null) {
				return;
			}
			// This is an identity lookup: each wrapper uses Object's equals, so the index of the
			// picked wrapper maps back to its component.
			chosen = components.get(Arrays.asList(choices).indexOf(name));
		}
		DiagramElement3 diagram = chosen.getDiagram();
		DiagramProject project = diagram.getDiagramProject();
		// Without a project the diagram is not opened, but the view is still selected.
		if (project != null) {
			project.openDiagram(diagram);
		}
		diagram.getSelection().select(chosen);
	}

	/**
	 * Choices that show the labels and stay apart when two labels are equal, since a combo box
	 * selects the first choice equal to the one picked.
	 */
	static Object[] choices(List<String> labels) {
		Object[] choices = new Object[labels.size()];
		for (int i = 0; i < choices.length; i++) {
			final String label = labels.get(i);
			choices[i] = new Object() {
				public String toString() {
					return label;
				}
			};
		}
		return choices;
	}
}
