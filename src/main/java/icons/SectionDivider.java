package icons;

/**
 * The rule that divides the entries of a report section (e.g. one relationship from the next).
 */
public class SectionDivider extends HtmlSeparator {
}
