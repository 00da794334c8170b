/*
 * A DockingPanel that shows one content component across its whole area for a given view type.
 * reset removes the component and disposes it when it is a ProjectBrowser. setModel only stores
 * the diagram model and repaints.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;

/**
 * Fills a window's centre while it shows a view other than its diagrams: the content component
 * over the whole panel. reset takes the content out again; a project browser is disposed then.
 */
public class CenterPanel extends DockingPanel {
	private final ViewType viewType;
	private final Component content;
	private DiagramModel model;

	public CenterPanel(ViewType viewType, Component content) {
		super();
		setLayout(new BorderLayout());
		this.viewType = viewType;
		this.content = content;
		add(content, BorderLayout.CENTER);
	}

	@Override
	public void reset() {
		// The parent check makes a second reset do nothing, and it also leaves the content alone
		// once another container has taken it.
		if (content.getParent() == this) {
			remove(content);
			if (content instanceof ProjectBrowser) {
				((ProjectBrowser) content).dispose();
			}
		}
	}

	@Override
	public ViewType getDockableFrameModel() {
		return viewType;
	}

	@Override
	public void setModel(DiagramModel newModel) {
		model = newModel;
		repaint();
	}

	public DiagramModel getModel() {
		return model;
	}
}
