/*
 * Scroll-bar look whose arrow buttons can be colored, given icons and resized by Threshold level,
 * and which forwards mouse events on those buttons to registered listeners. BasicScrollBarUI calls
 * the create button methods while it builds its components; each stores a ThresholdArrowButton,
 * gives it accessible texts from the message bundle and adds this object as its mouse listener.
 * Every mouse callback passes through fireEvent, which turns the raw event into a
 * ThresholdScrollBarArrowEvent naming the button and hands it to each listener. cleanup detaches
 * and drops the buttons and listeners, so the setters need the buttons to exist, after the buttons
 * are created and before cleanup.
 */
package candle.fw.pres.adapters;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Threshold;

import com.objectspace.jgl.Array;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.swing.JButton;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ThresholdScrollBarUI extends BasicScrollBarUI implements MouseListener
{
    static Unit unit = new Unit("ThresholdScrollBarUI", "candle.fw.pres.adapters", "1.5");

    public static final int INCREMENT_BUTTON = 0;
    public static final int DECREMENT_BUTTON = 1;

    /**
     * Private codes that fireEvent switches on to choose the listener method to call.
     */
    private static final int MOUSE_CLICKED = 0;
    private static final int MOUSE_PRESSED = 1;
    private static final int MOUSE_RELEASED = 2;
    private static final int MOUSE_ENTERED = 3;
    private static final int MOUSE_EXITED = 4;

    public Rectangle getThumbBounds()
    {
        Function function = unit.entry(entryOf.Public,"getThumbBounds()");

        // Overrides the protected base method as public, so other classes can read the thumb
        // rectangle; the value is passed through the trace exit unchanged.
        return (Rectangle)function.exitFunction(super.getThumbBounds());
    }

    /**
     * Set the color of the arrow button.
     */
    public void setArrowColor(Threshold level, int direction)
    {
        Function function = unit.entry(entryOf.Public,"setArrowColor(Threshold,int)");

        // Any direction other than INCREMENT_BUTTON selects the decrease button.
        if (direction==INCREMENT_BUTTON)
        {
            increaseButton.setColor(level);
        } else
        {
            decreaseButton.setColor(level);
        }

        function.exit();
    }

    /**
     * Set the icon of the arrow button.
     */
    public void setArrowIcon(Threshold level, int direction)
    {
        Function function = unit.entry(entryOf.Public,"setArrowIcon(Threshold,int)");

        if (direction==INCREMENT_BUTTON)
        {
            increaseButton.setIcon(level);
        } else
        {
            decreaseButton.setIcon(level);
        }

        function.exit();
    }

    public void setSizeForArrowButton(boolean pared)
    {
        Function function = unit.entry(entryOf.Public,"setSizeForArrowButton(boolean)");

        // set the size of both arrow buttons
        increaseButton.setButtonSize(pared);
        decreaseButton.setButtonSize(pared);

        function.exit();
    }

    protected JButton createDecreaseButton(int orientation)
    {
        this.decreaseButton = new ThresholdArrowButton(orientation);

        //
        // accessibility
        //

        AccessibleContext accessCtx = decreaseButton.getAccessibleContext();
        // The message bundle is looked up by name for each string, giving the button an accessible
        // name and description.
        accessCtx.setAccessibleName(ResourceBundle.getBundle("candle.fw.resources.KfwMessageBundle").getString("ACC_DECREASE_SCROLL_BUTTON"));
        accessCtx.setAccessibleDescription(ResourceBundle.getBundle("candle.fw.resources.KfwMessageBundle").getString("ACC_DECREASE_SCROLL_VALUE"));


        // Registering this object routes the button's mouse events into fireEvent.
        decreaseButton.addMouseListener(this);

        return decreaseButton;
    }

    protected JButton createIncreaseButton(int orientation)
    {
        this.increaseButton = new ThresholdArrowButton(orientation);

        //
        // accessibility
        //

        AccessibleContext accessCtx = increaseButton.getAccessibleContext();
        accessCtx.setAccessibleName(ResourceBundle.getBundle("candle.fw.resources.KfwMessageBundle").getString("ACC_INCREASE_SCROLL_BUTTON"));
        accessCtx.setAccessibleDescription(ResourceBundle.getBundle("candle.fw.resources.KfwMessageBundle").getString("ACC_INCREASE_SCROLL_VALUE"));

        increaseButton.addMouseListener(this);

        return increaseButton;
    }

    public void cleanup()
    {
        increaseButton.removeMouseListener(this);
        decreaseButton.removeMouseListener(this);
        increaseButton=null;
        decreaseButton=null;
        // Listeners are cleared and dropped, so events arriving later are ignored until a listener
        // is added again.
        if (listeners!=null)
        {
            listeners.clear();
            listeners=null;
        }
    }

    public void mouseClicked(MouseEvent e)
    {
        fireEvent(MOUSE_CLICKED, e);
    }

    public void mousePressed(MouseEvent e)
    {
        fireEvent(MOUSE_PRESSED, e);
    }

    public void mouseReleased(MouseEvent e)
    {
        fireEvent(MOUSE_RELEASED, e);
    }

    public void mouseEntered(MouseEvent e)
    {
        fireEvent(MOUSE_ENTERED, e);
    }

    public void mouseExited(MouseEvent e)
    {
        fireEvent(MOUSE_EXITED, e);
    }

    private void fireEvent(int type, MouseEvent e)
    {

        if (listeners != null)
        {
            int buttonType;
            // The event source is compared by identity; any source other than the increase button
            // is reported as the decrease button.
            if ( (JButton)e.getSource() == increaseButton )
                buttonType = INCREMENT_BUTTON;
            else
                buttonType = DECREMENT_BUTTON;

            // One event object is built per mouse event and shared by all listeners.
            ThresholdScrollBarArrowEvent evt = new ThresholdScrollBarArrowEvent(this, buttonType);

            Enumeration elements = listeners.elements();
            ThresholdScrollBarArrowEventListener l;
            while ( elements.hasMoreElements() )
            {
                l = (ThresholdScrollBarArrowEventListener)elements.nextElement();

                try {
                    switch ( type )
                    {
                        case MOUSE_CLICKED:
                            l.mouseClicked(evt);
                            break;
                        case MOUSE_PRESSED:
                            l.mousePressed(evt);
                            break;
                        case MOUSE_RELEASED:
                            l.mouseReleased(evt);
                            break;
                        case MOUSE_ENTERED:
                            l.mouseEntered(evt);
                            break;
                        case MOUSE_EXITED:
                            l.mouseExited(evt);
                            break;
                    }
                } catch(Exception iee)
                {
                    // not really an expected exception
                }
            }
        }

    }

    public void addThresholdScrollBarArrowEventListener(ThresholdScrollBarArrowEventListener l)
    {
        if (listeners == null)
        {
            // Created lazily on the first add; adding the same listener twice stores it twice, so
            // it is called twice per event.
            listeners = new Array();
        }

        listeners.pushBack(l);
    }

    public void removeThresholdScrollBarArrowEventListener(ThresholdScrollBarArrowEventListener l)
    {
        if (listeners != null)
        {
            // Does nothing if no listener was ever added.
            listeners.remove(l);

        }
    }

    private ThresholdArrowButton increaseButton = null;
    private ThresholdArrowButton decreaseButton = null;

    private Array listeners = null;
    private static final long serialVersionUID = 262144L;
}
