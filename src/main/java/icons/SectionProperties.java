package icons;

/**
 * The properties of a document {@link Section}, as the section gives them through getProperties.
 */
public class SectionProperties {
}
