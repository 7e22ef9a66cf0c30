package com.ibm.tivoli.monitoring.install.cmdline;

import com.ibm.icu.text.MessageFormat;
import com.ibm.tivoli.monitoring.install.nls.in.Messages;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.io.IOException;

import utilities.NLSConsoleInput;

/**
 *
 * Implements user prompt operations, including yes/no as well as string-type
 * responses.
 *
 */
public class ConsoleInput
{

  /**
   * string prompt dialog - prompt format
   */
  public static String PROMPT_FORMAT = Messages.getString("KCIIN0268I");

  /**
   * The two reply tokens shown in yes/no prompts; index 0 means yes and index 1 means no, and
   * every yes/no check in this class compares against these exact strings.
   */
  public static Object mfYesNoObjects[] = { "1", "2" };

  public static String ASK_FOR_RETYPE_PROMPT = MessageFormat.format(
      Messages.getString("KCIIN0269I"), mfYesNoObjects);

  public static String WRONG_ANSWER = Messages.getString("KCIIN0270W");

  /**
   * asks a yes/no question
   */
  static boolean promptYesNo(String message, boolean def) throws CmdLineException
  {
    // The result is true only when the validated reply equals the first token, so an accepted
    // default of "2" or any "n"/"no" reply yields false.
    return ( promptString(
        message + MessageFormat.format(Messages.getString("KCIIN0271I"), mfYesNoObjects),
        (def ? (String) mfYesNoObjects[0] : (String) mfYesNoObjects[1]),
        new InputValidator()
        {
          public String validate(String value, boolean isDefault)
              throws InputFormatException
          {
            String ret;
            // A default reply is passed through unchanged, which is safe only because the default
            // is always one of the two tokens chosen above.
            if (isDefault)
            {
              ret = value;
            }
            else if (value.equals(mfYesNoObjects[0])
                || value.equalsIgnoreCase("y") || value.equalsIgnoreCase("yes"))
            {
              ret = (String) mfYesNoObjects[0];
            }
            else if (value.equals(mfYesNoObjects[1])
                || value.equalsIgnoreCase("n") || value.equalsIgnoreCase("no"))
            {
              ret = (String) mfYesNoObjects[1];
            }
            else
            {
              // Throwing here hands control to isInputConfirmed, which asks whether to re-enter;
              // declining the retry makes promptString return the rejected raw text, so the caller
              // then sees false.
              Object params[] =
              { value };

              throw new InputFormatException(MessageFormat.format(
                  Messages.getString("KCIIN0272W"), params));
            }
            return ret;
          }
        }).equals(mfYesNoObjects[0]));
  }

  /**
   * prompts user for string input
   *
   * @param message prompt message
   * @param def default reply
   * @param validator answer validator (if null, no checking is performed)
   * @return user input string (or default answer)
   * @throws CmdLineException
   */
  static String promptString(
      String message,
      String def,
      InputValidator validator) throws CmdLineException
  {
    String s;
    String inputStr = null;
    RAS.entry (RASLevel.DEBUG_MID, new Object[] { message, def, validator });
    boolean goodResp;

    try
    {

      if (message == null)
        message = new String("");
      String prompt = MessageFormat.format(PROMPT_FORMAT, new Object[]
      { message, def != null ? def : "" });
      do
      {
        System.out.print(prompt);
        inputStr = NLSConsoleInput.readLineAttempt();
        // An empty line is treated like no input, so pressing Enter selects the default when one
        // exists.
        if (inputStr != null && inputStr.length() == 0)
          inputStr = null;

        // use default key when no string entered and default available
        boolean usedDef = false;
        // With no default, a null reply stays null and is passed to the validator, which must
        // therefore accept null.
        if (inputStr == null && def != null)
        {
          inputStr = def;
          usedDef = true;
        }
        // validation
        if (validator != null)
        {
          goodResp = true;
          try
          {
            // The validator may replace the input, for example normalising "yes" to "1"; the
            // returned value is what the caller receives.
            s = validator.validate(inputStr, usedDef);
            inputStr = s;
          }
          catch (InputFormatException e)
          {
            // If the user declines to retype, goodResp stays true and the loop ends with the
            // unvalidated input, so callers cannot assume the result passed validation.
            if (isInputConfirmed(e.getMessage()) == true)
            {
              goodResp = false;
            }
          }
        }
        else
        {
          goodResp = true;
        }
      }
      while (!goodResp);

      RAS.exit (RASLevel.DEBUG_MID, inputStr);
      return inputStr;
    }
    catch (IOException ioE)
    {
      // Console read failures are wrapped so callers only handle CmdLineException.
      throw new CmdLineException(ioE);
    }

  }


