package icons;

import java.io.IOException;

/**
 * Shape with an attribute and an operation compartment. Compartment settings, persistence, copying
 * and property changes go through the delegate, while the mode and hidden-id logic lives here.
 */
public class ClassifierShape extends ClassifierShapeBase implements CompartmentHost, CompartmentOwner {

    // The delegate falls back on the inherited behaviour of this shape through these hooks
    private CompartmentDelegate delegate = new CompartmentDelegate(this) {
        @Override
        protected JsonObject superWrite(SaveContext context) throws IOException {
            // Each hook calls the inherited method with ClassifierShape.super, skipping the
            // override in this class. Those overrides forward to the delegate, so calling them
            // here would loop.
            return ClassifierShape.super.write(context);
        }

        @Override
        protected void superRead(JsonObject currentObject, LoadContext context) throws IOException, ReadException {
            ClassifierShape.super.read(currentObject, context);
        }

        @Override
        protected ClassFigure superGetLabelFigure() {
            return ClassifierShape.super.getLabelFigure();
        }

        @Override
        protected boolean superHandlePropertyChange(TimeRange timeRange, ChangeContext credentials) {
            return ClassifierShape.super.handlePropertyChange(timeRange, credentials);
        }

        @Override
        protected boolean superIsAutoResizable() {
            return ClassifierShape.super.isAutoResizable();
        }

        @Override
        protected ComponentState superCopy(CopyContext copyContext, ModelRepository modelRepository, boolean deepCopy) {
            return ClassifierShape.super.copy(copyContext, modelRepository, deepCopy);
        }

        @Override
        protected void superCopyStateFrom(ComponentState figure) {
            ClassifierShape.super.copyStateFrom(figure);
        }
    };

    /**
     * @return     true, if the given attribute is hidden from its compartment.
     */
    public boolean isAttributeVisible(AttributeElement attr) {
      // result means the attribute is shown, and the method answers its negation, so true means
      // hidden. Mode 1 shows all, 2 hides all and 3 hides listed ids; any other value shows the
      // attribute.
      int attributesMode = getAttributesMode();
        boolean result;
        if (attributesMode == 1) {
            result = true;
        } else if (attributesMode == 2) {
            result = false;
        } else {
            result = true;
            if (attributesMode== 3) {
                String[] ids = getHiddenAttributeIdsProperty();
                // A null hidden-id list hides nothing. The loop stops at the first matching id, so
                // duplicates in the list make no difference.
                if (ids != null) {
                      String srcId = attr.getId();
                      // Example: with ids {"a", "b"} and srcId "b", result stays true after "a",
                      // turns false at "b", and the method returns true.
                      for (int i = 0, n = ids.length; result && i < n; i++) {
                          result = !srcId.equals(ids[i]);
                      }
                }
            }
        }
        return !result;
    }

    /**
     * @return     true, if the given operation is hidden from its compartment.
     */
    public boolean isOperationVisible(FigureKey operation) {
        // Same rules as isAttributeVisible, applied to operations and the hidden operation id
        // list: returns true when the operation is hidden.
        int operationsMode = getOperationsMode();
          boolean result;
          if (operationsMode == 1) {
              result = true;
          } else if (operationsMode == 2) {
              result = false;
          } else {
              result = true;
              if (operationsMode == 3) {
                  String[] ids = getHiddenOperationIdsProperty();
                  if (ids != null) {
                      String srcId = operation.getId();
                        for (int i = 0, n = ids.length; result && i < n; i++) {
                            result = !srcId.equals(ids[i]);
                        }
                  }
              }
          }
          return !result;
      }

    /**
     * Return the attributes mode: 1 shows all attributes, 2 shows none,
     * 3 hides the attributes whose ids are listed.
     */
    public int getAttributesMode() {
        // Mode 0 means use the diagram default, so this never returns 0; other stored values come
        // back unchanged.
        int showAttributesMode = getShowAttributesModeProperty();
        if (showAttributesMode == 0) {
            // Use the global diagram setting if this handler is set to default
            DiagramElement3 diagramElement = getDiagramElement();
            // Only a CompartmentDiagram carries the global flag. Inside any other diagram, or with
            // no diagram, the default resolves to 2 and hides all attributes.
            if (diagramElement instanceof CompartmentDiagram) {
                showAttributesMode = ((CompartmentDiagram) diagramElement).isShowAttributes() ? 1 : 2;
            } else {
                showAttributesMode = 2;
            }
        }
        return showAttributesMode;
    }

