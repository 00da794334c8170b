package icons;

/**
 * The style (or layout) of a document {@link Section}, as the section gives it through
 * getStyle and getLayout.
 */
public class SectionStyle {
}
