/*
 * Turns a model element into a ModelNode5 row of an export tree and recurses into its children.
 * transformRoot (for a diagram shape, kept in currentElement) or transform (for a bare element)
 * calls exportElement. That method collects PropertyEntry rows, copies them into parallel name and
 * value arrays, attaches the node, and, unless the layout is flat, exports child types, collection
 * properties and reference properties through per-type providers. Row building runs through chains
 * of overridable hooks that by default end in defaultProperties and addEndProperties. A name put
 * in markedColumns is flagged on the node, mostly for a connector end whose shape shows a
 * different element.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ModelElementExporter
  implements PropertyProvider
{
  /**
   * Holds the shape last passed to transformRoot and stays set for later transform calls on this
   * instance; it is null before any such call. Its diagram is where child shapes are looked up,
   * and when it is a connector its end shapes supply From/To values.
   */
  protected ComponentState currentElement;
  /**
   * Fallback parent set by refresh. exportChild sets it to the element holding a collection or
   * reference property, or to null for plain children. exportElement uses it only when the element
   * has no parent of its own.
   */
  private ModelElement2 owner;
  public static final String PARENT_USER_ID_LABEL = "Parent User ID";
  
  public static Boolean toBoolean(boolean value)
  {
    return new Boolean(value);
  }
  
  public static Integer toInteger(int value)
  {
    return new Integer(value);
  }
  
  public static String formatElementId(ModelElement2 element, ExportContext exportContext)
  {
    return formatElement(element, exportContext, true);
  }
  
  public static String formatElementName(ModelElement2 element, ExportContext exportContext)
  {
    return formatElement(element, exportContext, false);
  }
  
  /**
   * useId true gives the element's localized id; false gives its formatted name, so the element
   * must then be a NamedElement. A null element gives null in both cases.
   */
  private static String formatElement(ModelElement2 element, ExportContext exportContext, boolean useId)
  {
    if (element != null) {
      if (useId) {
        return ElementExporter.localize(element.getId(), exportContext);
      }
      return DocumentationFormatter.formatName((NamedElement)element, exportContext.getSettings());
    }
    return null;
  }
  
  /**
   * Without an export context, the shape's label is returned instead of its localized id. A null
   * state gives null.
   */
  public static String formatModelElement(ComponentState state, ExportContext exportContext)
  {
    String result = null;
    if (state != null) {
      if (exportContext == null) {
        result = state.getLabel();
      } else {
        result = ElementExporter.localize(state.getId(), exportContext);
      }
    }
    return result;
  }
  
  /**
   * This is the entry point for shapes. It records the shape so that row builders and child shape
   * lookup can use it, and it ids the node by the shape's id but names it by the model element's
   * nickname.
   */
  public ModelNode5 transformRoot(ComponentState state, ModelNode5 parentNode, ExportContext exportContext)
  {
    currentElement = state;
    String id = state.getId();
    
    String nickname = state.getModelElement().getNickname();
    return exportElement(state.getModelElement(), id, nickname, parentNode, exportContext);
  }
  
  /**
   * Exports an element that has no shape of its own. currentElement is left as it was, so
   * connector-based rows and child shape lookup see the last shape set on this instance, if any.
   */
  public ModelNode5 transform(ModelElement2 element, ModelNode5 parentNode, ExportContext exportContext)
  {
    return exportElement(element, element.getId(), element.getNickname(), parentNode, exportContext);
  }
  
  private ModelNode5 exportElement(ModelElement2 element, String id, String name, ModelNode5 parentNode, ExportContext exportContext)
  {
    // The id is localized once here. The same string becomes the ID row, the node's stereotype and
    // the key under which the label provider registers the element.
    id = ElementExporter.localize(id, exportContext);
    HashSet markedColumns = new HashSet();
    List properties = buildHeaderProperties(element, id, name, markedColumns, exportContext);
    int size = properties.size();
    String[] columnNames = new String[size];
    Object[] values = new Object[size];
    // List order fixes column order, and the name and value at index j stay paired.
    for (int j = 0; j < size; j++)
    {
      PropertyEntry entry = (PropertyEntry)properties.get(j);
      columnNames[j] = entry.name;
      values[j] = entry.value;
    }
    ModelNode5 node = new ModelNode5();
    node.setName(getTypeName(element.getModelType()));
    node.setColumnNames(columnNames, markedColumns);
    node.setValues(values);
    node.setStereotype(id);
    
    node.setCaption(name);
    // Only the value 1 collapses the node; any other value leaves the expanded state untouched.
    if (element.getAddToRepository() == 1) {
      node.setExpanded(Boolean.FALSE);
    }
    // The node's documentation and note point to the parent, falling back to the owner given by
    // refresh. With neither, both stay unset.
    ModelElement2 parent = element.getParent();
    if (parent == null) {
      parent = owner;
    }
    if (parent != null)
    {
      node.setDocumentation(ElementExporter.localize(parent.getId(), exportContext));
      node.setNote(parent.getNickname());
    }
    parentNode.addChild(node);
    exportContext.getLabelProvider().register(element, id);
    // Children are added to this node, not to parentNode. In a flat layout none are added, and
    // relations show up as From/To columns instead (see addEndProperties).
    if (!exportContext.isFlatLayout())
    {
      exportChildren(element, node, exportContext);
      exportCollectionProperties(element, node, exportContext);
      exportReferenceProperties(element, node, exportContext);
    }
    return node;
  }
  
  protected List buildHeaderProperties(ModelElement2 element, String id, String name, Collection markedColumns, ExportContext exportContext)
  {
    // With ExportOptions the rows come from createRows, which a subclass may replace. By default
    // both branches end in headerProperties.
    if (exportContext instanceof ExportOptions) {
      return createRows(element, id, name, markedColumns, (ExportOptions) exportContext);
    }
    return headerProperties(element, id, name, markedColumns, exportContext);
  }

  /** The header and property rows of an export with options; exporters may build their own. */
  protected List createRows(ModelElement2 element, String id, String name, Collection markedColumns, ExportOptions options)
  {
    return headerProperties(element, id, name, markedColumns, options);
  }

  private List headerProperties(ModelElement2 element, String id, String name, Collection markedColumns, ExportContext exportContext)
  {
    List properties = buildProperties(element, markedColumns, exportContext);
    // Header rows are inserted in front of what buildProperties returned, giving the order ID,
    // Model ID, Name, the optional user id rows, then the type's own rows. Under transformRoot, ID
    // is the shape id, while Model ID is always the element's own id.
    properties.add(0, new PropertyEntry("ID", id));
    properties.add(1, new PropertyEntry("Model ID", ElementExporter.localize(element.getId(), exportContext)));
    properties.add(2, new PropertyEntry("Name", name));
    // For a tracked element with a parent, the parent user id goes at index 3 and is marked,
    // pushing User ID to index 4. Otherwise User ID takes index 3.
    if (PoolUtils.getInstance().isUserTracked(element))
    {
      UserIdInfo userIdInfo = UserIdResolver.resolve(element);
      if (userIdInfo.hasParent)
      {
        markedColumns.add("Parent User ID");
        properties.add(3, new PropertyEntry("Parent User ID", userIdInfo.parentUserId));
        properties.add(4, new PropertyEntry("User ID", userIdInfo.userId));
      }
      else
      {
        properties.add(3, new PropertyEntry("User ID", userIdInfo.userId));
      }
    }
    return properties;
  }
  
  protected List buildProperties(ModelElement2 element, Collection markedColumns, ExportContext exportContext)
  {
    // Subclasses with fixed rows override this method. The base version routes by context type
    // through createPropertyList, createPropertyRows and createEntries, each ending in
    // defaultProperties unless replaced. The returned list must be mutable, because header rows
    // are inserted into it.
    if (exportContext instanceof ExportSettings) {
      return createPropertyList(element, markedColumns, (ExportSettings) exportContext);
    }
    return defaultProperties(element, markedColumns, exportContext);
  }

  /** The property rows of an export with settings; exporters of other types replace it. */
  protected List createPropertyList(ModelElement2 element, Collection markedColumns, ExportSettings settings)
  {
    if (settings instanceof ExportOptions) {
      return createPropertyRows(element, markedColumns, (ExportOptions) settings);
    }
    return defaultProperties(element, markedColumns, settings);
  }

  /** The property rows of an export with options; exporters of other types replace it. */
  protected List createPropertyRows(ModelElement2 element, Collection markedColumns, ExportOptions options)
  {
    return createEntries(element, markedColumns, options);
  }

  /** The property rows of an export with options; exporters of other types replace it. */
  protected List createEntries(ModelElement2 element, Collection markedColumns, ExportOptions options)
  {
    return defaultProperties(element, markedColumns, options);
  }

  private List defaultProperties(ModelElement2 element, Collection markedColumns, ExportContext exportContext)
  {
    List properties = new ArrayList();
    // Only a stereotype collection of type StereotypeHolder yields a row, and type elements label
    // it Type instead of Stereotypes.
    MetaModelElementCollection stereotypes = element.getModelPropertyAsMetaModelElementCollection("stereotypes");
    if ((stereotypes instanceof StereotypeHolder))
    {
      String label = "Stereotypes";
      if ((element instanceof TypeElement)) {
        label = "Type";
      }
      properties.add(new PropertyEntry(label, DocumentationFormatter.formatStereotypes((StereotypeHolder)stereotypes)));
    }
    addCustomProperties(element, properties, markedColumns, exportContext);
    // The loop sets nameExist when a Description row is already present, for example from a
    // documentation property added by addCustomProperties, so the description is not listed twice.
    boolean nameExist = false;
    for (PropertyEntry entry : (List<PropertyEntry>)properties) {
      if ("Description".equals(entry.name))
      {
        nameExist = true;
        break;
      }
    }
    // A Description row is added only for elements that have a documentation property.
    if ((!nameExist) && (element.getModelPropertyByName("documentation") != null)) {
      properties.add(new PropertyEntry("Description", DocumentationFormatter.getDescription(element)));
    }
    // Transit rows need both the transitFrom and transitTo properties; with only one present,
    // neither row is added.
    if ((element.getModelPropertyByName("transitFrom") != null) && (element.getModelPropertyByName("transitTo") != null))
    {
      properties.add(new PropertyEntry(DocumentationFormatter.toTransitLabel("transitFrom"), formatTransitFrom(element, exportContext)));
      properties.add(new PropertyEntry(DocumentationFormatter.toTransitLabel("transitTo"), formatTransitTo(element, exportContext)));
    }
    return properties;
  }
  
  protected final String formatTransitFrom(ModelElement2 element, ExportContext exportContext)
  {
    return DocumentationFormatter.formatTransitFrom(element, exportContext.getSettings());
  }
  
  protected final String formatTransitTo(ModelElement2 element, ExportContext exportContext)
  {
    return DocumentationFormatter.formatTransitTo(element, exportContext.getSettings());
  }
  
  protected String[] getChildTypes(ModelElement2 element)
  {
    // Child model types to export under the node, in array order. The default of null exports no
    // children.
    return null;
  }
  
  private void exportChildren(ModelElement2 element, ModelNode5 node, ExportContext exportContext)
  {
    String[] childTypes = getChildTypes(element);
    if (childTypes != null) {
      for (String childType : childTypes)
      {
        Iterator children = element.childIterator(childType);
        // Children get a null owner and are always filtered by exportContext.isShownFor, unlike
        // collection entries, whose descriptor may set showAll.
        exportMatching(children, childType, false, node, exportContext, null);
      }
    }
  }
  
  // Exports every element of the given type; unless showAll is set, only those the context shows.
  private void exportMatching(Iterator elements, String modelType, boolean showAll, ModelNode5 node, ExportContext exportContext, ModelElement2 childOwner)
  {
    while (elements.hasNext())
    {
      ModelElement2 child = (ModelElement2)elements.next();
      // An element is exported only if its model type equals modelType exactly, and, when showAll
      // is false, only if the context shows it.
      if ((child.getModelType().equals(modelType)) && ((showAll) || (exportContext.isShownFor(child)))) {
        exportChild(child, node, exportContext, childOwner);
      }
    }
  }
  
  private void exportChild(ModelElement2 element, ModelNode5 node, ExportContext exportContext, ModelElement2 childOwner)
  {
    // Each child gets a provider chosen by its own model type. refresh hands that provider the
    // owner before any export call, since exportElement reads the owner.
    PropertyProvider provider = PropertyBuilderFactory.getInstance().create(element.getModelType());
    provider.refresh(childOwner);
    // Shape-typed children are exported only through a shape found on the current shape's diagram.
    // Without a current shape, or without a matching shape on that diagram, the child is skipped.
    if (ShapeTypes.isShapeType(element.getModelType()))
    {
      if (currentElement != null)
      {
        ComponentState shape = currentElement.getDiagram().findShape(element);
        if (shape != null) {
          provider.transformRoot(shape, node, exportContext);
        }
      }
    }
    else {
      provider.transform(element, node, exportContext);
    }
  }
  
  protected ListDescriptor[] getCollectionProperties()
  {
    // Collection properties whose entries become child nodes. The default of null exports none.
    return null;
  }
  
  protected String[] getReferenceProperties()
  {
    // Names of properties whose single model element value becomes a child node. The default of
    // null exports none.
    return null;
  }
  
  private void exportCollectionProperties(ModelElement2 element, ModelNode5 node, ExportContext exportContext)
  {
    ListDescriptor[] descriptors = getCollectionProperties();
    if (descriptors != null) {
      for (ListDescriptor descriptor : descriptors) {
        exportCollectionProperty(element, descriptor, node, exportContext);
      }
    }
  }
  
  private void exportCollectionProperty(ModelElement2 element, ListDescriptor descriptor, ModelNode5 node, ExportContext exportContext)
  {
    boolean handled = false;
    ModelProperty property = element.getModelPropertyByName(descriptor.propertyName);
    if (property != null)
    {
      Object value = property.getValueAsObject();
      if ((value instanceof MetaModelElementCollection))
      {
        MetaModelElementCollection collection = (MetaModelElementCollection)value;
        // A collection value exports its entries of descriptor.modelType, with this element as
        // their owner. A null value counts as handled and exports nothing.
        handled = true;
        Iterator elements = collection.metaModelElementIterator(descriptor.modelType);
        exportMatching(elements, descriptor.modelType, descriptor.showAll, node, exportContext, element);
      }
      else if (value == null)
      {
        handled = true;
      }
    }
    // A missing property, or a value of any other type, logs an error with a stack dump but does
    // not stop the export.
    if (!handled)
    {
      ErrorLogger.error("writeCollectionPropertyAsChilds fail : " + descriptor.propertyName + ", parent : " + element);
      
      ErrorLogger.dumpStack();
    }
  }
  
  private void exportReferenceProperties(ModelElement2 element, ModelNode5 node, ExportContext exportContext)
  {
    String[] propertyNames = getReferenceProperties();
    if (propertyNames != null) {
      for (String propertyName : propertyNames)
      {
        ModelProperty property = element.getModelPropertyByName(propertyName);
        if (property != null)
        {
          Object value = property.getValueAsObject();
          // Values that are not model elements, including null, are skipped without logging.
          if ((value instanceof ModelElement2)) {
            exportChild((ModelElement2)value, node, exportContext, element);
          }
        }
      }
    }
  }
  
  protected void addCustomProperties(ModelElement2 element, List properties, Collection markedColumns, ExportContext exportContext)
  {
    // Hook for a type's own rows, run after the stereotype row and before the Description and
    // transit rows. The base version routes by context type and, unless a hook is replaced, ends
    // in addEndProperties.
    collectProperties(element, properties, markedColumns, exportContext);
  }

  /** The entries an exporter adds after the stereotypes; exporters of other types replace it. */
  protected void collectProperties(ModelElement2 element, List properties, Collection markedColumns, ExportContext exportContext)
  {
    if (exportContext instanceof TreeSettings) {
      // The cast makes the compiler pick the TreeSettings overload, so this call does not recurse
      // into the ExportContext version.
      collectProperties(element, properties, markedColumns, (TreeSettings) exportContext);
    } else if (exportContext instanceof ExportSettings) {
      addElementProperties(element, properties, markedColumns, (ExportSettings) exportContext);
    } else {
      addEndProperties(element, properties, markedColumns, exportContext);
    }
  }

  /** The entries added after the stereotypes in a tree export; exporters of other types replace it. */
  protected void collectProperties(ModelElement2 element, List properties, Collection markedColumns, TreeSettings settings)
  {
    addElementProperties(element, properties, markedColumns, settings);
  }

  /** The entries added after the stereotypes in an export with settings; exporters of other types replace it. */
  protected void addElementProperties(ModelElement2 element, List properties, Collection markedColumns, ExportSettings settings)
  {
    if (settings instanceof ExportOptions) {
      addPropertyRows(element, properties, markedColumns, (ExportOptions) settings);
    } else {
      addEndProperties(element, properties, markedColumns, settings);
    }
  }

  /** The entries added after the stereotypes in an export with options; exporters of other types replace it. */
  protected void addPropertyRows(ModelElement2 element, List properties, Collection markedColumns, ExportOptions options)
  {
    addEntries(element, properties, markedColumns, options);
  }

  /** The entries added after the stereotypes in an export with options; exporters of other types replace it. */
  protected void addEntries(ModelElement2 element, List properties, Collection markedColumns, ExportOptions options)
  {
    addEndProperties(element, properties, markedColumns, options);
  }

  /** The From and To entries of a connector or relationship. */
  private void addEndProperties(ModelElement2 element, List properties, Collection markedColumns, ExportContext exportContext)
  {
    // With a connector as the current shape, the From and To rows always appear, holding the
    // localized shape ids. An id stays null when an end has no shape. A row is marked when its
    // shape shows a different element than the relationship's end.
    if ((currentElement instanceof ConnectorShape))
    {
      ConnectorShape connector = (ConnectorShape)currentElement;
      String fromId = null;
      ComponentState fromShape = DocumentationFormatter.getFromShape(connector);
      if (fromShape != null)
      {
        fromId = fromShape.getId();
        if (isEndMismatched(true, connector)) {
          markedColumns.add("From");
        }
      }
      String fromValue = ElementExporter.localize(fromId, exportContext);
      properties.add(new PropertyEntry("From", fromValue));
      String toId = null;
      ComponentState toShape = DocumentationFormatter.getToShape(connector);
      if (toShape != null)
      {
        toId = toShape.getId();
        if (isEndMismatched(false, connector)) {
          markedColumns.add("To");
        }
      }
      String toValue = ElementExporter.localize(toId, exportContext);
      properties.add(new PropertyEntry("To", toValue));
    }
    else if ((exportContext.isFlatLayout()) && ((element instanceof DirectedRelationship)))
    {
      // This branch covers a directed relationship in a flat layout without a connector: it lists
      // the ids of the model ends. Outside a flat layout and without a connector, no rows are
      // added.
      DirectedRelationship relationship = (DirectedRelationship)element;
      String fromId = null;
      ModelElement2 fromElement = relationship.getFromModelElement();
      if (fromElement != null) {
        fromId = fromElement.getId();
      }
      String fromLabel = "From";
      String fromValue = ElementExporter.localize(fromId, exportContext);
      properties.add(new PropertyEntry(fromLabel, fromValue));
      String toId = null;
      ModelElement2 toElement = relationship.getToModelElement();
      if (toElement != null) {
        toId = toElement.getId();
      }
      String toLabel = "To";
      String toValue = ElementExporter.localize(toId, exportContext);
      properties.add(new PropertyEntry(toLabel, toValue));
    }
  }
  
  protected final void addProperties(ModelElement2 element, List properties, Collection markedColumns, String[] propertyNames, String[] labels, ExportContext exportContext)
  {
    // Passes the current shape along so that connector end properties can resolve to shape ids.
    addModelProperties(currentElement, element, properties, markedColumns, propertyNames, labels, exportContext);
  }
  
  protected static final void addModelProperties(ComponentState state, ModelElement2 element, List properties, Collection markedColumns, String[] propertyNames, String[] labels, ExportContext exportContext)
  {
    // A null name array adds nothing.
    if (propertyNames == null) {
      return;
    }
    for (int i = 0; i < propertyNames.length; i++)
    {
      String propertyName = propertyNames[i];
      String label = null;
      // labels may be shorter than propertyNames or may hold nulls. Such gaps get a default label:
      // documentation becomes Description, and other names go through
      // DocumentationFormatter.toLabel.
      if ((labels != null) && (labels.length > i)) {
        label = labels[i];
      }
      if (label == null) {
        if ("documentation".equals(propertyName)) {
          label = "Description";
        } else if ("returnTypeDocumentation".equals(propertyName)) {
          label = "Return Type Description";
        } else {
          label = DocumentationFormatter.toLabel(propertyName);
        }
      }
      // A property the element does not have produces no row, so the result can hold fewer rows
      // than names.
      ModelProperty property = element.getModelPropertyByName(propertyName);
      if (property != null)
      {
        Object value = property.getValueAsObject();
        // The first matching branch decides the value. name and documentation are always read
        // through the element rather than from the raw property value.
        if ("name".equals(propertyName)) {
          value = element.getNickname();
        } else if ("documentation".equals(propertyName)) {
          value = DocumentationFormatter.getDescription(element);
        } else if (((property instanceof EndReferenceProperty)) || ((property instanceof EndLinkProperty))) {
          // Prefer the id of the shape at that connector end over the model element's id.
          boolean resolved = false;
          if ((state instanceof ConnectorShape))
          {
            ConnectorShape connector = (ConnectorShape)state;
            ComponentState endShape = null;
            boolean fromEnd = false;
            if ((property instanceof EndReferenceProperty))
            {
              // End index 0 means the from end; any other index, for example 1, is treated as the
              // to end.
              fromEnd = 0 == ((EndReferenceProperty)property).getEndIndex();
            }
            else if ((property instanceof EndLinkProperty))
            {
              fromEnd = 0 == ((EndLinkProperty)property).getEndIndex();
            }
            if (fromEnd) {
              endShape = DocumentationFormatter.getFromShape(connector);
            } else {
              endShape = DocumentationFormatter.getToShape(connector);
            }
            if (endShape != null)
            {
              value = ElementExporter.localize(endShape.getId(), exportContext);
              resolved = true;
              // The row is marked under its label when the end shape shows a different element
              // than the relationship's end.
              if (isEndMismatched(fromEnd, connector)) {
                markedColumns.add(label);
              }
            }
          }
          // Without a connector or an end shape, the value falls back to the referenced element's
          // localized id.
          if (!resolved) {
            value = formatElementId((ModelElement2)value, exportContext);
          }
        } else if (((property instanceof ReferenceProperty)) && (!(property instanceof ParentReferenceProperty))) {
          value = formatElementId((ModelElement2)value, exportContext);
        } else if ((property instanceof ObjectProperty)) {
          if ((value instanceof ModelElement2)) {
            value = formatElementId((ModelElement2)value, exportContext);
          }
        } else if ((property instanceof TextProperty)) {
          // The return type text of a FigureKey owner and the text of a NoteElement owner come
          // from those objects. Other text properties use the property's string form.
          if (("returnTypeDocumentation".equals(property.getName())) && ((property.getModelPropertyOwner().getOwnerAsMetaModelElement() instanceof FigureKey))) {
            value = DocumentationFormatter.getReturnTypeDescription((FigureKey)property.getModelPropertyOwner().getOwnerAsMetaModelElement());
          } else if (("text".equals(property.getName())) && ((property.getModelPropertyOwner().getOwnerAsMetaModelElement() instanceof NoteElement))) {
            value = ((NoteElement)property.getModelPropertyOwner().getOwnerAsMetaModelElement()).getText();
          } else {
            value = property.getValueAsString();
          }
        } else if ((property instanceof IntProperty))
        {
          // An int with a registered enum label for this model type and property is shown as that
          // label; otherwise the raw value stays.
          int intValue = ((IntProperty)property).getIntValue();
          String enumLabel = EnumLabelRegistry.getInstance().getLabel(element.getModelType(), property.getName(), intValue);
          if (enumLabel != null) {
            value = enumLabel;
          }
        }
        else if ((value instanceof ModelElement2))
        {
          // Other element values are shown by formatted name, not by id, and collections as a
          // formatted list. Anything else passes through unchanged.
          value = formatElementName((ModelElement2)value, exportContext);
        }
        else if ((value instanceof MetaModelElementCollection))
        {
          value = DocumentationFormatter.formatElementList((MetaModelElementCollection)value, exportContext.getSettings());
        }
        properties.add(new PropertyEntry(label, value));
      }
    }
  }
  
  protected String getTypeName(String modelType)
  {
    // Gives the node name for an element type. The base version returns the model type string as
    // is; subclasses here return fixed names.
    return modelType;
  }
  
  public ModelElement2 getOwner()
  {
    return owner;
  }
  
  public void refresh(ModelElement2 owner)
  {
    // Must run before transform or transformRoot to take effect, because exportElement reads the
    // owner when the element has no parent.
    this.owner = owner;
  }
  
  /** Same as {@link #isEndMismatched}. */
  protected static boolean isEndpointChanged(boolean fromEnd, ConnectorShape connector)
  {
    return isEndMismatched(fromEnd, connector);
  }

  // True when the shape at the given connector end does not show the model element at that end.
  protected static boolean isEndMismatched(boolean fromEnd, ConnectorShape connector)
  {
    // Only directed relationships can mismatch. Any other model element, a missing end shape or a
    // null end element gives false.
    ModelElement2 element = connector.getModelElement();
    if ((element instanceof DirectedRelationship))
    {
      Object placeholder = null;
      ComponentState endShape = null;
      if (fromEnd) {
        endShape = DocumentationFormatter.getFromShape(connector);
      } else {
        endShape = DocumentationFormatter.getToShape(connector);
      }
      if (endShape != null)
      {
        ConnectableElement endElement = null;
        if (fromEnd) {
          endElement = ((DirectedRelationship)element).getFromModelElement();
        } else {
          endElement = ((DirectedRelationship)element).getToModelElement();
        }
        // The comparison is by identity. For example, a to shape showing element B while the
        // relationship's to element is A gives true.
        if ((endElement != null) && (endElement != endShape.getModelElement())) {
          return true;
        }
      }
    }
    return false;
  }
}
