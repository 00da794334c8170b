package icons;

/**
 * Gives the sync actions of a code sync run the syncers that edit the code (of classes, methods,
 * fields). The syncers' registry is not part of this build yet, so the factory hands out none.
 */
public class SyncerFactory {
}
