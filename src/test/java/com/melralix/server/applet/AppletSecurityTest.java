package com.melralix.server.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilePermission;
import java.io.ObjectInputStream;
import java.net.Authenticator;
import java.net.Authenticator.RequestorType;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.security.PermissionCollection;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.swing.BrowserFactory;

class AppletSecurityTest {

    private static PasswordAuthentication ask(Authenticator authenticator, String host, int port, RequestorType type)
            throws Exception {
        return Authenticator.requestPasswordAuthentication(authenticator, host, null, port, "http", "realm", "basic",
                new URL("http://" + host + ":" + port + "/"), type);
    }

    /** The applets' proxy password goes to the proxy that asks for it, never to a web server. */
    @Test
    void proxyCredentialsGoOnlyToTheProxy() throws Exception {
        BrowserFactory.setAppletProxyAuthentication("user", "secret");
        Authenticator installed = Authenticator.getDefault();
        Authenticator.setDefault(null);
        assertNull(ask(installed, "www.example.com", 80, RequestorType.SERVER));
        assertEquals("user", ask(installed, "proxy.example.com", 3128, RequestorType.PROXY).getUserName());

        Authenticator forOneProxy = new CustomAuthenticateProxy("user", "secret", "proxy.example.com", 3128);
        assertNull(ask(forOneProxy, "other.example.com", 3128, RequestorType.PROXY));
        assertEquals("secret", new String(ask(forOneProxy, "proxy.example.com", 3128, RequestorType.PROXY).getPassword()));
    }

    /** A grant of a whole folder covers a file in it, whatever grant is held first and in debug mode too. */
    @Test
    void aBroaderGrantCoversANarrowerPermission() {
        MozillaBrowserCanvas.debugMode = 1;
        try {
            for (PermissionCollection permissions : new PermissionCollection[] { new ListPermissionCollection(),
                    new AppletPermissionCollection() }) {
                permissions.add(new FilePermission("/tmp/web/-", "read"));
                permissions.add(new FilePermission("/tmp/applet/-", "read"));
                assertTrue(permissions.implies(new FilePermission("/tmp/applet/cache/a.jar", "read")));
            }
        } finally {
            MozillaBrowserCanvas.debugMode = 0;
        }
    }

    /** A tag's attribute is found whatever its case, and the first of two spellings is kept. */
    @Test
    void tagAttributesAreFoundWhateverTheirCase() {
        PluginTagInfo tag = new PluginTagInfo(PluginTagInfo.APPLET_TAG, "<applet CODE=\"A.class\" code=\"B.class\">", "");
        AppletHelper.applyParameters(tag, 0, new String[0], new String[0]);
        assertEquals("A.class", tag.getAttribute("code"));
    }

    /** A cache made where no file is yet writes itself there, to be read back on the next load. */
    @Test
    void aNewCacheIsSavedToItsFile(@TempDir File dir) throws Exception {
        File file = new File(dir, "cache/index");
        new ResourceCache(file);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            assertTrue(in.readObject() instanceof ResourceCache);
        }
    }
}
