/*
 * Collects one VoiceClip for every voice of the given elements, in element order, and keeps those
 * same clip objects. Changes made to the clips returned by getVoiceClips are what updateVoices
 * reads when it brings the project's stored MP3 files in line.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The voices of some model elements, exported: each voice is a clip; updating keeps the MP3
 * sound of the clips converted to MP3 in the project's file store ("voices/&lt;id&gt;.mp3") and
 * drops it for the others.
 */
public class VoiceExportSource implements XmlSerializable {
	private final VoiceClip[] clips;

	/**
	 * A null element contributes nothing, since voicesOf returns an empty array for it; an element
	 * listed twice gives its voices twice.
	 */
	public VoiceExportSource(ModelElement2[] elements) {
		List<VoiceClip> list = new ArrayList<VoiceClip>();
		for (ModelElement2 element : elements) {
			for (Voice voice : VoiceActions.voicesOf(element)) {
				list.add(new VoiceClip(voice));
			}
		}
		clips = list.toArray(new VoiceClip[list.size()]);
	}

	public VoiceClip[] getVoiceClips() {
		return clips;
	}

	public void updateVoices() {
		for (VoiceClip clip : clips) {
			Voice voice = clip.getVoice();
			ModelRepository repository = voice.getModelRepository();
			Project project = repository == null ? null : repository.getProject();
			// Voices that cannot reach a project are skipped, and any MP3 stored for them is left
			// untouched.
			if (project == null) {
				continue;
			}
			FileStore store = project.getFileStore();
			// Same folder as the WAV but ending in .mp3, e.g. "voices/v1.mp3" next to
			// "voices/v1.wav".
			String path = VoiceActions.VOICE_FOLDER + voice.getId() + ".mp3";
			FileEntry entry = store.find(path);
			if (clip.getFormat() == VoiceClip.FORMAT_MP3 && clip.getMp3Data() != null) {
				if (entry == null) {
					entry = store.create(path);
				}
				entry.setContent(clip.getMp3Data());
			} else if (entry != null) {
				store.removeEntry(entry);
			}
		}
	}
}
