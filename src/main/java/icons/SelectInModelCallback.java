/*
 * Runs performSelectInModel for every option code except 3.
 */
package icons;

final class SelectInModelCallback extends ProjectOpenCallback
{
	@Override
	public void onChoice(int optionCode)
	{
		if (optionCode != 3)
		{
			SelectInModel.performSelectInModel();
		}
	}
}
