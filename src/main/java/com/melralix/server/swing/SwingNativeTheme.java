package com.melralix.server.swing;

import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.WidgetMinimumSize;
import com.melralix.server.swing.theme.SwingBaseTheme;
import com.melralix.server.swing.theme.SwingButtonTheme;
import com.melralix.server.swing.theme.SwingCheckBoxTheme;
import com.melralix.server.swing.theme.SwingDropdownButtonTheme;
import com.melralix.server.swing.theme.SwingDropdownTheme;
import com.melralix.server.swing.theme.SwingRadioButtonTheme;
import com.melralix.server.swing.theme.SwingTextFieldCaretTheme;
import com.melralix.server.swing.theme.SwingTextFieldTheme;
import com.melralix.server.swing.theme.SwingTooltipTheme;

import java.awt.Graphics;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Maps widget types to their Swing themes.
 */

public class SwingNativeTheme {
	/** The themes. */
	public static HashMap themes = new HashMap();

	static
	{
		//all themes 
		themes.put(new Integer(SwingNativeTheme.NS_THEME_BUTTON), new SwingButtonTheme());		
		themes.put(new Integer(SwingNativeTheme.NS_THEME_TOOLTIP), new SwingTooltipTheme());
		themes.put(new Integer(SwingNativeTheme.NS_THEME_DROPDOWN), new SwingDropdownTheme());
		themes.put(new Integer(SwingNativeTheme.NS_THEME_TEXTFIELD), new SwingTextFieldTheme());
		themes.put(new Integer(SwingNativeTheme.NS_THEME_DROPDOWN_BUTTON), new SwingDropdownButtonTheme());
		themes.put(new Integer(SwingNativeTheme.NS_THEME_RADIO), new SwingRadioButtonTheme());
		themes.put(new Integer(SwingNativeTheme.NS_THEME_CHECKBOX), new SwingCheckBoxTheme());
		themes.put(new Integer(SwingNativeTheme.NS_THEME_TEXTFIELD_CARET), new SwingTextFieldCaretTheme());
	}
	
	/**
	 * Theme supports widget.
	 * 
	 * @param widgetType the widget type
	 * 
	 * @return true, if successful
	 */
	public static boolean ThemeSupportsWidget(int widgetType) 
	{	
		SwingBaseTheme theme = (SwingBaseTheme) themes.get(new Integer(widgetType));	
		if(theme != null) {	
			return true;
		}
		else {
			return false;
		}
	}	
	
	/**
	 * Gets the widget minimum size.
	 * 
	 * @param widgetType the widget type
	 * 
	 * @return the widget minimum size
	 */
	public static WidgetMinimumSize GetWidgetMinimumSize(int widgetType)
	{
		SwingBaseTheme theme = (SwingBaseTheme) themes.get(new Integer(widgetType));
		if(theme == null) {
			return new WidgetMinimumSize();
		}
		
		// return the minimum size
		return theme.getMinimumSize();
	}
	
	/** The Constant WIDGET_NORMAL. */
	public static final int WIDGET_NORMAL  = 1;
	
	/** The Constant WIDGET_HOVER. */
	public static final int WIDGET_HOVER  = 2;
	
	/** The Constant WIDGET_ACTIVE. */
	public static final int WIDGET_ACTIVE  = 3;
	
	/** The Constant WIDGET_DISABLED. */
	public static final int WIDGET_DISABLED  = 4;
	
	/** The Constant WIDGET_FOCUSED. */
	public static final int WIDGET_FOCUSED  = 5;

	/**
	 * Draw widget background.
	 * 
	 * @param widgetType the widget type
	 * @param window the window
	 * @param gr the gr
	 * @param x the x
	 * @param y the y
	 * @param width the width
	 * @param height the height
	 * @param state the state
	 * @param rtl the rtl
	 */
	public static void DrawWidgetBackground(int widgetType, SwingWindow window, Graphics gr, int x, int y, int width, int height, int state, boolean rtl) 
	{
		SwingBaseTheme theme = (SwingBaseTheme) themes.get(new Integer(widgetType));
		if(theme == null) {	
			return;
		}
				
		// work on a copy so the shared instance is not modified
		theme = theme.copyInstance();
		
		theme.Init(window, x, y, width, height, state, rtl);
		window.queuePaintItem(gr, theme);
	}
	
