/*
 * Adds no behaviour: both constructors pass every argument unchanged to ChangeLabel, so it differs
 * from ChangeLabel only in type.
 */
package icons;

/**
 * A change label for a layout or display option of a diagram or element, built like ChangeLabel
 * from the target, a noun and a label style.
 */
public class UndoableLayout extends ChangeLabel {
	public UndoableLayout(Object target, String fallbackNoun, int labelStyle) {
		super(target, fallbackNoun, labelStyle);
	}

	public UndoableLayout(Object target, String fallbackNoun, int labelStyle1, int labelStyle2, boolean asPrimary) {
		super(target, fallbackNoun, labelStyle1, labelStyle2, asPrimary);
	}
}
