/*
 * Looks up and stores graph blocks keyed by a model handle.
 */
package icons;

interface CanvasStore {
  GraphBlock findBlock(MetaModelHandle h);

  GraphBlock getBlock(MetaModelHandle h);

  void store(MetaModelHandle h, GraphBlock block);
}
