package icons;

public class FolderValue {
}
