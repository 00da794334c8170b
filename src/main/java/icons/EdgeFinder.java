/*
 * Finds the links leaving or entering a given graph block.
 */
package icons;

import java.util.Vector;

interface EdgeFinder {
  Vector findOutgoing(GraphBlock block);

  Vector findIncoming(GraphBlock block);
}
