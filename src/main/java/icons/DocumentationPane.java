/*
 * Shows one item's documentation under a title label and writes the user's edits back. Each setter
 * first commits the pending edit to the old item, then records the new target and calls showItem.
 * showItem picks the one element or diagram, fills the label and text, and records shownText as
 * the baseline. commit compares the text against that baseline and against the stored value before
 * writing, so unchanged text is never written. Focus loss also calls commit, and the pane can be
 * edited only when the project is absent or not read-only.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The pane that shows and edits the documentation of what the workspace has selected: one model
 * element (or the element of one view), or a diagram. With several or no documented items it
 * shows nothing and can't be edited. The text is written back when the pane loses the focus or
 * the target changes.
 */
public class DocumentationPane extends JPanel {
	/**
	 * Key used for both reading and writing, through the element's model property calls or the
	 * diagram's getProperty and setProperty.
	 */
	private static final String DOCUMENTATION = "documentation";

	private final JLabel title = new JLabel(" ");
	private final JTextArea text = new JTextArea();
	private Project project;
	/** What getTarget returns: the views, model element or DocumentationTarget set last. */
	private Object target;
	/**
	 * The item shown now; callers pass at most one of these, and commit tries the element before
	 * the diagram.
	 */
	private ModelElement2 documentedElement;
	private DiagramElement3 documentedDiagram;
	/** The text shown for the item: only text the user changed from it is written back. */
	private String shownText = "";

	public DocumentationPane(Project project) {
		super(new BorderLayout());
		this.project = project;
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		text.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				commit();
			}
		});
		add(title, BorderLayout.NORTH);
		add(new JScrollPane(text), BorderLayout.CENTER);
		// Starts empty and not editable, so the first commit in any setter returns at once.
		showItem(null, null);
	}

	/** The views, model element or {@link DocumentationTarget} shown; null for none. */
	public Object getTarget() {
		return target;
	}

	/** Shows the documentation of the element of the one view given. */
	public void setViews(ComponentState[] views) {
		commit();
		target = views;
		// Only exactly one non-null view shows its element; two views, or a null array, show
		// nothing, yet the array still becomes the target.
		ModelElement2 element = views != null && views.length == 1 && views[0] != null ? views[0].getModelElement() : null;
		showItem(element, null);
	}

	/** Shows the documentation of the one element given. */
	public void setModelElements(ModelElement2[] elements) {
		commit();
		ModelElement2 element = elements != null && elements.length == 1 ? elements[0] : null;
		// With one element the target is that element itself; otherwise it is the array (or null)
		// as given.
		target = element != null ? element : elements;
		showItem(element, null);
	}

	/** Shows the documentation of the diagram (nothing for null) of the project. */
	public void setElement(DiagramElement3 diagram, Project project) {
		commit();
		// A null project keeps the earlier one, so the read-only check in showItem still has a
		// project to ask.
		if (project != null) {
			this.project = project;
		}
		// The target is null only when both arguments are null; a project with no diagram still
		// yields a DocumentationTarget while the pane shows nothing.
		target = diagram == null && project == null ? null : new DocumentationTarget(diagram, project);
		showItem(null, diagram);
	}

	private void showItem(ModelElement2 element, DiagramElement3 diagram) {
		documentedElement = element;
		documentedDiagram = diagram;
		String value = null;
		String name = " ";
		if (element != null) {
			value = element.getModelPropertyAsString(DOCUMENTATION);
			name = element.getName();
		}
		else if (diagram != null) {
			Object stored = diagram.getProperty(DOCUMENTATION);
			value = stored == null ? null : stored.toString();
			name = diagram.getName();
		}
		// Editing needs an item and a project that is absent or not read-only; enabling, below,
		// needs only an item.
		boolean editable = (element != null || diagram != null) && (project == null || !project.isReadOnly());
		title.setText(name == null || name.isEmpty() ? " " : name);
		text.setText(value == null ? "" : value);
		// The baseline is read back from the text area, so it matches exactly what commit will
		// compare against later.
		shownText = text.getText();
		text.setCaretPosition(0);
		text.setEditable(editable);
		text.setEnabled(element != null || diagram != null);
	}

	/** Writes the edited text to the item shown, when it changed. */
	private void commit() {
		String edited = text.getText();
		// Returns early for a pane that can't be edited or for unchanged text, which also covers
		// the empty pane.
		if (!text.isEditable() || edited.equals(shownText)) {
			return;
		}
		// A deleted element is not written to, but shownText is still moved to the edited text
		// below.
		if (documentedElement != null && !documentedElement.isDeleted()) {
			String old = documentedElement.getModelPropertyAsString(DOCUMENTATION);
			if (!edited.equals(old == null ? "" : old)) {
				documentedElement.setModelPropertyAsString(DOCUMENTATION, edited);
			}
		}
		else if (documentedDiagram != null) {
			Object old = documentedDiagram.getProperty(DOCUMENTATION);
			if (!edited.equals(old == null ? "" : old.toString())) {
				documentedDiagram.setProperty(DOCUMENTATION, edited);
			}
		}
		// Moving the baseline stops the same edit being written again on the next focus loss or
		// target change.
		shownText = edited;
	}
}
