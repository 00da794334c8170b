/*
 * Draws a web label node on an overview canvas and lets its text be edited in place. The text and
 * link are properties of the bound WebLabel node, so getText, setText and getLink all go through
 * getNode, and they do nothing or return null until initialize binds a node. setEditing swaps a
 * JTextField child in and out, and a non-null editor is the editing state. The field's three
 * listeners all lead back to setEditing(false), which writes the text back and fires the editing
 * property change.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * The shape of a web label on an overview canvas: one line of text, drawn underlined in link
 * blue when the label is a hyperlink. While it is edited a text field over the shape takes the
 * text: Enter or leaving the field keeps what was typed, Escape keeps the old text. The end of an
 * edit is told to the shape's listeners as the "editing" property turning false.
 */
public class WebLabelShape extends ImageCapableShape {
	public static final String MODEL_TYPE = "WFWebLabel";
	public static final String EDITING_PROPERTY = "editing";
	private static final Color LINK = new Color(0x00, 0x33, 0xcc);
	private static final int PADDING = 2;
	/**
	 * Width used for empty text in the preferred size, and the smallest width the in-place editor
	 * gets.
	 */
	private static final int EMPTY_WIDTH = 40;

	private JTextField editor;

	public WebLabelShape(DiagramCanvas canvas, Object nodeSpec) {
		super(canvas, nodeSpec);
	}

	/** Makes the web label node the shape shows, at the top of the canvas's edited state. */
	public void initialize() {
		ComponentFactory2 state = ((OverviewCanvas) getCanvas()).getEditingState();
		bindNode(new WebLabel(createElement(state, MODEL_TYPE), state, null));
	}

	/** The label's text (kept in its node), or null. */
	public String getText() {
		return getNode() != null ? getNode().getPropertyValue("text") : null;
	}

	/** Sets the text; with notify the node's listeners are told, else the shape is only resized. */
	public void setText(String text, boolean notify) {
		if (getNode() == null) {
			return;
		}
		getNode().setPropertyValue("text", text);
		if (notify) {
			getNode().firePropertyChanged("text");
		} else {
			updateAppearance();
		}
	}

	/** The address the label links to, or null when it is plain text. */
	public String getLink() {
		return getNode() != null ? getNode().getPropertyValue("link") : null;
	}

	public void setLink(String link) {
		if (getNode() != null) {
			getNode().setPropertyValue("link", link);
			repaint();
		}
	}

	public boolean isEditing() {
		return editor != null;
	}

	/** Starts editing the text in a field over the shape, or ends the edit keeping what was typed. */
	public void setEditing(boolean editing) {
		// Repeated calls are ignored, so the focus-lost event that follows an Enter or an Escape
		// neither writes the text a second time nor fires a second change.
		if (editing == isEditing()) {
			return;
		}
		if (editing) {
			editor = new JTextField(getText() != null ? getText() : "");
			editor.setBorder(null);
			editor.setFont(getFont());
			editor.setBounds(0, 0, Math.max(getWidth(), EMPTY_WIDTH), getHeight());
			editor.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setEditing(false);
				}
			});
			editor.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					setEditing(false);
				}
			});
			editor.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					// Putting the stored text back into the field before ending the edit makes the
					// write-back in setEditing keep the old value; the null check skips a field
					// that is already closed.
					if (e.getKeyCode() == KeyEvent.VK_ESCAPE && editor != null) {
						editor.setText(getText() != null ? getText() : "");
						setEditing(false);
					}
				}
			});
			add(editor);
			editor.requestFocusInWindow();
		} else {
			// The editor field is cleared before the field is removed, so the focusLost raised by
			// the removal finds editing already over and returns at the top.
			JTextField field = editor;
			editor = null;
			remove(field);
			// Writing with notify fires the node's text change, so the node's listeners see the
			// typed text.
			setText(field.getText(), true);
		}
		repaint();
		// The old value is always the opposite of the new one, because the early return above
		// ensures the state really changed.
		firePropertyChange(EDITING_PROPERTY, !editing, editing);
	}

	@Override
	public Dimension getPreferredSize() {
		FontMetrics metrics = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		String text = getText();
		// Missing or empty text still reserves 40 px, so a blank label keeps a visible size; for
		// example, text 30 px wide gives a preferred width of 30 + 2 * 2 = 34.
		int width = text == null || text.length() == 0 ? EMPTY_WIDTH : metrics.stringWidth(text);
		return new Dimension(width + 2 * PADDING, metrics.getHeight() + 2 * PADDING);
	}

	@Override
	protected void paintComponent(Graphics g) {
		String text = getText();
		// Nothing is drawn while editing, because the editor field covers the shape, or when there
		// is no text.
		if (isEditing() || text == null) {
			return;
		}
		// A label counts as a link when it has an address or when its node's hyperlink property
		// parses as true.
		boolean link = getLink() != null || Boolean.parseBoolean(getNode() != null ? getNode().getPropertyValue(WebLabel.hyperlinkKey) : null);
		g.setColor(link ? LINK : getForeground());
		FontMetrics metrics = g.getFontMetrics();
		int baseline = PADDING + metrics.getAscent();
		g.drawString(text, PADDING, baseline);
		if (link) {
			// The underline runs one pixel below the baseline and is as long as the drawn text.
			g.drawLine(PADDING, baseline + 1, PADDING + metrics.stringWidth(text), baseline + 1);
		}
	}
}
