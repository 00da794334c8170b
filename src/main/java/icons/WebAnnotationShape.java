/*
 * Draws and edits a yellow note over an overview canvas, keeping its text in a WebAnnotation
 * node's "text" property. initialize must run first to bind the node; until then getText is null
 * and nothing typed is saved. setEditMode(true) puts a JTextArea child over the note and stops
 * painting the text. Ending edit mode by focus loss, by Escape or by a direct call removes the
 * area, writes its text to the node, and fires "text" on the node and then "editMode" on the
 * shape. getPreferredSize and paintComponent both work from lines(), so the size is measured from
 * the same lines that are painted.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextArea;

/**
 * The shape of a web annotation on an overview canvas: a note drawn over the wireframe, its text
 * on a pale yellow ground, one line per paragraph. In edit mode a text area over the shape takes
 * the text; leaving it (or Escape, which keeps the old text) ends edit mode, which is told to the
 * shape's listeners as the "editMode" property turning false.
 */
public class WebAnnotationShape extends ImageCapableShape {
	public static final String MODEL_TYPE = "WFWebAnnotation";
	public static final String EDIT_MODE_PROPERTY = "editMode";
	private static final Color NOTE = new Color(0xff, 0xfb, 0xc8);
	private static final Color BORDER = new Color(0xc8, 0xb4, 0x50);
	/**
	 * The gap between the border and the text on every side. It is counted twice in each dimension
	 * of the preferred size.
	 */
	private static final int PADDING = 4;
	/**
	 * The least text width, so an empty note is still 128 pixels wide once the padding is added.
	 */
	private static final int EMPTY_WIDTH = 120;

	/**
	 * Non-null exactly while in edit mode. isEditMode reads nothing else.
	 */
	private JTextArea editor;

	public WebAnnotationShape(DiagramCanvas canvas, Object nodeSpec) {
		super(canvas, nodeSpec);
	}

	/** Makes the web annotation node the shape shows, at the top of the canvas's edited state. */
	public void initialize() {
		ComponentFactory2 state = ((OverviewCanvas) getCanvas()).getEditingState();
		// The node gets a null parent, so it sits at the top level of the edited state rather than
		// inside another component.
		bindNode(new WebAnnotation(createElement(state, MODEL_TYPE), state, null));
	}

	/** The note's text (kept in its node), or null. */
	public String getText() {
		return getNode() != null ? getNode().getPropertyValue("text") : null;
	}

	public boolean isEditMode() {
		return editor != null;
	}

	/** Starts editing the note in a text area over the shape, or ends the edit keeping what was typed. */
	public void setEditMode(boolean editMode) {
		// The guard makes repeated calls harmless when focus loss, Escape and a direct call all
		// ask to end the same edit.
		if (editMode == isEditMode()) {
			return;
		}
		if (editMode) {
			editor = new JTextArea(getText() != null ? getText() : "");
			editor.setBackground(NOTE);
			editor.setFont(getFont());
			// The area is inset by the padding and is never narrower than 112 pixels, even when
			// the shape is. For example, a 60-pixel-wide shape still gets an area 120 - 8 = 112
			// pixels wide.
			editor.setBounds(PADDING, PADDING, Math.max(getWidth(), EMPTY_WIDTH) - 2 * PADDING, getHeight() - 2 * PADDING);
			editor.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					// Clicking elsewhere commits what was typed.
					setEditMode(false);
				}
			});
			editor.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ESCAPE && editor != null) {
						// Escape first puts the node's own text back into the area, so the commit
						// below writes the old text back unchanged.
						editor.setText(getText() != null ? getText() : "");
						setEditMode(false);
					}
				}
			});
			add(editor);
		} else {
			JTextArea area = editor;
			// The field is cleared before remove. Removing a focused area can fire focusLost,
			// which re-enters this method and now stops at the guard instead of committing twice.
			editor = null;
			remove(area);
			// Without a bound node the typed text is dropped. With one, "text" is fired even when
			// the text did not change.
			if (getNode() != null) {
				getNode().setPropertyValue("text", area.getText());
				getNode().firePropertyChanged("text");
			}
		}
		repaint();
		// The old value is always the opposite of the new one, for example false to true on entry,
		// so listeners are always notified.
		firePropertyChange(EDIT_MODE_PROPERTY, !editMode, editMode);
	}

	/** Gives the text area the keyboard focus (in edit mode), or takes it away. */
	public void setFocused(boolean focused) {
		if (editor != null && focused) {
			editor.requestFocusInWindow();
		} else if (!focused && editor != null && editor.isFocusOwner()) {
			// Moving focus to the canvas fires the area's focusLost, which ends edit mode and
			// saves the text.
			getCanvas().requestFocusInWindow();
		}
	}

	@Override
	public Dimension getPreferredSize() {
		// Falls back to a plain 12-point Dialog font when no font is set, so metrics can still be
		// taken.
		FontMetrics metrics = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		String[] lines = lines();
		int width = EMPTY_WIDTH;
		for (String line : lines) {
			width = Math.max(width, metrics.stringWidth(line));
		}
		return new Dimension(width + 2 * PADDING, Math.max(1, lines.length) * metrics.getHeight() + 2 * PADDING);
	}

	private String[] lines() {
		String text = getText();
		// A null or empty text gives no lines. split drops trailing empty strings, so "a\n" counts
		// as one line.
		return text == null || text.length() == 0 ? new String[0] : text.split("\n");
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(NOTE);
		// The fill and the border both stop one pixel short, so the border's right and bottom
		// edges stay inside the component.
		g.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
		g.setColor(BORDER);
		g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		// The text area covers the note while editing, so the text is not drawn underneath it.
		if (isEditMode()) {
			return;
		}
		g.setColor(getForeground());
		FontMetrics metrics = g.getFontMetrics();
		// The first baseline sits one ascent below the padding, and each further line moves down
		// by the font's full line height.
		int y = PADDING + metrics.getAscent();
		for (String line : lines()) {
			g.drawString(line, PADDING, y);
			y += metrics.getHeight();
		}
	}
}
