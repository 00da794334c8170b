package icons;

public class ProjectFiles {
}
