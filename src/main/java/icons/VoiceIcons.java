/*
 * Holds string paths for the voice recording toolbar images and for the play, pause, stop, next
 * and previous controls.
 */
package icons;

public interface VoiceIcons {

    public static final String voiceIconDir = "icons/VPUML/toolbar/voice/";

    /**
     * The playback paths are full literals under a separate animacian directory rather than built
     * from voiceIconDir, so changing voiceIconDir leaves them untouched.
     */
    public static final String playIcon = "icons/VPUML/toolbar/animacian/Play.png";
    public static final String playPressedIcon = "icons/VPUML/toolbar/animacian/PlayPressed.png";
    public static final String nextIcon = "icons/VPUML/toolbar/animacian/Next.png";
    public static final String nextPressedIcon = "icons/VPUML/toolbar/animacian/NextPressed.png";
    public static final String pauseIcon = "icons/VPUML/toolbar/animacian/Pause.png";
    public static final String pausePressedIcon = "icons/VPUML/toolbar/animacian/PausePressed.png";
    public static final String previousIcon = "icons/VPUML/toolbar/animacian/Previous.png";
    public static final String previousPressedIcon = "icons/VPUML/toolbar/animacian/PreviousPressed.png";
    public static final String stopIcon = "icons/VPUML/toolbar/animacian/Stop.png";
    public static final String stopPressedIcon = "icons/VPUML/toolbar/animacian/StopPressed.png";


    /**
     * These are built from voiceIconDir, whose trailing slash lets each file name append directly,
     * e.g. voiceIconDir + "Clear.png" gives icons/VPUML/toolbar/voice/Clear.png.
     */
    public static final String recordingIcon = voiceIconDir + "Recording.png";
    public static final String recordPressedIcon = voiceIconDir + "RecordPressed.png";
    /**
     * Holds the same path as recordPressedIcon. The two are separate constants, so editing one
     * does not change the other.
     */
    public static final String recordPressedIconCopy = voiceIconDir + "RecordPressed.png";
    public static final String clearIcon = voiceIconDir + "Clear.png";
    public static final String clearPressedIcon = voiceIconDir + "ClearPressed.png";
    public static final String voiceIcon = voiceIconDir + "Voice.png";
    public static final String voiceFileIcon = voiceIconDir + "VoiceFile.png";

    public static final String recordVoiceIcon = voiceIconDir + "RecordVoice.png";
    public static final String manageVoiceIcon = voiceIconDir + "ManageVoice.png";
}
