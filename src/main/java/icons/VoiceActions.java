/*
 * Links Voice elements to their owners and to their WAV sound in the project's file store.
 * Recording takes two steps on one instance built from a dialog result. The four-argument record
 * creates the Voice, stores its sound, makes it a child of the owner and remembers it in recorded.
 * The three-argument record then adds that same voice to the owner's voices collection, so it must
 * run second. Each step can push its own VoiceEdit for undo, and the static helpers find the store
 * through the voice's repository and project.
 */
package icons;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The voices of model elements: recording one for an element (from a recording dialog's result),
 * the buttons that play an element's voices, and where their sound is kept. A voice is a
 * {@link Voice} child of its element, listed in the element's "voices" property; its WAV data is
 * kept in the project's file store under "voices/&lt;voice id&gt;.wav".
 */
public class VoiceActions {
	static final String VOICES_PROPERTY = "voices";
	/**
	 * Prefix of every stored sound path: prefix plus id plus ".wav", e.g. id "v1" gives
	 * "voices/v1.wav". VoiceExportSource uses the same prefix for ".mp3".
	 */
	static final String VOICE_FOLDER = "voices/";

	private final ActionResult result;
	private final Project model;
	/**
	 * Set by the first record step and read by the second. It stays null until a recording has
	 * been made, and while it is null the second step does nothing.
	 */
	private Voice recorded;

	public VoiceActions(ActionResult result, Project model) {
		this.result = result;
		this.model = model;
	}

	/** For the voices of the owner (see {@link #buttonsFor}); recording needs a dialog result. */
	public VoiceActions(ModelElement2 owner, Project model) {
		this.result = null;
		this.model = model;
	}

	/** Whether this computer can play or record voices. */
	public static boolean isAvailable() {
		return VoicePlayer.canPlay() || VoicePlayer.canRecord();
	}

	/** The recording dialog type for the element (see {@link ActionDialogs}). */
	public static int kindOf(ModelElement2 owner) {
		// A null owner, an owner without a meta model element, or one whose meta model element is
		// itself a Voice gets NOT_SUPPORTED, so a voice cannot hold voices.
		boolean canHold = owner != null && owner.getMetaModelElement() != null && !(owner.getMetaModelElement() instanceof Voice);
		return canHold ? ActionDialogs.RECORD : ActionDialogs.NOT_SUPPORTED;
	}

	/**
	 * Makes the recorded voice: a Voice child of the owner in the repository, named as the
	 * recording, with its sound kept in the project's file store.
	 */
	public void record(ModelElement2 owner, ModelRepository repo, UndoManager undo, boolean allowUndo) {
		// Without a result or WAV data nothing happens, and recorded keeps its previous value.
		if (result == null || result.getWavData() == null) {
			return;
		}
		// Falls back to the project's repository when none is given. The repository has to be set
		// before writeWav, which looks the store up through the voice's repository.
		Voice voice = new Voice(repo != null ? repo : model.getRepository());
		voice.setName(result.getName());
		// A duration of 3,000,000,000 becomes 2,147,483,647 before the int cast.
		voice.setModelPropertyAsInt("duration", (int) Math.min(Integer.MAX_VALUE, result.getDuration()));
		// The sound is written before the voice is attached. If no project can be reached,
		// writeWav only logs the failure and the voice is still added, without sound.
		writeWav(voice, result.getWavData());
		owner.getMetaModelElement().addChild(voice);
		recorded = voice;
		// undo is touched only when allowUndo is true, so callers that pass false may pass a null
		// undo manager, as VoiceManagerDialog does.
		if (allowUndo) {
			undo.addEdit(new VoiceEdit(owner, voice, false));
		}
	}

	/** Lists the voice made by {@link #record(ModelElement2, ModelRepository, UndoManager, boolean)} among the owner's voices. */
	public void record(ModelElement2 owner, UndoManager undo, boolean allowUndo) {
		if (recorded == null) {
			return;
		}
		ElementCollection voices = owner.getMetaModelElement().getModelPropertyAsMetaModelElementCollection(VOICES_PROPERTY, true);
		// The check stops a repeated call from listing the voice twice or pushing a second undo
		// edit.
		if (!voices.containsMetaModelElement(recorded)) {
			voices.addMetaModelElement(recorded);
			if (allowUndo) {
				undo.addEdit(new VoiceEdit(owner, recorded, true));
			}
		}
	}

	/** One play button per voice of the owner, in the order of its voices. */
	public VoiceButtonSpec[] buttonsFor(ModelElement2 owner) {
		// Uses the owner passed in, not anything stored on this instance; an owner without voices
		// gives an empty array.
		Voice[] voices = voicesOf(owner);
		VoiceButtonSpec[] specs = new VoiceButtonSpec[voices.length];
		for (int i = 0; i < voices.length; i++) {
			specs[i] = new VoiceButtonSpec(voices[i]);
		}
		return specs;
	}

	/** The voices the element lists. */
	public static Voice[] voicesOf(ModelElement2 owner) {
		List<Voice> list = new ArrayList<Voice>();
		// A null owner, a missing meta model element or a missing voices collection all lead to an
		// empty array, never null.
		ElementCollection voices = owner == null || owner.getMetaModelElement() == null ? null
				: owner.getMetaModelElement().getModelPropertyAsMetaModelElementCollection(VOICES_PROPERTY, false);
		if (voices != null) {
			for (Iterator it = voices.metaModelElementIterator(); it.hasNext();) {
				Object voice = it.next();
				// Entries that are not Voice instances are skipped, so the array holds only
				// voices, in iteration order.
				if (voice instanceof Voice) {
					list.add((Voice) voice);
				}
			}
		}
		return list.toArray(new Voice[list.size()]);
	}

	/** Removes the voice from the element and its sound from the file store. */
	public static void removeVoice(ModelElement2 owner, Voice voice) {
		// Unlists the voice, then removes the child, then deletes the sound. No undo edit is made,
		// and the element changes still happen when no store or file is found.
		ElementCollection voices = owner.getMetaModelElement().getModelPropertyAsMetaModelElementCollection(VOICES_PROPERTY, false);
		if (voices != null) {
			voices.removeMetaModelElement(voice);
		}
		owner.getMetaModelElement().removeChild(voice);
		FileStore store = storeOf(voice);
		FileEntry entry = store == null ? null : store.find(VOICE_FOLDER + voice.getId() + ".wav");
		if (entry != null) {
			store.removeEntry(entry);
		}
	}

	/**
	 * Walks from voice to repository to project to file store and gives null at the first missing
	 * link. Every sound read, write and delete goes through it.
	 */
	private static FileStore storeOf(ModelElement2 voice) {
		ModelRepository repository = voice.getModelRepository();
		Project project = repository == null ? null : repository.getProject();
		return project == null ? null : project.getFileStore();
	}

	/** The WAV data of the voice; null when none is kept. */
	public static byte[] readWav(Voice voice) {
		FileStore store = storeOf(voice);
		// This path must match the one writeWav and removeVoice build, or stored sound would not
		// be found.
		FileEntry entry = store == null ? null : store.find(VOICE_FOLDER + voice.getId() + ".wav");
		return entry == null ? null : entry.getContent();
	}

	static void writeWav(Voice voice, byte[] wav) {
		FileStore store = storeOf(voice);
		// Without a store the sound is dropped and the failure only logged, so callers get no
		// exception.
		if (store == null) {
			ErrorLogger.log(new IOException("No project to keep the voice " + voice.getName()));
			return;
		}
		String path = VOICE_FOLDER + voice.getId() + ".wav";
		FileEntry entry = store.find(path);
		// An existing entry is overwritten, so writing twice for one id keeps only the last data.
		if (entry == null) {
			entry = store.create(path);
		}
		entry.setContent(wav);
	}

	/** Undo step of adding a voice: as a child of its element, or to the element's voice list. */
	private static class VoiceEdit extends UndoEdit {
		private final ModelElement2 owner;
		private final Voice voice;
		private final boolean listed;

		VoiceEdit(ModelElement2 owner, Voice voice, boolean listed) {
			this.owner = owner;
			this.voice = voice;
			this.listed = listed;
		}

		public void undo() {
			if (listed) {
				ElementCollection voices = owner.getMetaModelElement().getModelPropertyAsMetaModelElementCollection(VOICES_PROPERTY, false);
				if (voices != null) {
					voices.removeMetaModelElement(voice);
				}
			} else {
				owner.getMetaModelElement().removeChild(voice);
			}
		}

		/** Redo is not a second undo here: the voice is added again in finishRedo. */
		public void prepareRedo() {
		}

		/**
		 * Repeats the undone step, asking for the voices collection with true as the second record
		 * step does.
		 */
		public void finishRedo() {
			if (listed) {
				owner.getMetaModelElement().getModelPropertyAsMetaModelElementCollection(VOICES_PROPERTY, true).addMetaModelElement(voice);
			} else {
				owner.getMetaModelElement().addChild(voice);
			}
		}

		/**
		 * Adds one label per kind of edit. Because the collection is a set, two edits of the same
		 * kind add a single entry.
		 */
		public void collectItemsInto(HashSet collection) {
			collection.add(listed ? "List Voice" : "Record Voice");
		}
	}
}
