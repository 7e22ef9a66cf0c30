/*
 * Turns a native plugin-tag callback with seven separate arguments into one PluginTagInfo for
 * subclasses. The RESULT_ constants give the codes a handler can return.
 */
package com.melralix.server;

abstract class PluginTagCallback {

	public final static int RESULT_ACCEPT = 0;
	public final static int RESULT_REJECT = 1;
	public final static int RESULT_DEFER = 2;

	/**
	 * Final, so subclasses can change only the handling, not how the arguments are packed.
	 */
	public final int onPluginTag(String tagName, String mimeType, String url,
			String absoluteURL, String classId, boolean hasAlt, boolean hasObjectParent) {
		return handlePluginTag(new PluginTagInfo(tagName, mimeType, url,
				absoluteURL, classId, hasAlt, hasObjectParent));
	}

	protected abstract int handlePluginTag(PluginTagInfo info);
}
