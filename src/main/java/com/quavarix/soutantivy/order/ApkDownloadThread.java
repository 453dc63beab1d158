/*
 * Downloads an APK from the given URL on a background thread and saves it in the external storage
 * root as AccountFragment.appName plus ".apk". Progress goes to the owner's progressDialog. The
 * dialog's maximum is set from the response Content-Length, and each chunk read moves the progress
 * forward. When the stream ends, the dialog is cancelled and the written file is passed to the
 * owner's installApk. On a protocol or I/O error, the stack trace is printed and the dialog is
 * cancelled without installing.
 */
package com.quavarix.soutantivy.order;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloadThread extends Thread {

    /**
     * Fragment that supplies the progress dialog and the install step.
     */
    final AccountFragment owner;
    final String url;

    ApkDownloadThread(AccountFragment owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        File file = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);

        try {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            HttpEntity httpEntity = httpResponse.getEntity();
            // HttpEntity reports a negative value here when the body length is not known.
            long totalSize = httpEntity.getContentLength();
            int downloadSize = 0;
            int size;
            // 1 KB read buffer: a 5000-byte body takes at least five reads, four of 1024 bytes and
            // one of 904.
            byte[] bytes = new byte[1024];
            owner.progressDialog.setMax((int) totalSize);
            inputStream = httpEntity.getContent();
            if (inputStream != null) {
                file = new File(Environment.getExternalStorageDirectory(), AccountFragment.appName + ".apk");
                fileOutputStream = new FileOutputStream(file);
                while ((size = inputStream.read(bytes)) != -1) {
                    fileOutputStream.write(bytes, 0, size);
                    downloadSize += size;
                    // Progress is set only for a positive length, so an unknown length leaves the
                    // bar where it is.
                    if (totalSize > 0) {
                        owner.progressDialog.setProgress(downloadSize);
                    }
                }
            }
            fileOutputStream.flush();
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            owner.progressDialog.cancel();
            // Reached only after the whole stream is copied and the output is closed, so
            // installApk gets a complete file.
            owner.installApk(file);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            owner.progressDialog.cancel();
        } catch (IOException e) {
            e.printStackTrace();
            owner.progressDialog.cancel();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
