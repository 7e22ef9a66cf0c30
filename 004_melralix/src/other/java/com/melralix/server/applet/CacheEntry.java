/*
 * Downloads one URL into a disk-cache file named by the entry's numeric id inside the DiskCache
 * directory, and keeps that cache's currentSize total in step with what is on disk. download sends
 * lastModified as If-Modified-Since when a copy exists, keeps the copy on any non-200 reply, and
 * otherwise swaps in the new body and asks the cache to save. Entries are Serializable, so id, url
 * and lastModified travel with them.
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

public class CacheEntry implements Serializable {

	private static final long serialVersionUID = 1111112126L;

	long id;

	String url;

	long lastModified;

	public CacheEntry(String url, long id) {

		this.id = id;
		// A value just after the epoch, so the first conditional request for an existing file asks
		// about any change since then.
		this.lastModified = 1;

		try {

			this.url = url;

		}
		catch (Exception ex) {

		}

	}

	public File getFile() {
		return new File(DiskCache.getInstance().getDirectory() + File.separator
				+ this.id);
	}

	public File download() {

		File file = null;
		boolean replacing = false;

		try {

			URL myUrl = new URL(this.url);

			HttpURLConnection httpConn = (HttpURLConnection)myUrl.openConnection();

			file = new File(DiskCache.getInstance().getDirectory() + File.separator + id);

			// Without a cached copy the request is unconditional.
			if (file.exists()) {
				httpConn.setIfModifiedSince(lastModified);
			}

			httpConn.setUseCaches(false);

			// Any other status, such as 304 Not Modified, returns the current path untouched, even
			// when no file exists there.
			if (httpConn.getResponseCode() != 200) {
				return file;
			}

			int l = httpConn.getContentLength();

			// Subtracted before the delete; a missing file has length 0, so the total is
			// unchanged.
			DiskCache.getInstance().currentSize -= file.length();

			file.delete();
			// From here the old copy is gone, so a failure must not hand back its path.
			replacing = true;

			if (DiskCache.getInstance().hasRoomFor(l)) {

				FileOutputStream f = new FileOutputStream(file);

				InputStream i = httpConn.getInputStream();

				int x = 0;
				byte[] b = new byte[1024];

				while ((x = i.read(b)) != -1) {
					f.write(b, 0, x);
				}

				f.flush();
				f.close();
				i.close();

				DiskCache.getInstance().currentSize += file.length();

				// getTimeInMillis counts from the epoch, so the chosen time zone does not change
				// the stored value.
				this.lastModified = Calendar.getInstance(
						TimeZone.getTimeZone(decode(""))).getTimeInMillis();

				DiskCache.getInstance().save();

				return file;

			}
			else {

				// The old copy was already deleted, so null means nothing is cached for this
				// entry.
				return null;

			}

		}
		catch (Exception ex) {

			// A failure before the delete falls through and returns the existing path; after it,
			// the partial file is removed.
			if (replacing) {
				file.delete();
				return null;
			}

		}

		return file;
	}

	/**
	 * Returns a decoded string.
	 *
	 * @param s The string to be decoded.
	 * @return The decoded string.
	 */
	private static String decode(String s) {
		char[] l_c = s.toCharArray();
		for (int l_i = 0, l_l = l_c.length; l_i < l_l; l_i++) {
			switch (l_i % 5) {
				case 0:
					l_c[l_i] ^= 0x12;
					break;
				case 1:
					l_c[l_i] ^= 0x22;
					break;
				case 2:
					l_c[l_i] ^= 0x2C;
					break;
				case 3:
					l_c[l_i] ^= 0x03;
					break;
				default:
					l_c[l_i] ^= 0x45;
					break;
			}
		}
		return new String(l_c);
	}
}
