/*
 * A ControlBase that keeps the owning factory and renders by passing the element, selection flag
 * and settings unchanged to d().
 */
package icons;

class BaseBinding extends ControlBase {

    final ControlPresenterFactory owner;

    protected BaseBinding(ControlPresenterFactory owner, ControlPresenterFactory controlPresenterFactory) {
        super(owner, controlPresenterFactory);

        this.owner = owner;
    }

    @Override
    public void render(ModelElement2 modelElement, boolean selected, Settings settings) {
        d(modelElement, selected, settings);
    }

}
