/*
 * Builds the visible body of a ConfirmDialog. buildLayout reads the dialog's title, message and
 * gap and places a header, an empty content panel for subclasses and a "Don't ask me again" box.
 * paintComponent draws a translucent dark rounded background behind them. The dialog calls
 * buildLayout right after creating the pane, before it reads the pane's preferred size.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The content of a ConfirmDialog: a dark rounded panel with the dialog's title and question, a
 * content panel (filled by subclasses in buildLayout, e.g. with the answer buttons) and a
 * "Don't ask me again" box.
 */
public class ConfirmPane extends JPanel {

	/**
	 * Its alpha of 225 out of 255 leaves the canvas slightly visible through the pane.
	 */
	private static final Color BACKGROUND = new Color(40, 40, 40, 225);

	private final ConfirmDialog dialog;

	private final JPanel contentPanel = new JPanel(new BorderLayout());

	private final JCheckBox dontAskCheckBox = new JCheckBox(Messages.getInstance().translate("Don't ask me again"));

	public ConfirmPane(ConfirmDialog dialog) {
		this.dialog = dialog;
		// Non-opaque, so Swing paints what lies behind first and the rounded corners and
		// translucent fill blend with the canvas.
		setOpaque(false);
	}

	public ConfirmDialog getDialog() {
		return dialog;
	}

	/** The panel subclasses add the question to. */
	public JPanel getContentPanel() {
		return contentPanel;
	}

	/** Whether the answer is to be kept for later questions. */
	public JCheckBox getDontAskCheckBox() {
		return dontAskCheckBox;
	}

	/** Lays out the content panel and the box; subclasses add their parts after calling this. */
	protected void buildLayout() {
		// Clears the pane first, so calling this again rebuilds the layout rather than adding a
		// second copy of each part.
		removeAll();
		int gap = dialog.getButtonGap();
		setLayout(new BorderLayout(0, gap));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JPanel header = new JPanel(new BorderLayout(0, gap));
		header.setOpaque(false);
		JLabel title = new JLabel(dialog.getTitleText());
		title.setForeground(Color.WHITE);
		title.setFont(title.getFont().deriveFont(Font.BOLD));
		// The message is HTML-escaped before being wrapped in html tags, so the label renders its
		// text literally while still wrapping lines.
		JLabel message = new JLabel("<html>" + HtmlUtils.escape(dialog.getMessageText()) + "</html>");
		message.setForeground(Color.WHITE);
		header.add(title, BorderLayout.NORTH);
		header.add(message, BorderLayout.CENTER);
		add(header, BorderLayout.NORTH);
		// The content panel and box are made non-opaque, and the text is white, so they show the
		// dark background instead of their own.
		contentPanel.setOpaque(false);
		dontAskCheckBox.setOpaque(false);
		dontAskCheckBox.setForeground(Color.WHITE);
		add(contentPanel, BorderLayout.CENTER);
		add(dontAskCheckBox, BorderLayout.SOUTH);
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(BACKGROUND);
		// Fills the whole pane with 12-pixel corner arcs on a copy of the Graphics, so the
		// antialiasing hint does not reach the children's painting.
		g2.fillRoundRect(0, 0, getWidth(), getHeight(), 12, 12);
		g2.dispose();
		// Called after the fill. Because the pane is not opaque, the superclass paints no
		// background of its own over the rounded shape.
		super.paintComponent(g);
	}
}
