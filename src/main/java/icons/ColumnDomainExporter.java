/*
 * Exports a domain container as a node with fixed rows for discriminator and version column ids,
 * schema, DDL clauses, description and data model, then exports its DBColumnDomain children under
 * that node.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ColumnDomainExporter
  extends ModelElementExporter
{
  @Override
  protected List buildProperties(ModelElement2 element, Collection markedColumns, ExportContext exportContext)
  {
    // Because this method replaces buildProperties, the default stereotype, custom and transit
    // rows are not produced. A null discriminator or version column gives a null value.
    DbDomainContainer container = (DbDomainContainer)element;
    List properties = new ArrayList();
    
    properties.add(new PropertyEntry("Discriminator Column", formatElementId(container.getDiscriminatorColumn(), exportContext)));
    properties.add(new PropertyEntry("Version Column", formatElementId(container.getVersionColumn(), exportContext)));
    properties.add(new PropertyEntry("Schema", container.getSchema()));
    properties.add(new PropertyEntry("DDL Clauses", container.getDdlClauses()));
    properties.add(new PropertyEntry("Description", DocumentationFormatter.getDescription(container)));
    // The data model is shown as its enum label, looked up by the container's model type.
    properties.add(new PropertyEntry("Data Model", EnumLabels.getLabel(container.getModelType(), "dataModel", container.getDataModel())));
    return properties;
  }
  
  @Override
  protected String[] getChildTypes(ModelElement2 element)
  {
    return new String[] { "DBColumnDomain" };
  }
  
  @Override
  protected String getTypeName(String modelType)
  {
    return DbTypeNames.DOMAIN_CONTAINER;
  }
}
