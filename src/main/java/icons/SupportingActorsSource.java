package icons;

/**
 * Provides the supporting actors property of the edited use case.
 */
class SupportingActorsSource implements CollectionPropertySource {

    final UseCaseEditPanel owner;

    SupportingActorsSource(UseCaseEditPanel owner) {
        super();

        this.owner = owner;
    }

    /**
     * Returns the supporting actors property of the use case.
     *
     * @return The property, or null if no use case is being edited.
     */
    public CollectionProperty getProperty() {

        if (this.owner.useCase != null) {
            // The property is looked up by name on each call. The cast fails if the property is
            // not a CollectionProperty.
            return ((CollectionProperty) (this.owner.useCase.getModelPropertyByName("supportingActors")));
        }

        return (null);
    }
}
