/*
 * Fixes GridBase's constructor arguments to 2 and null and adds nothing else.
 */
package icons;

public class ReportGrid extends GridBase {
	
	public ReportGrid() {
		super(2, null);
	}
	
	
}
