package icons;

/**
 * With no overrides, the base class name map and value mapping apply unchanged.
 */
public class DefaultPropertyMapping extends AbstractNameMapping {
    // Uses the default name mapping
}
