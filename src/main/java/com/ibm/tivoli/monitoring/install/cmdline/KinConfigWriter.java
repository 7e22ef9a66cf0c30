/*
 * Writes a silent-configuration template for an agent: it builds the agent tree through
 * KinCmdLineConfig, then walks instances, sections and properties. Everything is written as "; "
 * comment lines wrapped to about 70 characters, with sample assignments the user uncomments and
 * edits. Repeated-section nodes are skipped, and properties of repeatable sections get a ".<key>"
 * suffix.
 */
package com.ibm.tivoli.monitoring.install.cmdline;

import com.ibm.tivoli.monitoring.deployment.config.AgentConfigParserException;
import com.ibm.tivoli.monitoring.deployment.config.metadata.DeploymentDescriptorException;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Property;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Section;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class KinConfigWriter {

	private AgentNode m_agent;

	/**
	 * Wrap width for comment text, not counting the "; " prefix.
	 */
	final static int MAX_LEN = 70;

	/**
	 * Word-wraps comm into "; " lines. Before a word is added, the line is cut if the word would
	 * pass MAX_LEN. After a word ending in ".", the line is also cut when the rest of the text
	 * does not fit on it but would fit on one line of its own: e.g. at len 60 with 20 characters
	 * left, 80 > 70 and 20 <= 70, so the sentence ends the line. An empty comm gives a single "; "
	 * line.
	 */
	private static void writeComm(PrintWriter out, String comm)
			throws IOException {
		RAS.entry(RASLevel.DEBUG_MID, out, comm);
		comm = comm.replace('\n', ' ');
		comm = comm.replace('\r', ' ');
		String[] words = comm.split(" ");
		ArrayList<String> strList = new ArrayList<String>();
		StringWriter sw = new StringWriter();
		int len = 0;
		int num = 0;

		for (int i = 0; i < words.length; i++) {
			String word = words[i];

			if (len + word.length() > MAX_LEN) {
				strList.add(sw.toString());
				sw = new StringWriter();
				len = 0;
				num = 0;
			}

			sw.write(word);
			len += word.length();
			num++;

			if (word.endsWith(".")) {
				int l = 0;
				for (int k = i + 1; k < words.length; k++) {
					l += words[k].length() + 1;
				}
				if (len + l > MAX_LEN && l <= MAX_LEN) {
					strList.add(sw.toString());
					sw = new StringWriter();
					len = 0;
					num = 0;
				}
			} else {
				sw.write(' ');
				len++;
			}
		}
		if (len > 0) {
			strList.add(sw.toString());
		}

		// Flushed at the end so this text reaches out before writeProperty's own out.println.
		BufferedWriter bw = new BufferedWriter(out);
		for (int i = 0; i < strList.size(); i++) {
			bw.write("; " + strList.get(i));
			bw.newLine();
		}
		bw.flush();
		
		RAS.exit(RASLevel.DEBUG_MID);
	}

	KinConfigWriter(String vrml, String prodCode, String cfgPath,
			String descPath, String inst) throws FileNotFoundException,
			IOException, AgentConfigParserException,
			DeploymentDescriptorException {
		m_agent = new KinCmdLineConfig(vrml, prodCode, cfgPath, descPath,
				inst).getAgent();
	}

	/**
	 * Writes a header (description, required flag) and then sample lines. For type 3 every
	 * restricted value gets its own commented assignment; otherwise one line shows the default
	 * value, then the current value, then "".
	 */
	private void writeProperty(PrintWriter out, String propSeparator,
			String propShortSep, Section sectSchema, PropertyNode propNode)
			throws IOException {
		Object[] args = new Object[] { out, propSeparator, propShortSep, sectSchema, propNode };
		RAS.entry(RASLevel.DEBUG_MID, args);
		Property p = propNode.getSchema();

		// Write Property Header Info
		writeComm(out, propSeparator);
		String desc = Utils.getText(propNode.getSchema().getDescription());
		writeComm(out, "Property: " + desc);
		String req = p.isRequired() ? "YES" : "NO";
		writeComm(out, "Required: " + req);
		writeComm(out, propShortSep);

		String propName = p.getName();
		// Properties of repeatable sections are shown with a key placeholder for the user to
		// replace.
		if (sectSchema.getIdLabel() != null) {
			propName += ".<key>";
		}

		// Restricted Property Values
		if (p.getType() == 3) {
			writeComm(out, "Uncomment one of the lines below:");
			writeComm(out, "");

			for (int j = 0; j < p.getRestrictedValues().length; j++) {
				String val = p.getRestrictedValues()[j].getName();
				writeComm(out, propName + "=" + val);
			}

		} else {
			// Non-Restricted Property Values
			writeComm(out, "Uncomment and edit the line below:");
			writeComm(out, "");
			String val = propNode.getDefaultValue();
			if (val == null) {
				val = propNode.getValue();
				if (val == null) {
					val = "";
				}
			}
			writeComm(out, propName + "=" + val);
		}

		out.println();
		RAS.exit(RASLevel.DEBUG_MID);
	}

	void writeSilent(String silentFile) throws FileNotFoundException,
			IOException {
		RAS.entry(RASLevel.DEBUG_MID, silentFile);
		PrintWriter out = new PrintWriter(new FileWriter(silentFile));
		
		// Section headers use 72 '*', property headers 72 '-', and the short rule is the first 16
		// '-'.
		char[] sepChars = new char[72];
		Arrays.fill(sepChars, '*');
		String comSeparator = new String(sepChars);
		Arrays.fill(sepChars, '-');
		String propSeparator = new String(sepChars);
		String propShortSep = new String(sepChars, 0, 16);

		for (Iterator instList = m_agent.getInstList().iterator(); instList
				.hasNext();) {
			InstanceNode instNode = (InstanceNode) instList.next();

			// Process Sections
			for (Iterator sectList = instNode.getSectList().iterator(); sectList
					.hasNext();) {
				AbsSectionNode absSectNode = (AbsSectionNode) sectList.next();
				// ignore repeated section
				if(absSectNode instanceof RepSectionNode)
					continue;

				// Every node that is not a repeated section is cast to SectionNode here.
				SectionNode sectNode = (SectionNode) absSectNode;
				Section sectSchema = sectNode.getSchema();
				
				// Write Section Header Info
				String desc = Utils.getText(sectSchema
						.getDescription());
				writeComm(out, comSeparator);
				writeComm(out, "Section: " + desc);
				if (sectSchema.getIdLabel() != null) {
					writeComm(out, "This is a repeatable section.");
				}
				writeComm(out, comSeparator);

				for (Iterator propList = sectNode.getPropList().iterator(); propList
						.hasNext();) {
					writeProperty(out, propSeparator, propShortSep, sectSchema,
							(PropertyNode) propList.next());
				}
			}
		}
		// Closing flushes the PrintWriter, so the file may be incomplete until this runs.
		out.close();
		RAS.exit(RASLevel.DEBUG_MID);
	}

}
