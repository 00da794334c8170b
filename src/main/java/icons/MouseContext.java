package icons;

/**
 * The surface a mouse event is routed from to a {@link MouseTarget} (a canvas or a panel of
 * tiles); targets tell surfaces apart by it.
 */
public interface MouseContext {
}
