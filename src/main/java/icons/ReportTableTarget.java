package icons;

/**
 * Adds an inclusion switch and header rows to the cell writer contract.
 */
public  interface ReportTableTarget extends TableCellWriter {
	public boolean isIncluded();
	// Tell the target whether it should output to this doc or not
	public void setIncluded(boolean value);

    public int addHeaderRow(String[] headers);
}
