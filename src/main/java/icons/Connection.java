/*
 * Holds one glue record read from a drawing page: the connector's sheet, the sheet it is glued to,
 * the shapes found for them, and which connector cell is glued. The setters fill it while reading,
 * and isBegin and isEnd classify the glued cell by its name.
 */
package icons;

/**
 * One glue of a drawing page (a Connect record): the sheet of the connector (from) and the sheet
 * it is glued to (to), the shapes read for them (either may be null when a sheet was not found),
 * and the connector's cell that is glued ("BeginX" for the connector's start, "EndX" for its end).
 */
public class Connection {

	private String fromSheet;
	private String toSheet;
	private DrawingShape fromShape;
	private DrawingShape toShape;
	/**
	 * Only its prefix is read by isBegin and isEnd.
	 */
	private String fromCell;

	public String getFromSheet() {
		return fromSheet;
	}

	public void setFromSheet(String fromSheet) {
		this.fromSheet = fromSheet;
	}

	public String getToSheet() {
		return toSheet;
	}

	public void setToSheet(String toSheet) {
		this.toSheet = toSheet;
	}

	public DrawingShape getFromShape() {
		return fromShape;
	}

	public void setFromShape(DrawingShape fromShape) {
		this.fromShape = fromShape;
	}

	public DrawingShape getToShape() {
		return toShape;
	}

	public void setToShape(DrawingShape toShape) {
		this.toShape = toShape;
	}

	public String getFromCell() {
		return fromCell;
	}

	public void setFromCell(String fromCell) {
		this.fromCell = fromCell;
	}

	/** Whether the glued cell is the connector's start ("BeginX", "BeginY"). */
	public boolean isBegin() {
		// Matches by prefix, so "BeginX" and "BeginY" both count. A null cell, or one named
		// otherwise, is neither begin nor end.
		return fromCell != null && fromCell.startsWith("Begin");
	}

	/** Whether the glued cell is the connector's end ("EndX", "EndY"). */
	public boolean isEnd() {
		// Like isBegin, so "EndY" counts. A cell can never be both begin and end, because the two
		// prefixes differ.
		return fromCell != null && fromCell.startsWith("End");
	}
}