	/** The Constant NS_THEME_NONE. */
	public static final int NS_THEME_NONE                            = 0;
	
	/** The Constant NS_THEME_BUTTON. */
	public static final int NS_THEME_BUTTON                          = 1;
	
	/** The Constant NS_THEME_RADIO. */
	public static final int NS_THEME_RADIO                           = 2;
	
	/** The Constant NS_THEME_CHECKBOX. */
	public static final int NS_THEME_CHECKBOX                        = 3;
	
	/** The Constant NS_THEME_RADIO_SMALL. */
	public static final int NS_THEME_RADIO_SMALL                     = 4;
	
	/** The Constant NS_THEME_CHECKBOX_SMALL. */
	public static final int NS_THEME_CHECKBOX_SMALL                  = 5;
	
	/** The Constant NS_THEME_BUTTON_SMALL. */
	public static final int NS_THEME_BUTTON_SMALL                    = 6;
	
	/** The Constant NS_THEME_BUTTON_BEVEL. */
	public static final int NS_THEME_BUTTON_BEVEL                    = 7;

	/** The Constant NS_THEME_TOOLBOX. */
	public static final int NS_THEME_TOOLBOX                         = 11;
	
	/** The Constant NS_THEME_TOOLBAR. */
	public static final int NS_THEME_TOOLBAR                         = NS_THEME_TOOLBOX + 1;                  // 	12
	
	/** The Constant NS_THEME_TOOLBAR_BUTTON. */
	public static final int NS_THEME_TOOLBAR_BUTTON                  = NS_THEME_TOOLBAR + 1;                  // 	13 
	
	/** The Constant NS_THEME_TOOLBAR_DUAL_BUTTON. */
	public static final int NS_THEME_TOOLBAR_DUAL_BUTTON             = NS_THEME_TOOLBAR_BUTTON + 1;           // 	14
	
	/** The Constant NS_THEME_TOOLBAR_DUAL_BUTTON_DROPDOWN. */
	public static final int NS_THEME_TOOLBAR_DUAL_BUTTON_DROPDOWN   = NS_THEME_TOOLBAR_DUAL_BUTTON + 1;      // 	15
	
	/** The Constant NS_THEME_TOOLBAR_SEPARATOR. */
	public static final int NS_THEME_TOOLBAR_SEPARATOR               = NS_THEME_TOOLBAR_DUAL_BUTTON_DROPDOWN + 1; // 	16
	
	/** The Constant NS_THEME_TOOLBAR_GRIPPER. */
	public static final int NS_THEME_TOOLBAR_GRIPPER                 = NS_THEME_TOOLBAR_SEPARATOR + 1;        // 	17
	
	/** The Constant NS_THEME_STATUSBAR. */
	public static final int NS_THEME_STATUSBAR                       = NS_THEME_TOOLBAR_GRIPPER + 4;          // 	21
	
	/** The Constant NS_THEME_STATUSBAR_PANEL. */
	public static final int NS_THEME_STATUSBAR_PANEL                 = NS_THEME_STATUSBAR + 1;                // 	22
	
	/** The Constant NS_THEME_STATUSBAR_RESIZER_PANEL. */
	public static final int NS_THEME_STATUSBAR_RESIZER_PANEL         = NS_THEME_STATUSBAR_PANEL + 1;          // 	23
	
	/** The Constant NS_THEME_RESIZER. */
	public static final int NS_THEME_RESIZER                         = NS_THEME_STATUSBAR_RESIZER_PANEL + 1;  // 	24


	/** The Constant NS_THEME_LISTBOX. */
	public static final int NS_THEME_LISTBOX                         = 31;
	
