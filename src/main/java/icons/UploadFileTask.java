/*
 * Runs one file upload through TaskManagerService.upload with an UploadMonitor started beforehand
 * for the same service, task id and progress object; RequestManager.uploadFile builds the task
 * once the file to send is settled.
 */
package icons;

import com.vp.task.model.TWKTaskManagerUploadFileResult;

import java.awt.Component;
import java.io.File;

class UploadFileTask
    implements ServiceCall
{

    final TaskManagerService service;
    final String taskId;
    final UploadProgress progress;
    final Component parent;
    final File file;
    final String fileName;
    final RequestManager manager;

    UploadFileTask(RequestManager manager, TaskManagerService taskManagerService, String taskId, UploadProgress uploadProgress, Component component,
            File file, String fileName)
    {
        this.manager = manager;
        service = taskManagerService;
        this.taskId = taskId;
        progress = uploadProgress;
        parent = component;
        this.file = file;
        this.fileName = fileName;
    }

    public TWKTaskManagerUploadFileResult call()
        throws Throwable
    {
        UploadMonitor monitor = new UploadMonitor(service, taskId, progress);
        monitor.start();
        TWKTaskManagerUploadFileResult result = null;
        try
        {
            result = service.upload(parent, taskId, file, fileName, progress);
        }
        finally
        {
            // Stopping in finally ends the monitor even when upload throws; the exception then
            // propagates and nothing is returned, while a normal run passes upload's result on.
            monitor.stopMonitoring();
        }
        return result;
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
