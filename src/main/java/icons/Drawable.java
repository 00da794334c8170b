package icons;

/**
 * The surface the views of a render pass are drawn on.
 */
public interface Drawable {
}
