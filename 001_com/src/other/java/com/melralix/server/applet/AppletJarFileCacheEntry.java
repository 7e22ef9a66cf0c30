/*
 * Keeps one cache record per remote jar: its URL, a numeric id that names the cached file in the
 * cache directory, and when the file was last fetched. getFile sends a conditional request and
 * keeps the local file unless the server answers 200. On a 200 it replaces the file and updates
 * the shared cache size counter c and the index.
 */
package com.melralix.server.applet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.TimeZone;

public class AppletJarFileCacheEntry implements Serializable {
    private static final long serialVersionUID = 1111112126L;
    String url;
    long fileId, lastModified;

    public AppletJarFileCacheEntry(String url, long fileId) {
        this.fileId = fileId;
        // Starts at 1 ms after the epoch, so the first If-Modified-Since check for a file already
        // on disk treats almost any server copy as newer.
        lastModified = 1L;
        try {
            this.url = url;
        } catch (Exception ex) {
        }
    }

    /**
     * Builds the cache path only. It makes no network call and does not check that the file
     * exists.
     */
    public File getFileEntry() {
        return new File(AppletJarFileCache.getInstance().getCacheDir()
                + File.separator + fileId);
    }

    public File getFile() {
        // When P is set, no headers are sent and no response code is read. len becomes 1 if the
        // file exists and 0 if not, and the code goes straight on to replace the file.
        boolean P = AppletWrapper.P;
        File cachedFile = null;
        boolean replacing = false;
        try {
            URL u = new URL(url);
            HttpURLConnection http = (HttpURLConnection) u.openConnection();
            cachedFile = new File(AppletJarFileCache.getInstance().getCacheDir()
                    + File.separator + fileId);
            boolean fileInCache = cachedFile.exists();
            int j = fileInCache ? 1 : 0;
            if (!P) {
                if (fileInCache)
                    http.setIfModifiedSince(lastModified);
                http.setUseCaches(false);
                j = http.getResponseCode();
            }
            int len = j;
            if (!P) {
                // Any response other than 200, such as 304 Not Modified, returns the local file
                // untouched, even if it does not exist.
                if (j != HttpURLConnection.HTTP_OK)
                    return cachedFile;
                len = http.getContentLength();
            }
            // The old size is subtracted before deleting, so c tracks the bytes on disk. length()
            // of a missing file is 0.
            AppletJarFileCache.getInstance().c -= cachedFile.length();
            cachedFile.delete();
            // From here on, any exception deletes the partial file and returns null.
            replacing = true;
            // canCache is given the declared content length, which is -1 when the server sends
            // none. If it refuses, the old file is already gone and null is returned.
            if (AppletJarFileCache.getInstance().canCache(len)) {
                FileOutputStream out = new FileOutputStream(cachedFile);
                InputStream in = http.getInputStream();
                byte[] buffer = new byte[1024];
                int bytes_read;
                long rs = 0;
                while (true) {
                    if ((bytes_read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, bytes_read);
                        rs += bytes_read;
                        continue;
                    }
                    out.flush();
                    out.close();
                    in.close();
                    AppletJarFileCache.getInstance().c += cachedFile.length();
                    // Records the current time, not the server's date. getTimeInMillis gives the
                    // same epoch value whatever zone is passed.
                    lastModified = Calendar.getInstance(TimeZone.getTimeZone(AppletJarFileCacheEntry.getStr(""))).getTimeInMillis();
                    AppletJarFileCache.getInstance().writeIndex();
                    break;
                }
            } else {
                return null;
            }
        } catch (Exception ex) {
            if (replacing) {
                cachedFile.delete();
                return null;
            }
        }
        return cachedFile;
    }

    // XOR-decodes an encoded string literal
    private static String getStr(String s) {
        // XORs characters in a five-key cycle by position: 0x08, 0x0a, 0x1d, 0x35, 0x4a.
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int v = i;
            char c = chars[v];
            switch (i % 5) {
                case 0:
                    c ^= Integer.parseInt("8", 16);
                    break;
                case 1:
                    c ^= Integer.parseInt("a", 16);
                    break;
                case 2:
                    c ^= Integer.parseInt("1d", 16);
                    break;
                case 3:
                    c ^= Integer.parseInt("35", 16);
                    break;
                default:
                    c ^= Integer.parseInt("4a", 16);
                    break;
            }
            chars[v] = c;
        }
        return (new String(chars));
    }
}