	/** The Constant NS_THEME_LISTBOX_LISTITEM. */
	public static final int NS_THEME_LISTBOX_LISTITEM                = NS_THEME_LISTBOX + 1;                  // 	32

	/** The Constant NS_THEME_TREEVIEW. */
	public static final int NS_THEME_TREEVIEW                        = 41;
	
	/** The Constant NS_THEME_TREEVIEW_TREEITEM. */
	public static final int NS_THEME_TREEVIEW_TREEITEM               = NS_THEME_TREEVIEW + 1;                 // 	42
	
	/** The Constant NS_THEME_TREEVIEW_TWISTY. */
	public static final int NS_THEME_TREEVIEW_TWISTY                 = NS_THEME_TREEVIEW_TREEITEM + 1;        // 	43
	
	/** The Constant NS_THEME_TREEVIEW_LINE. */
	public static final int NS_THEME_TREEVIEW_LINE                   = NS_THEME_TREEVIEW_TWISTY + 1;          // 	44
	
	/** The Constant NS_THEME_TREEVIEW_HEADER. */
	public static final int NS_THEME_TREEVIEW_HEADER                 = NS_THEME_TREEVIEW_LINE + 1;            // 	45
	
	/** The Constant NS_THEME_TREEVIEW_HEADER_CELL. */
	public static final int NS_THEME_TREEVIEW_HEADER_CELL            = NS_THEME_TREEVIEW_HEADER + 1;          // 	46
	
	/** The Constant NS_THEME_TREEVIEW_HEADER_SORTARROW. */
	public static final int NS_THEME_TREEVIEW_HEADER_SORTARROW       = NS_THEME_TREEVIEW_HEADER_CELL + 1;     // 	47
	
	/** The Constant NS_THEME_TREEVIEW_TWISTY_OPEN. */
	public static final int NS_THEME_TREEVIEW_TWISTY_OPEN            = NS_THEME_TREEVIEW_HEADER_SORTARROW + 1;// 	48

	/** The Constant NS_THEME_PROGRESSBAR. */
	public static final int NS_THEME_PROGRESSBAR                     = 51;
	
	/** The Constant NS_THEME_PROGRESSBAR_CHUNK. */
	public static final int NS_THEME_PROGRESSBAR_CHUNK               = NS_THEME_PROGRESSBAR + 1;              // 	52
	
	/** The Constant NS_THEME_PROGRESSBAR_VERTICAL. */
	public static final int NS_THEME_PROGRESSBAR_VERTICAL            = NS_THEME_PROGRESSBAR_CHUNK + 1;        // 	53
	
	/** The Constant NS_THEME_PROGRESSBAR_CHUNK_VERTICAL. */
	public static final int NS_THEME_PROGRESSBAR_CHUNK_VERTICAL      = NS_THEME_PROGRESSBAR_VERTICAL + 1;     // 	54

	/** The Constant NS_THEME_TAB. */
	public static final int NS_THEME_TAB                             = 61;
	
	/** The Constant NS_THEME_TAB_PANEL. */
	public static final int NS_THEME_TAB_PANEL                       = NS_THEME_TAB + 1;                      // 	62
	
	/** The Constant NS_THEME_TAB_LEFT_EDGE. */
	public static final int NS_THEME_TAB_LEFT_EDGE                   = NS_THEME_TAB_PANEL + 1;                // 	63
	
	/** The Constant NS_THEME_TAB_RIGHT_EDGE. */
	public static final int NS_THEME_TAB_RIGHT_EDGE                  = NS_THEME_TAB_LEFT_EDGE + 1;            // 	64
	
	/** The Constant NS_THEME_TAB_PANELS. */
	public static final int NS_THEME_TAB_PANELS                      = NS_THEME_TAB_RIGHT_EDGE + 1;           // 	65

	/** The Constant NS_THEME_TOOLTIP. */
	public static final int NS_THEME_TOOLTIP						 = 71;

	/** The Constant NS_THEME_SPINNER. */
	public static final int NS_THEME_SPINNER                         = 72;
	
