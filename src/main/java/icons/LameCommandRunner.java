/*
 * A four-column table in which ordinary rows become two cells, with the second cell spanning the
 * remaining three columns. The included flag is separate state, read and written through
 * Includable.
 */
package icons;

public class LameCommandRunner extends ReportTable implements Includable
{

	private boolean interceptArgs;
	private boolean converted;

	public LameCommandRunner(ReportDocument writer, NumberingSettings context)
	{
		super(writer, 4, context);
		this.interceptArgs = true;
	}

	public int addHeaderRow(String[] values)
	{
		// The flag is restored right after the call, so only this one header row uses the
		// inherited row layout.
		this.interceptArgs = false;
		int x = super.addRow(values);
		this.interceptArgs = true;
		return x;
	}
	
	@Override
	public int addRow(String[] values)
	{
		if (this.interceptArgs)
		{
			TableRow row = new TableRow(this, 2);
			this.rows.add(row);
			row.setValues(values);
			row.getCell(1).setColumnSpan(3);
			return appendRow(row);
		}
		else
		{
			return super.addRow(values);
		}
	}

	public boolean isIncluded()
	{
		return this.converted;
	}

	public void setIncluded(boolean converted)
	{
		this.converted = converted;
	}
}
