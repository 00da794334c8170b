/*
 * Callbacks that the editor panels call with the current element, and with the tagged value for
 * value changes.
 */
package icons;

public interface ElementChangeHandler {
    void onElementSelected(RequirementElement element);

    void onElementChanged(RequirementElement element);

    void onValueChanged(RequirementElement element, TaggedValue taggedValue);
}
