package icons;

public class ModelLookup
{
	static WireframeDiagramBase resolveFolder(Project owner, MetaClass folderType)
	{		
		return FolderRegistry.getFolder(folderType);
	}

	static ComponentFactory2 findAncestor(ComponentFactory2 source, MetaClass folderType)
	{
		// A null source gives null, so callers can chain lookups without checking.
		if (source == null)
			return null;
		
		// The source itself counts as its own ancestor when its folder type already matches.
		if (source.getFolderType() == folderType)
			return source;
		
		return source.getAncestor(folderType, true);
	}
}
