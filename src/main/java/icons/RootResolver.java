/*
 * Chooses which of an element's anchors serves as its root.
 */
package icons;

interface RootResolver {
  Anchor getRoot(Element2 element2);
}
