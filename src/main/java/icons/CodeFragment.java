/*
 * Declares only the sort key, nothing about the fragment's text.
 */
package icons;

/**
 * A fragment of generated code; fragments are written in the order of their order numbers, lowest
 * first (import statements come before the rest).
 */
public interface CodeFragment {

    int getOrder();
}
