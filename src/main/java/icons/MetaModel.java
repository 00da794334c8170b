/*
 * Declares an ordered element list with a count, appending, inserting at an index and removing at
 * an index. The two add methods return a boolean and skip elements already held.
 */
package icons;

/**
 * The ordered elements a storyboard plays (its state scenarios, see
 * {@link ScenarioElement#getMetaModel}), as the storyboard's list panel keeps them in the order
 * it shows.
 */
public interface MetaModel {

    int metaModelElementCount();

    /** Adds the element at the end; an element already held is not added twice. */
    boolean add(ModelElement2 element);

    /** Adds the element at the index; an element already held is not added twice. */
    boolean insert(ModelElement2 element, int index);

    /** Removes the element at the index and returns it. */
    ModelElement removeMetaModelElementAt(int index);
}
