/*
 * Describes the attribute compartment of a ClassifierShape to generic compartment code, mapping
 * each query onto the shape's attribute show mode and hidden attribute ids or returning a constant
 * mode value. ClassifierShape.createCompartment builds it for the type "Attribute". The casts to
 * ClassifierShape succeed only for components that accepts admits.
 */
package icons;

import javax.swing.Icon;

class AttributeCompartmentDescriptor extends BasicCompartmentDescriptor {

    final ClassifierShape owner;

    AttributeCompartmentDescriptor(ClassifierShape owner) {
        this.owner = owner;
    }

    @Override
    public int getHiddenListMode() {
        // This is the value at which ClassifierShape.isAttributeVisible consults the hidden
        // attribute id list.
        return 3;
    }

    @Override
    public int getDefaultMode() {
        // 0 defers to the diagram: ClassifierShape.getAttributesMode replaces it with 1 when
        // CompartmentDiagram.isShowAttributes is true and with 2 when it is false, or with 2 when
        // the diagram is not a CompartmentDiagram.
        return 0;
    }

    @Override
    public String[] getHiddenIds(CompartmentOwner compartment) {
        return ((ClassifierShape) compartment).getHiddenAttributeIdsProperty();
    }

    @Override
    public int getHideAllMode() {
        return 2;
    }

      @Override
      public Icon getIcon(ModelElement2 modelElement) {
          return ElementNamer.getIcon((AttributeElement) modelElement);
      }

    @Override
    public String getType() {
        return "Attribute";
    }

    @Override
    public int getShowAllMode() {
        return 1;
    }

    @Override
    public int getMode(CompartmentOwner compartment) {
        return ((ClassifierShape) compartment).getShowAttributesModeProperty();
    }

    @Override
    public boolean isShownByDefault(DiagramElement3 diagramElement) {
        return diagramElement instanceof CompartmentDiagram ? ((CompartmentDiagram) diagramElement).isShowAttributes() : false;
    }

    @Override
    public boolean accepts(ComponentState component) {
        return component instanceof ClassifierShape;
    }

    @Override
    public void recordHiddenIdsChange(CompartmentOwner compartment) {
        ChangeRecorder current = ChangeRecorder.getCurrent();
        // A change is recorded only when a recorder exists, is enabled and is not busy; the
        // property name matches ClassifierShape.isAttributeProperty.
        if (current != null && current.isEnabled() && !current.isBusy()) {
            current.record(new PropertyChange((ClassifierShape) compartment, "hiddenAttributeIds", String[].class));
        }
    }

    @Override
      public void setHiddenIds(CompartmentOwner compartment, String[] attrs) {
        ((ClassifierShape) compartment).setHiddenAttributeIdsProperty(attrs);
    }

    @Override
    public void setMode(ComponentState component, int mode) {
        ((ClassifierShape) component).setShowAttributesModeProperty(mode);
    }

    @Override
    public String getModePropertyName() {
        return "showAttributesMode";
    }
}
