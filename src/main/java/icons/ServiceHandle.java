package icons;

/**
 * A handle by which a registered service or setting is referred to (e.g. the element a view
 * setting belongs to, or the colour setting of a label). Holders keep and pass it on; what it
 * stands for is known to the one that issued it.
 */
public interface ServiceHandle {
}
