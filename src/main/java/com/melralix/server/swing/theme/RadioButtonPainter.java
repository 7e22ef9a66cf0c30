/*
 * Paints a radio button by driving a hidden JRadioButton through the current look and feel's
 * ButtonUI and copying the result into the caller's Graphics2D. paint first makes sure the cached
 * button matches the installed look and feel, then copies the selected and disabled flags from the
 * DrawContext into the button's model. It then tries several routes in order: the UI's default
 * icon scaled to the context size, a translated direct paint when button or combo styling is on,
 * or an off-screen image stretched to the requested size. The cached button and its look and feel
 * carry over between calls.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.WidgetMinimumSize;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

public class RadioButtonPainter extends ThemeBase implements Painter {
   private final ThemeSupport themeSupport = ThemeSupport.getInstance();
   /**
    * Created lazily by ensureRadioButton and rebuilt after a look-and-feel switch, so the UI
    * delegate used in paint matches the installed one.
    */
   private JRadioButton radioButton = null;
   private LookAndFeel lookAndFeel;

   protected Painter createPainter() {
      return new RadioButtonPainter();
   }

   public void paint(Graphics2D graphics, DrawContext context) {
      // Read once so every branch in paint tests the same value; when it is zero, the first route
      // that applies returns, otherwise the later routes draw as well.
      int flag = toggle;
      this.ensureRadioButton();
      syncModel(this.radioButton.getModel(), context.getState());
      ButtonUI ui = this.radioButton.getUI();
      int width = context.getWidth();
      int height = context.getHeight();
      // Only Basic-derived UIs expose getDefaultIcon; any other UI skips straight to the styled or
      // image-based routes.
      if (ui instanceof BasicRadioButtonUI) {
         Icon defaultIcon = ((BasicRadioButtonUI)ui).getDefaultIcon();
         if (defaultIcon != null) {
            this.paintScaledIcon(graphics, defaultIcon, width, height);
         }

         if (flag == 0) {
            return;
         }
      }

      if (this.themeSupport.isButtonStyled() || this.themeSupport.isComboStyled()) {
         this.paintButton(graphics, ui);
         if (flag == 0) {
            return;
         }
      }

      if (this.themeSupport.isRadioStyled()) {
         this.paintScaledButton(graphics, ui, width, height);
         if (flag == 0) {
            return;
         }
      }

      this.paintLegacyButton(graphics, ui, width, height);
   }

   private void ensureRadioButton() {
      if (this.radioButton == null) {
         this.radioButton = new JRadioButton();
         // An alpha-0 background leaves the off-screen images transparent around the control.
         this.radioButton.setBackground(new Color(0, 0, 0, 0));
         this.lookAndFeel = UIManager.getLookAndFeel();
      }

      // A button created earlier keeps its former UI delegate, so a new one is built and the
      // stored look and feel is refreshed.
      if (!this.lookAndFeel.equals(UIManager.getLookAndFeel())) {
         this.lookAndFeel = UIManager.getLookAndFeel();
         this.radioButton = new JRadioButton();
         this.radioButton.setBackground(new Color(0, 0, 0, 0));
      }

   }

   /**
    * Copies only selection and enablement into the model; no other ControlState flag reaches the
    * button.
    */
   static void syncModel(ButtonModel model, ControlState state) {
      model.setSelected(state.isSelected());
      model.setEnabled(!state.isDisabled());
   }

   private void paintScaledIcon(Graphics graphics, Icon icon, int width, int height) {
      int iconWidth = icon.getIconWidth();
      int iconHeight = icon.getIconHeight();
      // A size mismatch draws the icon at its natural size into an ARGB image (type 2) and
      // stretches that image to the target; for example, a 13x13 icon in a 20x20 context is scaled
      // up rather than cropped.
      if (iconWidth != width || iconHeight != height) {
         BufferedImage image = new BufferedImage(iconWidth, iconHeight, 2);
         Graphics imageGraphics = image.getGraphics();
         icon.paintIcon(this.radioButton, imageGraphics, 0, 0);
         graphics.drawImage(image, 0, 0, width, height, null);
         imageGraphics.dispose();
         if (toggle == 0) {
            return;
         }
      }

      icon.paintIcon(this.radioButton, graphics, 0, 0);
   }

   private void paintScaledButton(Graphics graphics, ButtonUI ui, int width, int height) {
      this.radioButton.setVisible(true);
      this.radioButton.setMargin(new Insets(0, 0, 0, 0));
      Dimension preferredSize = this.radioButton.getPreferredSize();
      BufferedImage image = new BufferedImage(preferredSize.width, preferredSize.height, 2);
      Graphics imageGraphics = image.getGraphics();
      // Painting is shifted down by half the preferred height, and the whole image, offset
      // included, is then stretched to width by height.
      imageGraphics.translate(0, preferredSize.height / 2);
      ui.paint(imageGraphics, this.radioButton);
      graphics.drawImage(image, 0, 0, width, height, null);
      imageGraphics.dispose();
   }

   private void paintButton(Graphics graphics, ButtonUI ui) {
      this.radioButton.putClientProperty(decodeString(""), decodeString(""));
      // This translation stays on the caller's Graphics after the method returns, and the button
      // is painted at its own size with no scaling.
      graphics.translate(-5, 8);
      ui.paint(graphics, this.radioButton);
   }

   private void paintLegacyButton(Graphics graphics, ButtonUI ui, int width, int height) {
      this.radioButton.setVisible(true);
      this.radioButton.setMargin(new Insets(0, 0, 0, 0));
      Dimension preferredSize = this.radioButton.getPreferredSize();
      BufferedImage image = new BufferedImage(preferredSize.width, preferredSize.height, 2);
      Graphics imageGraphics = image.getGraphics();
      imageGraphics.translate(0, preferredSize.height / 2);
      ui.paint(imageGraphics, this.radioButton);
      // A look and feel whose name starts with the stored prefix gets a fixed 17x17 copy; any
      // other is stretched to the context size.
      if (this.lookAndFeel.getName().startsWith(decodeString(""))) {
         graphics.drawImage(image, 0, 0, 17, 17, null);
         if (toggle != 0) {
            graphics.drawImage(image, 0, 0, width, height, null);
         }
      } else {
         graphics.drawImage(image, 0, 0, width, height, null);
      }

      imageGraphics.dispose();
   }

   public WidgetMinimumSize getMinimumSize() {
      // Button or combo styling reports a fixed 16x16 minimum; otherwise the minimum inherited
      // from ThemeBase applies.
      return !this.themeSupport.isButtonStyled() && !this.themeSupport.isComboStyled()?super.getMinimumSize():new WidgetMinimumSize(16, 16, false);
   }

   // XOR with a repeating five-value key
   private static String decodeString(String value) {
      char[] chars = value.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         char ch = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 30;
            break;
         case 1:
            key = 7;
            break;
         case 2:
            key = 99;
            break;
         case 3:
            key = 44;
            break;
         default:
            key = 81;
         }

         chars[i] = (char)(ch ^ key);
      }

      return new String(chars);
   }
}