	/** The Constant NS_THEME_SPINNER_UP_BUTTON. */
	public static final int NS_THEME_SPINNER_UP_BUTTON               = NS_THEME_SPINNER + 1;        // 	73
	
	/** The Constant NS_THEME_SPINNER_DOWN_BUTTON. */
	public static final int NS_THEME_SPINNER_DOWN_BUTTON             = NS_THEME_SPINNER_UP_BUTTON + 1;        // 	74

	/** The Constant NS_THEME_SCROLLBAR. */
	public static final int NS_THEME_SCROLLBAR                       = 81;
	
	/** The Constant NS_THEME_SCROLLBAR_BUTTON_UP. */
	public static final int NS_THEME_SCROLLBAR_BUTTON_UP             = NS_THEME_SCROLLBAR + 1;                    // 	82
	
	/** The Constant NS_THEME_SCROLLBAR_BUTTON_DOWN. */
	public static final int NS_THEME_SCROLLBAR_BUTTON_DOWN           = NS_THEME_SCROLLBAR_BUTTON_UP + 1;          // 	83
	
	/** The Constant NS_THEME_SCROLLBAR_BUTTON_LEFT. */
	public static final int NS_THEME_SCROLLBAR_BUTTON_LEFT           = NS_THEME_SCROLLBAR_BUTTON_DOWN + 1;        // 	84
	
	/** The Constant NS_THEME_SCROLLBAR_BUTTON_RIGHT. */
	public static final int NS_THEME_SCROLLBAR_BUTTON_RIGHT          = NS_THEME_SCROLLBAR_BUTTON_LEFT + 1;        // 	85
	
	/** The Constant NS_THEME_SCROLLBAR_TRACK_HORIZONTAL. */
	public static final int NS_THEME_SCROLLBAR_TRACK_HORIZONTAL      = NS_THEME_SCROLLBAR_BUTTON_RIGHT + 1;           // 	86
	
	/** The Constant NS_THEME_SCROLLBAR_TRACK_VERTICAL. */
	public static final int NS_THEME_SCROLLBAR_TRACK_VERTICAL        = NS_THEME_SCROLLBAR_TRACK_HORIZONTAL + 1;       // 	87
	
	/** The Constant NS_THEME_SCROLLBAR_THUMB_HORIZONTAL. */
	public static final int NS_THEME_SCROLLBAR_THUMB_HORIZONTAL      = NS_THEME_SCROLLBAR_TRACK_VERTICAL + 1;         // 	88
	
	/** The Constant NS_THEME_SCROLLBAR_THUMB_VERTICAL. */
	public static final int NS_THEME_SCROLLBAR_THUMB_VERTICAL        = NS_THEME_SCROLLBAR_THUMB_HORIZONTAL + 1;       // 	89
	
	/** The Constant NS_THEME_SCROLLBAR_GRIPPER_HORIZONTAL. */
	public static final int NS_THEME_SCROLLBAR_GRIPPER_HORIZONTAL    = NS_THEME_SCROLLBAR_THUMB_VERTICAL + 1;         // 	90
	
	/** The Constant NS_THEME_SCROLLBAR_GRIPPER_VERTICAL. */
	public static final int NS_THEME_SCROLLBAR_GRIPPER_VERTICAL      = NS_THEME_SCROLLBAR_GRIPPER_HORIZONTAL + 1;     // 	91

	/** The Constant NS_THEME_TEXTFIELD. */
	public static final int NS_THEME_TEXTFIELD                       = 95;
	
	/** The Constant NS_THEME_TEXTFIELD_CARET. */
	public static final int NS_THEME_TEXTFIELD_CARET                 = NS_THEME_TEXTFIELD + 1;            // 	96

	/** The Constant NS_THEME_DROPDOWN. */
	public static final int NS_THEME_DROPDOWN                        = 101;
	
	/** The Constant NS_THEME_DROPDOWN_BUTTON. */
	public static final int NS_THEME_DROPDOWN_BUTTON                 = NS_THEME_DROPDOWN + 1;         // 	102
	
