/*
 * Describes the operation compartment of a ClassifierShape, mapping generic compartment queries
 * onto the shape's operation show mode and hidden operation ids and returning constant mode
 * values. ClassifierShape.createCompartment builds it for "Operation". The casts to
 * ClassifierShape succeed only for components that accepts admits.
 */
package icons;

import javax.swing.Icon;

class OperationCompartmentDescriptor extends BasicCompartmentDescriptor {

    final ClassifierShape owner;

    OperationCompartmentDescriptor(ClassifierShape owner) {
        this.owner = owner;
    }

    @Override
      public int getHiddenListMode() {
        return 3;
    }

    @Override
    public int getDefaultMode() {
        // 0 defers to the diagram: ClassifierShape.getOperationsMode replaces it with 1 or 2 from
        // CompartmentDiagram.isShowOperations, or with 2 for other diagrams.
        return 0;
    }

    @Override
    public String[] getHiddenIds(CompartmentOwner compartment) {
        return ((ClassifierShape) compartment).getHiddenOperationIdsProperty();
    }

    @Override
    public int getHideAllMode() {
        return 2;
    }

      @Override
      public Icon getIcon(ModelElement2 operation) {
          // The cast holds for the elements that ClassifierShape.getCompartmentType maps to
          // "Operation". The icon also depends on the repository's language.
          return ElementNamer.getIcon((FigureKey) operation, operation.getModelRepository().getLanguage());
      }

    @Override
    public String getType() {
        return "Operation";
    }

    @Override
    public int getShowAllMode() {
        return 1;
    }

    @Override
    public int getMode(CompartmentOwner compartment) {
        return ((ClassifierShape) compartment).getShowOperationsModeProperty();
    }

    @Override
    public boolean isShownByDefault(DiagramElement3 diagramElement) {
        return diagramElement instanceof CompartmentDiagram ? ((CompartmentDiagram) diagramElement).isShowOperations() : false;
    }

    @Override
    public boolean accepts(ComponentState component) {
        return component instanceof ClassifierShape;
    }

    @Override
      public void recordHiddenIdsChange(CompartmentOwner compartment) {
        ChangeRecorder current = ChangeRecorder.getCurrent();
        // Nothing is recorded without an enabled, idle recorder; the name matches
        // ClassifierShape.isOperationProperty.
        if (current != null && current.isEnabled() && !current.isBusy()) {
            current.record(new PropertyChange((ClassifierShape) compartment, "hiddenOperationIds", String[].class));
        }
    }

    @Override
      public void setHiddenIds(CompartmentOwner compartment, String[] attrs) {
        ((ClassifierShape) compartment).setHiddenOperationIdsProperty(attrs);
    }

    @Override
    public void setMode(ComponentState component, int mode) {
        ((ClassifierShape) component).setShowOperationsModeProperty(mode);
    }

    @Override
    public String getModePropertyName() {
        return "showOperationsMode";
    }
}
