/*
 * Reads an image control's settings from the model's properties and falls back to the ImageStyle
 * defaults for keys that are unset.
 */
package icons;

/**
 * Model element of an image control: its image type and the path of its image in the project's
 * file store, stored under the {@link ImageControl} keys; unset, they are the {@link ImageStyle}
 * defaults.
 */
public class ImageModel extends ModelElement {

	public ImageModel(ModelRepository repository) {
		super(repository);
	}

	public int getImageType() {
		// Reading the key as a string first tells an unset key from a stored one, so the int is
		// parsed only when a value exists.
		String stored = getModelPropertyAsString(ImageControl.imageTypeKey);
		return stored == null ? ImageStyle.defaultImageType : getModelPropertyAsInt(ImageControl.imageTypeKey);
	}

	public String getImagePath() {
		String path = getModelPropertyAsString(ImageControl.imagePathKey);
		return path != null ? path : ImageStyle.defaultImagePath;
	}
}
