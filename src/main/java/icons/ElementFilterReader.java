/*
 * Creates a NamedValueFilter and sets its flag and property from the XML attributes of the same
 * names, passing the filter's current values as fallbacks.
 */
package icons;

public class ElementFilterReader extends ConditionReader
{
	@Override
	protected Condition2 createCondition()
	{
		return new NamedValueFilter();
	}
	
	@Override
	protected void readConfig(Condition2 condition,XmlElement config)
	{
		NamedValueFilter f = (NamedValueFilter)condition;
		f.setFlag(config.getAttribute("flag",f.isFlag()));
		f.setProperty(config.getAttribute("property",f.getProperty()));
	}
}
