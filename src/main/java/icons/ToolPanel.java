/*
 * A transparent panel bound to one view context, repository and model element, which subclasses
 * reach through the protected fields and the getters; the element stays fixed for the panel's
 * life.
 */
package icons;

import javax.swing.JPanel;

/**
 * A tool bar panel working on one model element of a repository, shown in a view.
 */
public class ToolPanel extends JPanel {
	protected final ViewContext context;
	protected final ModelRepository repository;
	private final ModelElement2 element;

	public ToolPanel(ViewContext context, ModelRepository repository, ModelElement2 element) {
		this.context = context;
		this.repository = repository;
		this.element = element;
		setOpaque(false);
	}

	public ViewContext getViewContext() {
		return context;
	}

	/** The element the panel works on. */
	public ModelElement2 getElement() {
		return element;
	}

	/** Brings the panel back to its first state: laid out and painted anew. */
	public void reset() {
		// Only relayout and repaint happen here; no field changes.
		revalidate();
		repaint();
	}
}
