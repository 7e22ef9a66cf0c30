package candle.fw.pres.dialogs;

import candle.fw.pres.ResString;

import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;

/**
 * Asks the user whether to accept a web site's certificate that the browser does not trust. The
 * answers are the browser's (BadCertificateEvent): 0 not trusted, 1 trusted for the session, 2
 * trusted permanently; the ones trusted permanently are trusted while the client runs.
 */
public class AcceptCertificateDialog
{
    /**
     * Certificates the user accepted permanently, shared by every dialog for the life of the JVM.
     * Access holds the class lock, as does the static synchronized isTrusted.
     */
    private static final Set trusted = new HashSet();

    public static synchronized boolean isTrusted( X509Certificate certificate )
    {
        return trusted.contains( certificate );
    }

    /** Shows the certificate of the site at domain and answers what the user chose. */
    public short getAction( X509Certificate certificate, URL domain )
    {
        String[] choices = { ResString.getString( "CERT_ACCEPT_PERMANENTLY" ), ResString.getString( "CERT_ACCEPT_SESSION" ),
                ResString.getString( "CERT_REJECT" ) };
        String text = ResString.getString( "CERT_NOT_TRUSTED" ) + "\n" + (domain == null ? "" : domain.getHost() + "\n")
                + certificate.getSubjectX500Principal().getName() + "\n" + certificate.getIssuerX500Principal().getName() + "\n"
                + certificate.getNotAfter();
        // Index 0 accepts permanently, 1 accepts for the session and 2 rejects. Reject is the
        // default button, and closing the window returns -1.
        int choice = JOptionPane.showOptionDialog( null, text, ResString.getString( "CERT_TITLE" ), JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null, choices, choices[2] );
        // Index 0 answers 2 and records the certificate. Index 1 answers 1. Reject and a closed
        // window (-1) answer 0.
        if ( choice == 0 )
        {
            synchronized ( AcceptCertificateDialog.class )
            {
                trusted.add( certificate );
            }
            return 2;
        }
        return choice == 1 ? (short) 1 : (short) 0;
    }
}
