/*
 * Pair of an image key and a target model element describing one frame of a walk through the flow.
 * The getters are aliases: getName and getImageKey return the key, and getVariant and
 * getImageVariant return the target. Callers can therefore read the same pair under whichever
 * names their image lookup uses.
 */
package icons;

/**
 * A column of a flow node: one frame a walk through the flow can stop at, named by its image key
 * and pointing at the model element it shows (the target). The image of a frame is looked up by
 * the pair, which callers also read as the image's name and variant.
 */
public class Column2 {
  /**
   * Both fields are final, so a frame's lookup pair never changes after construction.
   */
  private final String key;
  private final ModelElement2 target;

  public Column2(String key, ModelElement2 target) {
    this.key = key;
    this.target = target;
  }

  public String getKey() {
    return this.key;
  }

  /** The model element the frame shows (the pointer of the playback). */
  public ModelElement2 getTarget() {
    return this.target;
  }

  /** The key, as the name of the frame's image. */
  public String getName() {
    return this.key;
  }

  /** The target, as the variant of the frame's image. */
  public ModelElement2 getVariant() {
    return this.target;
  }

  public String getImageKey() {
    return this.key;
  }

  public ModelElement2 getImageVariant() {
    return this.target;
  }

  @Override
  public String toString() {
    // Prints the key only, so frames with the same key and different targets print the same.
    return this.key;
  }
}
