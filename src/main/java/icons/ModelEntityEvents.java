/*
 * A single shared instance; fireChanged passes the entity to the inherited fire, so all entity
 * change events go through one notifier.
 */
package icons;

/**
 * Tells its listeners that a model entity changed: a "changed" event whose new value is the
 * entity.
 */
public class ModelEntityEvents extends ChangeNotifier {
	/**
	 * Created when the class is initialised, so getInstance never returns null.
	 */
	private static final ModelEntityEvents instance = new ModelEntityEvents();

	public static ModelEntityEvents getInstance() {
		return instance;
	}

	public void fireChanged(ModelEntity entity) {
		fire(entity);
	}
}
