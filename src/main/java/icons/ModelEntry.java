package icons;

/**
 * An entry of a model import that reads a model element (rather than a diagram) from its node;
 * the import handlers are such entries.
 */
public interface ModelEntry extends ImportEntry {
}
