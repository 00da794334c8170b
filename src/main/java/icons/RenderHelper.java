/*
 * Bundles a renderer's drawing surface and view factory, and decides whether a view needs
 * redrawing by comparing a text digest of its model.
 */
package icons;

/**
 * What renderers share: the surface they draw on and the factory of their views, and the record of
 * what each view shows of its model.
 */
public class RenderHelper {
    private final Drawable drawable;
    private final ViewFactory viewFactory;

    public RenderHelper(Drawable drawable, ViewFactory viewFactory) {
        this.drawable = drawable;
        this.viewFactory = viewFactory;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public ViewFactory getViewFactory() {
        return viewFactory;
    }

    /**
     * Records what the view shows of the model (its type, name and children); true when that
     * differs from what it showed before.
     */
    public boolean digest(ModelElement model, RenderedView view) {
        // The digest joins type, name and child count with bars, e.g. "Class|Order|3"; a change to
        // any other property leaves the digest equal, so it is not reported here.
        String digest = model.getModelType() + "|" + model.getName() + "|" + model.childrenCount();
        if (digest.equals(view.getDigest())) {
            return false;
        }
        view.setDigest(digest);
        return true;
    }
}
