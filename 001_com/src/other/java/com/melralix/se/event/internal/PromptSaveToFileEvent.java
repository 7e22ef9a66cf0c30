/*
 * Holds the details of a save-to-file prompt, built either from a file name, extension and URL or
 * from a title and extension; fields the chosen constructor skips stay null.
 */
package com.melralix.se.event.internal;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.util.EventObject;

public class PromptSaveToFileEvent extends EventObject
{
  public PromptSaveToFileEvent(Object source, String fileName, String fileExtension, String url)
  {
    super(source);
    // The shared guardFlag is read first and rewritten as that value plus one only when
    // controlCounter is nonzero.
    int i = EventListenerManager.guardFlag;

    this.fileName = fileName;
    this.fileExtension = fileExtension;
    this.url = url;

    if (MozillaDOMWRSupports.controlCounter != 0)
    {
      EventListenerManager.guardFlag = i + 1;
    }
  }

  public PromptSaveToFileEvent(Object source, String title, String fileExtension)
  {
    super(source);

    this.title = title;
    this.fileExtension = fileExtension;
  }

  public String getFilePath() {
    return this.filePath;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public String getFileExtension() {
    return this.fileExtension;
  }

  public String getFileName() {
    return this.fileName;
  }

  public String getURL() {
    return this.url;
  }

  public String getTitle() {
    return this.title;
  }

  /**
   * Stays null until setFilePath is called; neither constructor sets it.
   */
  String filePath = null;
  String fileExtension = null;
  String fileName = null;
  String url = null;
  String title = null;
}
