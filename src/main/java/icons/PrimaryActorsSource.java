package icons;

/**
 * Provides the primary actors property of the edited use case.
 */
class PrimaryActorsSource implements CollectionPropertySource {

    final UseCaseEditPanel owner;

    PrimaryActorsSource(UseCaseEditPanel owner) {
        super();

        this.owner = owner;
    }

    /**
     * Returns the primary actors property of the use case.
     *
     * @return The property, or null if no use case is being edited.
     */
    public CollectionProperty getProperty() {

        if (this.owner.useCase != null) {
            // The property is looked up by name on each call. The cast fails if the property is
            // not a CollectionProperty.
            return ((CollectionProperty) (this.owner.useCase.getModelPropertyByName("primaryActors")));
        }

        return (null);
    }
}
