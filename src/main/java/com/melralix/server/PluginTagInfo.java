package com.melralix.server;

/**
 * A plugin tag of the page as {@link PluginTagCallback} hands it to its handler.
 */
class PluginTagInfo {

	/**
	 * All fields are final and set once by the constructor, so an instance never changes after it
	 * is handed to the handler.
	 */
	final String tagName;
	final String mimeType;
	final String url;
	final String absoluteURL;
	final String classId;
	final boolean hasAlt;
	final boolean hasObjectParent;

	PluginTagInfo(String tagName, String mimeType, String url, String absoluteURL, String classId, boolean hasAlt,
			boolean hasObjectParent) {
		this.tagName = tagName;
		this.mimeType = mimeType;
		this.url = url;
		this.absoluteURL = absoluteURL;
		this.classId = classId;
		this.hasAlt = hasAlt;
		this.hasObjectParent = hasObjectParent;
	}
}
