package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLAnchorElement;

class LinkClickListener implements ActionListener
{

  LinkClickListener(MozillaBrowserCanvas browsercanvas)
  {
    canvas = browsercanvas;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    int i = MozillaBrowserCanvas.debugMode;     
	  
	if(i==0 && !(actionevent.getSource() instanceof NodeMenuItem))
      return;
    Node node = ((NodeMenuItem)actionevent.getSource()).getNode();
    HTMLAnchorElement htmlanchorelement;
    if(i==0 && !(node instanceof HTMLAnchorElement)) {
      htmlanchorelement = (HTMLAnchorElement)canvas.findAncestor(node,  MozillaBrowserCanvas.anchorElementClass != null ? MozillaBrowserCanvas.anchorElementClass : (MozillaBrowserCanvas.anchorElementClass = BrowserFactory.loadClass(decrypt(""))));
    }
    else
      htmlanchorelement = (HTMLAnchorElement)node;
    if(i==0 && htmlanchorelement == null)
      return;
    String s = escapeScriptString(htmlanchorelement.getHref());
    canvas.executeScript(decrypt("") + s + decrypt("") + s + decrypt(""));
  }

  private final MozillaBrowserCanvas canvas;

  // Escapes a value for use inside a JavaScript string literal
  private static String escapeScriptString(String s) {
    if(s == null)
      return s;
    StringBuffer sb = new StringBuffer(s.length());
    for(int k = 0; k < s.length(); k++) {
      char c = s.charAt(k);
      if(c == '\\' || c == '\'' || c == '"' || c == '`' || c == '$' || c == '<' || c == '>'
          || c < 0x20 || c == 0x2028 || c == 0x2029) {
        String hex = Integer.toHexString(c);
        sb.append("\\u").append("0000".substring(hex.length())).append(hex);
      }
      else
        sb.append(c);
    }
    return sb.toString();
  }
  
  // XOR-decodes an obfuscated string literal with a five-character key
  private static String decrypt(String s) {
		char[] cs = s.toCharArray();
		int div5 = cs.length;
		int nmod5, ch, i;
		for (i = 0, nmod5=0; i < div5; nmod5=++i) {
			nmod5 = i % 5;
			ch = cs[i];
			switch (nmod5) {
			case 0:
				nmod5 = (ch ^ '\u0001');
				break;
			case 1:
				nmod5 = (ch ^ 'V');
				break;
			case 2:
				nmod5 = (ch ^ '=');
				break;
			case 3:
				nmod5 = (ch ^ 'r');
				break;
			default:
				nmod5 = (ch ^ '\u001A');
			}
			cs[i] = (char) nmod5;
		}
		return new String(cs);
	}
}
