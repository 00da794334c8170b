/*
 * A get and set pair over the access text, which AccessFilter implementations read and change.
 */
package icons;

/**
 * The access (visibility) of an element as text: "public", "protected", "private", "package" or
 * "Unspecified".
 */
public interface AccessAttribute {

    String getValue();

    void setValue(String value);
}
