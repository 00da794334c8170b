package icons;

/**
 * A source that stands at the root of an export: the project and the root of its model. Template
 * conditions that need one replace any other source by their context's fallback.
 */
public interface RootElement {
}
