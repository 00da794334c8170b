/*
 * Predicates over diagram canvas items: accept and acceptAll judge an item at an index, alone or
 * together with the others, and reject excludes an item whatever its index.
 */
package icons;

/**
 * Chooses items of a diagram canvas, e.g. the items an operation may take: accept decides for
 * one item at its index, acceptAll whether the item may be taken with all the others, reject
 * whether the item is left out whatever its index.
 */
public interface ColumnFilter {

	boolean accept(ColumnType item, int index);

	boolean acceptAll(ColumnType item, int index);

	boolean reject(ColumnType item);
}
