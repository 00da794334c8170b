/*
 * Two-valued enum whose value field is its ordinal: NameOnly is 0 and NameAndLabel is 1, so
 * reordering the constants changes the meaning of stored options.
 */
package icons;

/**
 * How exported diagrams and elements are labelled: by name only, or by name together with the
 * numbered label (index and type) the export gives them.
 */
public enum LabelMode {
	NameOnly,
	NameAndLabel;

	/** The mode's number, as stored in options. */
	public final int value = ordinal();
}
