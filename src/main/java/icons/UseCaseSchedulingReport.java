package icons;

import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IUseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UseCaseSchedulingReport
{
	public static final String TITLE = "Use Case Scheduling";

	protected static final String[] HEADERS = {"Rank", "Use Case Name", "Justification"};

	public String[][] collectSchedulingRows(IProject project, ReportContext context)
	{
		if (project == null)
		{
			// Returns null, not an empty array, when there is no project or no use case.
			return null;
		}
		
		Iterator iter = project.allLevelModelElementIterator("UseCase");
		if (iter == null || !iter.hasNext())
		{
			return null;
		}

		List useCases = new ArrayList();
		while (iter.hasNext())
		{
			IUseCase iuc = (IUseCase) iter.next();
			String ucName = iuc.getNickname();
			String ucDescription = iuc.getJustification();
			// Each row holds the nickname and then the justification.
			useCases.add(new String[] {ucName, ucDescription});
		}
		return (String[][])useCases.toArray(new String[useCases.size()][]);
	}
}
