/*
 * Keeps one shared notifier. fireChanged only hands the item to the inherited fire, so listeners
 * register on the instance that getInstance() returns.
 */
package icons;

/**
 * Tells its listeners that a model item changed: a "changed" event whose new value is the item.
 */
public class ModelItemEvents extends ChangeNotifier {
	private static final ModelItemEvents instance = new ModelItemEvents();

	public static ModelItemEvents getInstance() {
		return instance;
	}

	public void fireChanged(ModelItem item) {
		fire(item);
	}
}
