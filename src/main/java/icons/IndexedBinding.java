/*
 * Immutable pairing of a NodeBinding with an integer index.
 */
package icons;

class IndexedBinding {
   public final int index;
   public final NodeBinding binding;
   public IndexedBinding(int i, NodeBinding b) {
      index = i; binding = b;
   }
}
