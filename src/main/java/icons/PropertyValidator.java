package icons;

/**
 * Checks the property values of elements read back from an exported sheet before they are
 * applied to the model; {@link AbstractPropertyValidator} gives the common support.
 */
public interface PropertyValidator {
}
