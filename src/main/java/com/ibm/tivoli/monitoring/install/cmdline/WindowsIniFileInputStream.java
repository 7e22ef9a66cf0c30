/*
 * Turns a Windows INI file into an in-memory stream that java.util.Properties can load, reading
 * the whole file when the stream is constructed. createInput drops lines starting with ';', blank
 * lines and [section] headers, and doubles the backslashes in the lines it keeps. Keys from all
 * sections end up in one flat set, so when a key repeats, Properties.load keeps its last value.
 * main loads the file named by its first argument and prints the result.
 */
package com.ibm.tivoli.monitoring.install.cmdline;

import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class WindowsIniFileInputStream extends FilterInputStream {

    public static void main( String args[] ) {
        RAS.exit(RASLevel.DEBUG_MID, args);
        try {
            Properties props = new Properties();
            props.load( new WindowsIniFileInputStream( args[0] ) );
            System.out.println( props );
        } catch (FileNotFoundException e) {
            RAS.exception(e);;
            e.printStackTrace();
        } catch (IOException e) {
            RAS.exception(e);;
            e.printStackTrace();
        }
        RAS.exit(RASLevel.DEBUG_MID);
    }

    private static InputStream createInput( String fileName )
        throws
            IOException
    {
        RAS.entry(RASLevel.DEBUG_MID, fileName);
        BufferedReader reader =
            new BufferedReader( new FileReader( fileName ) );

        ByteArrayOutputStream temp = new ByteArrayOutputStream();
        String line;

        try {
        while ( (line = reader.readLine()) != null ) {
            // A ';' marks a comment only in the first column, so an indented ';' line is kept.
            if ( line.length() == 0 || line.charAt(0) == ';' ) {
                continue;
            }

            String trimmed = line.trim();
            if ( trimmed.length() == 0 ) {
                continue;
            }
            // Section headers are dropped; only key/value lines are kept
            if ( trimmed.charAt(0) == '[' ) {
                trimmed.substring(1, trimmed.indexOf(']'));
                continue;
            } else {
                // Backslashes are doubled so Properties.load keeps them literally
                temp.write(line.replaceAll("\\\\", "\\\\\\\\").getBytes());
                // Each kept line is written untrimmed and followed by a newline. For example,
                // dir=C:\temp becomes dir=C:\\temp, which Properties.load reads back as C:\temp.
                temp.write('\n');
            }
        }
        } finally {
            reader.close();
        }

        RAS.exit(RASLevel.DEBUG_MID);
        return new ByteArrayInputStream( temp.toByteArray() );
    }

    protected WindowsIniFileInputStream( String fileName )
        throws
            IOException
    {
        // The filter wraps a copy held in memory, and the file has already been closed by the
        // finally block before any read.
        super( createInput( fileName ) );
    }
}
