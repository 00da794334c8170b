package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JTextField;
import javax.swing.UIManager;

/** A text field that shows a greyed prompt while it is empty and has no focus. */
public class PromptTextField extends JTextField {
	private String promptText;

	public PromptTextField() {
		super();
	}

	public String getPromptText() {
		return promptText;
	}

	public void setPromptText(String promptText) {
		this.promptText = promptText;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (promptText == null || promptText.length() == 0 || getDocument().getLength() > 0 || hasFocus()) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			Color disabled = UIManager.getColor("TextField.inactiveForeground");
			g2.setColor(disabled != null ? disabled : Color.GRAY);
			g2.setFont(getFont());
			Insets insets = getInsets();
			int baseline = insets.top + (getHeight() - insets.top - insets.bottom + g2.getFontMetrics().getAscent()
					- g2.getFontMetrics().getDescent()) / 2;
			g2.drawString(promptText, insets.left, baseline);
		}
		finally {
			g2.dispose();
		}
	}
}
