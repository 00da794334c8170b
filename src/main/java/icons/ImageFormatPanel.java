/*
 * Dialog content with a message line above a column of radio buttons, one per format. A button's
 * index plus one is its format number from the constants, so the NAMES order must match them.
 * setOptions rebuilds the buttons in a fresh group each time and preselects the starting format.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Asks which image format to copy or export a diagram in: PNG (1), JPEG (2), GIF (3) or BMP (4),
 * of which {@link #setOptions(int)} offers the first ones. A component view (a view embedded in
 * another panel) starts on PNG, which keeps the background transparent; a diagram frame starts on
 * JPEG.
 */
public class ImageFormatPanel extends DialogContent {
	public static final byte PNG = 1;
	public static final byte JPEG = 2;
	public static final byte GIF = 3;
	public static final byte BMP = 4;

	private static final String[] NAMES = { "PNG", "JPEG", "GIF", "BMP" };

	private final JLabel message = new JLabel();
	private final JPanel choices = new JPanel(new GridLayout(0, 1));
	private final boolean componentView;
	private JRadioButton[] buttons = new JRadioButton[0];

	public ImageFormatPanel(boolean componentView) {
		setLayout(new BorderLayout(0, 8));
		this.componentView = componentView;
		setTitle(Messages.getInstance().getString("Image Format"));
		add(message, BorderLayout.NORTH);
		add(choices, BorderLayout.CENTER);
		setOptions(NAMES.length);
	}

	public void setMessage(String text) {
		message.setText(text);
	}

	/** Offers the first count formats. */
	public void setOptions(int count) {
		// The count is clamped to 1 through 4, so at least one button always exists.
		count = Math.max(1, Math.min(count, NAMES.length));
		choices.removeAll();
		ButtonGroup group = new ButtonGroup();
		buttons = new JRadioButton[count];
		for (int i = 0; i < count; i++) {
			buttons[i] = new JRadioButton(Messages.getInstance().getString(NAMES[i]));
			group.add(buttons[i]);
			choices.add(buttons[i]);
		}
		int preferred = componentView ? PNG : JPEG;
		// If the preferred format is not offered, the last button is taken: with JPEG preferred
		// and a count of 1, index min(2,1)-1 = 0 selects PNG.
		buttons[Math.min(preferred, count) - 1].setSelected(true);
		revalidate();
	}

	/** The chosen format (see the constants). */
	public byte getSelectedFormat() {
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i].isSelected()) {
				return (byte) (i + 1);
			}
		}
		// Only reached when no button is selected.
		return PNG;
	}
}
