package icons;

/**
 * An entity of a model whose changes are announced (ModelChangeNotifier, ModelEntityEvents).
 */
public interface ModelEntity {
}
