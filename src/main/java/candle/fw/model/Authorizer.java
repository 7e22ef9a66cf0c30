package candle.fw.model;

import candle.fw.util.FailedOperationException;

import java.net.ConnectException;

/** Decides whether a subject (a User) may use something. */
public interface Authorizer
{
    /** Answers the subject when it is authorized; throws SecurityException when it is not. */
    Object authorize( Object subject )
            throws SecurityException, FailedOperationException, ConnectException, PBasedException;
}
