/*
 * Keeps one NLS resource bundle for the whole process, loaded from a properties file, and resolves
 * NLSText objects against it. getText returns the translated string for the text's message key
 * when the bundle is loaded and holds that key. Otherwise it returns the text's default, and a
 * null text gives null.
 */
package com.ibm.tivoli.monitoring.install.cmdline;

import com.ibm.tivoli.monitoring.deployment.config.metadata.NLSText;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class Utils {

    /**
     * Stays null until initNlsBundle succeeds, and until then getText returns only default texts.
     */
    private static ResourceBundle  s_nlsBundle;

    static void initNlsBundle( String bundleName ) throws IOException {
        RAS.entry(RASLevel.DEBUG_MID);
        // Read the NLS bundle from the given file.
        InputStream in = new FileInputStream( bundleName );
        s_nlsBundle = new PropertyResourceBundle( in );
        in.close();
        RAS.exit(RASLevel.DEBUG_MID);
    }

    static String getText( NLSText text ) {
        RAS.entry(RASLevel.DEBUG_MAX);
        if ( text == null ) {
            RAS.exit(RASLevel.DEBUG_MAX, "Empty text");
            return null;
        }

        String retval = null;
        try {
            if (s_nlsBundle != null) {
                retval = s_nlsBundle.getString( text.getMsgKey() );
                RAS.exit(RASLevel.DEBUG_MAX, retval);
                return s_nlsBundle.getString( text.getMsgKey() );
            }
        } catch (Exception ex) {
            // ResourceBundle.getString throws MissingResourceException for an unknown key, which
            // leads here and on to the default text.
            RAS.exception(ex);;
            RAS.traceText(RASLevel.DEBUG_MIN, "Using default text value since translated text is not available from resource message bundle. ");
        }

        retval = text.getDefaultText();
        RAS.exit(RASLevel.DEBUG_MAX, retval);
        return text.getDefaultText();
    }


}
