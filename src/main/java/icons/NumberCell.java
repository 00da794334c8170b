/*
 * A report cell at a column and row with a fixed whole-number value, which getValue returns boxed
 * as an Integer.
 */
package icons;

/**
 * A sheet cell that holds a whole number.
 */
public class NumberCell extends ReportCell {
	private final int number;

	public NumberCell(int column, int row, int number) {
		super(column, row);
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	@Override
	public Object getValue() {
		return Integer.valueOf(number);
	}
}
