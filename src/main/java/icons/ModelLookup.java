package icons;

public class ModelLookup
{
	static WireframeDiagramBase resolveFolder(Project owner, MetaClass folderType)
	{		
		return FolderRegistry.getFolder(folderType);
	}

	/** The project's diagram with the id, else the first with the name; null when none. */
	static DiagramElement3 findDiagram(Project project, String path)
	{
		return TextUtils2.findDiagram(path, project.getRepository());
	}

	/** The shape with the id among the project's diagrams; null when none. */
	static ComponentState findComponent(Project project, String id)
	{
		return id == null ? null : project.getDiagramProject().findComponent(id);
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
