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
			// The rank is kept in the 'ucRank' property as a number and shown by its label; a rank
			// kept by name is shown as it is.
			String ucRank = iuc.getNickPropertyValue(UseCase.RANK);
			if (ucRank != null)
			{
				try
				{
					ucRank = EnumLabels.getLabel(UseCase.MODEL_TYPE, UseCase.RANK, Integer.parseInt(ucRank.trim()));
				}
				catch (NumberFormatException e)
				{
					// not a number: the text is kept
				}
			}
			// Each row holds the rank, the nickname and then the justification.
			useCases.add(new String[] {ucRank, ucName, ucDescription});
		}
		return (String[][])useCases.toArray(new String[useCases.size()][]);
	}
}
