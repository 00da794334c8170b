package icons;

/**
 * The project file service of a teamwork server: what it records about a project file.
 */
public interface ProjectFileService {
   /** The metadata of the file, or null when the server keeps none. */
   ProjectMetadata getMetadata(ProjectFileRef file);
}
