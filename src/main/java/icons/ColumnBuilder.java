/*
 * Supplies, in order, the property names a property table writes as its columns.
 */
package icons;

import java.util.Collection;

/**
 * The columns of a property table: the names of the properties it writes, in order.
 */
public interface ColumnBuilder {

	Collection getColumns();
}
