/*
 * A single setter; the direction is a plain int, and nothing here checks its range.
 */
package icons;

/**
 * A connection model that has a direction: 0 for none, 1 towards its "to" end, 2 towards its
 * "from" end, 3 both ways.
 */
public interface DirectedConnectionModel {

	void setDirection(int direction);
}
