/*
 * Counts and iterates an owner's children for a string argument.
 */
package icons;

import java.util.Iterator;

interface ChildAccess {
  int countChildren(String s);

  Iterator childIterator(String s);
}
