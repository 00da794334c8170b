/*
 * Bundles the inputs of a term creation as fields that the package-private constructor sets once
 * and that never change afterwards. The selected element is wrapped in a Target, which reports it
 * as null once it is deleted.
 */
package icons;

/**
 * The making of a new glossary term: the project it is made in, the element selected when it
 * was asked for (its target, where the term goes when nothing else is chosen), whether the term
 * (or another element) is shown once it is committed, and the text the term was made from.
 * {@link DiagramFactory#commitElement} commits it.
 */
public class TermCommand {

	/** What was selected in the project when the command was made. */
	public static class Target {
		private final ModelElement2 selected;

		Target(ModelElement2 selected) {
			this.selected = selected;
		}

		/** The selected element of the project (not deleted), or null. */
		public ModelElement2 getSelectedElement() {
			// Deletion is checked on each call, not when the command is made, so a selection
			// deleted later reads as null.
			return selected == null || selected.isDeleted() ? null : selected;
		}
	}

	/** Where the new term goes unless a parent is chosen. */
	public final Target target;

	private final ProjectContext project;
	private final boolean show;
	private final Object showTarget;
	private final String text;

	TermCommand(ProjectContext project, boolean show, Object showTarget, String text, ModelElement2 selected) {
		this.project = project;
		this.show = show;
		this.showTarget = showTarget;
		this.text = text;
		// The Target is built here from the selection, so callers pass the element itself and
		// never a Target.
		this.target = new Target(selected);
	}

	public ProjectContext getProject() {
		return project;
	}

	/** Whether something is shown once the term is committed. */
	public boolean isShow() {
		return show;
	}

	/** What is shown once the term is committed (a model element or the model); null for the term. */
	public Object getShowTarget() {
		return showTarget;
	}

	/** The text the term was made from, or null. */
	public String getText() {
		return text;
	}
}
