package com.melralix.swing.event;

import com.melralix.swing.MutableRequestHeaders;

import java.security.cert.X509Certificate;
import java.util.EventObject;

/**
 * The NetworkEvent object carries information about resources requested by loaded documents.
 */
public class NetworkEvent extends EventObject{
	

	/**
	 * URLs for this event
	 */
	protected String strURL;
    protected String strFrame;
    protected String faviconUrl;

    /**
     * Transaction id of the request
     */
    protected int transactionId = 0;

    /**
     * SSL Certificate for this URL, if any.
     */
    protected java.security.cert.X509Certificate cert = null;


    public final static int FAILED_DNS = 1;
    public final static int FAILED_CONNECT = 2;
    public final static int FAILED_TIMEOUT = 4;
    public final static int FAILED_USER_CANCEL = 8;
    public final static int STATUS_LOAD_ERROR = 0;
    public final static int STATUS_REDIRECTING = 1;
    public final static int STATUS_TRANSFERRING = 2;
    public final static int STATUS_NEGOTIATING = 3;
    protected int failure = 0;
    protected int status = 0;
    protected int current = 0;
    protected int maximum = 0;

    /**
	 * current response status text
	 */
	  String statusText;

    /**
     * headers, accessible via setHeaders/getHeaders
     */
	  String headers;

    /**
     * request headers
     */
    String requestHeaders;
	  
    /**
     * response headers
     */
    String responseHeaders;
	  
	  
	/**
	 * Constructs a network event object.
	 *
	 * @param source The object on which the NetworkEvent initially
	 occurred.
	 * @throws IllegalArgumentException if source is null.
	 */
	public NetworkEvent(Object source) {
		super(source);
	}

    protected MutableRequestHeaders mutableHeaders = null;

    /**
     * Returns the mutable request headers of this event, or null if none were set.
     *
     * @return Request headers as MutableRequestHeaders
     */
    public MutableRequestHeaders getMutableRequestHeaders() {
        return mutableHeaders;
    }


    public NetworkEvent(Object source, MutableRequestHeaders headers) {
		super(source);
        this.mutableHeaders = headers;
	}

    public int getCurrentProgress() {
        return current;
    }

    public int getMaximumProgress() {
        return maximum;
    }

    public void setProgress(int cur, int max) {
        this.current = cur;
        this.maximum = max;
    }

    public void setFailure(int failure) {
        this.failure = failure;
    }

    public int getFailure() {
        return failure;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }



    /**
	 * Returns the headers, if any
	 * @return headers the headers used for this request, if any,
	 * in standard HTTP headers format.
	 */
	  public String getHeaders() {
			return headers;
	  }  	  	  


    	
	  /**
	 * Returns the response status text, if any
	 * @return the response status text
	 */
	  public String getStatusText() {
			return statusText;
	  }
	  
	  
	  
	
	/**
	 * Sets the current headers used for this request,
	 * in standard HTTP headers format, as named pairs, e.g:
	 * "Cookie: uniqueid=KB6ZDe8Ab4hIDI8q5WpDwwX0IstAgPRV\r\nPassword: mypasswd\r\n"
	 * @param headers the headers used for this request, if any,
	 * in standard HTTP headers format.
	 */
	   public void setHeaders(String headers) {
	   	   this.headers = headers;
	   }	
	

	/**
	 * Sets the current response status text
	 * @param statusText current response status text.
	 */
		public void setStatusText(String statusText) {
			this.statusText = statusText;
		}	  
	  
	
	
	/**
	 * 
	 * Returns the frame for this event.
	 * @return the frame
	 */
	public String getFrame() {
		return strFrame;
	}
	

	
	/**
	 * 
	 * Returns the URL for this event
	 */
	public String getURL() {
		return strURL;
	}
	
	
	
	/**
	 * 
	 * Sets the frame for this event.
	 * @param strFrame the frame
	 */
	public void setFrame(String strFrame) {
		this.strFrame = strFrame;
	}

    /**
     * Retrieves the expected favicon URL.
     *
     * @return the expected favicon URL
     */
    public String getExpectedFaviconURL() {
        return faviconUrl;
    }

    public void setFaviconURL(String faviconUrl) {
        this.faviconUrl = faviconUrl;
    }

    /**
	 * 
	 * Sets the URL for this event
	 * @param strURL the URL for this event
	 */
	public void setURL(String strURL) {
		this.strURL = strURL;
	}
	
	 
	/**
	 * Returns an id for the current transaction, can be used 
	 * to track request & response as unique entities.
	 * @return the current transaction id
	 */
	public int getTransactionId() {
		return transactionId;
	}

	/**
	 * Sets the current transaction id.
	 * @param transactionId the transaction id
	 */
	public void setTransactionId(int transactionId) {
		this.transactionId = transactionId;
	}




	
	/**
	 * Returns the request HTTP headers, if any, as sent to the server.
	 * 
	 * <p>To get the server response headers, use getResponseHeaders() instead. 
	 * @return headers the headers used for this request, if any,
	 * in standard HTTP headers format.
     * @see #getResponseHeaders
	 */
	public String getRequestHeaders() {
		return requestHeaders;
	}
	
	
	/**
	 * Returns the response HTTP headers, if any, as sent by the server. 
	 * 
	 * <p>To get the client request headers that were sent, use getRequestHeaders() instead. 
	 * 
	 * @return the headers of this response, if any,
	 * in standard HTTP headers format.
     * @see #getRequestHeaders
	 */
	public String getResponseHeaders() {
		return responseHeaders;
	}
	
	
	/**
	 * Sets the request HTTP headers, if any, as sent to the server.
	 * 
	 * <p>To set the server response headers, use setResponseHeaders() instead.
	 *  
	 * @param headers the headers used for this request, if any,
	 * in standard HTTP headers format.
	 */
	public void setRequestHeaders(String headers) {
		this.requestHeaders = headers;
	}
	
	
	/**
	 * Sets the response HTTP headers, if any, as sent by the server. 
	 * 
	 * <p>To set the client request headers, use setRequestHeaders() instead. 
	 * 
	 * @param headers the headers from this response, if any,
	 * in standard HTTP headers format.
	 */
	public void setResponseHeaders(String headers) {
		this.responseHeaders = headers;
	}

    /**
     * Returns the SSL HTTP certificate, if any, in standard X.509 format.
     * @return the certificate or null
     */
    public java.security.cert.X509Certificate getCertificate() {
        return cert;
    }

    /**
     * Sets the SSL HTTP certificate, if any, in standard X.509 format.
     *
     * @param cert X509 certificate
     */
    public void setCertificate(java.security.cert.X509Certificate cert) {
        this.cert = cert;
    }
}
