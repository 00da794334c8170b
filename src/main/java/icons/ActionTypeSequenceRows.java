package icons;

/**
 * Export rows of a sequence action type: adds nothing, so every entry comes from
 * ModelElementExporter unchanged.
 */
public class ActionTypeSequenceRows extends ModelElementExporter {
}
