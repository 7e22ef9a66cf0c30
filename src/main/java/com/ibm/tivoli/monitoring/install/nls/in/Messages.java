package com.ibm.tivoli.monitoring.install.nls.in;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
  private static final String BUNDLE_NAME[] = new String[] {
    "com.ibm.tivoli.monitoring.install.nls.kci_u_in_lab", "com.ibm.tivoli.monitoring.install.nls.kci_u_in_msg"
  };

  /**
   * Both bundles are loaded in the static initializer for the default locale; a missing bundle
   * makes class loading fail.
   */
  private static final ResourceBundle RESOURCE_BUNDLE[] = new ResourceBundle[] {
    ResourceBundle.getBundle(BUNDLE_NAME[0]), ResourceBundle.getBundle(BUNDLE_NAME[1])
  };

  private Messages() {
    // should never be instantiated
  }

  /**
   * Look up the key in the resource bundle and, if not found, in the generic messages
   */
  public static String getString(String key) {
    // The label bundle is searched before the message bundle, so if a key is in both, the label
    // bundle's value is used.
    for (int v = 0; v < RESOURCE_BUNDLE.length; v++)
      try {
        return RESOURCE_BUNDLE[v].getString(key);
      }
      catch (MissingResourceException e) {
        continue;
      }

    // An unknown key comes back as "!key!" instead of throwing, so missing text stays visible in
    // the UI.
    return '!' + key + '!';
  }

  /**
   * Look up the key in the English resource bundle and, if not found, in the english generic messages
   */
  public static String getEnglishString(String key) {
    for (int v = 0; v < BUNDLE_NAME.length; v++)
      try {
        // The bundle is looked up again for en_US on every call and is not cached, unlike
        // getString.
        return ResourceBundle.getBundle(BUNDLE_NAME[v], new Locale("en", "US")).getString(key);
      }
      catch (MissingResourceException e) {
        continue;
      }

    return '!' + key + '!';
  }

}
