package icons;

/**
 * A model element that has a name of its own and is shown and found by it: every
 * {@link ModelElement} is one. Layouts, exporters and tree nodes ask for this type where an
 * unnamed element would make no sense.
 */
public interface NamedElement extends ModelElement2 {
}
