package icons;

/**
 * How exported diagrams and elements are labelled: by name only, or by name together with the
 * numbered label (index and type) the export gives them.
 */
public enum LabelMode {
	NameOnly,
	NameAndLabel
}
