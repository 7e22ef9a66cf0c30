/*
 * Keeps one process-wide registry that maps lower-cased family names to FontFamily objects.
 * loadFonts reads each file in a directory as a TrueType font and registers it. getFont looks up a
 * family regardless of case and derives a font of the given style and size, returning null until a
 * matching family has been loaded.
 */
package com.melralix.server.swing.font;

import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

/**
 * Utility class for looking up fonts loaded from a directory
 * by family name and style.
 */
public class FontRegistry
{

  static FontRegistry instance = new FontRegistry();

  public static void loadFonts(File dir)
  {
    instance.loadDirectory(dir);
  }

  public static Font getFont(String family, int style, float size)
  {
    return instance.lookupFont(family, style, size);
  }

  /**
   * Keys are lower-cased family names, and values are the FontFamily objects that hold each
   * family's style slots.
   */
  HashMap familyMap = new HashMap();

  FontRegistry()
  {
  }

  void clear()
  {
  }


  void loadDirectory(File dir)
  {
    // A null or non-directory argument leaves the registry unchanged.
    if (dir != null && dir.isDirectory())
      {
    File[] files = dir.listFiles();
    for (int i = 0; i < files.length; i++)
      {
            // try-with-resources closes each stream even when createFont throws.
            try (FileInputStream in = new FileInputStream(files[i]))
              {
                Font font = Font.createFont(Font.TRUETYPE_FONT, in);
                if (font != null)
                {
                    String familyName = font.getFamily().toLowerCase();
                    FontFamily family = (FontFamily) familyMap.get(familyName);
                    if (family == null)
                      {
                        family = new FontFamily(familyName);
                        familyMap.put(familyName, family);
                      }
                    family.register(font);
                  }
              }
            catch (Exception ex)
              {
                // files that are not readable fonts are skipped
              }
        // When GlyphPlacement.breakFlag is set, loading stops after the first file.
        if (GlyphPlacement.breakFlag)
          break;
      }
      }
  }

  private Font lookupFont(String family, int style, float size)
  {
    Font result = null;
    // Lower-cased here to match the map keys; a null family throws NullPointerException.
    FontFamily fontFamily = (FontFamily) familyMap.get(family.toLowerCase());
    if (fontFamily != null)
      {
        result = fontFamily.deriveFont(style, size);
      }
    return result;
  }

}
