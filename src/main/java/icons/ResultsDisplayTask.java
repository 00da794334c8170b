/*
 * Runnable that, when run, asks the given diagram's container to open that same diagram.
 */
package icons;

class ResultsDisplayTask implements Runnable
{
	final DiagramElement3 diagram;
	final SearchResultsPanel panel;

	ResultsDisplayTask(final SearchResultsPanel panel, final DiagramElement3 diagram)
	{
		this.panel = panel;
		this.diagram = diagram;
	}

	public void run()
	{
		diagram.getContainer().open(diagram);
	}
}
