/*
 * Creates an ElementPropertyFilter and fills its settings from XML. The type setting may come from
 * either the type or the diagramType attribute, with diagramType read last and given the type
 * result as its fallback.
 */
package icons;

public class ElementPropertyFilterReader extends ConditionReader
{
	@Override
	protected Condition2 createCondition()
	{
		return new ElementPropertyFilter();
	}
	
	@Override
	protected void readConfig(Condition2 condition,XmlElement config)
	{
		ElementPropertyFilter f = (ElementPropertyFilter)condition;
		f.setFlag( config.getAttribute( "flag", f.isFlag() ) );
		f.setType( readString( config, "type", f.getType() ) );
		f.setType( readString( config, "diagramType", f.getType() ) );
		f.setProperty( config.getAttribute( "property", f.getProperty() ) );
	}
}
