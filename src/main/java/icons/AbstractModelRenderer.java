/*
 * Reconciles one view with its model on each render pass. If the model is gone, the view is marked
 * deleted and removed from its owner. If the view is missing, one is created through the helper's
 * view factory. Otherwise the view is digested against the model and marked dirty when needed.
 * Subclasses decide how children are laid out, and the choice between the two hooks depends on the
 * model's rank compared with the view's rank before the digest.
 */
package icons;

public abstract class AbstractModelRenderer extends RenderTask {
    /**
     * Supplies the drawable, the view factory and the digest step that decides whether a view
     * changed.
     */
    protected RenderHelper helper;

    public AbstractModelRenderer(ModelElement model, RenderedView view, int index, EntityKey key, RenderHelper helper) {
        setView(view);
        setModel(model);
        setIndex(index);
        setKey(key);
        this.helper = helper;
    }

    public Drawable getDrawable() {
        return helper.getDrawable();
    }

    protected abstract void layoutChildren(RenderedView view, RenderLayout layout);

    protected abstract void layoutChildrenWithModel(RenderedView view, ModelElement model, RenderLayout layout);

    public void render(RenderPass context, RenderLayout layout) {
        RenderedView view = getView();

        ModelElement model = getModel();

        if (model == null) {
            // the model is gone, so the view is deleted
            view.refresh();
            // In DEFAULT mode every view in the layout is marked dirty for this pass before the
            // deleted state is applied. Other modes only apply the state to this view.
            if (ViewMode.current() == ViewMode.DEFAULT) {
                view.setState('d');
                layout.markDirtyAll(context);
                view.applyState();
            }
            else {
                view.setState('d');
                view.applyState();
            }
            // Removal comes last, after the view has been refreshed and given state 'd'.
            getOwner().remove(view);
        }
        else {
            if (view == null) {
                // The new view is created at this task's index with state 'c' and is marked dirty
                // at once.
                layout.markDirty(helper.getViewFactory().createView(model, getIndex(), context, 'c', getOwner(), helper));

                // Views after the new one are flagged 'u', walking from the last down to index +
                // 1; with 5 views and index 2 this touches 4 and then 3.
                for (int i = context.getViewCount() - 1; i > getIndex(); i--) {
                    context.getViewAt(i).setState('u');
                }

            }
            else {

                // A mismatched model is logged and rebound to the view; any throwable here is
                // logged so the render pass still goes on.
                try {
                    ModelElement oldModel = view.getModel();
                    if (oldModel != null && oldModel != model) {
                        ErrorLogger.logError(oldModel.getModelType() + " model changed!! old=" + oldModel.getName() + "; new=" + model.getName());
                        view.setModel(model);
                    }
                }
                catch (Throwable e) {
                    ErrorLogger.logThrowable(e);
                }

                // The rank is read before digest runs, so the check below compares the model
                // against the view's rank as it was at the start of this pass.
                int rank = view.getRank();
                // A changed view is refreshed, marked dirty and set to 'u'. An unchanged view is
                // still marked dirty when its state is 'o' or 'u'; any other state is left alone.
                if (helper.digest(model, view)) {
                    view.refresh();
                    layout.markDirty(view);
                    view.setState('u');
                }
                else if (view.getState() == 'o') {
                    layout.markDirty(view);
                }
                else if (view.getState() == 'u') {
                    layout.markDirty(view);
                }

                // If the model's rank is below the earlier view rank, children are laid out from
                // the view alone; otherwise the model is passed as well.
                if (EntityKey.rankOf(model) < rank) {
                    layoutChildren(view, layout);
                }
                else {
                    layoutChildrenWithModel(view, model, layout);
                }
            }
        }
    }
}
