package icons;

/**
 * Receives edits from the attribute form; the element may be null when nothing is shown.
 */
public interface ElementChangeHandler {
    void onElementSelected(Requirement element);

    void onElementChanged(Requirement element);

    void onValueChanged(Requirement element, TaggedValue taggedValue);
}
