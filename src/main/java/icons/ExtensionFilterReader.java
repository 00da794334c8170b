/*
 * Creates an ExtensionFilter and sets its three Boolean conditions from the like-named XML
 * attributes via readBoolean; the filter treats a null value as a condition left unset.
 */
package icons;

public class ExtensionFilterReader extends ConditionReader
{
	@Override
	protected Condition2 createCondition()
	{
		return new ExtensionFilter();
	}
	
	@Override
	protected void readConfig(Condition2 condition,XmlElement config)
	{
		ExtensionFilter f = (ExtensionFilter)condition;
		f.setHasStep(readBoolean( config, "hasStep" ));
		f.setHasExtension(readBoolean( config, "hasExtension" ));
		f.setHasStepOrExtension(readBoolean( config, "hasStepOrExtension" ));
	}
}
