/*
 * A serializable cache index that maps URL strings to CacheEntry objects with random unique ids,
 * kept as one process-wide instance. getInstance runs CacheLoadAction through
 * AccessController.doPrivileged, which reaches loadOrCreate. On first use that method reads a
 * serialized instance from a file in the browser's custom directory, or builds an empty cache when
 * the file is missing, unreadable or holds another type. save writes the whole object back to that
 * file, and clear deletes the entry files and resets the index.
 */
package com.melralix.server.applet;

import com.melralix.server.BrowserFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.AccessController;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

public class DiskCache implements Serializable {

	private static final long serialVersionUID = 1111112126L;

	public static final String EMPTY = "";
	
	final static String EMPTY_VALUE = "";

	static DiskCache instance = null;

	/**
	 * -1 means no limit; see hasRoomFor.
	 */
	long maxSize = -1;

	/**
	 * clear resets this to zero.
	 */
	long currentSize = 0;

	HashMap entries;

	/**
	 * Holds every id handed out since the last clear, so getOrCreateEntry can reject repeats.
	 */
	HashSet usedIds;

	Random random = new Random();

	File file;

	public static DiskCache getInstance() {
		return (DiskCache) AccessController
				.doPrivileged(new CacheLoadAction());
	}

	private static DiskCache loadOrCreate() {

		File f = new File(BrowserFactory.getCustomDirPath() + File.separator
				+ decode(""));

		// Once instance is set, later calls skip the file and only pass the instance through
		// withFile.
		if (instance == null)
			if (f.exists())
				try {

					FileInputStream fis = new FileInputStream(f);

					Object o = new ObjectInputStream(fis).readObject();

					if (o instanceof DiskCache)
						instance = (DiskCache) o;
					else
						instance = new DiskCache(f);

				}
				catch (Exception ex) {

					// Any read or deserialization failure falls back to an empty cache for the
					// same file.
					if (instance == null)
						instance = new DiskCache(f);
				}
			else
				instance = new DiskCache(f);

		// withFile swaps in a fresh cache when a deserialized object lacks its map, id set or
		// file. An instance that has all three keeps its own stored file, even if it differs from
		// f.
		if (instance != null)
			instance = instance.withFile(f);

		return instance;

	}

	private DiskCache withFile(File f) {

		if (this.entries == null || this.usedIds == null || this.file == null)
			return new DiskCache(f);
		else
			return this;

	}

	public DiskCache(File f) {

		this.file = f;

		this.entries = new HashMap();
		this.usedIds = new HashSet();

		// A new cache whose file does not exist yet creates the parent directory if needed and
		// writes itself at once, so the index file exists from the start.
		if (!this.file.exists()) {

			File d = new File(this.getDirectory());

			if (!d.exists())
				d.mkdirs();

			this.save();

		}

	}

	public CacheEntry getOrCreateEntry(String url) {

		CacheEntry ce = null;

		long l = 0;

		Object obj = entries.get(url);

		// A missing key and a value that is not a CacheEntry both get a new entry, which replaces
		// the old value.
		if (obj == null || !(obj instanceof CacheEntry)) {

			// Ids are drawn from Math.abs(nextLong()) and redrawn while already in usedIds, so
			// each new entry gets an id unused since the last clear.
			l = Math.abs(this.random.nextLong());
			while (this.usedIds.contains(new Long(l))) {
				l = Math.abs(this.random.nextLong());
			}

			Long id = new Long(l);

			this.usedIds.add(id);

			ce = new CacheEntry(url, l);
			// The new entry exists only in memory until save is called.
			entries.put(url, ce);
		}
		else
			ce = (CacheEntry) obj;

		return ce;
	}

	/**
	 * Serializes the whole cache over the file, entries and ids included; an IOException is caught
	 * and dropped.
	 */
	public void save() {

		try {

			FileOutputStream out = new FileOutputStream(this.file);

			ObjectOutputStream oos = new ObjectOutputStream(out);

			oos.writeObject(this);

			oos.flush();
			oos.close();

		}
		catch (IOException ex) {

		}

	}

	/**
	 * Returns the parent directory of the index file, which the constructor creates when missing.
	 */
	public String getDirectory() {

		return this.file.getParentFile().getAbsolutePath();

	}

	/**
	 * Deletes each entry's file on disk before emptying both collections, then saves the now-empty
	 * index.
	 */
	public synchronized void clear() {
		Object ar[] = this.entries.values().toArray();

		for (int i = 0; i < ar.length; i++) {
			if (ar[i] instanceof CacheEntry) {
				CacheEntry ce = (CacheEntry) ar[i];

				File file = ce.getFile();

				if (file.exists())
					file.delete();

			}
		}
		this.entries.clear();
		this.usedIds.clear();
		this.currentSize = 0;

		this.save();
	}

	public synchronized void setMaxSize(long size) {
		this.maxSize = size;
	}

	/**
	 * The comparison is strict: with maxSize 100 and currentSize 40, a size of 59 fits but 60 does
	 * not. A maxSize of -1 accepts any size.
	 */
	public boolean hasRoomFor(long size) {

		if (this.maxSize == -1) {
			return true;
		}

		return size + this.currentSize < this.maxSize;

	}

	/**
	 * Package entry point called by CacheLoadAction, so the load runs inside its privileged block.
	 */
	static DiskCache loadInstance() {
		return loadOrCreate();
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
					l_c[l_i] ^= 0x73;
					break;
				case 1:
					l_c[l_i] ^= 0x63;
					break;
				case 2:
					l_c[l_i] ^= 0x2F;
					break;
				case 3:
					l_c[l_i] ^= 0x78;
					break;
				default:
					l_c[l_i] ^= 0x62;
					break;
			}
		}
		return new String(l_c);
	}
}