  /**
   * Read potentially sensitive information, likely a password.  The value has to be entered
   * twice, and both entries must match.
   * @param fieldName Name of field to be prompted for
   * @param currValue Default field value, if any - shown as asterisks and returned when nothing is entered
   * @param required If true, blank values are rejected and the user is asked again
   * @return String value read
   * @throws CmdLineException on error reading value
   */
  static String promptPassword(
      String fieldName,
      String currValue,
      boolean required
      ) throws CmdLineException
  {
    String s;
    String inputStr = null;
    String prompt;
    int len;
    int i;

    RAS.entry (RASLevel.DEBUG_MID);

    try
    {

      if (fieldName == null)
      {
        fieldName = new String("");
      }
      String defText = currValue;
      if (defText == null)
      {
        defText = new String("");
      }
      len = defText.length();
      s = "";
      // The default is shown as one asterisk per character, e.g. a six-character current value
      // appears as "******", so its length shows but its content does not.
      for (i=0; i<len; i++)
      {
        s += "*";
      }
      prompt = MessageFormat.format(PROMPT_FORMAT, new Object[]{ fieldName, s });
      s = "";
      while (true)
      {
        inputStr = readMasked(MessageFormat.format(Messages.getString("KCIIN2586I"), new String[] {prompt}));
        if (required)
        {
          // Only whitespace-only first entries are rejected; the confirmation entry is not checked
          // separately, since it must equal the first one anyway.
          while (inputStr.trim().equals(""))
          {
            System.out.println(MessageFormat.format(Messages.getString("KCIIN2589W"), new String[] {prompt}));
            inputStr = readMasked(MessageFormat.format(Messages.getString("KCIIN2586I"), new String[] {prompt}));
          }
        }
        s = readMasked(MessageFormat.format(Messages.getString("KCIIN2587I"), new String[] {prompt}));
        // A mismatch restarts from the first entry, so both values are asked for again.
        if (!inputStr.equals(s))
        {
          System.out.println(Messages.getString("KCIIN2588W"));
          continue;
        }
        // An empty matching pair (possible only when not required) keeps the current value, which
        // may be null.
        if (inputStr.length() == 0)
        {
          inputStr = currValue;
        }
        break;
      }

      RAS.exit (RASLevel.DEBUG_MID);
      return inputStr;

    }
    catch (IOException ioE)
    {
      throw new CmdLineException(ioE);
    }

  }

  /**
   * Preprint prompt and read a masked response from the console.
   * @param prompt Prompt to be used
   * @return String value of what was read
   * @throws IOException
   */
  private static String readMasked(String prompt) throws IOException
  {
      System.out.print(prompt);
      return NLSConsoleInput.readLineMaskedAttempt();
  }

  /**
   * input validator interface
   */
  public static interface InputValidator
  {

    /**
     * validates input
     *
     * @param value input value
     * @param isDefault is the input-value default input?
     * @return the value to use in place of the input
     * @throws InputFormatException
     */
    public String validate(String value, boolean isDefault)
        throws InputFormatException;

  }

  /**
   * is thrown when input format doesn't match requirements
   */
  public static class InputFormatException extends Exception
  {

    public InputFormatException()
    {
      super();
    }

    /**
     * @param message error message
     */
    public InputFormatException(String message)
    {
      super(message);
    }



  }

  /**
   * shows a validation message and asks whether the input should be re-entered
   *
   * @param text question text
   * @return true, if the user chose to re-enter the value
   * @throws IOException
   */
  protected static boolean isInputConfirmed(String text) throws IOException
  {
    RAS.entry (RASLevel.DEBUG_MID, text);
    String p = MessageFormat.format(PROMPT_FORMAT, new Object[]
    { ASK_FOR_RETYPE_PROMPT, mfYesNoObjects[0] });
    String input = "";
    do
    {
      System.out.println(text);
      System.out.print(p);
      // Leading and trailing spaces are ignored, and an empty reply counts as yes, matching the
      // "1" default shown in the prompt.
      input = NLSConsoleInput.readLineAttempt().trim();
      if (input.length() == 0)
      {
        return true;
      }
      if (input.equals(mfYesNoObjects[0])
          || input.equalsIgnoreCase("y") || input.equalsIgnoreCase("yes"))
        break;
      if (input.equals(mfYesNoObjects[1]) || input.equalsIgnoreCase("n")
          || input.equalsIgnoreCase("no"))
      {
        RAS.exit (RASLevel.DEBUG_MID, false);
        return false;
      }
      // After an unrecognised answer one extra line is read and discarded before the question is
      // repeated.
      System.out.print(WRONG_ANSWER);
      NLSConsoleInput.readLineAttempt();
    }
    while (true);
    RAS.exit (RASLevel.DEBUG_MID, true);
    return true;
  }

}
