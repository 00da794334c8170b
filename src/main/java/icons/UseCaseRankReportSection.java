/*
 * Writes use case ranks as a table with the headers Rank and Description. The table comes from the
 * given TableFactory, and each rank becomes one row. A null project returns false before anything
 * is written.
 */
package icons;

import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IUseCasePropConfig;
import com.vp.plugin.model.IUseCaseRank;

import java.util.Iterator;

public abstract class UseCaseRankReportSection
{
	public static final String TITLE = "Use Case Ranks";

	private static final String[] HEADERS = {"Rank", "Description"};

	public static boolean isAvailable(IProject project)
	{
		return false;
	}
	
	protected boolean writeRanks(IProject project, TableFactory factory, ReportContext context)
	{
		if (project == null)
		{
			return false;
		}

		// No rank source is available, so the section stays empty.
		Iterator ranks = null;
		
		if (ranks == null || !ranks.hasNext())
		{
			return false;
		}		
		
		IUseCasePropConfig config = (IUseCasePropConfig) ranks.next();
		Iterator rankColumns = null;
		if (rankColumns == null || !rankColumns.hasNext())
		{
			return false;
		}		
		
		// The table has two columns to match the entries of HEADERS.
		TableCellWriter writer = factory.createTable(2, context);
		writer.setHeaders(HEADERS);
		writer.beginTable();

		while (rankColumns.hasNext())
		{
			IUseCaseRank rank = (IUseCaseRank) rankColumns.next();

			// Each rank gets its own row, with the nickname in column 0 and the documentation in
			// column 1.
			int row = writer.nextRowIndex();
			writer.writePlainText(row, 0, rank.getNickname());
			writer.writePlainText(row, 1, rank.getNickDocumentation());
		}
		// Default widths are applied before the table is closed, in the same order that the
		// stereotype section uses.
		writer.applyDefaultWidth();
		writer.endTable();

		return true;
	}
}
