/*
 * Import handler that wires an already created relationship to its ends, using the names of two
 * diagram entries. Processing completes at once, and every reference resolves to the relationship
 * itself. The real work is in execute, which looks up both entries in the context and sets the
 * ends it can. It then deletes the relationship if either end is still missing, unless its model
 * type is Anchor.
 */
package icons;

public class BasedOnRelationshipImport extends ImportHandler
{
	private String sourceName;

	private String targetName;

	public BasedOnRelationshipImport(ModelElement2 base,
			String source, String target)
	{
		setElement(base);
		sourceName = source;
		targetName = target;
	}

	@Override
	protected void process(XmlElement node,ImportContext context)
	{
		completeProcessing();
	}

	@Override
	protected ModelElement2 resolve(XmlElement xlink,ModelElement2 parent,
			ModelProperty property,ImportContext context)
	{
		return getElement();
	}

	@Override
	protected void execute(ImportContext context)
	{
		DiagramEntry sourceNode = context.findDiagramEntry(sourceName);
		DiagramEntry targetNode = context.findDiagramEntry(targetName);
		Relationship base = (Relationship)getElement();
		if((sourceNode != null)&&(targetNode != null))
		{
			if((sourceNode.getDiagramElement() != null)
					&&(targetNode.getDiagramElement() != null))
			{
				ModelElement2 source = sourceNode.getDiagramElement().getModelElement();
				ModelElement2 target = targetNode.getDiagramElement().getModelElement();
				// An end is set only when the entry's model element is a RelationshipEnd;
				// otherwise the previous end stays in place.
				if((source != null)&&(source instanceof RelationshipEnd)) base.setFrom((RelationshipEnd)source);
				if((target != null)&&(target instanceof RelationshipEnd)) base.setTo((RelationshipEnd)target);
			}
		}

		// Delete relationships with a missing end, except anchors
		if(!base.getModelType().equals("Anchor")
				&&(base.getFrom() == null || base.getTo() == null))
		{
			getElement().delete(null);
			ErrorLogger.log("delete  BasedOnDiagramElementRelationshipImportHandler's model: "
					+ sourceName+", " +targetName);

		}
	}
}
