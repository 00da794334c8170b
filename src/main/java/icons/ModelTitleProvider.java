/*
 * Gives the fixed model name "Model" for this name provider.
 */
package icons;

public class ModelTitleProvider
  extends NameProvider
{
  public String getModelName()
  {
    return "Model";
  }
}
