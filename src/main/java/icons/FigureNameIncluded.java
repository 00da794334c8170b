/*
 * Lists the caption choices, from no caption up to a heading with type and name.
 */
package icons;

/**
 * Which captions a report writes beside a diagram figure.
 */
public enum FigureNameIncluded {
    None,
    NameOnly,
    TypeAndName,
    HeadingTypeAndName
}
