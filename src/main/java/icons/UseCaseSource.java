package icons;

/**
 * The use cases an attribute form (see {@link AttributeEditorPanel}) offers for the element it
 * shows: the form's name for a {@link SelectorConfig}.
 */
public interface UseCaseSource extends SelectorConfig {
}
