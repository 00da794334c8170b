/*
 * Records microphone sound into WAV bytes and plays WAV bytes back through one shared clip. play
 * and stop share the class lock and the single playing clip, so starting a clip always stops the
 * one before. A Recording opens the microphone line as soon as it is built and fills a byte buffer
 * from a daemon thread. finish closes the line, waits briefly for that thread, and wraps the
 * captured PCM in a WAV header. cancel closes the line and leaves the buffer unconverted.
 */
package icons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.TargetDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Records and plays voice clips with the Java sound system. Clips are WAV data: 16 kHz, 16 bit,
 * mono PCM when recorded here.
 */
public class VoicePlayer {
	/**
	 * Samples are signed and little-endian, so one frame is 2 bytes. finish divides the byte count
	 * by this frame size to get the frame count.
	 */
	public static final AudioFormat RECORD_FORMAT = new AudioFormat(16000f, 16, 1, true, false);

	/**
	 * The clip started last by play, or null. It is only touched under the class lock that play
	 * and stop hold.
	 */
	private static Clip playing;

	private VoicePlayer() {
	}

	/** Whether clips can be played on this computer. */
	public static boolean canPlay() {
		try {
			return AudioSystem.isLineSupported(new DataLine.Info(Clip.class, RECORD_FORMAT));
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** Whether voices can be recorded on this computer (a microphone line is there). */
	public static boolean canRecord() {
		try {
			return AudioSystem.isLineSupported(new DataLine.Info(TargetDataLine.class, RECORD_FORMAT));
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** Plays the WAV data, stopping a clip that is still playing. */
	public static synchronized void play(byte[] wavData) throws IOException {
		// Stopping first means a new clip never overlaps the previous one, and it releases that
		// clip's line.
		stop();
		try {
			AudioInputStream in = AudioSystem.getAudioInputStream(new ByteArrayInputStream(wavData));
			Clip clip = AudioSystem.getClip();
			clip.open(in);
			// The clip closes its own line when it stops, whether it reached the end or was
			// stopped, so finished clips don't keep audio resources.
			clip.addLineListener(event -> {
				if (event.getType() == LineEvent.Type.STOP) {
					event.getLine().close();
				}
			});
			// Set before start, so that stop can reach the clip as soon as it begins playing.
			playing = clip;
			clip.start();
		} catch (UnsupportedAudioFileException | LineUnavailableException e) {
			// Both unreadable data and an unavailable line reach callers as IOException, with the
			// original cause kept.
			throw new IOException(e.getMessage(), e);
		}
	}

	public static synchronized void stop() {
		if (playing != null) {
			playing.stop();
			playing.close();
			playing = null;
		}
	}

	/** A recording from the microphone, running on its own thread until {@link #finish()}. */
	public static class Recording {
		private final TargetDataLine line;
		/**
		 * Raw PCM collected by the reader thread. It is locked on itself because finish reads it
		 * from another thread.
		 */
		private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
		private final Thread reader;
		/**
		 * Taken when the object is built, which is when recording begins. finish subtracts it to
		 * get the duration.
		 */
		private final long started = System.currentTimeMillis();
		/**
		 * Zero until finish has run.
		 */
		private long duration;

		public Recording() throws IOException {
			try {
				line = AudioSystem.getTargetDataLine(RECORD_FORMAT);
				line.open(RECORD_FORMAT);
			} catch (LineUnavailableException | IllegalArgumentException e) {
				// A missing or busy microphone, or a format the line can't take, surfaces as
				// IOException before any thread is started.
				throw new IOException(e.getMessage(), e);
			}
			line.start();
			reader = new Thread(this::read, "Voice recording");
			// A daemon thread, so a recording that is left running doesn't keep the JVM alive.
			reader.setDaemon(true);
			reader.start();
		}

		/**
		 * Runs on the reader thread and copies blocks of up to 4096 bytes. It stops when the line
		 * is closed or a read returns nothing, and that is how finish and cancel end it.
		 */
		private void read() {
			byte[] buffer = new byte[4096];
			while (line.isOpen()) {
				int n = line.read(buffer, 0, buffer.length);
				if (n <= 0) {
					break;
				}
				synchronized (pcm) {
					pcm.write(buffer, 0, n);
				}
			}
		}

		/** Stops recording; returns the recording as WAV data. */
		public byte[] finish() throws IOException {
			// Measured before stopping, from construction to this call. For example, a call 2500
			// ms after the constructor gives 2500.
			duration = System.currentTimeMillis() - started;
			// Closing the line ends the reader's loop. The join then waits at most one second for
			// its last write.
			line.stop();
			line.close();
			try {
				reader.join(1000);
			} catch (InterruptedException e) {
				// Restores the interrupt flag. Whatever bytes were captured are still converted.
				Thread.currentThread().interrupt();
			}
			byte[] data;
			synchronized (pcm) {
				data = pcm.toByteArray();
			}
			// The frame count is the byte count over the 2-byte frame size. One second at 16 kHz
			// is 32000 bytes, which is 16000 frames.
			AudioInputStream in = new AudioInputStream(new ByteArrayInputStream(data), RECORD_FORMAT,
					data.length / RECORD_FORMAT.getFrameSize());
			ByteArrayOutputStream wav = new ByteArrayOutputStream();
			// Puts a WAV header ahead of the PCM, so play can read the result back.
			AudioSystem.write(in, AudioFileFormat.Type.WAVE, wav);
			return wav.toByteArray();
		}

		/** The length of the finished recording in milliseconds. */
		public long getDuration() {
			return duration;
		}

		/** Throws the recording away. */
		public void cancel() {
			// Closing the line stops the reader thread. The captured bytes are never converted.
			line.stop();
			line.close();
		}
	}
}
