/*
 * Builds a transparent, centred panel with a message and a button that calls the editor's
 * createWireframe. update shows or hides the button from canCreateWireframe, so the button keeps
 * its last visibility until update runs again.
 */
package icons;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** The step area of a scenario panel while the selected step has no wireframe: it offers to make one. */
class WireframeView {
	private final StepViewContext context;
	/**
	 * GridBagLayout with a single child and no constraints centres that child in the space
	 * available.
	 */
	private final JPanel component = new JPanel(new GridBagLayout());
	private final JButton createButton;

	WireframeView(StepViewContext context) {
		this.context = context;
		JPanel box = new JPanel();
		box.setOpaque(false);
		box.setLayout(new BoxLayout(box, BoxLayout.Y_AXIS));
		JLabel label = new JLabel(Messages.getInstance().get("The step has no wireframe"));
		// An alignment of 0.5 centres the label and the button horizontally inside the vertical
		// BoxLayout.
		label.setAlignmentX(0.5f);
		createButton = new JButton(Messages.getInstance().get("Create Wireframe"));
		createButton.setAlignmentX(0.5f);
		createButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				WireframeView.this.context.editor.createWireframe();
			}
		});
		box.add(label);
		box.add(createButton);
		component.add(box);
		// A non-opaque panel lets the background of the panel around it show through.
		component.setOpaque(false);
	}

	JComponent getComponent() {
		return component;
	}

	/** Offers to make a wireframe only while the step may be edited. */
	void update() {
		createButton.setVisible(context.editor.canCreateWireframe());
	}
}
