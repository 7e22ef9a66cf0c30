package candle.fw.pres.adapters.topo.tv;

import candle.fw.FW_Globals;

import com.ibm.ps.tv.api.ITvViewer;
import com.ibm.ps.tv.api.cmd.ATvCmd;
import com.ibm.ps.tv.api.cmd.TvGraphicCenterInWindow;
import com.ibm.ps.tv.api.cmd.TvGraphicFitToWindow;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Helpers for the topology viewer.
 */
public final class TvViewerUtil
{
  private static final String COPYRIGHT = FW_Globals.IBMCopyright;

  private TvViewerUtil()
  {

  }

  /**
   * Keys on the viewer's graphic: Home fits it to the window, Ctrl+Home centers it at its own size.
   */

  public static void applyKeyboardAccelerators(ITvViewer viewer)
  {

    // One command object per binding, run again on every key press.
    bind(viewer, "HOME", new TvGraphicFitToWindow());
    // KeyStroke syntax. The modifier keeps it apart from the plain Home binding.
    bind(viewer, "ctrl HOME", new TvGraphicCenterInWindow());
  }

  private static void bind(final ITvViewer viewer, String key, final ATvCmd cmd)
  {

    JComponent c = viewer.getComponent();
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the key work while any component inside the viewer
    // has focus. The key string also serves as the action map key, so binding again replaces both
    // entries.
    c.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(key), key);
    c.getActionMap().put(key, new AbstractAction() {

      public void actionPerformed(ActionEvent e)
      {

        viewer.executeCmd(cmd);
      }
    });
  }
} // class TvViewerUtil
