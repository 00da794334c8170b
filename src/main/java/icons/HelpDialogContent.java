/*
 * Places the picture in the centre and a Close button below it. Both are wired to listeners that
 * receive this content and the owning ViewOptionsPage, and closeDialog disposes whatever window
 * contains the panel.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * The content of a view option's help dialog: the picture that explains the option (clicking it
 * closes the dialog) and a Close button.
 */
class HelpDialogContent extends DialogContent {

	final ViewOptionsPage owner;

	HelpDialogContent(ViewOptionsPage owner, String iconPath) {
		setLayout(new BorderLayout());
		this.owner = owner;
		setBackground(Color.white);
		JLabel picture = new JLabel(IconLoader.loadIcon(iconPath), SwingConstants.CENTER);
		picture.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		picture.addMouseListener(new DialogCloseMouseListener(this, owner));
		add(picture, BorderLayout.CENTER);
		JButton close = new JButton(Messages.getInstance().get("Close"));
		close.addActionListener(new DialogCloseActionListener(this, owner));
		JPanel buttons = new JPanel();
		buttons.setOpaque(false);
		buttons.add(close);
		add(buttons, BorderLayout.SOUTH);
	}

	/** Closes the dialog that shows this content. */
	public void closeDialog() {
		// getWindowAncestor returns null when the content is not in a window, and then nothing
		// happens.
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null) {
			window.dispose();
		}
	}
}
