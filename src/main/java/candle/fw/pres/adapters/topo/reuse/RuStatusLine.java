/*
 * Builds a status bar with one, two or three text labels called slots, all created by the
 * constructor and then updated through updateSlot, which also refreshes each slot's tooltip. A
 * right-click popup trigger on any slot goes to the one registered ContextMenuListener, if there
 * is one.
 */
package candle.fw.pres.adapters.topo.reuse;

import candle.fw.FW_Globals;
import candle.kjr.swing.StatusBar;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

/**
 * Status bar with one, two or three text slots
 */

public class RuStatusLine
    extends StatusBar
{

// ======================== CONSTANTS ============================

  private static final String COPYRIGHT = FW_Globals.IBMCopyright;

  /**
   * Ten spaces, so that the first slot's preferred size, fixed when it is added, reserves some
   * width before any text arrives.
   */
  private static final String DEF_SLOT_1_TEXT = "          ";

  /**
   * These values do two jobs: they are array indexes into slots_, and they are the constructor's
   * slot-count codes, so SLOT_1 (0) means one slot.
   */
  public static final byte SLOT_1 = (byte) 0;
  public static final byte SLOT_2 = SLOT_1 + 1;
  public static final byte SLOT_3 = SLOT_2 + 1;

// ======================== ATTRIBUTES ============================

  private Slot[] slots_;
  private ContextMenuListener cml_;

// ======================== PUBLIC METHODS ============================

  public RuStatusLine()
  {

    this(SLOT_1);
  }

  public RuStatusLine(byte nSlots)
  {

    // For example, new RuStatusLine(SLOT_3) (value 2) builds three slots, while 3 or any other
    // value throws.
    switch (nSlots) {

      case SLOT_1: {

	init1Slot();
      }
	break;

      case SLOT_2: {

	init2Slots();
      }
	break;

      case SLOT_3: {

	init3Slots();
      }
	break;

      default: {

	throw new IllegalArgumentException("Invalid slots specification: " +
	    nSlots);
      }
    }

    setName("RuStatusLine");

    // Apply default font...

    for (int i = 0; i < slots_.length; i++) {

      // This loop runs after the init call because the labels only exist once slots_ has been
      // filled.
      slots_[i].ui_.setFont(getFont());
    }
  }

  public final JLabel getSlot(byte id)
  {

    // An id past the slots built, such as SLOT_3 on a one-slot line, throws
    // ArrayIndexOutOfBoundsException.
    return (slots_[id].ui_);
  }

  public final void updateSlot(byte id, String info)
  {

    JLabel tf = getSlot(id);
    tf.setText(info);
    // Revalidating lets the layout respond when the new text changes the label's preferred size.
    tf.revalidate();
  }

  /**
   * NOTE: not multicaster safe
   */
  
  public void setContextMenuListener(ContextMenuListener cml)
  {

    // Holds only one listener, and each call replaces the previous one; null turns context menus
    // off.
    cml_ = cml;
  }

// ======================== PRIVATE METHODS ============================

  private final void addSlot1()
  {

    Slot s = slots_[SLOT_1];
    s.handle_ = addComponent(s.ui_, 0);
    setSlotSize(s.handle_, s.ui_.getPreferredSize(), 1);
  }

  private final void init1Slot()
  {

    slots_ = new Slot[]{new Slot(DEF_SLOT_1_TEXT)};
    addSlot1();
  }

  private final void init2Slots()
  {

    slots_ = new Slot[]{new Slot(DEF_SLOT_1_TEXT), new Slot()};
    addSlot1();

    Slot s = slots_[SLOT_2];
    s.handle_ = addComponent(s.ui_, 1, 0);
    setSlotSize(s.handle_, s.ui_.getPreferredSize(), 1);
  }

  private final void init3Slots()
  {

    slots_ = new Slot[]{new Slot(DEF_SLOT_1_TEXT), new Slot(),
			new Slot()
    };
    addSlot1();

    // SLOT_3 is added ahead of SLOT_2, both with the same arguments as the second slot in
    // init2Slots.
    Slot s = slots_[SLOT_3];
    s.handle_ = addComponent(s.ui_, 1, 0);
    setSlotSize(s.handle_, s.ui_.getPreferredSize(), 1);

    s = slots_[SLOT_2];
    s.handle_ = addComponent(s.ui_, 1, 0);
    setSlotSize(s.handle_, s.ui_.getPreferredSize(), 1);
  }

  private final void contextMenuRequested(MouseEvent me)
  {

    if (cml_ != null) {

      cml_.slotRequestedContextMenu(me);
    }
  }

// ======================== INNER CLASSES ============================

  /**
   * Place a grab bag of information needed for the slot
   *   -The Component in it
   *   -A handle to identify toplevel placement
   */

  private class Slot
  {

    public JLabel ui_;
    public Object handle_;

    Slot()
    {

      ui_ = new SlotText();
    }

    Slot(String txt)
    {

      ui_ = new SlotText(txt);
    }
  } // class Slot

  private class SlotText
  extends JLabel implements MouseListener
  {

    SlotText()
    {

      addMouseListener(this);
    }

    SlotText(String txt)
    {

      this();
      setText(txt);
    }

    /**
     * This override also sets the tooltip, so a long slot text cut off by the label's width can
     * still be read in full.
     */
    public void setText(String s)
    {

      super.setText(s);
      setToolTipText(s);
    }

    public Point getToolTipLocation(MouseEvent me)
    {

      // The tooltip's x is the pointer position at the first hover and its y is the label's top
      // edge.
      if (ttLocation_ == null) {

	// Keep the tooltip at the first hover position until the mouse leaves

	ttLocation_ = new Point(me.getX(), 0);
      }

      return (ttLocation_);
    }

    public void mouseClicked(MouseEvent le)
    {

    }

    public final void mousePressed(MouseEvent me)
    {

      // AWT reports popup triggers on press on some platforms and on release on others, so both
      // events are checked.
      mouseReleased(me);
    }

    public final void mouseReleased(MouseEvent me)
    {

      if (me.isPopupTrigger()) {

	contextMenuRequested(me);
      }
    }

    public void mouseEntered(MouseEvent le)
    {

    }

    public void mouseExited(MouseEvent le)
    {

      ttLocation_ = null;
    }

    private Point ttLocation_;
  }

  /**
   * Notified when a slot requests a context menu
   */

  public interface ContextMenuListener
  {

    public void slotRequestedContextMenu(MouseEvent me);
  } // interface ContextMenuListener

} // class RuStatusLine
