/*
 * Runs UpdateModel.performUpdate for every option code except 3, the same rule
 * SelectInModelCallback uses.
 */
package icons;

final class UpdateModelCallback extends ProjectOpenCallback
{
	@Override
	public void onChoice(int optionCode)
	{
		if (optionCode != 3)
		{
			UpdateModel.performUpdate();
		}
	}
}
