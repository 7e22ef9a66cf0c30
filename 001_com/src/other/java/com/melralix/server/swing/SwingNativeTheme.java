/*
 * Maps integer widget-type codes to Swing theme objects, answering support and minimum-size
 * queries and queuing per-call paint items for a window. The static block fills the shared map
 * once, with one entry for each of nine codes, when the class loads. Drawing never uses a map
 * entry directly: it copies it, initialises the copy with the call's geometry and state, and
 * queues that copy on the window. updateLookAndFeel walks the same map to write every registered
 * theme's CSS into one file under the profile directory.
 */
package com.melralix.server.swing;

import com.melralix.server.BrowserFactory;
import com.melralix.server.WidgetMinimumSize;
import com.melralix.server.swing.theme.SwingBaseTheme;
import com.melralix.server.swing.theme.SwingButtonTheme;
import com.melralix.server.swing.theme.SwingCheckBoxTheme;
import com.melralix.server.swing.theme.SwingDropdownButtonTheme;
import com.melralix.server.swing.theme.SwingDropdownTheme;
import com.melralix.server.swing.theme.SwingRadioButtonTheme;
import com.melralix.server.swing.theme.SwingScrollbarTheme;
import com.melralix.server.swing.theme.SwingTextFieldCaretTheme;
import com.melralix.server.swing.theme.SwingTextFieldTheme;
import com.melralix.server.swing.theme.SwingTooltipTheme;

