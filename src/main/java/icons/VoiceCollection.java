package icons;

/**
 * The voice recordings of a documented element: the collection its "voices" property holds
 * ({@link DocumentedElement#getVoices}), a collection of {@link Voice} elements.
 */
public interface VoiceCollection extends ElementCollection {
}
