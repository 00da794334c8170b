package icons;

/**
 * Base of the presenters that show a model element (or one of its properties) in a form.
 * Actions, tools and generators get one passed in and hand it on to what they create.
 */
public abstract class BaseElementPresenter {
}
