/*
 * Posts the update prompt's file name and the product version to the download address, through
 * HttpPoster with the prompt's proxy settings. It then copies the response body into the prompt's
 * download file and tells the DownloadWaiter how it ended. A non-OK result and an IOException each
 * report failure with a translated message; only a completed copy reports success.
 */
package icons;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Fetches the release of an update prompt from the update server into the prompt's download
 * file, and tells the waiter how it ended. The request goes through the licence server stand-in
 * (HttpPoster), which refuses it, so the update is not fetched and the waiter hears the refusal.
 */
class DownloadTask implements Runnable {
    final UpdatePrompt prompt;
    final DownloadWaiter waiter;

    DownloadTask(UpdatePrompt prompt, DownloadWaiter waiter) {
        this.prompt = prompt;
        this.waiter = waiter;
    }

    public void run() {
        File file = prompt.downloadFile;
        UpdateSettings settings = prompt.settings;
        try {
            HttpResult result = HttpPoster.post(settings.getDownloadAddress(),
                    new HttpParameter[] {
                        new HttpParameter("file", file.getName()),
                        new HttpParameter("version", ProductInfo.versionString)
                    },
                    HttpPoster.configOf(settings.getProxySettings()));
            // The file is never opened when the request is refused, so an existing download file
            // is left as it was.
            if (!result.isOk()) {
                waiter.finish(false, Messages.getInstance().translate("The update cannot be fetched: {0}", result.getMessage()));
                return;
            }
            // Opening the FileOutputStream empties the file; if the copy fails partway, the
            // partial file stays and the IOException branch reports failure.
            try (InputStream in = result.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            waiter.finish(true, null);
        } catch (IOException e) {
            ErrorLogger.logException(e);
            waiter.finish(false, Messages.getInstance().translate("The update cannot be fetched: {0}", e.getMessage()));
        }
    }
}
