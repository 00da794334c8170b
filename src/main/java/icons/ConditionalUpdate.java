/*
 * Updates a control presenter's content on every update call, then refreshes its control and
 * layout unless the context's mode is 'D'; it reports itself as not automatic.
 */
package icons;

class ConditionalUpdate extends ControlBase {
    final ControlPresenterFactory owner;

    protected ConditionalUpdate(ControlPresenterFactory controlPresenter, ControlPresenterFactory parent) {
        super(controlPresenter, parent);
        owner = controlPresenter;
    }

    @Override
    public void update(ModelElement2 model, boolean tileControl, Settings settings) {
        // The mode is read before updateContent runs, so the refresh decision uses the mode in
        // force when update was called.
        char cp = owner.getContext().getMode();
        updateContent(model, tileControl, settings);
        if (cp != 'D') {
            refreshControl(owner.getControl(), false);
            refreshLayout(owner.getControl(), false);
        }
    }

    @Override
    public boolean isAutomatic() {
        return false;
    }
}
