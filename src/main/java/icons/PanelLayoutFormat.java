/*
 * Holds a panel's layout fields, starting from their public defaults. Every setter records a
 * FieldUndo with the property key and the current value, stores the new value and fires a change
 * on the element under that key. The private get and set map each key back to its field, so one
 * undo class serves all six fields.
 */
package icons;

/**
 * The layout of a panel: its kind (normal, tabbed or split), its title and, for a tabbed panel,
 * the side its tabs are on, the range of their positions and their size. Each change records an
 * entry in the change set that puts the old value back.
 */
public class PanelLayoutFormat extends ElementHolder {

	public static final int DEFAULT_PANEL_TYPE = PanelProperties.PANEL_TYPE_NORMAL;
	public static final String DEFAULT_TITLE = "";
	public static final int DEFAULT_TAB_SIDE = PanelProperties.TAB_SIDE_TOP;
	public static final int DEFAULT_TAB_MIN_POSITION = 0;
	public static final int DEFAULT_TAB_MAX_POSITION = 0;
	public static final int DEFAULT_TAB_SIZE = 0;

	private int panelType = DEFAULT_PANEL_TYPE;
	private String title = DEFAULT_TITLE;
	private int tabSide = DEFAULT_TAB_SIDE;
	private int tabMinPosition = DEFAULT_TAB_MIN_POSITION;
	private int tabMaxPosition = DEFAULT_TAB_MAX_POSITION;
	private int tabSize = DEFAULT_TAB_SIZE;

	public PanelLayoutFormat(ComponentNode element) {
		super(element);
	}

	public void setPanelType(int value, ChangeSet changeSet) {
		// The old value comes from the getter before the assignment and is boxed into an Integer,
		// which set unboxes when the undo is applied.
		changeSet.addUndo(new FieldUndo(this, PanelProperties.PROP_PANEL_TYPE, getPanelType()));
		panelType = value;
		getElement().firePropertyChange(PanelProperties.PROP_PANEL_TYPE);
	}

	public int getPanelType() {
		return panelType;
	}

	public void setTitle(String value, ChangeSet changeSet) {
		// A null title is stored as given; the undo keeps whatever the title was, null included.
		changeSet.addUndo(new FieldUndo(this, PanelProperties.PROP_TITLE, getTitle()));
		title = value;
		getElement().firePropertyChange(PanelProperties.PROP_TITLE);
	}

	public String getTitle() {
		return title;
	}

	public void setTabSide(int value, ChangeSet changeSet) {
		changeSet.addUndo(new FieldUndo(this, PanelProperties.PROP_TAB_SIDE, getTabSide()));
		tabSide = value;
		getElement().firePropertyChange(PanelProperties.PROP_TAB_SIDE);
	}

	public int getTabSide() {
		return tabSide;
	}

	public void setTabMinPosition(int value, ChangeSet changeSet) {
		changeSet.addUndo(new FieldUndo(this, PanelProperties.PROP_TAB_MIN_POSITION, getTabMinPosition()));
		tabMinPosition = value;
		getElement().firePropertyChange(PanelProperties.PROP_TAB_MIN_POSITION);
	}

	public int getTabMinPosition() {
		return tabMinPosition;
	}

	public void setTabMaxPosition(int value, ChangeSet changeSet) {
		changeSet.addUndo(new FieldUndo(this, PanelProperties.PROP_TAB_MAX_POSITION, getTabMaxPosition()));
		tabMaxPosition = value;
		getElement().firePropertyChange(PanelProperties.PROP_TAB_MAX_POSITION);
	}

	public int getTabMaxPosition() {
		return tabMaxPosition;
	}

	public void setTabSize(int value, ChangeSet changeSet) {
		changeSet.addUndo(new FieldUndo(this, PanelProperties.PROP_TAB_SIZE, getTabSize()));
		tabSize = value;
		getElement().firePropertyChange(PanelProperties.PROP_TAB_SIZE);
	}

	public int getTabSize() {
		return tabSize;
	}

	/** Sets the field named by the property key (used to put a kept value back). */
	private void set(String property, Object value, ChangeSet changeSet) {
		// Going through the public setters means that putting a value back also records an undo
		// and fires the change, as an edit does. A key not listed here is ignored, unlike in get.
		if (PanelProperties.PROP_PANEL_TYPE.equals(property)) {
			// The value is the Integer boxed when the undo was made.
			setPanelType(((Integer) value).intValue(), changeSet);
		} else if (PanelProperties.PROP_TITLE.equals(property)) {
			setTitle((String) value, changeSet);
		} else if (PanelProperties.PROP_TAB_SIDE.equals(property)) {
			setTabSide(((Integer) value).intValue(), changeSet);
		} else if (PanelProperties.PROP_TAB_MIN_POSITION.equals(property)) {
			setTabMinPosition(((Integer) value).intValue(), changeSet);
		} else if (PanelProperties.PROP_TAB_MAX_POSITION.equals(property)) {
			setTabMaxPosition(((Integer) value).intValue(), changeSet);
		} else if (PanelProperties.PROP_TAB_SIZE.equals(property)) {
			setTabSize(((Integer) value).intValue(), changeSet);
		}
	}

	/** The value of the field named by the property key. */
	private Object get(String property) {
		if (PanelProperties.PROP_PANEL_TYPE.equals(property)) {
			// Int fields are autoboxed to Integer, matching the casts in set.
			return panelType;
		}
		if (PanelProperties.PROP_TITLE.equals(property)) {
			return title;
		}
		if (PanelProperties.PROP_TAB_SIDE.equals(property)) {
			return tabSide;
		}
		if (PanelProperties.PROP_TAB_MIN_POSITION.equals(property)) {
			return tabMinPosition;
		}
		if (PanelProperties.PROP_TAB_MAX_POSITION.equals(property)) {
			return tabMaxPosition;
		}
		if (PanelProperties.PROP_TAB_SIZE.equals(property)) {
			return tabSize;
		}
		// Reached only with a key other than the six; FieldUndo is only given keys from the
		// setters.
		throw new IllegalArgumentException(property);
	}

	/** Keeps one field from before a change; applying it swaps the value back. */
	private static final class FieldUndo extends UndoAction {
		private final PanelLayoutFormat target;
		private final String property;
		private Object value;

		FieldUndo(PanelLayoutFormat target, String property, Object value) {
			super(target);
			this.target = target;
			this.property = property;
			this.value = value;
		}

		@Override
		public void apply(ChangeSet changeSet) {
			// Swap: the kept value is put back, and the value current at apply time is kept, so a
			// second apply returns to the changed value. Example: tab size 0 set to 12; applying
			// sets 0 and keeps 12, and applying again sets 12.
			Object kept = value;
			value = target.get(property);
			target.set(property, kept, changeSet);
		}
	}
}
