package icons;

/**
 * Looks up and stores graph blocks keyed by model handle.
 */
interface CanvasStore {
  GraphBlock findBlock(ModelHandle h);

  GraphBlock getBlock(ModelHandle h);

  void store(ModelHandle h, GraphBlock block);
}
