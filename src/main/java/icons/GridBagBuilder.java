/*
 * Extends GridBagConstraints itself, so each fluent setter writes a public field and returns this.
 * A used flag records that the builder has been set up, and nextRow reads it to decide whether to
 * move down.
 */
package icons;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Grid bag constraints with fluent setters that return the builder itself, for laying out forms
 * row by row: nextRow moves to the start of the next row (the first call, before any other
 * setting, stays on row 0), nextColumn to the cell after the current one (past its span).
 * derive gives a copy, so that settings made on it don't stay with the builder; build gives plain
 * constraints. GridBagLayout copies the constraints it is given, so one builder serves many cells.
 */
public class GridBagBuilder extends GridBagConstraints {
	/**
	 * Set by every setter through touch; while it is false, nextRow stays on row 0.
	 */
	private boolean used;

	protected GridBagBuilder() {
		gridx = 0;
		gridy = 0;
	}

	public static GridBagBuilder create() {
		return new GridBagBuilder();
	}

	private GridBagBuilder touch() {
		used = true;
		return this;
	}

	public GridBagBuilder nextRow() {
		// Any earlier setting counts: create().weightX(1).nextRow() moves to row 1, while
		// create().nextRow() stays on row 0.
		if (used) {
			gridy++;
		}
		gridx = 0;
		return touch();
	}

	public GridBagBuilder nextColumn() {
		// Steps past the current span, where REMAINDER (0) and RELATIVE (-1) count as one column;
		// from gridx 2 with a span of 3, the next cell is 5.
		gridx += Math.max(gridwidth, 1);
		return touch();
	}

	public GridBagBuilder nextCell() {
		return nextColumn();
	}

	/** The number of columns spanned; 0 (REMAINDER) spans the rest of the row. */
	public GridBagBuilder span(int columns) {
		gridwidth = columns;
		return touch();
	}

	public GridBagBuilder gridWidth(int columns) {
		return span(columns);
	}

	/** Spans the rest of the row. */
	public GridBagBuilder rowEnd() {
		return span(REMAINDER);
	}

	public GridBagBuilder expandRemaining() {
		return span(REMAINDER);
	}

	public GridBagBuilder weightX(double weight) {
		weightx = weight;
		return touch();
	}

	public GridBagBuilder weightY(double weight) {
		weighty = weight;
		return touch();
	}

	public GridBagBuilder setFill(int value) {
		fill = value;
		return touch();
	}

	public GridBagBuilder fill() {
		return setFill(HORIZONTAL);
	}

	public GridBagBuilder fillHorizontal() {
		return setFill(HORIZONTAL);
	}

	public GridBagBuilder fillBoth() {
		return setFill(BOTH);
	}

	public GridBagBuilder setAnchor(int value) {
		anchor = value;
		return touch();
	}

	public GridBagBuilder anchorNorth() {
		return setAnchor(NORTH);
	}

	public GridBagBuilder anchorWest() {
		return setAnchor(WEST);
	}

	public GridBagBuilder insets(int top, int left, int bottom, int right) {
		insets = new Insets(top, left, bottom, right);
		return touch();
	}

	public GridBagBuilder setInsets(int top, int left, int bottom, int right) {
		return insets(top, left, bottom, right);
	}

	/** A copy of the builder at its current cell and settings. */
	public GridBagBuilder derive() {
		// The copy keeps the cell, the settings and the used flag, so further moves on it leave
		// this builder where it is.
		return (GridBagBuilder) clone();
	}

	/** Plain constraints with the current settings. */
	public GridBagConstraints build() {
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = gridx;
		constraints.gridy = gridy;
		constraints.gridwidth = gridwidth;
		constraints.gridheight = gridheight;
		constraints.weightx = weightx;
		constraints.weighty = weighty;
		constraints.anchor = anchor;
		constraints.fill = fill;
		// The insets are cloned so that the returned constraints don't share the builder's Insets
		// object.
		constraints.insets = (Insets) insets.clone();
		constraints.ipadx = ipadx;
		constraints.ipady = ipady;
		return constraints;
	}

	public GridBagConstraints toConstraints() {
		return build();
	}

	/** Default constraints, whatever the builder holds. */
	public GridBagConstraints buildDefault() {
		// Ignores every setting, for cells that need the defaults.
		return new GridBagConstraints();
	}
}
