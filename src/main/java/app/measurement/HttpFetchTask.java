/*
 * Fetches a URL on whatever thread calls run, reading the status, headers and whole body. It then
 * passes the outcome to deliverResult, which wraps it with this task in a ResultDeliveryTask and
 * schedules that on the app's TaskScheduler. Each of the three exit paths of run (success,
 * IOException, other Throwable) calls deliverResult once.
 */
package app.measurement;

import callbacks.ResultCallback;
import s2.g_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpFetchTask implements Runnable {
    public final ActiveTask owner;
    public final URL url;
    public final ResultCallback callback;

    public HttpFetchTask(
      ActiveTask owner,
      String tag,
      URL url,
      ResultCallback callback)
      {
          this.owner = owner;
          g_2.e(tag);
          this.url = url;
          this.callback = callback;
      }

    public final void deliverResult(
      int statusCode,
      IOException exception,
      byte[] bytes,
      Map headers)
      {
          // Only schedules the delivery; the body is null on every failure path.
          TaskScheduler taskScheduler =
            this.owner.app.scheduler;
          AppContext.checkInitialized(taskScheduler);
          taskScheduler.schedule(new ResultDeliveryTask(this, statusCode, exception, bytes, headers));
      }

    @Override
    public final void run() {
        AppContext app = this.owner.app;
        TaskScheduler taskScheduler = app.scheduler;
        AppContext.checkInitialized(taskScheduler);
        taskScheduler.checkOnBackgroundThread();
        HttpURLConnection connection = null;
        int statusCode = 0;
        Map<String, List<String>> headers = null;
        byte[] bytes;
        try {
            URLConnection urlConnection = this.url.openConnection();
            if (!(urlConnection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            connection = (HttpURLConnection) urlConnection;
            connection.setDefaultUseCaches(false);
            app.getClass();
            // Connecting may wait up to 60 s and reading up to 61 s; redirects are not followed,
            // so a 3xx status and its headers are delivered as they are.
            connection.setConnectTimeout(60000);
            app.getClass();
            connection.setReadTimeout(61000);
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            statusCode = connection.getResponseCode();
            headers = connection.getHeaderFields();
            InputStream stream = null;
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // For an error status such as 404, getInputStream throws; statusCode and headers
                // were already read, so the IOException branch still delivers 404 with the
                // headers.
                stream = connection.getInputStream();
                byte[] chunk = new byte[1024];
                while (true) {
                    // Reads in 1024-byte chunks until read returns -1 at end of stream; a
                    // 2500-byte body could arrive as 1024, 1024 and 452.
                    int read = stream.read(chunk);
                    if (read <= 0) {
                        break;
                    }
                    buffer.write(chunk, 0, read);
                }
                bytes = buffer.toByteArray();
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (IOException exception) {
            if (connection != null) {
                connection.disconnect();
            }
            deliverResult(statusCode, exception, null, headers);
            return;
        } catch (Throwable throwable) {
            if (connection != null) {
                connection.disconnect();
            }
            deliverResult(statusCode, null, null, headers);
            throw throwable;
        }
        connection.disconnect();
        deliverResult(statusCode, null, bytes, headers);
    }
}
