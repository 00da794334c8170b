/*
 * Offers existing model elements as completions while a name is edited in place, and lets the user
 * swap the edited shape's element for one of them. show() gathers the elements of the popup's
 * model type from the repository and runs them through the added filters. It keeps those whose
 * nickname starts with the editor's text and shows them under the editor. handleKey() steps
 * through the list and, on Enter, calls commit(), which asks the controller to put the chosen
 * element on the shape. The editor passed to show() is kept until close(), and commit() works on
 * it, so show() must come first.
 */
package icons;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The list of existing model elements of a type offered while a shape's name is edited in place:
 * the elements whose names start with the text typed so far, after the filters added. Choosing one
 * (Enter) makes the shape show that element instead of a new one.
 */
public class NameCompletionPopup {
	/**
	 * Height of the list in rows before it scrolls.
	 */
	private static final int VISIBLE_ROWS = 8;

	private final DiagramCanvas canvas;
	private final String modelType;
	private final NameCompletionController controller;
	private final List<ElementFilter> filters = new ArrayList<ElementFilter>();
	private final DefaultListModel<DiagramElement> candidates = new DefaultListModel<DiagramElement>();
	private final JList<DiagramElement> list = new JList<DiagramElement>(candidates);
	private final JPopupMenu popup = new JPopupMenu();
	private InlineEditorView view;

	private NameCompletionPopup(DiagramCanvas canvas, String modelType, NameCompletionController controller) {
		this.canvas = canvas;
		this.modelType = modelType;
		this.controller = controller;
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setVisibleRowCount(VISIBLE_ROWS);
		// The list holds elements, so the renderer passes the nickname rather than the element to
		// the default label renderer; a null nickname shows as an empty cell.
		list.setCellRenderer(new DefaultListCellRenderer() {
			@Override
			public java.awt.Component getListCellRendererComponent(JList<?> owner, Object value, int index, boolean selected, boolean focused) {
				return super.getListCellRendererComponent(owner, ((DiagramElement) value).getNickname(), index, selected, focused);
			}
		});
		// A non-focusable popup leaves the keyboard focus in the editor, so typing goes on there;
		// within this class, only show() and handleKey() change the list's selection.
		popup.setFocusable(false);
		popup.add(new JScrollPane(list));
	}

	/** Makes the popup offering the elements of the model type of the canvas's model. */
	public static NameCompletionPopup create(DiagramCanvas canvas, String modelType, NameCompletionController controller) {
		return new NameCompletionPopup(canvas, modelType, controller);
	}

	/** Adds a filter the candidates pass through when the popup is shown. */
	public void addFilter(ElementFilter filter) {
		filters.add(filter);
	}

	/** The elements offered now. */
	public DiagramElement[] getCandidates() {
		// Copies into a new array, so later refills of the list don't change what was returned.
		DiagramElement[] result = new DiagramElement[candidates.size()];
		candidates.copyInto(result);
		return result;
	}

	/**
	 * Fills the list from the model (the names starting with the editor's text, ignoring case) and
	 * shows it under the editor; the first candidate is selected when the popup was asked for by
	 * key.
	 */
	public void show(InlineEditorView view, Canvas owner, boolean triggeredByKey) {
		this.view = view;
		// Without an owner, the popup's own canvas names the repository; repositoryOf falls back
		// to the active repository when neither gives one.
		ModelRepository repository = repositoryOf(owner != null ? owner : canvas);
		ElementFilter lookup = new ElementFilter();
		ArrayList<Object> found = new ArrayList<Object>();
		for (DiagramElement element : lookup.findElements(repository, modelType, null)) {
			found.add(element);
		}
		// Filters run in the order added, each removing entries in place from what the earlier
		// ones left.
		for (ElementFilter filter : filters) {
			filter.filterElements(found);
		}
		// Prefix and names are both lower-cased, so "ord" matches "Order". A blank text keeps
		// every named element, and elements without a nickname are always dropped.
		String prefix = view.getText() == null ? "" : view.getText().trim().toLowerCase();
		// Cleared before refilling, so results of an earlier call don't linger.
		candidates.clear();
		for (Object entry : found) {
			DiagramElement element = (DiagramElement) entry;
			String name = element.getNickname();
			if (name != null && name.toLowerCase().startsWith(prefix)) {
				candidates.addElement(element);
			}
		}
		// Selecting the first row only for a key request lets Enter take it at once; otherwise
		// nothing is selected, and handleKey() leaves Enter to the editor.
		if (triggeredByKey && !candidates.isEmpty()) {
			list.setSelectedIndex(0);
		}
		// The popup appears only with at least one candidate and an editor on screen, since
		// JPopupMenu.show needs a showing invoker to work out screen coordinates.
		if (!candidates.isEmpty() && view.isShowing()) {
			popup.show(view, 0, view.getHeight());
		}
	}