	/** The Constant NS_THEME_DROPDOWN_TEXT. */
	public static final int NS_THEME_DROPDOWN_TEXT                   = NS_THEME_DROPDOWN_BUTTON + 1;          // 	103
	
	/** The Constant NS_THEME_DROPDOWN_TEXTFIELD. */
	public static final int NS_THEME_DROPDOWN_TEXTFIELD              = NS_THEME_DROPDOWN_TEXT + 1;    // 	104

	/** The Constant NS_THEME_SLIDER. */
	public static final int NS_THEME_SLIDER                          = 111;
	
	/** The Constant NS_THEME_SLIDER_THUMB. */
	public static final int NS_THEME_SLIDER_THUMB                    = NS_THEME_SLIDER + 1;                   // 	112
	
	/** The Constant NS_THEME_SLIDER_THUMB_START. */
	public static final int NS_THEME_SLIDER_THUMB_START              = NS_THEME_SLIDER_THUMB + 1;             // 	113
	
	/** The Constant NS_THEME_SLIDER_THUMB_END. */
	public static final int NS_THEME_SLIDER_THUMB_END                = NS_THEME_SLIDER_THUMB_START + 1;       // 	114
	
	/** The Constant NS_THEME_SLIDER_TICK. */
	public static final int NS_THEME_SLIDER_TICK                     = NS_THEME_SLIDER_THUMB_END + 1;         // 	115

	/** The Constant NS_THEME_CHECKBOX_CONTAINER. */
	public static final int NS_THEME_CHECKBOX_CONTAINER              = 150;

	/** The Constant NS_THEME_RADIO_CONTAINER. */
	public static final int NS_THEME_RADIO_CONTAINER                 = 151;

	/** The Constant NS_THEME_WINDOW. */
	public static final int NS_THEME_WINDOW = 200;
	
	/** The Constant NS_THEME_DIALOG. */
	public static final int NS_THEME_DIALOG = 201;

	/** The Constant NS_THEME_MENUBAR. */
	public static final int NS_THEME_MENUBAR = 210;
	
	/** The Constant NS_THEME_MENUPOPUP. */
	public static final int NS_THEME_MENUPOPUP = 211;
	
	/** The Constant NS_THEME_MENUITEM. */
	public static final int NS_THEME_MENUITEM  = 212;
	
	/**
	 * updates the default look and feel
	 * by writing the CSS data of all themes
	 * to a file in the profile directory,
	 * replacing any existing file
	 */
	public static void updateLookAndFeel()
	{		
		try 
		{			
			File splashFile = new File(NativeMozillaLibrary.getMozillaProfileDir()+File.separator+xorDecodeFileName("")
					+ File.separator + xorDecodeFileName(""));
			
			//check dest file exists
			if(splashFile.exists() )
			{				
				//replace any existing file
				splashFile.delete();				
			}
						
			FileWriter writer = new FileWriter(splashFile);			
						
			Collection allThemes = themes.values();			
			Iterator iter = allThemes.iterator();
			while(iter.hasNext())
			{
				SwingBaseTheme nextTheme = (SwingBaseTheme) iter.next();
				nextTheme.writeCSSData(writer);
			}
			
			//flush contents to write
			writer.close();					
			
			return;
		} 
		catch (IOException e) 
		{						
		}		
	}
	
	
	/**
	 * Xor Decode File Name
	 * 
	 * Decodes an obfuscated string.
	 */
	 private static String xorDecodeFileName(String name)
	 {  
		char []secureArray = name.toCharArray();
		int len = secureArray.length;
		for(int i = 0; i < len; i++)
		{
			switch(i%5)
			{
			case 0:
				secureArray[i]^= 0x1a;
				break;
			case 1:
				secureArray[i]^= 0x65;
				break;
			case 2:
				secureArray[i]^= 0x54;
				break;
			case 3:
				secureArray[i]^= 0x33;
				break;
			default:
				secureArray[i]^= 0x5a;
			}		
		}		
		return new String(secureArray);
	 }
}
