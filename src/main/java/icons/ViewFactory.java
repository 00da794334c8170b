/*
 * Stateless factory. createView builds the view, sets its state, and then lets the helper, the
 * owner and the pass each take it, skipping any that is null.
 */
package icons;

/**
 * Creates the views of model elements for renderers.
 */
public class ViewFactory {

    /**
     * Creates a view of the model in the given state and puts it at the index in both the owner and
     * the pass; the helper records what it shows.
     */
    public RenderedView createView(ModelElement model, int index, RenderPass pass, char state, RenderOwner owner, RenderHelper helper) {
        RenderedView view = new RenderedView(model);
        view.setState(state);
        if (helper != null) {
            // The helper sees the view after its state is set and before it is put anywhere.
            helper.digest(model, view);
        }
        if (owner != null) {
            owner.add(index, view);
        }
        if (pass != null) {
            pass.insertView(index, view);
        }
        return view;
    }
}
