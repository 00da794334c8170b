package icons;

/**
 * The holder of the model elements a model element keeps under one of its properties (for example
 * the sprints or use case statements of the story model): every model element collection is one.
 */
public interface MetaModelHolder extends ModelCollection {
}
