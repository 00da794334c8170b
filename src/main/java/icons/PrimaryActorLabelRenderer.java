/*
 * Appends a translated primary actor suffix to the base label when the element matches one of the
 * edited use case's primary actor ids; with no use case, no ids or no match, the base label is
 * returned unchanged.
 */
package icons;

/**
 * Labels elements, marking those that are primary actors of the use case.
 */
class PrimaryActorLabelRenderer extends ElementLabelProvider {

    final UseCaseEditPanel owner;

    PrimaryActorLabelRenderer(UseCaseEditPanel owner) {
        super();

        this.owner = owner;
    }

    @Override
    public String getLabel(DiagramElement element) {

        if (this.owner.useCase != null) {

            MetaModelIdCollection actors;

            if ((actors = this.owner.useCase.getPrimaryActorIds(false)) != null) {
                MetaModelId[] iDs = actors.toMetaModelIDArray();
                int n;

                // Stops at the first matching id, so the suffix is added once even if several ids
                // match.
                for (n = 0; n < iDs.length; n++) {
                    if (ElementUtils.matches(element, iDs[n])) {
                        return (super.getLabel(element) + Messages.getInstance().translate(" (primary actor)"));
                    }
                }
            }
        }

        return (super.getLabel(element));
    }

    @Override
    public String getLabel(Object element) {
        return (this.getLabel((DiagramElement)element));
    }
}
