/*
 * Carries POST-style request data, namely a request id, content type, body bytes, encoding and
 * base URL. execute passes all of it, along with the canvas's native pointer, to the
 * BrowserContext's onPageEvent, without checking the pointer or the values.
 */
package com.melralix.server;

class PostDataTask extends CanvasTask {

	protected int requestId;

	protected String contentType;

	protected byte[] content;

	protected String encoding;

	protected String baseUrl;

	private final BrowserContext loader;

	public PostDataTask(BrowserContext loader, MozillaBrowserCanvas canvas,
			int requestId, String contentType, byte[] content,
			String encoding, String baseUrl) {
		super(canvas);
		this.loader = loader;
		this.requestId = requestId;
		this.contentType = contentType;
		this.content = content;
		this.encoding = encoding;
		this.baseUrl = baseUrl;
	}

	public boolean execute() {
		loader.onPageEvent(canvas
				.getNativePointer(), requestId, contentType, content,
				encoding, baseUrl);
		return false;
	}
}
