/*
 * Writes a stereotype section for a project. A heading is written once when the project has at
 * least one stereotype, and then each stereotype that is not yet in the context's visit tracker
 * gets its own two-column table. Subclasses supply the heading, the table writer and the afterItem
 * hook. The method returns false for a null project or a project with no stereotypes, and true
 * otherwise.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.ITaggedValueDefinitionContainer;
import com.vp.plugin.model.property.IModelProperty;

import java.util.Iterator;

public abstract class StereotypeReportSection
{
	public static final String TITLE = "Stereotypes";

	public boolean writeStereotypes(IProject project, ReportContext context)
	{
		if (project == null)
		{
			return false;
		}
		
	    Iterator stereotypes = project.allLevelModelElementIterator("Stereotype");
		if (stereotypes == null || !stereotypes.hasNext())
		{
			return false;
		}

		// Write a line for the new section.
		writeSectionHeading(TITLE, project, context);
	
		VisitTracker tracker = context.getVisitTracker();
		while (stereotypes.hasNext())
		{
			IModelElement stereotype = (IModelElement) stereotypes.next();
			if (stereotype != null)
			{
				String id = stereotype.getId();
				// The tracker key pairs the id with the ReportOwner class name, so a stereotype
				// that was already written through the same context is skipped here.
				if (!tracker.contains(id, getSourceClassName()))
				{
					writeStereotype(stereotype, context);
					tracker.add(id, getSourceClassName()); 
				}
				// This runs for every non-null stereotype, including ones the tracker skipped.
				afterItem();
			}
		}

		return true;
	}

    /**
     * UseCaseStatementReportSection uses the same key, so both sections record their ids under one
     * owner name.
     */
    private String getSourceClassName()
    {
        return ReportOwner.class.getName();
    }
	
	/**
	 * Do whatever needs to be done after any item is printed.
	 */
	protected abstract void afterItem();
	
	/**
	 * Implement the method to provide section header.
	 */
	protected abstract void writeSectionHeading(String sectionTitle, 
					IProject project, ReportContext context);
	
	/**
	 * Called for each Stereotype not written yet.
	 */
	private void writeStereotype(IModelElement stereotype, ReportContext context)
	{
		String sDisplayName = stereotype.getNickname();
		// Column 0 holds the row label and column 1 holds the value. Rows appear in the order of
		// the stereotype's properties.
		TableCellWriter writer = this.createTable(2, context);
		writer.setTitle(new String[] { sDisplayName });
		writer.beginTable();

		IModelProperty[] properties = stereotype.toModelPropertyArray();
		if (properties != null)
		{
			for (IModelProperty property : properties)
			{
				String propertyName = property.getName();
				if ("documentation".equals(propertyName))
				{
					String description = property.getValueAsString();
					// A blank description adds no row. Passing false to writeElement means that no
					// rule text is used as a fallback.
					if (description != null && !description.trim().equals(""))
					{
						int documentationRow = writer.nextRowIndex();
						writer.writePlainText(documentationRow, 0, "Description");
						writer.writeElement(documentationRow, 1, stereotype, context, false);
					}
				}
				
				if ("taggedValueDefinitions".equals(propertyName))
				{
					ITaggedValueDefinitionContainer container = 
						(ITaggedValueDefinitionContainer) property.getValueAsModel();
					if (container != null)
					{
						IModelElement[] taggedValues = container.toChildArray();
						// A null child array is counted as zero, so the tagged value row is added
						// only when at least one definition exists.
						int tagCount = taggedValues == null ? 0 : taggedValues.length;
						if (tagCount > 0)
						{
							TaggedValueTable table = new TaggedValueTable();
							// Definitions are shown, not values, because a stereotype holds the
							// tag definitions.
							table.setShowDefinitions(true);

							int row = writer.nextRowIndex();
							writer.writePlainText(row, 0, "Tagged Value Definitions");
							writer.writeTaggedValues(row, 1, table, stereotype, context);
						}
					}
				}
			}
		}
		
		// Finished with the table.		
		writer.applyDefaultWidth();
		// The default width is applied before the table is closed.
		writer.endTable();
	}
	
	/**
	 * Factory method to create a new table cell writer.
	 * It will be used to write out the content.
	 */
	protected abstract TableCellWriter createTable(int columnCount, ReportContext context);
}
