/*
 * Builds a second browser canvas that shows the same content as a source canvas, optionally inside
 * its own JFrame sized like the source component. The constructor picks its content by comparing
 * the source URL, ignoring case, against a decoded constant. On a match it copies the source
 * document's body HTML into the preview; otherwise it reloads the source URL. Last it attaches a
 * PrintPreviewNetworkListener that holds this object.
 */
package com.melralix.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IElement;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A frame class which can be instantiated to 
 * preview an HTML page from a particular page.
 *
 */


public class PrintPreviewFrame 
    {
      IBrowserCanvas sourceCanvas, previewCanvas;
      JFrame frame;
      boolean useFrame;

      public PrintPreviewFrame(IBrowserCanvas _sourceCanvas, boolean _useFrame)
      {
        useFrame = _useFrame;
        sourceCanvas = _sourceCanvas;
            
        if(useFrame)
        {
          frame = new JFrame();
          frame.setSize(sourceCanvas.getComponent().getWidth(), sourceCanvas.getComponent().getHeight());
        }

        previewCanvas = com.melralix.swing.BrowserFactory.spawnMozilla();

        if(useFrame)
          frame.getContentPane().add((JPanel)previewCanvas);
        

        if(decodeString("").equalsIgnoreCase(sourceCanvas.getURL()))
        {
            IElement body = sourceCanvas.getDocument().getBody();
            String html;
            
            // A missing body and a null outer HTML both fall back to an empty string before
            // loadHTML.
            if(body == null)
              html = "";
            else
                html = body.getOuterHTML();
            
            if(html == null)
                html = "";

            previewCanvas.loadHTML(html, "");
        }
        else
        {
            
          previewCanvas.loadURL(sourceCanvas.getURL());
        }

        previewCanvas.addNetworkListener(new PrintPreviewNetworkListener(this));

        // Without a frame there is nothing left to set up, so it returns before setting the close
        // operation.
        if(!useFrame)
          return;
        
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      }

      
      	/**
      	 * Each character is XORed with a key picked by its index modulo 5, so running the result
      	 * through again restores the input.
      	 */
      	private static String decodeString(String inStr) 
			{
			  char[] input = inStr.toCharArray();
			  int xor;
			  int j;
			  int k;
			  
				k = input.length;
				for(j=0; j < k; j++) 
				{
					int i = j;
					char c = input[i];
				   
				   switch(j % 5)
				   {
					  case 1:                  
						 xor = 'y';
						 break;
					  case 2:
						 xor = '=';
						 break;   
					  case 3:
						 xor = 'k';
						 break; 
					  case 0:
						 xor = 23;
						 break;
					  case 4:
						 xor = '/';
						 break; 
					  default:
						 xor = 'u';
					}
				  
					input[i]  = (char)(c ^ xor);
				}
				
				return new String(input);
			 }   
      
    }
