/*
 * Holds the rows of a details panel inside a scroll pane and maps each input component to its row.
 * The row holding the focus can then be found by walking up from any focused component. The map is
 * pruned after each layout. The Scrollable methods make the panel follow the viewport's width and,
 * when the panel is shorter, its height.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.Scrollable;

/**
 * The content of a details panel's scroll pane: it is as wide as the viewport (so the rows wrap
 * to the visible width instead of scrolling sideways) and keeps which row each input component
 * belongs to, so the row that has the focus can be found.
 */
class ContentPanel extends JPanel implements Scrollable, RowRegistry
{
	/**
	 * Kept in insertion order; one row may be reached from several components.
	 */
	private final Map<Component, EditorRow> rows = new LinkedHashMap<Component, EditorRow>();

	public void register(Component component, EditorRow row)
	{
		rows.put(component, row);
	}

	public void registerCombo(Component component, JComboBox combo, EditorRow row)
	{
		rows.put(component, row);
		// A combo that is the component itself is stored only once.
		if (combo != component)
		{
			rows.put(combo, row);
		}
	}

	/** The row the component (or the component it lies in) belongs to, or null. */
	public EditorRow getRow(Component component)
	{
		// Walks up the parents, so a part inside a registered component, such as a combo's editor,
		// finds its row; the walk stops at this panel.
		for (Component c = component; c != null && c != this; c = c.getParent())
		{
			EditorRow row = rows.get(c);
			if (row != null)
			{
				return row;
			}
		}
		return null;
	}

	/**
	 * Forgets the components that are no longer in the panel (those of rows dropped by a rebuild,
	 * or of rows built but not shown), once the current rows are laid out.
	 */
	@Override
	public void doLayout()
	{
		super.doLayout();
		// Runs after the layout, so components still in the panel keep their entries and only
		// detached ones are removed.
		rows.keySet().removeIf(component -> !isAncestorOf(component));
	}

	public Dimension getPreferredScrollableViewportSize()
	{
		return getPreferredSize();
	}

	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction)
	{
		return 16;
	}

	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction)
	{
		// One view minus a 16-pixel overlap, and at least 16: a 400-pixel-high viewport scrolls
		// 384 pixels vertically.
		return Math.max(16, orientation == javax.swing.SwingConstants.VERTICAL ? visibleRect.height - 16 : visibleRect.width - 16);
	}

	public boolean getScrollableTracksViewportWidth()
	{
		return true;
	}

	/**
	 * E.g. a preferred height of 200 in a 500-pixel viewport gives true and the panel stretches to
	 * 500; at 800 it gives false. With no parent it gives false.
	 */
	public boolean getScrollableTracksViewportHeight()
	{
		// Fills the viewport when shorter (the "No Details" label is centred), else scrolls.
		return getParent() != null && getPreferredSize().height < getParent().getHeight();
	}
}
