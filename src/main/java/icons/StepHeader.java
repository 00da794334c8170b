/*
 * Builds a bar with a back button on the left and the step's text filling the rest; the button
 * returns through the context's editor.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** The bar above a step's wireframe being edited: the step's text and the way back to the flows. */
class StepHeader {
	private final JPanel component = new JPanel(new BorderLayout());
	private final JLabel label = new JLabel();

	StepHeader(final StepViewContext context) {
		JButton back = new JButton(Messages.getInstance().get("Back to Flow of Events"));
		back.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				context.editor.stopEditingWireframe();
			}
		});
		// The empty border keeps the text off the button and the bar's edge.
		label.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
		component.add(back, BorderLayout.WEST);
		component.add(label, BorderLayout.CENTER);
	}

	JComponent getComponent() {
		return component;
	}

	/** Names the step whose wireframe is edited. */
	void showStep(ControlItem step) {
		// A null step empties the label; otherwise it shows the translated "Step", a colon and the
		// step's title.
		label.setText(step == null ? "" : Messages.getInstance().get("Step") + ": " + step.getTitle());
	}
}
