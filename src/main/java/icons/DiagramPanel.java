/*
 * Hosts one diagram's editor in the centre of a border layout, with an optional text header above
 * it. setDiagram swaps editors and releases the old one, and the queries go through the current
 * editor, giving null or false when no diagram is shown. Read-only combines the panel's own flag
 * with the diagram's editability. The panel also keeps a revision number, header names, a
 * connection point mode and a list of columns for callers.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel that shows one diagram in an editor, e.g. one revision of a diagram when revisions
 * are compared. It can be made read-only, highlighted, and can select given views; a header
 * shows the revision number and the names given with {@link #setItems(Integer, String[])}.
 */
public class DiagramPanel extends JPanel {
	/** Connection point mode that defers to the diagram or the application setting. */
	public static final int CONNECTION_POINT_DEFAULT = 2;

	private final ServerSession session;
	private final JLabel header = new JLabel();
	private DiagramEditor editor;
	private boolean readOnly;
	private boolean highlighted;
	private int connectionPointMode = CONNECTION_POINT_DEFAULT;
	private Integer revision;
	private String[] itemNames;
	private java.util.List<Column> columns;

	public DiagramPanel(Diagram2 diagram, ServerSession session) {
		super(new BorderLayout());
		this.session = session;
		// Hidden until setItems produces non-empty text.
		header.setVisible(false);
		add(header, BorderLayout.NORTH);
		// A diagram that is null or not a DiagramElement3 leaves the panel without an editor.
		setDiagram(diagram);
		// Applies the empty two-pixel border, which matches the two-pixel highlight line, so
		// highlighting later does not change the panel's insets.
		setHighlighted(false);
	}

	public ServerSession getSession() {
		return session;
	}

	/** Shows another diagram, releasing the editor of the one shown before. */
	public void setDiagram(Diagram2 diagram) {
		if (editor != null) {
			remove(editor);
			// Removed from the layout before release; editor stays null unless the new diagram
			// gets an editor.
			editor.release();
			editor = null;
		}
		if (diagram instanceof DiagramElement3) {
			editor = new DiagramEditor((DiagramElement3) diagram);
			add(editor, BorderLayout.CENTER);
		}
		// A component was added or removed, so the layout must be redone.
		revalidate();
		repaint();
	}

	public DiagramEditor getEditor() {
		return editor;
	}

	/** The diagram shown, or null. */
	public DiagramElement3 getDiagram() {
		return editor != null ? editor.getDiagram() : null;
	}

	/** Same as {@link #getDiagram()}. */
	public DiagramElement3 getDiagramElement() {
		return getDiagram();
	}

	/** Selects the given views (none for null) and, with scroll, brings the first into view. */
	public void setStates(ComponentState[] states, boolean scroll) {
		if (editor == null) {
			return;
		}
		DiagramSelection selection = editor.getSelectionModel();
		// Clearing first makes the call replace the selection rather than add to it, and null or
		// empty input leaves nothing selected.
		selection.clear();
		if (states != null && states.length > 0) {
			selection.select(states);
			if (scroll) {
				// Bounds are in diagram coordinates and are multiplied by the zoom to get canvas
				// pixels, e.g. (10, 20, 30, 40) at zoom 1.5 gives (15, 30, 45, 60); ceil keeps
				// fractional sizes from being cut down.
				Rectangle r = states[0].getBounds();
				double zoom = editor.getZoom();
				editor.getComponent().scrollRectToVisible(new Rectangle((int) (r.x * zoom), (int) (r.y * zoom),
						(int) Math.ceil(r.width * zoom), (int) Math.ceil(r.height * zoom)));
			}
		}
		repaint();
	}

	/** Sets the revision number and the names shown in the header; null hides the header. */
	public void setItems(Integer revision, String[] names) {
		this.revision = revision;
		this.itemNames = names;
		StringBuilder text = new StringBuilder();
		if (revision != null) {
			text.append('#').append(revision);
		}
		if (names != null) {
			for (String name : names) {
				if (name != null && name.length() > 0) {
					// The revision comes first and the names are joined by two spaces, skipping
					// null and empty names; e.g. revision 3 with {"a", "", "b"} gives "#3  a  b".
					text.append(text.length() > 0 ? "  " : "").append(name);
				}
			}
		}
		header.setText(text.toString());
		// The header shows only when there is text, so a null revision with null or all-empty
		// names hides it.
		header.setVisible(text.length() > 0);
		revalidate();
	}

	public Integer getRevision() {
		return revision;
	}

	public String[] getItemNames() {
		return itemNames;
	}

	public boolean isReadOnly() {
		// Also true when no diagram is shown or the diagram itself is not editable, whatever the
		// flag says.
		return readOnly || getDiagram() == null || !getDiagram().isEditable();
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		if (editor != null) {
			editor.setEnabled(!readOnly);
		}
	}

	/** Whether the diagram shown has unsaved changes. */
	public boolean isModified() {
		DiagramElement3 diagram = getDiagram();
		return diagram != null && diagram.isModified();
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	/** A highlighted panel gets a coloured frame. */
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		setBorder(highlighted ? BorderFactory.createLineBorder(new Color(255, 140, 0), 2)
				: BorderFactory.createEmptyBorder(2, 2, 2, 2));
		repaint();
	}

	public boolean hasSelection() {
		return editor != null && editor.hasSelection();
	}

	/** 0 or 1 forces a connection point style; 2 defers to the diagram or the application. */
	public int getConnectionPointMode() {
		return connectionPointMode;
	}

	public void setConnectionPointMode(int mode) {
		connectionPointMode = mode;
		repaint();
	}

	/** Lays the editor out and refreshes it before the panel is shown. */
	public void prepareForDisplay() {
		// Layout runs before the refresh, so the refresh sees the final sizes.
		validate();
		refresh();
	}

	public void refresh() {
		if (editor != null) {
			editor.refresh();
		}
		repaint();
	}

	/** Releases the editor; the panel shows nothing afterwards. */
	public void release() {
		// setDiagram(null) removes and releases the editor without creating a new one.
		setDiagram(null);
	}

	/** Whether the diagram shown may be changed here. */
	public boolean canModify() {
		return !isReadOnly();
	}

	/** Same as {@link #canModify()}. */
	public boolean isEditable() {
		return canModify();
	}

	/**
	 * The flow graph built for the diagram shown (its nodes and edges); with create an empty
	 * list is made when there is none, else null stands for none.
	 */
	public java.util.List<Column> getColumns(boolean create) {
		// Made only when asked for; the panel never fills the list itself.
		if (columns == null && create) {
			columns = new java.util.ArrayList<Column>();
		}
		return columns;
	}

	/** Replaces the flow graph (null: none). */
	public void setColumns(java.util.List<Column> columns) {
		this.columns = columns;
	}
}
