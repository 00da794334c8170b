package icons;

/**
 * Marks a template condition that filters: it passes on only the sources that meet its test
 * and drops the others.
 */
public interface FilterSpec {
}