	/** Places the popup under the editor again (after it moved or changed size). */
	public void positionPopup(InlineEditorView view) {
		if (popup.isVisible() && view.isShowing()) {
			// Same place as show() uses: the editor's left edge, just below its bottom.
			Point at = view.getLocationOnScreen();
			popup.setLocation(at.x, at.y + view.getHeight());
		}
	}

	/** Up and Down move the choice, Enter takes it; other keys are left to the editor. */
	public boolean handleKey(KeyEvent event) {
		int size = candidates.size();
		// With no candidates, every key goes to the editor.
		if (size == 0) {
			return false;
		}
		int index = list.getSelectedIndex();
		switch (event.getKeyCode()) {
		case KeyEvent.VK_DOWN:
			// Down wraps from the last row to the first; with nothing selected (index -1), it
			// selects the first.
			list.setSelectedIndex(index < size - 1 ? index + 1 : 0);
			list.ensureIndexIsVisible(list.getSelectedIndex());
			return true;
		case KeyEvent.VK_UP:
			// Up wraps from the first row to the last; with nothing selected it also picks the
			// last, e.g. with 3 candidates, -1 gives 2.
			list.setSelectedIndex(index > 0 ? index - 1 : size - 1);
			list.ensureIndexIsVisible(list.getSelectedIndex());
			return true;
		case KeyEvent.VK_ENTER:
			// Enter without a selection returns false, leaving the key to the editor.
			if (index < 0) {
				return false;
			}
			commit();
			popup.setVisible(false);
			return true;
		default:
			return false;
		}
	}

	public boolean isSelectionEmpty() {
		return list.isSelectionEmpty();
	}

	/**
	 * Takes the chosen element: the editor shows its name, and the shape being edited shows the
	 * element in place of the new one made for it. Nothing happens without a choice.
	 */
	public void commit() {
		DiagramElement chosen = list.getSelectedValue();
		// Without a choice, or after close() has dropped the editor, nothing is changed.
		if (chosen == null || view == null) {
			return;
		}
		view.setText(chosen.getNickname());
		ColumnType edited = view.getEditedElement();
		ModelRepository repository = repositoryOf(canvas);
		// The element is swapped only on a NamedLeaf shape. The chosen entry is resolved by id to
		// the repository's own element, and nothing is applied when that element is already the
		// shape's model.
		if (edited instanceof NamedLeaf && repository != null) {
			NamedLeaf shape = (NamedLeaf) edited;
			ModelElement element = repository.findElementById(chosen.getId());
			if (element != null && element != shape.getModel()) {
				controller.applyToPresentation(shape, element, shape.getModel(), true, true, false, false, false);
			}
		}
		// Clearing the selection makes a second commit without a new choice do nothing.
		list.clearSelection();
	}

	/** Hides the popup; it is not shown again. */
	public void close(Canvas owner) {
		popup.setVisible(false);
		// With the candidates and the editor dropped, handleKey() returns false and commit() does
		// nothing until show() runs again.
		candidates.clear();
		view = null;
	}

	/**
	 * Follows canvas to diagram to project to repository, stopping at the first null, and uses the
	 * provider's active repository when that chain gives none.
	 */
	private static ModelRepository repositoryOf(DiagramCanvas canvas) {
		DiagramElement3 diagram = canvas == null ? null : canvas.getDiagram();
		DiagramProject project = diagram == null ? null : diagram.getProject();
		ModelRepository repository = project == null ? null : project.getRepository();
		return repository != null ? repository : ModelRepositoryProvider.getDefault().getActiveRepository();
	}
}
