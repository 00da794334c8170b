/*
 * A non-cancelable background task that searches a ProjectModel for a query and keeps the results
 * for getResults. runSearch fires started, loads the model first when the owner's active flag is
 * set and the model needs loading, and then runs ModelSearcher. Afterwards it always sets progress
 * to the maximum and fires finished.
 */
package icons;

class SearchTask extends BackgroundTask
{
	private final ProjectModel model;
	private final String query;
	private SearchResult[] results;
	private long startTime;
	final ProjectBrowser owner;

	public SearchTask(final ProjectBrowser owner, final ProjectModel model, final String query)
	{
		this.owner = owner;
		this.model = model;
		this.query = query;

		setMinimum(0);
		setMaximum(-1);
		setProgress(0);
		setCancelable(false);
		setTitle(Messages.getInstance().translate("Search"));
	}

	public SearchResult[] getResults()
	{
		return results;
	}

	public void runSearch()
	{
		fireStarted();
		startTime = System.currentTimeMillis();
		try
		{
			if (owner.active)
			{
				try
				{
					if (model.needsLoading())
					{
						// load the model first if needed

						new ModelLoader().load(model, null, null);
					}
				}
				finally
				{
					// The flag is cleared in finally, so each time it is set the load is attempted
					// only once, even if loading throws.
					owner.active = false;
				}
			}

			// perform the search

			results = new ModelSearcher(model).search(query);
		}
		finally
		{
			// Short searches are padded to 100 ms, so a 30 ms search sleeps for 70 ms; an
			// interrupt during the sleep is only logged.
			if (System.currentTimeMillis() - startTime < 100)
			{
				// keep the task running for at least 100 ms

				try
				{
					Thread.sleep(100 - (System.currentTimeMillis() - startTime));
				}
				catch (InterruptedException InterruptedException)
				{
					ErrorLogger.log(InterruptedException);
				}
			}

			setProgress(getMaximum());
			fireFinished();
		}
	}

	public void cancel()
	{
		requestCancel();
	}
}
