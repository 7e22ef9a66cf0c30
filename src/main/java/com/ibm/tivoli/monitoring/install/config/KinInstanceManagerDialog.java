/*
 * Shows a modal dialog listing the instances configured for one host and product code, found as
 * "<hostname>_<productCode>_<instance>.cfg" files in the config directory, and hands the user's
 * choice back through getSelectedInstance once the dialog is disposed. The constructor builds the
 * list and the Add, Remove and OK buttons, all of which read or change the shared list model and
 * _selectedInstance. A null result means the dialog closed without a choice, and an empty string
 * means the default instance row was picked. Removing an instance deletes its files and rewrites
 * the product's env file before dropping the row.
 */
package com.ibm.tivoli.monitoring.install.config;

import com.ibm.icu.text.MessageFormat;
import com.ibm.tivoli.monitoring.install.nls.in.Messages;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class KinInstanceManagerDialog
    extends JDialog
{
   // instance variables
   private String _configPath = null;
   private String _hostname = null;
   private String _productCode = null;
   /**
    * When true, row 0 of the list is a "default instance" entry that maps to an empty-string
    * selection and cannot be removed.
    */
   private boolean _allowDefaultInstance = false;
   JList _instanceList = null;
   private DefaultListModel _model = null;
   /**
    * Result read by callers; null until an instance is chosen from the list or typed in through
    * Add.
    */
   String _selectedInstance = null;


   public KinInstanceManagerDialog(String configPath,
                                   String hostname,
                                   String productCode,
                                   boolean allowDefaultInstance)
   {
      Object parms[] = {
         configPath,
         hostname,
         productCode,
         new Boolean(allowDefaultInstance)
      };
      RAS.entry(RASLevel.DEBUG_MID,parms);
      // Being modal, showing the dialog blocks the caller until dispose, after which
      // getSelectedInstance holds the outcome.
      setModal(true);

      _configPath = configPath;
      _hostname = hostname;
      _productCode = productCode;
      _allowDefaultInstance = allowDefaultInstance;

      // With DO_NOTHING_ON_CLOSE, the window only goes away through a dispose call, here reached
      // via okPressed(-1) when nothing has been selected yet.
      setDefaultCloseOperation(
            javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
      addWindowListener( new java.awt.event.WindowAdapter()
         {
            public void windowClosing(java.awt.event.WindowEvent e)
            {
               if (_selectedInstance == null)
                  okPressed(-1);
            }
         }
      );

      setTitle(Messages.getString("LKCIIN0005"));

      getContentPane().setLayout(new BorderLayout());

      createInstanceList();

      JPanel buttonPanel = new JPanel();
      createButtonPanel(buttonPanel);

      getContentPane().add(buttonPanel, "South");

      pack();

      // Keeps the width at least 500 and the height between 400 and 700, so a packed size of
      // 320x850 ends up 500x700.
      if (getWidth() < 500)
         setSize(500, getHeight());

      if (getHeight() < 400)
         setSize(getWidth(), 400);
      else if (getHeight() > 700)
         setSize(getWidth(), 700);

      // Centres the dialog on the screen using its final, clamped size.
      Dimension screenSize = this.getToolkit().getScreenSize();
      this.setLocation((screenSize.width - this.getSize().width)/2,
                       (screenSize.height-this.getSize().height)/2);

      RAS.exit(RASLevel.DEBUG_MID);
   }

   public String getSelectedInstance()
   {
      return _selectedInstance;
   }

   private void createInstanceList()
   {
      RAS.entry(RASLevel.DEBUG_MID);
      _model = new DefaultListModel();
      populateModel();
      _instanceList = new JList(_model);
      _instanceList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      _instanceList.addMouseListener(
         new MouseAdapter()
         {
            public void mouseClicked(MouseEvent e)
            {
               // A double-click acts like OK with whatever row is currently selected.
               if (e.getClickCount() == 2)
                   okPressed(_instanceList.getSelectedIndex());
            }
         }
      );
      getContentPane().add(new JScrollPane(_instanceList), "Center");
      RAS.exit(RASLevel.DEBUG_MID);
   }

   private void createButtonPanel(JPanel buttonPanel)
   {
      RAS.entry(RASLevel.DEBUG_MID);
      JButton addButton = new JButton(Messages.getString("LKCIIN0006"));
      buttonPanel.add(addButton);
      addButton.addActionListener(
         new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               addPressed();
            }
         }
      );

      JButton removeButton = new JButton(Messages.getString("LKCIIN0007"));
      buttonPanel.add(removeButton);
      removeButton.addActionListener(
         new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               removePressed();
            }
         }
      );

      JButton okButton = new JButton(Messages.getString("LKCIIN0008"));
      buttonPanel.add(okButton);
      okButton.addActionListener(
         new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               okPressed(_instanceList.getSelectedIndex());
            }
         }
      );
      RAS.exit(RASLevel.DEBUG_MID);
   }

   private void populateModel()
   {
      RAS.entry(RASLevel.DEBUG_MID);
      // With hostname "h1" and product code "ux" the prefix is "h1_ux_", so the file
      // "h1_ux_inst2.cfg" lists as instance "inst2".
      final String pattern = _hostname + "_" + _productCode + "_";
      File[] matchedFiles = new File(_configPath).listFiles( new FilenameFilter(){
         public boolean accept(File dir, String s)
         {
            RAS.exit(RASLevel.DEBUG_MID,
                     new Boolean(s.startsWith(pattern) && s.endsWith(".cfg")));
            return (s.startsWith(pattern) && s.endsWith(".cfg"));
         }
      });

      // Added before the file rows so it sits at index 0, which okPressed and removePressed rely
      // on.
      if (_allowDefaultInstance)
         _model.addElement("default instance");

      // listFiles returns null when the config directory cannot be read
      if (matchedFiles != null)
      {
         for (int i = 0; i < matchedFiles.length; i++)
         {
            String filename = matchedFiles[i].getName();
            String instance = filename.substring(pattern.length());
            // Drops the last four characters, the ".cfg" suffix the filter guaranteed.
            instance = instance.substring(0, instance.length()-4); //-".cfg"
            _model.addElement(instance);
         }
      }
      RAS.exit(RASLevel.DEBUG_MID);
   }

   final void okPressed(int selectedIndex)
   {
      RAS.entry(RASLevel.DEBUG_MID);
      // Index -1 leaves _selectedInstance unchanged, so OK with no selection still closes the
      // dialog without a choice.
      if (selectedIndex == 0 && _allowDefaultInstance)
         _selectedInstance = "";
      else if (selectedIndex != -1)
         _selectedInstance = _model.getElementAt(selectedIndex).toString();

      dispose();
      RAS.exit(RASLevel.DEBUG_MID);
   }

   private boolean getRemoveInstanceConfirmation(String instance)
   {
      RAS.entry(RASLevel.DEBUG_MID,instance);
      String title = Messages.getString("LKCIIN0009");
      Object parms[] = {
         instance
      };
      // Closing this confirmation box does not return YES_OPTION, so it counts as a refusal.
      int ret = JOptionPane.showConfirmDialog(null,
            MessageFormat.format(Messages.getString("KCIIN0008I"), parms),
            title, JOptionPane.YES_NO_OPTION);

      RAS.exit(RASLevel.DEBUG_MID,new Boolean(ret == JOptionPane.YES_OPTION));
      return ret == JOptionPane.YES_OPTION;
   }

   private void removeInstance(int selectedIndex, String instance)
   {
      RAS.entry(RASLevel.DEBUG_MID);
      // For instance "inst2" this deletes "h1_ux_inst2.cfg" and "ux_inst2.config"; the results of
      // delete are not checked.
      String cfgName = _hostname + "_" + _productCode + "_" + instance + ".cfg";
      File cfgFile = new File(_configPath, cfgName);
      cfgFile.delete();

      String fileName = _productCode + "_" + instance + ".config";
      File configFile = new File(_configPath, fileName);
      configFile.delete();

      BufferedReader in = null;
      PrintWriter out = null;
      try
      {
         // The env file in .ConfigData is renamed to a _bak copy and then rewritten from that copy
         // without the instance's lines; any IOException, such as a missing backup to read, is
         // logged and the list row is still removed.
         String envFileName = "k"+_productCode+"env";
         File envFile = new File(_configPath+"/.ConfigData/", envFileName);
         File envBakFile = new File(_configPath+"/.ConfigData/",
                                    envFileName+"_bak");
         if (envFile.exists())
            envFile.renameTo(envBakFile);
         in = new BufferedReader(new FileReader(envBakFile));
         out = new PrintWriter(new FileWriter(envFile));
         String line = null;
         while ((line = in.readLine()) != null)
         {
            // The "|" separator keeps lines for similarly named instances, so removing "inst2"
            // drops "inst2|..." but keeps "inst20|...".
            if (!line.trim().startsWith(instance+"|"))
            {
               out.println(line);
               out.flush();
            }
         }
         envBakFile.delete();
      }
      catch (IOException io)
      {
         RAS.exception(io);
      }
      finally
      {
         if (out != null)
            out.close();
         if (in != null)
         {
            try {in.close();} catch (IOException ignore) {}
         }
      }

      // The row goes from the model even when file deletion or the env rewrite failed.
      _model.remove(selectedIndex);
      RAS.exit(RASLevel.DEBUG_MID);
   }

   private void removePressed()
   {
      RAS.entry(RASLevel.DEBUG_MID);
      int selectedIndex = _instanceList.getSelectedIndex();
      if (selectedIndex != -1)
      {
         String instanceToRemove = _model.getElementAt(selectedIndex).toString();
         // The default row is never removed, and because of short-circuit evaluation no
         // confirmation is asked for it.
         if (!(selectedIndex == 0 && _allowDefaultInstance) &&
             getRemoveInstanceConfirmation(instanceToRemove))
         {
            removeInstance(selectedIndex, instanceToRemove);
         }
      }
      RAS.exit(RASLevel.DEBUG_MID);
   }

   private void addPressed()
   {
      RAS.entry(RASLevel.DEBUG_MID);
      String instance = JOptionPane.showInputDialog(this,
                                       Messages.getString("KCIIN0009I"));
      // Cancel yields null and empty input is ignored, leaving the dialog open; a non-empty name
      // becomes the selection at once, and no files are created here.
      if (instance != null && instance.length() > 0)
      {
         _selectedInstance = instance;
         dispose();
      }
      RAS.exit(RASLevel.DEBUG_MID);
   }
}
