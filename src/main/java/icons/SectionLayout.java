/*
 * Places three components in a fixed arrangement: the header viewport over the value columns, with
 * the row table and value table side by side below it. Every size comes from the preferred sizes
 * of the tables and the header view, plus the stored label width. The minimum size equals the
 * preferred size, so the grid is never squeezed below it. The add and remove hooks do nothing
 * because the layout only places the components given to its constructor.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JTable;
import javax.swing.JViewport;

/**
 * Lays out a decision table grid: the rule header on top, right of the label column; below it
 * the row table (the condition and action labels, as wide as the label column) and, right of
 * that, the grid of rule values, both as high as their rows.
 */
class SectionLayout implements LayoutManager {

	/** The holder of the rule header. */
	static final class Header extends JViewport {
		/**
		 * Narrows the view to the HeaderView type, so callers get back the header view set in the
		 * constructor.
		 */
		@Override
		public HeaderView getView() {
			return (HeaderView) super.getView();
		}
	}

	private final JTable rowTable;
	private final JTable valueTable;
	private final Header header = new Header();
	/**
	 * Width of the label column; the row table is stretched to this width, not to its own
	 * preferred width.
	 */
	private int labelWidth = DecisionTableLayout.DEFAULT_LABEL_WIDTH;

	SectionLayout(JTable rowTable, JTable valueTable, HeaderView headerView) {
		this.rowTable = rowTable;
		this.valueTable = valueTable;
		header.setView(headerView);
	}

	/** The table of condition and action labels. */
	JTable getRowTable() {
		return rowTable;
	}

	Header getHeader() {
		return header;
	}

	int getLabelWidth() {
		return labelWidth;
	}

	void setLabelWidth(int labelWidth) {
		this.labelWidth = labelWidth;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	private int headerHeight() {
		return header.getView().getPreferredSize().height;
	}

	private int rowsHeight() {
		// Both tables get the taller of their two heights so their rows line up; preferred heights
		// of 200 and 180 give 200 for each.
		return Math.max(rowTable.getPreferredSize().height, valueTable.getPreferredSize().height);
	}

	public Dimension preferredLayoutSize(Container parent) {
		// Example: label width 120, value table 400 wide, header 30 high and rows 200 high give a
		// size of 520 by 230.
		return new Dimension(labelWidth + valueTable.getPreferredSize().width, headerHeight() + rowsHeight());
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		int headerHeight = headerHeight();
		int rowsHeight = rowsHeight();
		int valueWidth = valueTable.getPreferredSize().width;
		// The header starts at x = labelWidth and is as wide as the value table, so it sits
		// exactly above the value columns.
		header.setBounds(labelWidth, 0, valueWidth, headerHeight);
		rowTable.setBounds(0, headerHeight, labelWidth, rowsHeight);
		valueTable.setBounds(labelWidth, headerHeight, valueWidth, rowsHeight);
	}
}
