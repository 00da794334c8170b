/*
 * One getter and setter for each width: the first and second columns of the flow table and of the
 * extension table.
 */
package icons;

/** Column widths of the scenario editors, kept between sessions. */
public interface ClientSettings {
	int getFlowFirstColumnWidth();

	void setFlowFirstColumnWidth(int width);

	int getFlowSecondColumnWidth();

	void setFlowSecondColumnWidth(int width);

	int getExtensionFirstColumnWidth();

	void setExtensionFirstColumnWidth(int width);

	int getExtensionSecondColumnWidth();

	void setExtensionSecondColumnWidth(int width);
}
