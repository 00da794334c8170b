/*
 * Panel that shows one element and offers helpers for its whole component tree. Clearing text
 * selections and repainting both walk the tree recursively. reset clears the selections and then
 * scrolls to the top-left corner.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/**
 * A panel showing the details of one element (e.g. a user story) in place of a list.
 */
public class DetailView extends JPanel {
	/**
	 * Held as an Object; the view itself never reads it beyond getElement.
	 */
	private final Object element;

	public DetailView(Object element, LayoutManager layout) {
		super(layout);
		this.element = element;
	}

	/** The element shown. */
	public Object getElement() {
		return element;
	}

	/** Clears the text selection of every text field in the view. */
	public void clearSelection() {
		clearSelection(this);
	}

	private static void clearSelection(Container container) {
		for (Component c : container.getComponents()) {
			if (c instanceof JTextComponent) {
				JTextComponent text = (JTextComponent) c;
				// Collapsing the selection onto the caret removes any highlighted range and leaves
				// the caret where it was.
				text.select(text.getCaretPosition(), text.getCaretPosition());
			}
			// A JTextComponent is itself a Container, so its children are visited too.
			if (c instanceof Container) {
				clearSelection((Container) c);
			}
		}
	}

	/** Lays the view out again after its content changed. */
	public void updateLayout() {
		revalidate();
	}

	/** Repaints the view and everything in it. */
	public void repaintAll() {
		repaintAll(this);
	}

	private static void repaintAll(Container container) {
		// Each container repaints before its children. Every Swing component is a Container, so
		// the else branch only reaches plain AWT components.
		container.repaint();
		for (Component c : container.getComponents()) {
			if (c instanceof Container) {
				repaintAll((Container) c);
			} else {
				c.repaint();
			}
		}
	}

	/** Returns the view to its initial look: no selection, scrolled to the top. */
	public void reset() {
		clearSelection();
		// A 1 by 1 rectangle at the origin asks any enclosing scroll pane to bring the top-left
		// corner into view.
		scrollRectToVisible(new java.awt.Rectangle(0, 0, 1, 1));
	}
}
