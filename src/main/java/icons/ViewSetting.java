/*
 * Holds the owner section item, parent element handle, name and label of a view setting. Each
 * field is set and read through plain accessors with no checks, and each starts null.
 */
package icons;

/**
 * Represents a view settings encoded in a section.
 */
public class ViewSetting
	extends SettingBase
	implements SequenceHandler
{
	private SectionItem owner;
	private ServiceHandle parentElement;
	private String name;
	private String label;
	
	public void setOwner(
		SectionItem newOwner)
	{
		owner = newOwner;
	}

	public SectionItem getOwner()
	{
		return owner;
	}
	
	public void setParentElement(
		ServiceHandle handle)
	{
		parentElement = handle;
	}
	
	public ServiceHandle getParentElement()
	{
		return parentElement;
	}

	public void setName(
		String newName)
	{
		name = newName;
	}
	
	public String getName()
	{
		return name;
	}

	public void setLabel(
		String newLabel)
	{
		label = newLabel;
	}
	
	public String getLabel()
	{
		return label;
	}
}
