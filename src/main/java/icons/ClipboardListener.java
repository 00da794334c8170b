package icons;

/** Watches the project that linked clipboard content was copied from. */
public interface ClipboardListener extends ProjectListener {
}
