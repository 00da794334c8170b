/*
 * Both methods change the given attribute in place and return nothing; filter also receives the
 * CodeScope of the value it adjusts.
 */
package icons;

/**
 * Converts the access (visibility) value of an element read from code: {@link #setup} is given
 * the model's value first, then {@link #filter} adjusts each read value for its scope.
 */
public interface AccessFilter {

    void setup(AccessAttribute modelObject);

    void filter(AccessAttribute modelObject, CodeScope context);
}
