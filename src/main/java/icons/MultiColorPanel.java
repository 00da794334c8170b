/*
 * Lays out a "?" label and a translated Choose button in a left-aligned row. The button opens a
 * colour chooser with no initial colour and passes the picked colour to the subclass's
 * colorChosen.
 */
package icons;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shown instead of the colour button when the selected elements have different colours: a "?"
 * and a button that chooses one colour for all of them.
 */
abstract class MultiColorPanel extends JPanel {

	MultiColorPanel() {
		super(new FlowLayout(FlowLayout.LEFT, 4, 0));
		final Messages messages = Messages.getInstance();
		add(new JLabel("?"));
		JButton choose = new JButton(messages.translate("Choose..."));
		choose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Color color = JColorChooser.showDialog(MultiColorPanel.this, messages.translate("Color"), null);
				// A cancelled chooser returns null, so closing it changes nothing.
				if (color != null) {
					colorChosen(color);
				}
			}
		});
		add(choose);
	}

	/** The colour chosen for all the selected elements. */
	protected abstract void colorChosen(Color color);
}
