package com.melralix.server.print;

import com.melralix.server.util.Preconditions;

/**
 * Runs a {@link PrintAction} unless the gate is enabled and the print job
 * is not ready.
 * 
 */
class ConditionalPrintTask implements Runnable
{
	private final PrintGate gate;
	private final PrintJobSession verifier;
	private final PrintAction action;

	/**
	 * Constructs an instance from a gate, a print job and an action.
	 * <p>
	 * @param gate When enabled, the print job decides whether to run
	 * @param verifier Decides whether to run while the gate is enabled
	 * @param action The action to run
	 */
	public ConditionalPrintTask(PrintGate gate, PrintJobSession verifier,
		PrintAction action)
	{
		Preconditions.requireNonNull(gate, decodeText(""));
		Preconditions.requireNonNull(verifier, decodeText(""));
		Preconditions.requireNonNull(action, decodeText(""));

		this.gate = gate;
		this.verifier = verifier;
		this.action = action;
	}

	/**
	 * Runs the action if {@link #shouldRun()} allows it.
	 *  
	 */
	@Override
	public void run()
	{
		if (shouldRun())
		{
			action.execute();
		}
	}

	/**
	 * Checks the gate and, if it is enabled, the print job.
	 * <p>
	 * @return true if the action should run
	 */
	private boolean shouldRun()
	{
		if (gate.isEnabled())
		{
			return verifier.showDialog();
		}
		else
		{
			return true;
		}
	}

	private static String decodeText(
		 final String codedText)
	{
		char[] data = codedText.toCharArray();
		for (int i = 0, size = data.length; i < size; i++) {
			data[i] ^= i % 5 == 4 ? '[' : i % 5 == 3 ? 'v' : i % 5 == 2
				? '\u000e' : i % 5 == 1 ? 'h' : i % 5 == 0 ? 'J' : 0;
		}
		return new String(data);
	}
}
