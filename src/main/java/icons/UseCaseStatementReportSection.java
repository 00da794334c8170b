/*
 * Writes the use case statements held by the project's first UeXcelerInfo element. The header is
 * written once when at least one statement exists. Each statement not yet recorded in the
 * context's visit tracker is passed to writeStatement and then recorded. The method returns false
 * for a null project, a project with no UeXcelerInfo element, or an empty statement array, and
 * true otherwise.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IUeXcelerInfo;
import com.vp.plugin.model.IUseCaseStatement;

public abstract class UseCaseStatementReportSection
{
	public static final String TITLE = "Use Case Statements";

	protected final boolean writeStatements(IProject project, ReportContext context)
	{
		if (project == null)
		{
			return false;
		}
		
        IModelElement[] uci = project.toAllLevelModelElementArray("UeXcelerInfo");
        if (uci == null || uci.length <= 0)
        {
            return false;
        }

        // Only the first element is read, and any further UeXcelerInfo elements are ignored.
        IUseCaseStatement[] statements =
            ((IUeXcelerInfo) uci[0]).toUseCaseStatementArray();
        if (statements == null || statements.length == 0)
        {
            return false;
        }

        // Write the section header.
		writeSectionHeader(TITLE, project);

        VisitTracker tracker = context.getVisitTracker();
        for (IUseCaseStatement statement : statements)
        {
            String id = statement.getId();
            // The key pairs the statement id with the ReportOwner class name, the same owner name
            // that StereotypeReportSection uses.
            if (!tracker.contains(id, getClassName()))
            {
            	writeStatement(statement);
                tracker.add(id, getClassName());
            }
            
            // afterItem runs for every statement, including those skipped because they were
            // already written.
            afterItem();
        }
        
        return true;
	}
    
    private String getClassName()
    {
        return ReportOwner.class.getName();
    }
    
    /**
     * Implement the method to provide section header.
     */
    protected abstract void writeSectionHeader(String sectionTitle, IProject project);
    
    /**
     * Called for each individual Use Case Statement not written yet.
     */
    protected abstract void writeStatement(IUseCaseStatement statement);
    
    /**
     * Do whatever needs to be done after any item is printed.
     */
    protected abstract void afterItem();

}
