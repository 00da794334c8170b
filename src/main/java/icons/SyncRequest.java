package icons;

/**
 * One run of code synchronization: the sync queue prepares it before its actions perform and
 * finishes it after they all have; the actions read what it prepared.
 */
public abstract class SyncRequest
{
	/** Gathers what the actions need, before the first of them performs. */
	public abstract void prepare();

	/** Ends the run, after the last action has performed. */
	public abstract void finish();
}
