/*
 * A transaction manager tied to a sprint panel; it reports a null name.
 */
package icons;

class SprintViewContext extends TransactionManager
{
	final SprintPanel sprintPanel;


	SprintViewContext(SprintPanel sprintPanel)
	{
		this.sprintPanel = sprintPanel;
	}

	@Override
	public String getName()
	{
		return null;
	}
}
