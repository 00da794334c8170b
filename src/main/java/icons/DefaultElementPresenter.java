package icons;

/**
 * The form panel of {@link PanelFactory}: the presenter that shows a model element in a form.
 */
public class DefaultElementPresenter extends BaseElementPresenter {
}