      /**
       * Return the operations mode: 1 shows all operations, 2 shows none,
       * 3 hides the operations whose ids are listed.
       */
      public int getOperationsMode() {
          // Same resolution as getAttributesMode: 0 becomes 1 or 2 from the diagram's operations
          // flag, and 2 outside a CompartmentDiagram.
          int showOperationsMode = getShowOperationsModeProperty();
          if (showOperationsMode == 0) {
              // Use the global diagram setting if this handler is set to default
              DiagramElement3 diagramElement = getDiagramElement();
              if (diagramElement instanceof CompartmentDiagram) {
                  showOperationsMode = ((CompartmentDiagram) diagramElement).isShowOperations() ? 1 : 2;
              } else {
                  showOperationsMode = 2;
              }
          }
          return showOperationsMode;
      }

    /**
     * Type strings must match getCompartmentType and the descriptors' getType. An unknown type
     * yields a plain BasicCompartmentDescriptor, never null.
     */
    public CompartmentDescriptor createCompartment(String compartmentType) {
        BasicCompartmentDescriptor compartment;
        if ("Attribute".equals(compartmentType)) {
          compartment = new AttributeCompartmentDescriptor(this);
      } else if ("Operation".equals(compartmentType)) {
              compartment = new OperationCompartmentDescriptor(this);
      } else {
            compartment = new BasicCompartmentDescriptor();
      }

        return compartment;
    }

    /**
     * Answers null for any element that is neither an AttributeElement nor a FigureKey.
     */
    public String getCompartmentType(ModelElement2 element) {
        String result = null;
        if (element instanceof AttributeElement) {
            result = "Attribute";
        } else if (element instanceof FigureKey) {
            result = "Operation";
        }
      return result;
    }

    @Override
    public boolean isFilteredElement(ModelElement2 element) {
        // Only direct children of this shape's model element are filtered, and null is never
        // filtered. The result is true when the element is hidden.
        boolean result = false;
        if (element != null && element.getParent() == getModelElement()) {
            if (element instanceof AttributeElement) {
                result = isAttributeVisible((AttributeElement) element);
            } else if (element instanceof FigureKey) {
                result = isOperationVisible((FigureKey) element);
            }
        }
        return result;
    }

    @Override
    public boolean isSpecialShape() {
        return true;
    }

    /**
     * These names must match the descriptors' getModePropertyName and the names recorded in
     * recordHiddenIdsChange.
     */
    public boolean isAttributeProperty(String property) {
        return "showAttributesMode".equals(property) || "hiddenAttributeIds".equals(property);
    }

    public boolean isOperationProperty(String property) {
        return "showOperationsMode".equals(property) || "hiddenOperationIds".equals(property);
    }

    /**
     * Answer this compartment's limit on attributes.
     */
      public int getAttributeLimit() {
          return delegate.getAttributeLimit();
      }

    @Override
    public boolean isAutoResizable() {
        return delegate.isAutoResizable();
    }

    @Override
    public boolean isAutoLayout() {
        return delegate.isAutoLayout();
    }

    @Override
    public ClassFigure getLabelFigure() {
        return delegate.getLabelFigure();
    }

    /**
     * Answer an array of ids of the attributes hidden from this compartment.
     */
      public String[] getHiddenAttributeIds() {
          return getHiddenAttributeIdsProperty();
      }

      /**
       * Answer an array of ids of the operations hidden from this compartment.
       */
      public String[] getHiddenOperationIds() {
          return getHiddenOperationIdsProperty();
      }

    public String[] getVisibleIds() {
        return delegate.getVisibleIds();
    }

    /**
     * Answer this compartment's spacing value on attributes.
     */
    public int getAttributeSpacing() {
        return delegate.getAttributeSpacing();
    }

    /**
     * Answer this compartment's offset value on attributes.
     */
    public int getAttributeOffset() {
        return delegate.getAttributeOffset();
    }

    /**
     * Maps the resolved mode to a filter mode: 1 and 3 pass through, and 2 or any other value
     * becomes 0. Example: a diagram default with attributes off resolves to 2, giving 0.
     */
    public int getAttributesFilterMode() {
        int show;
        int showAttributesMode = getAttributesMode();
        if (showAttributesMode == 1) {
            show = 1;
        } else if (showAttributesMode == 3) {
            show = 3;
        } else {
            show = 0;
        }
        return show;
    }