import java.awt.Graphics;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class SwingNativeTheme {
  /**
   * Raw map from boxed theme code to a SwingBaseTheme entry. Only the codes put in the static
   * block have entries. Every lookup below treats a missing key as an unsupported widget. It is
   * public and mutable, so any change to it affects all later queries, draws and CSS writes.
   */
  public static HashMap themes = new HashMap();

  /**
   * This code has no map entry, so lookups with it report no support, return a default minimum
   * size and draw nothing.
   */
  public static final int NS_THEME_NONE = 0;

  public static final int NS_THEME_BUTTON = 1; // done
  public static final int NS_THEME_RADIO = 2; // done
  public static final int NS_THEME_CHECKBOX = 3; // done
  public static final int NS_THEME_RADIO_SMALL = 4;
  public static final int NS_THEME_CHECKBOX_SMALL = 5;
  public static final int NS_THEME_BUTTON_SMALL = 6;
  public static final int NS_THEME_BUTTON_BEVEL = 7;

  public static final int NS_THEME_TOOLBOX = 11;

  public static final int NS_THEME_TOOLBAR = 12;
  public static final int NS_THEME_TOOLBAR_BUTTON = 13;
  public static final int NS_THEME_TOOLBAR_DUAL_BUTTON = 14;
  public static final int NS_THEME_TOOLBAR_DUAL_BUTTON_DROPDOWN = 15;
  public static final int NS_THEME_TOOLBAR_SEPARATOR = 16;
  public static final int NS_THEME_TOOLBAR_GRIPPER = 17;
  public static final int NS_THEME_STATUSBAR = 21;
  public static final int NS_THEME_STATUSBAR_PANEL = 22;
  public static final int NS_THEME_STATUSBAR_RESIZER_PANEL = 23;
  public static final int NS_THEME_RESIZER = 24;
  public static final int NS_THEME_LISTBOX = 31;
  public static final int NS_THEME_LISTBOX_LISTITEM = 32;
  public static final int NS_THEME_TREEVIEW = 41;
  public static final int NS_THEME_TREEVIEW_TREEITEM = 42;
  public static final int NS_THEME_TREEVIEW_TWISTY = 43;
  public static final int NS_THEME_TREEVIEW_LINE = 44;
  public static final int NS_THEME_TREEVIEW_HEADER = 45;
  public static final int NS_THEME_TREEVIEW_HEADER_CELL = 46;
  public static final int NS_THEME_TREEVIEW_HEADER_SORTARROW = 47;
  public static final int NS_THEME_TREEVIEW_TWISTY_OPEN = 48;
  public static final int NS_THEME_PROGRESSBAR = 51;
  public static final int NS_THEME_PROGRESSBAR_CHUNK = 52;
  public static final int NS_THEME_PROGRESSBAR_VERTICAL = 53;
  public static final int NS_THEME_PROGRESSBAR_CHUNK_VERTICAL = 54;
  public static final int NS_THEME_TAB = 61;
  public static final int NS_THEME_TAB_PANEL = 62;
  public static final int NS_THEME_TAB_LEFT_EDGE = 63;
  public static final int NS_THEME_TAB_RIGHT_EDGE = 64;
  public static final int NS_THEME_TAB_PANELS = 65;
  public static final int NS_THEME_TOOLTIP = 71; // done
  public static final int NS_THEME_SPINNER = 72;
  public static final int NS_THEME_SPINNER_UP_BUTTON = 73;
  public static final int NS_THEME_SPINNER_DOWN_BUTTON = 74;
  public static final int NS_THEME_SCROLLBAR = 81;
  public static final int NS_THEME_SCROLLBAR_BUTTON_UP = 82;
  public static final int NS_THEME_SCROLLBAR_BUTTON_DOWN = 83;
  public static final int NS_THEME_SCROLLBAR_BUTTON_LEFT = 84;
  public static final int NS_THEME_SCROLLBAR_BUTTON_RIGHT = 85;
  public static final int NS_THEME_SCROLLBAR_TRACK_HORIZONTAL = 86;
  public static final int NS_THEME_SCROLLBAR_TRACK_VERTICAL = 87;
  public static final int NS_THEME_SCROLLBAR_THUMB_HORIZONTAL = 88;
  public static final int NS_THEME_SCROLLBAR_THUMB_VERTICAL = 89;
  public static final int NS_THEME_SCROLLBAR_GRIPPER_HORIZONTAL = 90;
  public static final int NS_THEME_SCROLLBAR_GRIPPER_VERTICAL = 91;
  public static final int NS_THEME_TEXTFIELD = 95; // done
  public static final int NS_THEME_TEXTFIELD_CARET = 96; // done
  public static final int NS_THEME_DROPDOWN = 101; // done
  public static final int NS_THEME_DROPDOWN_BUTTON = 102; // done
  public static final int NS_THEME_DROPDOWN_TEXT = 103;
  public static final int NS_THEME_DROPDOWN_TEXTFIELD = 104;
  public static final int NS_THEME_SLIDER = 111;
  public static final int NS_THEME_SLIDER_THUMB = 112;
  public static final int NS_THEME_SLIDER_THUMB_START = 113;
  public static final int NS_THEME_SLIDER_THUMB_END = 114;
  public static final int NS_THEME_SLIDER_TICK = 115;
  public static final int NS_THEME_CHECKBOX_CONTAINER = 150;
  public static final int NS_THEME_RADIO_CONTAINER = 151;
  public static final int NS_THEME_WINDOW = 200;
  public static final int NS_THEME_DIALOG = 201;
  public static final int NS_THEME_MENUBAR = 210;
  public static final int NS_THEME_MENUPOPUP = 211;
  public static final int NS_THEME_MENUITEM = 212;

  /**
   * State codes form a separate numbering from the theme codes above. A value here travels as the
   * state argument into the theme copy's Init.
   */
  public static final int WIDGET_NORMAL = 1;
  public static final int WIDGET_HOVER = 2;
  public static final int WIDGET_ACTIVE = 3;
  public static final int WIDGET_DISABLED = 4;
  public static final int WIDGET_FOCUSED = 5;

  static {
    // Keys are boxed with new Integer, and lookups box the same way; HashMap matches keys by
    // equals, so the separate boxes still find these entries.
    themes.put(new Integer(NS_THEME_BUTTON), new SwingButtonTheme());
    themes.put(new Integer(NS_THEME_TOOLTIP), new SwingTooltipTheme());
    themes.put(new Integer(NS_THEME_DROPDOWN), new SwingDropdownTheme());
    themes.put(new Integer(NS_THEME_TEXTFIELD), new SwingTextFieldTheme());
    themes.put(new Integer(NS_THEME_DROPDOWN_BUTTON), 
	       new SwingDropdownButtonTheme());
    themes.put(new Integer(NS_THEME_RADIO), new SwingRadioButtonTheme());
    themes.put(new Integer(NS_THEME_CHECKBOX), new SwingCheckBoxTheme());

    themes.put(new Integer(NS_THEME_TEXTFIELD_CARET), 
	       new SwingTextFieldCaretTheme());
    themes.put(new Integer(NS_THEME_SCROLLBAR), 
	       new SwingScrollbarTheme());
  }
  /**
   * Returns true only when a theme is registered for the code. For example, 2 (radio) gives true,
   * and 4 (small radio) gives false because no entry exists.
   */
  public static boolean ThemeSupportsWidget(int theme) {
    SwingBaseTheme toTheme = (SwingBaseTheme)themes.get(new Integer(theme));
    if(toTheme != null) {
      return true;
    }
    return false;
  }

  /**
   * For an unregistered code this returns a freshly built default WidgetMinimumSize instead of
   * null, so callers need no null check. Otherwise the registered theme supplies its own size.
   */
  public static WidgetMinimumSize GetWidgetMinimumSize(int theme) {
    SwingBaseTheme toTheme = (SwingBaseTheme)themes.get(new Integer(theme));
    if(toTheme == null) {
      return new WidgetMinimumSize();
    }
    return toTheme.getMinimumSize();
  }

  /**
   * An unregistered theme code makes this a silent no-op. Nothing is painted right away here; the
   * item is only queued on the window with the given Graphics.
   */
  public static void DrawWidgetBackground(int theme, SwingWindow win, 
					  Graphics g, 
					  int x, int y, int width, int height, 
					  int state, boolean reverse) {
    SwingBaseTheme toTheme = (SwingBaseTheme)themes.get(new Integer(theme));
    if(toTheme == null) {
      return;
    }

    // Init receives this call's geometry and state, so it runs on a copy and the shared map entry
    // stays as it was. Each queued item then keeps its own rectangle, state and reverse flag.
    toTheme = toTheme.copyInstance();
    toTheme.Init(win, x, y, width, height, state, reverse);
    win.queuePaintItem(g, toTheme);
  }

  /**
   * Rebuilds one CSS file from every registered theme. The path is home directory, then profile
   * directory, then two decoded name segments. An existing file is deleted first and FileWriter
   * creates it again. Rules come out in HashMap value order, which is not tied to the theme codes.
   * An IOException ends the write without reaching the caller.
   */
  public static void updateLookAndFeel() {
    try {
      File fileLocation = new File(BrowserFactory.getHomeDirectory() +
                                   File.separator +
                                   BrowserFactory.getProfileDirectoy() +
                                   File.separator +
                                   decodeXor("") + 
                                   File.separator +
                                   decodeXor(""));
      if(fileLocation.exists()) {
        fileLocation.delete();
      }
      FileWriter f = new FileWriter(fileLocation);
      Iterator it = themes.values().iterator();
      while(it.hasNext()) {
      	((SwingBaseTheme)it.next()).writeCSSData(f);
      }
      f.close();
    } catch (IOException ex) {
    
    }
  }
  
  /**
   * XORs each char with one of five keys, chosen by its index modulo 5, so the keys repeat every
   * five chars. For example, index 7 gives 7 % 5 = 2 and takes the third key. XOR undoes itself,
   * so running the result through again gives back the input.
   */
  private static String decodeXor(String s) {
    char[] b = s.toCharArray();
    int c = b.length;
    int i;
    for(i=0; i<c; ++i) {
      switch(i % 5) {
      case 0:
        b[i] = (char)(b[i] ^ 107);
        break;
      case 1:
        b[i] = (char)(b[i] ^ 56);
        break;
      case 2:
        b[i] = (char)(b[i] ^ 112);
        break;
      case 3:
        b[i] = (char)(b[i] ^ 112);
        break;
      // Index remainder 4 falls through to here, so this branch acts as the fifth key of the
      // cycle.
      default:
        b[i] = (char)(b[i] ^ 102);
      }
    }
    return new String(b);
  }
  
}
