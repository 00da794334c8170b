/*
 * Dialog that converts an export source's voice clips to MP3 with an external LAME executable.
 * Getters create components lazily, and initComponents lays them out once. loadDefaults fills the
 * path field and the voice list, and runs again each time the dialog is shown. OK leads to
 * startExport, which checks the executable, saves its path in the settings and hands the list to a
 * worker thread. On closing, the worker is stopped and every clip not converted successfully is
 * reset before the source updates its voices.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.Process;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class LameExportDialog extends ButtonDialogPanel
{
    
    /**
     * Panel whose voice button is deselected when playback is turned off, and whose view is
     * refreshed on close.
     */
    private AnimationPanel owner;
    /**
     * Supplies the listed voice clips and is asked to update its voices on close.
     */
    private XmlSerializable exportSource;
    
    private JLabel lamePathLabel;
    private JTextField lamePathField;
    private JButton browseButton;
    private JCheckBox playVoiceCheckBox;
    private JLabel voicesLabel;
    private JList voiceList;
    private JScrollPane voiceListScroll;
    
    /**
     * Thread running the current export, or null; onClosing stops it and clears this field.
     */
    private Thread worker;
    
    public LameExportDialog(AnimationPanel owner, XmlSerializable target)
    {
        init(owner, target);
    }
    
    public void init(AnimationPanel owner, XmlSerializable exportSource)
    {
        // The source must be set before initComponents, because loadDefaults at its end reads the
        // voice clips from it.
        setOwner(owner);
        setExportSource(exportSource);
        
        initComponents();
    }
    
    /**
     * Builds and lays out the components and attaches the listeners. It is meant to run once,
     * since each call adds the listeners again. It ends with loadDefaults, so the dialog is filled
     * as soon as it is built.
     */
    protected void initComponents()
    {
        // Member components
        JLabel lamePathLabel = getLamePathLabel();
        JTextField lamePathField = getLamePathField();
        JButton browseButton = getBrowseButton();
        JCheckBox playVoiceCheckBox = getPlayVoiceCheckBox();
        JLabel voicesLabel = getVoicesLabel();
        JScrollPane voiceListScroll = getVoiceListScroll();
        AbstractButton okButton = getOkButton();
        AbstractButton cancelButton = getCancelButton();
        
        // Listeners
        lamePathField.addKeyListener(new LamePathKeyListener(this));
        browseButton.addActionListener(new LameBrowseActionListener(this));
        // Starts selected; updateEnabledState reads it to enable the path controls and to decide
        // whether the voice list is shown.
        playVoiceCheckBox.setSelected(true);
        playVoiceCheckBox.addActionListener(new PlayVoiceActionListener(this));
        okButton.addActionListener(new DelegatingActionListener2(this));
        cancelButton.addActionListener(new ActionTrigger(this));
        
        // Gives the OK and Cancel buttons the same width of 75.
        ButtonSizer sizer = new ButtonSizer();
        sizer.addButtons(new JComponent[]{okButton, cancelButton});
        sizer.setButtonWidth(75);
        
        Messages messages = Messages.getInstance();
        
        JComponent exportBorder = new ExportInfoPanel(this);
        
        Border border = new TitledBorder(messages.translate("Export"));
        exportBorder.setBorder(border);
        
        exportBorder.setLayout(new BorderLayout(0, 0));
        JLabel label = new JLabel(messages.translate("LAME library is required during exporting voices to flash."));
        exportBorder.add(label, BorderLayout.NORTH);
        JLabel label1 = new JLabel(messages.translate("You may get it at:"));
        exportBorder.add(label1, BorderLayout.WEST);
        LinkLabel label2 = new LinkLabel("http://lame.sourceforge.net", "http://lame.sourceforge.net");
        exportBorder.add(label2, BorderLayout.CENTER);
        
        Container northPanel = new Container();
        northPanel.setLayout(new BorderLayout(2, 2));
        northPanel.add(exportBorder, BorderLayout.NORTH);
        northPanel.add(lamePathLabel, BorderLayout.WEST);
        northPanel.add(lamePathField, BorderLayout.CENTER);
        northPanel.add(browseButton, BorderLayout.EAST);
        
        Container playVoiceCheckBoxPanel = new Container();
        playVoiceCheckBoxPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        playVoiceCheckBoxPanel.add(playVoiceCheckBox);
        
        Container playVoiceCheckLabelPanel = new Container();
        // An empty filler whose preferred height of 10 adds a small gap under the checkbox.
        Dimension playVoiceCheckLabelPanelSize = new Dimension(1, 10);
        playVoiceCheckLabelPanel.setPreferredSize(playVoiceCheckLabelPanelSize);
        
        Container playVoiceCheckPanel = new Container();
        playVoiceCheckPanel.setLayout(new BorderLayout(2, 2));
        playVoiceCheckPanel.add(playVoiceCheckBoxPanel, BorderLayout.NORTH);
        playVoiceCheckPanel.add(playVoiceCheckLabelPanel, BorderLayout.CENTER);
        
        Container voiceListPanel = new Container();
        voiceListPanel.setLayout(new BorderLayout(2, 2));
        voiceListPanel.add(voicesLabel, BorderLayout.NORTH);
        voiceListPanel.add(voiceListScroll, BorderLayout.CENTER);
        
        Container centerPanel = new Container();
        centerPanel.setLayout(new BorderLayout(0, 0));
        centerPanel.add(playVoiceCheckPanel, BorderLayout.NORTH);
        centerPanel.add(voiceListPanel, BorderLayout.CENTER);
        
        Container southPanel = new Container();
        southPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        southPanel.add(okButton);
        southPanel.add(cancelButton);
        
        setLayout(new BorderLayout());
        add(northPanel, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
        add(southPanel, BorderLayout.SOUTH);
        
        setDialogTitle(Messages.getInstance().translate("Export Voices to Flash"));
        setDialogSize(490, 450);
        
        loadDefaults();
    }
    
    protected void setOwner(AnimationPanel owner)
    {
        this.owner = owner;
    }
    
    public AnimationPanel getOwner()
    {
        return owner;
    }
    
    protected void setExportSource(XmlSerializable exportSource)
    {
        this.exportSource = exportSource;
    }
    
    public XmlSerializable getExportSource()
    {
        return exportSource;
    }
    
    protected void setLamePathLabel(JLabel lamePathLabel)
    {
        this.lamePathLabel = lamePathLabel;
    }
    
    /**
     * Each getter creates its component on first call and stores it through the matching setter,
     * so later calls return the same instance that initComponents laid out.
     */
    public JLabel getLamePathLabel()
    {
        if (lamePathLabel == null)
        {
            JLabel lamePathLabel = new JLabel(Messages.getInstance().translate("Path to LAME: "));
            setLamePathLabel(lamePathLabel);
        }
        return lamePathLabel;
    }
    
    protected void setLamePathField(JTextField lamePathField)
    {
        this.lamePathField = lamePathField;
    }
    
    public JTextField getLamePathField()
    {
        if (lamePathField == null)
        {
            JTextField lamePathField = new JTextField();
            setLamePathField(lamePathField);
        }
        return lamePathField;
    }
    
    protected void setBrowseButton(JButton browseButton)
    {
        this.browseButton = browseButton;
    }
    
    public JButton getBrowseButton()
    {
        if (browseButton == null)
        {
            JButton browseButton = new JButton(Messages.getInstance().translate("..."));
            setBrowseButton(browseButton);
        }
        return browseButton;
    }
    
    protected void setPlayVoiceCheckBox(JCheckBox playVoiceCheckBox)
    {
        this.playVoiceCheckBox = playVoiceCheckBox;
    }
    
    protected JCheckBox getPlayVoiceCheckBox()
    {
        if (playVoiceCheckBox == null)
        {
            JCheckBox playVoiceCheckBox = new JCheckBox(Messages.getInstance().translate("Play voice when playing"));
            setPlayVoiceCheckBox(playVoiceCheckBox);
        }
        return playVoiceCheckBox;
    }
    
    protected void setVoicesLabel(JLabel voicesLabel)
    {
        this.voicesLabel = voicesLabel;
    }
    
    public JLabel getVoicesLabel()
    {
        if (voicesLabel == null)
        {
            JLabel voicesLabel = new JLabel(Messages.getInstance().translate("Voices to be exported:"));
            setVoicesLabel(voicesLabel);
        }
        return voicesLabel;
    }
    
    protected void setVoiceList(JList voiceList)
    {
        this.voiceList = voiceList;
    }
    
    public JList getVoiceList()
    {
        if (voiceList == null)
        {
            // The model receives this dialog; loadDefaults and onClosing cast it back to
            // ListContentModel.
            ListContentModel listModel = new ListContentModel(this);
            JList voiceList = new JList(listModel);
            setVoiceList(voiceList);
        }
        return voiceList;
    }
    
    protected void setVoiceListScroll(JScrollPane voiceListScroll)
    {
        this.voiceListScroll = voiceListScroll;
    }
    
    public JScrollPane getVoiceListScroll()
    {
        if (voiceListScroll == null)
        {
            // Asking for the scroll pane also creates the list it wraps.
            JScrollPane voiceListScroll = new JScrollPane(getVoiceList());
            setVoiceListScroll(voiceListScroll);
        }
        return voiceListScroll;
    }
    
    protected void setWorker(Thread worker)
    {
        this.worker = worker;
    }
    
    protected Thread getWorker()
    {
        return worker;
    }
    
    @Override
    public AbstractButton getOkButton()
    {
        // Creates a button only when the base panel has none, and registers it through setOkButton
        // so later calls return the same one.
        AbstractButton okButton = super.getOkButton();
        if (okButton == null)
        {
            okButton = new JButton(Messages.getInstance().translate("OK"));
            setOkButton(okButton);
        }
        return okButton;
    }
    
    @Override
    public AbstractButton getCancelButton()
    {
        AbstractButton cancelButton = super.getCancelButton();
        if (cancelButton == null)
        {
            cancelButton = new JButton(Messages.getInstance().translate("Cancel"));
            setCancelButton(cancelButton);
        }
        return cancelButton;
    }
    
    protected void browseForLame()
    {
        JTextField pathField = getLamePathField();
        String oldPath = pathField.getText();
        // The chooser starts from the current path text; a null result leaves the field unchanged.
        File selected = FileChooser.chooseFile(this, oldPath, 0, null);
        if (selected != null)
        {
            pathField.setText(selected.getAbsolutePath());
        }
    }
    
    /**
     * Runs the executable at the typed path with no arguments and reports whether its standard
     * error contains a line matching the version pattern. Any exception, for instance one raised
     * while starting the process, is logged and yields false.
     */
    protected boolean checkLameInstalled()
    {
        try
        {
            JTextField lamePathField = getLamePathField();
            String lamePath = lamePathField.getText();
            
            Process exec = OsUtil.exec(new String[]{lamePath});
            
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ByteArrayOutputStream err = new ByteArrayOutputStream();
            
            // Each stream is drained on its own thread while the process runs, so a full pipe
            // buffer cannot stall the process before waitFor returns.
            Thread outThread = new StreamPumper(this, exec.getInputStream(), out);
            outThread.start();
            
            Thread errThread = new StreamPumper(this, exec.getErrorStream(), err);
            errThread.start();
            
            exec.waitFor();
            // The joins come after waitFor so that all the output is in the buffers before they
            // are read.
            outThread.join();
            errThread.join();
            
            byte[] stdout = out.toByteArray();
            byte[] stderr = err.toByteArray();
            
            // Decoded with the platform default charset.
            String stdoutStr = new String(stdout);
            String stderrStr = new String(stderr);
            
            ErrorLogger.info(stdoutStr);
            ErrorLogger.debug(stderrStr);
            
            String pattern = "LAME [0-9]+bits version [0-9.]+ \\(http://www.mp3dev.org/\\)";
            
            Pattern pat = Pattern.compile(pattern, Pattern.UNIX_LINES | Pattern.MULTILINE);
            
            // find searches anywhere in the text, so other output around the banner does not
            // affect the result.
            Matcher mat = pat.matcher(stderrStr);
            return mat.find();
        }
        catch (Exception ex)
        {
            ErrorLogger.error(ex);
            return false;
        }
    }
    
    /**
     * Converts one clip. An item already converted successfully only refreshes the list. Otherwise
     * the clip's WAV bytes are written to a temporary file, LAME resamples it at 44.1 into a
     * temporary MP3, and the MP3 bytes are stored on the clip. Every other path marks the item
     * converted, and it counts as succeeded only when a non-empty MP3 was read back.
     */
    protected void exportVoice(VoiceListItem itemHandle)
    {
        
        if (itemHandle.isConverted() && itemHandle.isSucceeded())
        {
            itemHandle.refreshList();
            return;
        }
        
        File tempWav = null;
        File tempMp3 = null;
        
        try
        {
            
            // Set before any work and cleared in finally, so the converting flag is off again on
            // every exit path.
            itemHandle.setConverting(true);
            
            // Both files exist before LAME runs and the MP3 file starts empty, so a run that
            // writes nothing reads back zero bytes and marks the item failed.
            tempWav = File.createTempFile("VPAnimacian", ".wav");
            tempMp3 = File.createTempFile("VPAnimacian", ".mp3");
            
            JTextField lamePathField = getLamePathField();
            String lamePath = lamePathField.getText();
            String[] lameArgs = new String[]{
                lamePath, "--resample", "44.1", tempWav.getAbsolutePath(), tempMp3.getAbsolutePath()
            };
            
            VoiceClip item = itemHandle.getItem();
            
            // The WAV file is closed before LAME starts, so the process reads the complete data.
            FileOutputStream fos = new FileOutputStream(tempWav);
            fos.write(item.getWavData());
            fos.flush();
            fos.close();
            
            // Create process
            Process exec = OsUtil.exec(lameArgs);
            
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ByteArrayOutputStream err = new ByteArrayOutputStream();
            
            Thread outThread = new StreamPumper(this, exec.getInputStream(), out);
            outThread.start();
            
            Thread errThread = new StreamPumper(this, exec.getErrorStream(), err);
            errThread.start();
            
            // The exit code is not examined; the result is judged by the MP3 contents below.
            exec.waitFor();
            outThread.join();
            errThread.join();
            
            byte[] byteout = out.toByteArray();
            byte[] byteerr = err.toByteArray();
            
            String strout = new String(byteout);
            String strerr = new String(byteerr);
            
            ErrorLogger.info(strout);
            ErrorLogger.debug(strerr);
            
            FileInputStream fis = new FileInputStream(tempMp3);
            
            ByteArrayOutputStream mp3Stream = new ByteArrayOutputStream();
            
            byte[] buffer = new byte[1024];
            
            // Reads in 1024-byte chunks until read returns -1 at end of file.
            int read = fis.read(buffer);
            
            while (read > 0)
            {
                mp3Stream.write(buffer, 0, read);
                read = fis.read(buffer);
            }
            
            fis.close();
            mp3Stream.flush();
            
            byte[] mp3Voice = mp3Stream.toByteArray();
            
            // Success depends only on whether the MP3 file holds any bytes; for example, 0 bytes
            // gives converted but not succeeded.
            if (mp3Voice.length > 0)
            {
                item.setMp3Data(mp3Voice);
                itemHandle.setConverted(true);
                itemHandle.setSucceeded(true);
            }
            else
            {
                itemHandle.setConverted(true);
                itemHandle.setSucceeded(false);
            }
            
        }
        catch (Exception ex)
        {
            // Failures are still marked converted, so onClosing resets the clip rather than
            // keeping partial data.
            itemHandle.setConverted(true);
            itemHandle.setSucceeded(false);
            ErrorLogger.error(ex);
        }
        finally
        {
            // A temporary file that cannot be deleted now is scheduled for deletion when the JVM
            // exits.
            if (tempWav != null && !tempWav.delete())
            {
                tempWav.deleteOnExit();
            }
            
            if (tempMp3 != null && !tempMp3.delete())
            {
                tempMp3.deleteOnExit();
            }
            
            itemHandle.setConverting(false);
        }
    }
    
    /**
     * The path field and browse button follow the checkbox. The voice label and list are shown
     * only when the checkbox is selected and the path has non-blank text; for example, a path of
     * only spaces hides them.
     */
    protected void updateEnabledState()
    {
        JTextField lamePathField = getLamePathField();
        JButton browseButton = getBrowseButton();
        JCheckBox playVoiceCheckBox = getPlayVoiceCheckBox();
        JLabel voicesLabel = getVoicesLabel();
        JScrollPane voiceListScroll = getVoiceListScroll();
        
        String lamePath = lamePathField.getText();
        
        browseButton.setEnabled(playVoiceCheckBox.isSelected());
        lamePathField.setEnabled(playVoiceCheckBox.isSelected());
        
        if (lamePath.trim().length() > 0 && playVoiceCheckBox.isSelected())
        {
            voicesLabel.setVisible(true);
            voiceListScroll.setVisible(true);
        }
        else
        {
            voicesLabel.setVisible(false);
            voiceListScroll.setVisible(false);
        }
    }
    
    /**
     * Restores the saved LAME path or, when none is saved, a guess for the current OS. It then
     * rebuilds the voice list from the source's clips and finally refreshes the enabled and
     * visible state. The export source must be set before this runs.
     */
    protected void loadDefaults()
    {
        XmlSerializable source = getExportSource();
        
        JTextField lamePathField = getLamePathField();
        String lamePath = AppContext2.getInstance().getSettings().getLamePath();
        if (lamePath == null)
        {
            if (OsUtil.isWindows())
            {
                // The absolute path of the working directory ends in a dot, e.g. C:\App\., so
                // cutting at the last separator leaves C:\App before the lame folder and
                // executable name are appended.
                File currDir = new File(".");
                String dir = currDir.getAbsolutePath();
                String separator = File.separator;
                int lastIndex = dir.lastIndexOf(separator);
                dir = dir.substring(0, lastIndex);
                lamePath = dir + PathConstants.SEPARATOR + "lame" + separator + "lame.exe";
            }
            else if (OsUtil.isLinux())
            {
                lamePath = "/usr/bin/lame";
            }
            else if (OsUtil.isMac())
            {
                lamePath = "/usr/local/bin/lame";
            }
        }
        // On an OS none of the checks match, lamePath is still null here and the field is cleared.
        lamePathField.setText(lamePath);
        
        JList voiceList = getVoiceList();
        ListContentModel voiceListModel = (ListContentModel)voiceList.getModel();
        
        // Clearing first keeps the repeated call from onShown from duplicating items.
        voiceListModel.clear();
        
        VoiceClip[] uiElements = source.getVoiceClips();
        for (int i = 0; i < uiElements.length; i++)
        {
            // Each clip gets a fresh VoiceListItem, so conversion flags from an earlier showing
            // are not carried over.
            VoiceListItem listItem = new VoiceListItem(this);
            listItem.setItem(uiElements[i]);
            voiceListModel.addElement(listItem);
        }
        
        updateEnabledState();
    }
    
    /**
     * With playback turned off, the owner's voice button is deselected and the dialog closes with
     * result 0 and no conversion. Otherwise the path is checked first. On a valid path, the input
     * controls are disabled, the path is saved to the settings and the export runs on a new worker
     * thread instead of the calling thread.
     */
    protected void startExport()
    {
        
        JCheckBox playVoiceCheckBox = getPlayVoiceCheckBox();
        
        if (!playVoiceCheckBox.isSelected())
        {
            getOwner().getControlPanel().getVoiceButton().setSelected(false);
            setResultCode(0);
            closeDialog();
            return;
        }
        
        Messages messages = Messages.getInstance();
        
        // Check if lame is installed
        boolean valid = checkLameInstalled();
        if (!valid)
        {
            int result = Dialogs.showConfirm(this, messages.translate("LAME path is invalid.\nRetry?"),
                                                  "Invalid LAME path", JOptionPane.YES_NO_OPTION);
            // Only an explicit No closes the dialog; any other answer leaves it open for another
            // try.
            if (result == JOptionPane.NO_OPTION)
            {
                setResultCode(0);
                closeDialog();
            }
            return;
        }
        
        JTextField lamePathField = getLamePathField();
        JButton browseButton = getBrowseButton();
        JList voiceList = getVoiceList();
        AbstractButton okButton = getOkButton();
        
        // Disabled before the worker starts so the path and list cannot change during the export;
        // Cancel stays enabled.
        lamePathField.setEnabled(false);
        browseButton.setEnabled(false);
        voiceList.setEnabled(false);
        okButton.setEnabled(false);
        
        String lamePathSelected = lamePathField.getText();
        // Saved before conversion, so the next loadDefaults offers this path even if the export
        // later fails.
        AppContext2.getInstance().getSettings().setLamePath(lamePathSelected);
        
        // The worker receives the controls disabled above along with the list and messages.
        Thread worker = new ExportWorker(this, voiceList, messages, lamePathField, browseButton, okButton);
        setWorker(worker);
        worker.start();
    }
    
    protected void onCancel()
    {
        closeDialog();
    }
    
    @Override
    public void onShown()
    {
        // Reloads on every showing, so the path and list reflect the current settings and source.
        super.onShown();
        loadDefaults();
    }
    
    @Override
    protected void onClosing()
    {
        // Stops any running export, then resets every clip whose item did not convert
        // successfully. After that the source updates its voices, the base closing runs and the
        // owner refreshes its view. The worker field is cleared before stopping, so a second close
        // finds no worker.
        XmlSerializable source = getExportSource();
        JList voiceList = getVoiceList();
        Thread worker = getWorker();
        
        if (worker != null)
        {
            setWorker(null);
            worker.stop();
        }
        
        ListContentModel voiceListModel = (ListContentModel)voiceList.getModel();
        
        int numItems = voiceListModel.getSize();
        
        for (int i = 0; i < numItems; i++)
        {
            VoiceListItem curItem = (VoiceListItem)voiceListModel.get(i);
            
            if (curItem.isConverted() && curItem.isSucceeded())
            {
                continue;
            }
            
            VoiceClip voiceItem = curItem.getItem();
            // Clips that were not converted successfully get format 0 and no MP3 data, so no
            // partial result survives the close.
            voiceItem.setFormat(0);
            voiceItem.setMp3Data(null);
        }
        
        source.updateVoices();
        
        super.onClosing();

        getOwner().refreshView();
    }
    
}