    /**
     * Same mapping as getAttributesFilterMode, applied to the operations mode.
     */
    public int getOperationsFilterMode() {
        int show;
        int showOperationsMode = getOperationsMode();
        if (showOperationsMode == 1) {
            show = 1;
        } else if (showOperationsMode == 3) {
            show = 3;
        } else {
            show = 0;
        }
        return show;
    }

      public int getAttributeLimitValue() {
          return delegate.getAttributeLimitValue();
      }

    /**
     * Answer this compartment's spacing value on operations.
     */
    public int getOperationSpacing() {
        return delegate.getOperationSpacing();
    }

    /**
     * Answer this compartment's offset value on operations.
     */
    public int getOperationOffset() {
        return delegate.getOperationOffset();
    }

    /**
     * <code>true</code> if this compartment is filled, <code>false</code> otherwise.
     */
    public boolean isAttributeFillEnabled() {
        return delegate.isAttributeFillEnabled();
    }

    /**
     * <code>true</code> if this compartment has a border, <code>false</code> otherwise.
     */
    public boolean isAttributeBorderEnabled() {
        return delegate.isAttributeBorderEnabled();
    }

    /**
     * <code>true</code> if this compartment should have labels displayed,
     * <code>false</code> otherwise.
     */
    public boolean isAttributeLabelVisible() {
        return delegate.isAttributeLabelVisible();
    }

    /**
     * <code>true</code> if this compartment should have icons displayed,
     * <code>false</code> otherwise.
     */
    public boolean isAttributeIconVisible() {
        return delegate.isAttributeIconVisible();
    }

    /**
     * <code>true</code> if this compartment should have types displayed,
     * <code>false</code> otherwise.
     */
    public boolean isAttributeTypeVisible() {
        return delegate.isAttributeTypeVisible();
    }

    /**
     * <code>true</code> if visibility should be shown for attributes in this compartment,
     * <code>false</code> otherwise.
     */
    public boolean isAttributeVisibilityShown() {
        return delegate.isAttributeVisibilityShown();
    }

    /**
     * <code>true</code> if signature should be shown for attributes in this compartment,
     * <code>false</code> otherwise.
     */
    public boolean isAttributeSignatureShown() {
        return delegate.isAttributeSignatureShown();
    }

    /**
     * <code>true</code> if initial value should be shown for attributes in this compartment,
     * <code>false</code> otherwise.
     */
    public boolean isAttributeInitialValueShown() {
        return delegate.isAttributeInitialValueShown();
    }

    /**
     * <code>true</code> if this compartment is filled, <code>false</code> otherwise.
     */
    public boolean isOperationFillEnabled() {
        return delegate.isOperationFillEnabled();
    }

    /**
     * <code>true</code> if this compartment has a border, <code>false</code> otherwise.
     */
    public boolean isOperationBorderEnabled() {
        return delegate.isOperationBorderEnabled();
    }

    /**
     * <code>true</code> if this compartment should have labels displayed,
     * <code>false</code> otherwise.
     */
    public boolean isOperationLabelVisible() {
        return delegate.isOperationLabelVisible();
    }

    /**
     * <code>true</code> if this compartment should have icons displayed,
     * <code>false</code> otherwise.
     */
    public boolean isOperationIconVisible() {
        return delegate.isOperationIconVisible();
    }

    /**
     * <code>true</code> if this compartment should have types displayed,
     * <code>false</code> otherwise.
     */
    public boolean isOperationTypeVisible() {
        return delegate.isOperationTypeVisible();
    }

    /**
     * <code>true</code> if visibility should be shown for operations in this compartment,
     * <code>false</code> otherwise.
     */
    public boolean isOperationVisibilityShown() {
        return delegate.isOperationVisibilityShown();
    }

    /**
     * Set the compartment's limit on attributes.
     */
    public void setAttributeLimit(int value) {
        delegate.setAttributeLimit(value);
    }

    /**
     * Set the compartment's limit on operations.
     */
    public void setOperationLimit(int value) {
        delegate.setOperationLimit(value);
    }

    /**
     * Set the compartment's spacing on attributes.
     */
    public void setAttributeSpacing(int value) {
        delegate.setAttributeSpacing(value);
    }

    /**
     * Set the compartment's spacing value between operations.
     */
    public void setOperationSpacing(int value) {
        delegate.setOperationSpacing(value);
    }

