/*
 * Docking panel that borrows a content component for full screen. show moves the content in from
 * its current parent and records where it was; reset puts it back and clears that record. The two
 * calls must pair, since only one place is kept. A second show while the content is already here
 * changes only the diagram.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.LayoutManager;

import javax.swing.JComponent;

/**
 * A pane shown alone in full-screen mode in place of the main window's workspace. While shown it
 * holds its content component, taken from where the content sits in the window; reset gives the
 * content back to its place.
 */
public class FullScreenPane extends DockingPanel {
	private final ViewType viewType;
	private final JComponent content;
	private Container home;
	private Object homeConstraints;
	private int homeIndex = -1;
	private DiagramModel model;
	private Diagram2 diagram;

	public FullScreenPane(ViewType viewType, JComponent content) {
		setLayout(new BorderLayout());
		this.viewType = viewType;
		this.content = content;
	}

	/** Takes the content into this pane (from its place in the window, kept for reset). */
	public FullScreenPane show(Diagram2 diagram) {
		this.diagram = diagram;
		Container parent = content.getParent();
		// When the pane already holds the content, the first recorded home is kept instead of
		// being overwritten with this pane.
		if (parent != this) {
			home = parent;
			if (parent != null) {
				LayoutManager layout = parent.getLayout();
				// Under a BorderLayout the region constraint is kept. Any other layout, or a
				// missing constraint, falls back to the component index.
				homeConstraints = layout instanceof BorderLayout ? ((BorderLayout) layout).getConstraints(content) : null;
				homeIndex = indexOf(parent);
				// Removing from the old parent first lets that parent relay itself out and repaint
				// without the content.
				parent.remove(content);
				parent.revalidate();
				parent.repaint();
			}
			add(content, BorderLayout.CENTER);
			revalidate();
		}
		return this;
	}

	private int indexOf(Container parent) {
		for (int i = 0; i < parent.getComponentCount(); i++) {
			if (parent.getComponent(i) == content) {
				return i;
			}
		}
		return -1;
	}

	/** Gives the content back to its place in the window. */
	@Override
	public void reset() {
		// If the content has since moved elsewhere, it is not pulled back from there; only the
		// record is cleared.
		if (content.getParent() == this) {
			remove(content);
			if (home != null) {
				if (homeConstraints != null) {
					home.add(content, homeConstraints);
				} else {
					// The index is capped at the home's current count. For example, index 3 in a
					// container now holding 2 becomes 2, which appends.
					home.add(content, Math.min(homeIndex, home.getComponentCount()));
				}
				home.revalidate();
				home.repaint();
			}
		}
		// Cleared in every case, so the next show records a fresh home.
		home = null;
		homeConstraints = null;
		homeIndex = -1;
		diagram = null;
	}

	@Override
	public ViewType getDockableFrameModel() {
		return viewType;
	}

	/** Same as getDockableFrameModel. */
	public ViewType getViewType() {
		return viewType;
	}

	@Override
	public void setModel(DiagramModel newModel) {
		model = newModel;
	}

	public DiagramModel getModel() {
		return model;
	}

	/** The diagram the pane was shown for, or null. */
	public Diagram2 getDiagram() {
		return diagram;
	}

	public JComponent getContent() {
		return content;
	}
}
