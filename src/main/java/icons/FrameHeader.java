/*
 * Panel with a title label on top and optional content in the centre. The title is refreshed only
 * when setModel runs, so a binding whose diagram changes later keeps the old name until the model
 * is set again.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The content of a docked frame: a title line over the docked component, with a model that says
 * which diagram binding it shows.
 */
public class FrameHeader extends JPanel {
	private final JLabel title = new JLabel();
	private HeaderBinding model;

	public FrameHeader(JComponent content, HeaderBinding model) {
		super(new BorderLayout());
		add(title, BorderLayout.NORTH);
		if (content != null) {
			add(content, BorderLayout.CENTER);
		}
		setModel(model);
	}

	public HeaderBinding getModel() {
		return model;
	}

	/** Sets the model; the title shows the bound diagram's name. */
	public void setModel(HeaderBinding model) {
		this.model = model;
		// A null model, binding or diagram each leads to an empty title rather than an exception.
		DiagramBinding binding = (model == null) ? null : model.getBinding();
		Diagram diagram = (binding == null) ? null : binding.getDiagram();
		title.setText((diagram == null) ? "" : diagram.getName());
	}
}
