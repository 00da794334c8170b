/*
 * Deferred import task that refreshes the import context; it keeps a reference to the validator
 * that queued it.
 */
package icons;

class SprintRefresher extends ImportTask
{

	SprintRefresher(SprintDateValidator owner)
	{
		this.owner = owner;
	}

	public void execute(ImportContext context)
	{
		context.refresh();
	}

	final SprintDateValidator owner;
}
