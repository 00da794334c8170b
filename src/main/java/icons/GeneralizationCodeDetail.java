/*
 * Holds one .NET code detail of a generalization, the virtual flag. The flag is kept as the
 * boolean model property "virtual" and is read and written through ModelElement's property
 * helpers.
 */
package icons;

/**
 * The .NET code details of a generalization (model type "DotNetGeneralizationCodeDetail"):
 * whether the base is inherited as virtual.
 */
public class GeneralizationCodeDetail extends ModelElement {

	public GeneralizationCodeDetail(ModelRepository repository) {
		super("DotNetGeneralizationCodeDetail", repository);
	}

	public boolean isVirtual() {
		return getModelPropertyAsBoolean("virtual");
	}

	public void setVirtual(boolean virtual) {
		setModelPropertyAsBoolean("virtual", virtual);
	}
}
