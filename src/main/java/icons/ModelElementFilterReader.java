/*
 * Creates a ModelElementFilter and fills it from XML attributes, several of which accept an
 * alternative name.
 */
package icons;

public class ModelElementFilterReader extends ConditionReader
{
	@Override
	protected Condition2 createCondition()
	{
		return new ModelElementFilter();
	}
	
	@Override
	protected void readConfig(Condition2 condition,XmlElement xml)
	{
		ModelElementFilter filter = (ModelElementFilter)condition;
		filter.setFlag( xml.getAttribute( "flag", filter.getFlag() ) );
		// modelType comes from the modelType attribute, falling back to the type attribute.
		filter.setModelType( xml.getAttribute( "modelType", xml.getStringAttribute( "type" ) ) );
		// modelTypes is read from modelTypes, else from elementTypes, and is turned into an array
		// by parseList; stereotypes go through the same parsing.
		filter.setModelTypes( ModelElementFilterReader.parseList( xml.getAttribute( "modelTypes", xml.getAttribute( "elementTypes", (String)null ) ) ) );
		filter.setStereotypes( ModelElementFilterReader.parseList( xml.getAttribute( "stereotypes", (String)null ) ) );
		filter.setFilterHidden( xml.getBooleanAttribute( "filterHidden" ) );
		filter.setAllLevel( xml.getBooleanAttribute( "allLevel" ) );
		filter.setIncludeConnector( xml.getBooleanAttribute( "includeConnector" ) );
		// Read after includeConnector with that result as its fallback, so the plural name acts as
		// a second name for the same setting.
		filter.setIncludeConnector( xml.getBooleanAttribute( "includeConnectors", filter.isIncludeConnector() ) );
		filter.setValueConditionCheckerId(xml.getAttribute( "valueConditionCheckerId", filter.getValueConditionCheckerId() ));
	}
}
