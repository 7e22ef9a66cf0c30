/*
 * Builds an Agent from descriptor XML in one pass over the DOM: conditions first, then each
 * section with its properties, key property and values. The helpers that read attributes and
 * children add every missing name, bad type number and valueless choice to one shared error list
 * instead of stopping at the first. getAgent throws them together only after the whole tree has
 * been read. Only direct children are read, so an element nested at the wrong depth is skipped
 * without an error. Texts become NLSText objects holding key, class and trimmed content.
 */
package com.ibm.tivoli.monitoring.deployment.config.metadata;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads a deployment descriptor:
 * <pre>
 * &lt;agent version="2" classpath="..."&gt;
 *   &lt;productName key="..."&gt;Example agent&lt;/productName&gt;
 *   &lt;condition id="c1" property="NAME" value="VALUE"/&gt;
 *   &lt;section name="..." condition="c1" defaultInstance="true"&gt;
 *     &lt;label key="..." class="..."&gt;text&lt;/label&gt;  &lt;description&gt;..&lt;/description&gt;
 *     &lt;idLabel&gt;..&lt;/idLabel&gt;                        (repeatable sections only)
 *     &lt;keyProperty name="..." required="true"&gt;&lt;label&gt;..&lt;/label&gt;&lt;/keyProperty&gt;
 *     &lt;property name="..." type="3" required="true" default="..." condition="c1"
 *               platforms="unix,winnt" uiOnly="false"&gt;
 *       &lt;label&gt;..&lt;/label&gt; &lt;description&gt;..&lt;/description&gt;
 *       &lt;value name="..."&gt;&lt;label&gt;..&lt;/label&gt;&lt;/value&gt;
 *     &lt;/property&gt;
 *   &lt;/section&gt;
 * &lt;/agent&gt;
 * </pre>
 * A text's key is looked up in the agent's bundle; its content is the text used without one.
 */
public class AgentFactory {

    /**
     * Throws on XML that does not parse (from readRoot) or when the error list is not empty;
     * otherwise returns sections, properties and values in document order.
     */
    public static Agent getAgent(Reader reader) throws DeploymentDescriptorException {
        Element root = readRoot(reader);
        List<String> errors = new ArrayList<>();
        List<Condition> conditions = new ArrayList<>();
        for (Element e : children(root, "condition")) {
            // A condition missing id or property is still added so reading goes on and later
            // errors are reported too; the exception at the end keeps such an Agent from being
            // returned.
            if (attr(e, "id") == null || attr(e, "property") == null) {
                errors.add("condition without id or property");
            }
            // value uses getAttribute directly, so a missing value is stored as "" rather than
            // null.
            conditions.add(new Condition(attr(e, "id"), attr(e, "property"), e.getAttribute("value")));
        }
        List<Section> sections = new ArrayList<>();
        for (Element e : children(root, "section")) {
            List<Property> props = new ArrayList<>();
            for (Element p : children(e, "property")) {
                props.add(readProperty(p, errors));
            }
            // Only the first keyProperty child is read; any further ones are ignored without an
            // error.
            List<Element> key = children(e, "keyProperty");
            // defaultInstance is true only for the text true in any case (Boolean.parseBoolean);
            // absent or any other text gives false.
            sections.add(new Section(name(e, errors), text(e, "label"), text(e, "description"),
                    text(e, "idLabel"), attr(e, "condition"),
                    key.isEmpty() ? null : readProperty(key.get(0), errors),
                    Boolean.parseBoolean(e.getAttribute("defaultInstance")), props.toArray(new Property[0])));
        }
        if (!errors.isEmpty()) {
            throw new DeploymentDescriptorException(errors.toArray(new String[0]));
        }
        return new Agent(text(root, "productName"), attr(root, "classpath"),
                sections.toArray(new Section[0]), conditions.toArray(new Condition[0]));
    }

    /** Parses the descriptor and closes the reader. */
    static Element readRoot(Reader reader) throws DeploymentDescriptorException {
        // The reader is closed whether parsing succeeds or fails.
        try (reader) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(reader)).getDocumentElement();
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // Parser, configuration and I/O failures all become a one-error exception carrying the
            // failure's localized message.
            throw new DeploymentDescriptorException(new String[] { e.getLocalizedMessage() });
        }
    }

    private static Property readProperty(Element e, List<String> errors) {
        String name = name(e, errors);
        int type = 0;
        try {
            // A missing or empty type gives 0, which no type check treats specially, so it is free
            // text; type=" 3 " is trimmed and reads as 3, and a non-number records an error and
            // leaves 0.
            type = attr(e, "type") == null ? 0 : Integer.parseInt(attr(e, "type").trim());
        } catch (NumberFormatException ex) {
            errors.add("property " + name + ": type is not a number");
        }
        List<Value> values = new ArrayList<>();
        for (Element v : children(e, "value")) {
            values.add(new Value(name(v, errors), text(v, "label")));
        }
        // Checked after the values are read: type 5 with no value children records an error, while
        // a non-choice type may still list values.
        if (Property.isChoice(type) && values.isEmpty()) {
            errors.add("property " + name + ": a choice without values");
        }
        // platforms="Unix , WinNT" gives [unix, winnt]: lower-cased, then split on commas with any
        // blanks around them; absent or blank gives an empty array.
        String platforms = e.getAttribute("platforms").trim();
        return new Property(name, type, Boolean.parseBoolean(e.getAttribute("required")),
                Boolean.parseBoolean(e.getAttribute("uiOnly")), attr(e, "default"), attr(e, "condition"),
                platforms.isEmpty() ? new String[0] : platforms.toLowerCase().split("\\s*,\\s*"),
                text(e, "label"), text(e, "description"), values.toArray(new Value[0]));
    }

    /**
     * Records a missing or empty name against the tag, e.g. "<value> without name", and still
     * returns null so reading can continue.
     */
    private static String name(Element e, List<String> errors) {
        if (attr(e, "name") == null) {
            errors.add("<" + e.getTagName() + "> without name");
        }
        return attr(e, "name");
    }

    /**
     * Only the first child with the tag counts, and null is returned when there is none.
     */
    private static NLSText text(Element parent, String tag) {
        List<Element> found = children(parent, tag);
        if (found.isEmpty()) {
            return null;
        }
        Element e = found.get(0);
        return new NLSText(attr(e, "key"), attr(e, "class"), e.getTextContent().trim());
    }

    /** The attribute's value, null where it is missing or empty. */
    private static String attr(Element e, String name) {
        // DOM getAttribute gives "" for an absent attribute, so the two cases cannot be told apart
        // and both map to null.
        String value = e.getAttribute(name);
        return value.length() == 0 ? null : value;
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> found = new ArrayList<>();
        // Walks direct children only, unlike getElementsByTagName, so a section's own label is not
        // confused with the labels inside its properties.
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals(tag)) {
                found.add((Element) n);
            }
        }
        return found;
    }
}
