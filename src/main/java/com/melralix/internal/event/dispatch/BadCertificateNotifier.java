/*
 * Dispatches a bad-certificate event to one listener, once for each reason the event reports. An
 * untrusted issuer goes to confirmUnknownIssuer, a domain mismatch to confirmMismatchDomain, and a
 * time outside validity to confirmCertExpired.
 */
package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;
import com.melralix.swing.event.BadCertificateEvent;
import com.melralix.swing.event.BadCertificateListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Calls the listener method that matches the reasons the certificate was refused.
 */
public class BadCertificateNotifier implements EventListenerManager.Functor {

    public BadCertificateNotifier(BadCertificateListenerList listeners) {
    }

    public void propogate(EventListener listener, EventObject event) {
        BadCertificateListener target = (BadCertificateListener) listener;
        BadCertificateEvent certificateEvent = (BadCertificateEvent) event;
        // The three checks are independent, not else-if. An event that is both untrusted and
        // expired therefore calls two methods, in this order.
        if (certificateEvent.isUntrusted()) {
            target.confirmUnknownIssuer(certificateEvent);
        }
        if (certificateEvent.isDomainMismatch()) {
            target.confirmMismatchDomain(certificateEvent);
        }
        if (certificateEvent.isNotValidAtThisTime()) {
            target.confirmCertExpired(certificateEvent);
        }
    }
}
