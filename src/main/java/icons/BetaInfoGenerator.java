package icons;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

/**
 * beta info generator
 */
public class BetaInfoGenerator {
    public BetaInfoGenerator(String[] args) {
        // Nothing is written unless there are exactly two arguments and the first is
        // "generatebetainfo". The second is the zip path whose size goes into Size.
        if (args.length != 2) {
            return;
        }

        if (!"generatebetainfo".equals(args[0])) {
            return;
        }

        writeProductXml(args[1]);
        writeMailFiles();
    }

    /**
     * write xml
     * @param sourceZipFile source zipfile
     */
    private void writeProductXml(final String sourceZipFile) {
        XmlDocument xmlDocument = new XmlDocument();
        XmlElement root = xmlDocument.getRootNode().addElement("BetaProduct");
        root.addElement("Name").setAttribute("value", ProductInfo.productName);
        root.addElement("BuildNo").setAttribute("value", ProductInfo.buildNumber.replaceAll(" ", "_"));
        root.addElement("Version").setAttribute("value", ProductInfo.version);
        root.addElement("ShortName").setAttribute("value", ProductInfo.shortName.replaceAll(" ", "_"));
        // Spaces become underscores in both parts. For example, short name "My App" and build "12
        // 3" give "My_App_12_3.zip".
        root.addElement("FileName").setAttribute("value",
                ProductInfo.shortName.replaceAll(" ", "_") + "_" + ProductInfo.buildNumber.replaceAll(" ", "_") + ".zip");
        root.addElement("Description").setAttribute("value", escapeXml(buildDescription()));
        root.addElement("ChangeLog").setAttribute("value", escapeXml(readChangeLog()));
        root.addElement("Size").setAttribute("value", fileSize(sourceZipFile));

        String fileName = ProductInfo.shortName.replaceAll(" ", "_") + ".xml";
        xmlDocument.save(new File(fileName), true);
    }

    /**
     * write email subject and content txt file
     */
    private void writeMailFiles() {
        FileOutputStream outStream = null;

        String fileName = ProductInfo.shortName.replaceAll(" ", "_") + "_content.txt";
        // A failure on the content file is logged and the subject file is still attempted.
        try {
            outStream = new FileOutputStream(fileName);
            // getBytes() encodes with the platform default charset.
            outStream.write(buildEmailBody().getBytes());
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        fileName = ProductInfo.shortName.replaceAll(" ", "_") + "_subject.txt";
        try {
            outStream = new FileOutputStream(fileName);
            outStream.write(buildEmailSubject().getBytes());
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
        }

    }

    /**
     * escape xml
     * @param source source xml
     * @return the result of escape xml
     */
    public String escapeXml(final String source) {
        if (source != null) {
            StringBuffer buffer = new StringBuffer(source.length());
            char[] chars = source.toCharArray();
            // Any char that is not a letter or digit becomes a decimal character reference. For
            // example, a space becomes "&#32;" and "<" becomes "&#60;". A null source returns
            // null.
            for (char ch : chars) {
                if (Character.isLetterOrDigit(ch)) {
                    buffer.append(ch);
                } else {
                    buffer.append("&#" + (int)ch + ";");
                }
            }

            return buffer.toString();
        }

        return null;
    }

    /**
     * get file size of specify file name
     * @param fileName file name
     * @return the size of specify file
     */
    private String fileSize(final String fileName) {
        File file = new File(fileName);
        String length;
        try {
            // File.length() returns 0 for a missing file rather than throwing, so "" only comes
            // back when the call itself fails.
            length = Long.toString(file.length());
        } catch (Exception e) {
            return "";
        }

        return length;
    }

    /**
     * build description
     * @return description
     */
    private String buildDescription() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("Example Software are pleased to announce the beta release of ");
        buffer.append(ProductInfo.productName + " " + ProductInfo.version + ".");
        buffer.append(ProductInfo.shortName + " " + ProductInfo.version + " ");
        buffer.append("includes many new features which greatly enhance the usability of the system and the quality of the UML diagrams.");

        return buffer.toString();
    }

    /**
     * build email body
     * @return email body
     */
    private String buildEmailBody() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("Hello, \n\n");
        buffer.append(buildDescription());
        buffer.append("\n\n");

        buffer.append("Please go to http://www.example-software.example/eau.php to download the latest version of " + ProductInfo.productName + ".");
        buffer.append("\n\n");
        buffer.append("Sincerely,");
        buffer.append("\n\n");
        buffer.append("The Example Software Development Team\n");
        buffer.append("Example Software, Inc.");

        return buffer.toString();
    }

    /**
     * build email subject
     * @return email subject
     */
    private String buildEmailSubject() {
        return "New beta version of " + ProductInfo.productName + " has been released.";
    }

    /**
     * read change log
     * @return change log, or null if it cannot be read
     */
    private String readChangeLog() {
        String changeLog = "";
        InputStream stream = ResourceLoader.getInstance().getResourceStream("changelog.txt");
        try {
            // The array is sized from available() before reading and grown when a chunk would not
            // fit; each 1024-byte chunk is then copied in at the running offset until read() returns -1.
            int length = stream.available();
            int offset = 0;
            byte[] bytes = new byte[length];
            byte[] buffer = new byte[1024];
            int count = stream.read(buffer);
            try {
                while (count > 0) {
                    if (offset + count > bytes.length) {
                        bytes = Arrays.copyOf(bytes, offset + count);
                    }
                    for (int i = 0; i < count; i++) {
                        bytes[offset + i] = buffer[i];
                    }

                    offset += count;
                    buffer = new byte[1024];
                    count = stream.read(buffer);
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            stream.close();
            changeLog = new String(bytes);
        } catch (Exception e1) {
            ErrorLogger.logError(e1);
            return null;
        }

        return changeLog;
    }
}