    /**
     * Set the compartment's offset on attributes.
     */
    public void setAttributeOffset(int value) {
        delegate.setAttributeOffset(value);
    }

    /**
     * Set the compartment's offset on operations.
     */
    public void setOperationOffset(int value) {
        delegate.setOperationOffset(value);
    }

    /**
     * Answer <code>true</code> if the compartment is automatically sized,
     * <code>false</code> otherwise.
     */
    public boolean isCompartmentAutoSized() {
        return delegate.isCompartmentAutoSized();
    }

    /**
     * Answer the IDs of the selected elements.
     */
    public String[] getSelectionIds() {
        return delegate.getSelectionIds();
    }

    /**
     * Answer whether the compartment is hidden or not.
     */
    public boolean isCompartmentHidden() {
        return delegate.isCompartmentHidden();
    }

    /**
     * Set the name of the compartment.
     */
    public void setCompartmentName(String name) {
        delegate.setCompartmentName(name);

    }

    /**
     * Goes through the delegate, which reaches the inherited handling through
     * superHandlePropertyChange.
     */
    @Override
    public boolean handlePropertyChange(TimeRange timeRange, ChangeContext credentials) {
        return delegate.handlePropertyChange(timeRange, credentials);
    }

    /**
     * @param beans an array of beans in this compartment
     */
    public void setElements(CompartmentEntry[] beans) {
        delegate.setElements(beans);
    }

    /**
     * @return an array of beans in this compartment
     */
    public CompartmentEntry[] getElements() {
        return delegate.getElements();
    }

    /** Append a bean to the bean array. */
    public boolean addElement(CompartmentEntry newBean) {
        return delegate.addElement(newBean);
    }
    /**
     * Remove the specified bean
     * @return true if the bean was removed
     */
    public boolean removeElement(CompartmentEntry bean) {
        return delegate.removeElement(bean);
    }

      /** Return the bean at the specified index. */
      public CompartmentEntry getElementAt(int index) {
          return delegate.getElementAt(index);
      }

      public int getElementCount() {
          return delegate.getElementCount();
      }

      public int indexOfElement(CompartmentEntry element) {
          return delegate.indexOfElement(element);
      }

      public int indexOfName(String name) {
          return delegate.indexOfName(name);
      }

      public CompartmentEntry findElement(String name, boolean createIfRequired) {
          return delegate.findElement(name, createIfRequired);
      }

      @Override
      protected ComponentState copy(CopyContext copyContext, ModelRepository modelRepository, boolean deepCopy) {
          // The delegate produces the base copy through superCopy. The hidden id lists are then
          // copied here, but only when the result is a ClassifierShape.
          ComponentState copy = delegate.copy(copyContext, modelRepository, deepCopy);
          if (copy instanceof ClassifierShape) {
              ClassifierShape classFigure = (ClassifierShape) copy;
              // Copy the hidden id lists for attributes and operations
              String[] ids = getHiddenAttributeIdsProperty();

              // A null list stays null on the copy. Otherwise the copy gets a new array, so a
              // later change to one shape's array elements does not show in the other; the id
              // strings themselves are shared.
              if (ids == null) {
                  classFigure.setHiddenAttributeIdsProperty((String[]) null);
              } else {
                  String[] newIds = new String[ids.length];
                  System.arraycopy(ids, 0, newIds, 0, ids.length);
                  classFigure.setHiddenAttributeIdsProperty(newIds);
              }

              // Same copy rule for the operation id list.
              ids = getHiddenOperationIdsProperty();
              if (ids == null) {
                  classFigure.setHiddenOperationIdsProperty((String[]) null);
              } else {
                  String[] newIds = new String[ids.length];
                  System.arraycopy(ids, 0, newIds, 0, ids.length);
                  classFigure.setHiddenOperationIdsProperty(newIds);
              }
          }
          return copy;
      }

      @Override
      public void copyStateFrom(ComponentState figure) {
          delegate.copyStateFrom(figure);
      }

    /**
     * Saving and loading go through the delegate, which calls the inherited write and read through
     * its hooks.
     */
    @Override
    protected JsonObject write(SaveContext context) throws IOException {
        return delegate.write(context);
    }

    @Override
    protected void read(JsonObject currentObject, LoadContext context) throws IOException, ReadException {
        delegate.read(currentObject, context);
    }
}
