/*
 * The constructor picks the instance to edit, puts the context into DataPool, then builds one Page
 * per descriptor section; each Page builds a Group per stored section and each Group a Field per
 * property. Building a Field sets its initial value, which also writes it to DataPool, so every
 * value is there before the first refresh. Afterwards each edit writes its value to DataPool and
 * calls refresh, which sets field visibility and runs the onChange callback that a panel uses for
 * page-level state. check and save walk the same Page, Group, Field tree in display order. save
 * replaces the edited instance in the AgentConfig with a newly built one.
 */
package com.ibm.tivoli.monitoring.deployment.config.ui;

import candle.kjr.util.CRYPTO;
import candle.kjr.util.CryptoFailedException;

import com.ibm.icu.text.MessageFormat;
import com.ibm.tivoli.monitoring.deployment.config.AgentConfig;
import com.ibm.tivoli.monitoring.deployment.config.ConfigSection;
import com.ibm.tivoli.monitoring.deployment.config.InstanceConfig;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Agent;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Condition;
import com.ibm.tivoli.monitoring.deployment.config.metadata.NLSText;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Property;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Section;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Value;
import com.ibm.tivoli.monitoring.deployment.config.ui.uiext.DataPool;
import com.ibm.tivoli.monitoring.install.nls.in.Messages;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * The fields of an agent instance's configuration, a page per descriptor section, that
 * AgentConfigPanel lays out as tabs and TreeAgentConfigPanel as a tree. Filled from the
 * provider's configuration (mode 1) or the defaults (mode 0); a field or page is shown while its
 * condition holds on the values entered (DataPool); a repeatable section has a group of fields
 * per copy, with Add and Remove. Saving writes the values back as the console does: passwords
 * encrypted, empty optional values left out, sections whose condition does not hold dropped.
 */
public class ConfigForm {

    private final AgentConfigPanelProvider m_provider;
    private final Agent m_agent;
    private final AgentConfig m_config;
    private InstanceConfig m_instance;
    /**
     * One page per descriptor section, in descriptor order; AgentConfigPanel relies on page i
     * being tab i.
     */
    private final List<Page> m_pages = new ArrayList<>();
    /**
     * The key field of every group built, so setInstance and save can reach the instance name
     * wherever the key property sits.
     */
    private final List<Field> m_keys = new ArrayList<>();
    /**
     * A no-op until a panel sets one, so refresh from the constructor needs no null check.
     */
    private Runnable m_onChange = () -> { };

    public ConfigForm(AgentConfigPanelProvider provider, Map<?, ?> context, int mode) throws ProviderException {
        m_provider = provider;
        m_agent = provider.getAgentSchema();
        // Mode 1 edits the provider's stored configuration; any other mode starts from an empty
        // one, so fields get descriptor defaults.
        m_config = mode == 1 ? provider.getAgentConfig() : new AgentConfig();
        // Only the first stored instance is edited; with none, an unnamed one is created, so Page
        // and Group always have an instance to read.
        m_instance = m_config.getInstances().isEmpty() ? m_config.createInstance(null) : m_config.getInstances().get(0);
        if (context != null) {
            // Context entries go into DataPool before the pages are built, ahead of any field's
            // initial value.
            context.forEach((k, v) -> DataPool.setValue(String.valueOf(k), String.valueOf(v)));
        }
        // Every section gets a page, whatever its condition; hiding is decided later by isShown.
        for (Section section : m_agent.getSectionsNoFilter()) {
            m_pages.add(new Page(section));
        }
        // Sets the initial visibility of every field once all pages exist.
        refresh();
    }

    public List<Page> getPages() {
        return m_pages;
    }

    public String getTitle() {
        return text(m_agent.getProductName());
    }

    /** Runs now and after every change of a value that a condition may depend on. */
    public void setOnChange(Runnable onChange) {
        m_onChange = onChange;
        // Run at once so a panel's tab state matches the conditions before any edit.
        onChange.run();
    }

    public void setInstance(String name) {
        // One key field exists per group of a section with a key property; each set also updates
        // DataPool.
        for (Field key : m_keys) {
            key.set(name);
        }
    }

    /** The first value refused (a required one empty, a number that isn't one, or the provider's check), or null. */
    public Problem check() {
        // Walks in display order and returns at the first refusal, so only one message is produced
        // per check.
        for (Page page : m_pages) {
            if (!page.isShown()) {
                continue;
            }
            for (Group group : page.m_groups) {
                for (Field field : group.m_fields) {
                    // Hidden fields and separators or titles (no label) are not checked.
                    if (!field.m_comp.isVisible() || field.m_label == null) {
                        continue;
                    }
                    String value = field.get();
                    String label = field.m_label.getText();
                    String message = null;
                    // Required-and-empty is tested first; for a type 1 field, a value such as
                    // "12a" fails isNumber and gets the second message.
                    if (value == null && field.m_prop.isRequired()) {
                        message = MessageFormat.format(Messages.getString("KCIIN2592E"), label);
                    } else if (value != null && field.m_prop.getType() == 1 && !isNumber(value)) {
                        message = MessageFormat.format(Messages.getString("KCIIN2593E"), label, value);
                    } else {
                        // The provider is asked only when the local checks pass, including for
                        // empty optional values, which it gets as null.
                        message = m_provider.validateProperty(field.m_prop.getName(), value, page.m_section.getName());
                    }
                    if (message != null) {
                        return new Problem(page, field.m_comp, message);
                    }
                }
            }
        }
        return null;
    }

    public AgentConfig save() {
        // The name comes from the first key field, or from the edited instance when the descriptor
        // has no key property; an empty key field gives null, which InstanceConfig turns into "".
        InstanceConfig saved = new InstanceConfig(m_keys.isEmpty() ? m_instance.getName() : m_keys.get(0).get());
        for (Page page : m_pages) {
            // Copies of a repeatable section are saved even when its condition does not hold; only
            // plain sections are dropped.
            if (page.m_section.getIdLabel() == null && !page.isShown()) {
                continue;
            }
            for (Group group : page.m_groups) {
                // Each group becomes its own section: copies a and b of NAME give sections with
                // ids a and b, written as [NAME:a] and [NAME:b].
                ConfigSection section = new ConfigSection(page.m_section.getName());
                section.setId(group.m_id);
                for (Field field : group.m_fields) {
                    String value = field.get();
                    // Only labelled, non-key password fields with a value are encrypted; on
                    // failure the error goes to RAS.exception and the value becomes null.
                    if (field != group.m_key && field.m_label != null && field.m_prop.getType() == 2 && value != null) {
                        try {
                            value = CRYPTO.encrypt(value.getBytes(StandardCharsets.UTF_8), "AES256", "default");
                        } catch (CryptoFailedException e) {
                            RAS.exception(e);
                            value = null;
                        }
                    }
                    // A required field left empty, or whose encryption failed, is stored as "" so
                    // its key is still written; an optional empty one is left out.
                    if (value == null && field.m_prop.isRequired()) {
                        value = "";
                    }
                    // The key field is not an entry, since it becomes the instance name, and
                    // separators and titles have no value to store.
                    if (field != group.m_key && field.m_label != null && value != null) {
                        section.writeEntry(field.m_prop.getName(), value);
                    }
                }
                // Added even with no entries, so an empty section header is still written.
                saved.getSections().add(section);
            }
        }
        // Replaced at the edited instance's index, keeping other instances and their order;
        // m_instance then points at the new object so the next save finds it.
        m_config.getInstances().set(m_config.getInstances().indexOf(m_instance), saved);
        m_instance = saved;
        return m_config;
    }

    public void cleanup() {
        DataPool.clear();
    }

    /**
     * Sets field visibility from each property's own condition only; page visibility is left to
     * m_onChange.
     */
    private void refresh() {
        for (Page page : m_pages) {
            for (Group group : page.m_groups) {
                for (Field field : group.m_fields) {
                    boolean shown = holds(field.m_prop.getCondition());
                    // A hidden field is also skipped by check, through isVisible.
                    field.m_comp.setVisible(shown);
                    if (field.m_label != null) {
                        field.m_label.setVisible(shown);
                    }
                }
            }
        }
        m_onChange.run();
    }

    /** A condition holds when it is not named, not defined, or matches the values entered. */
    private boolean holds(String conditionId) {
        Condition found = null;
        if (conditionId != null) {
            // Scans every condition, so with duplicate ids the last one wins; an id matching none
            // counts as holding.
            for (Condition condition : m_agent.getConditions()) {
                if (condition.getID().equals(conditionId)) {
                    found = condition;
                }
            }
        }
        return found == null || DataPool.isConditionMatch(found);
    }

    private String text(NLSText text) {
        // A missing text (no such element in the descriptor) shows as empty instead of reaching
        // the provider as null.
        return text == null ? "" : m_provider.getSchemaText(text);
    }

    private static boolean isNumber(String value) {
        try {
            // Float.parseFloat accepts signs, decimals and exponents, e.g. "-2" or "1.5e3", and
            // ignores surrounding blanks.
            Float.parseFloat(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A refused value: where it is and why. */
    public static final class Problem {
        public final Page page;
        public final Component source;
        public final String message;

        Problem(Page page, Component source, String message) {
            this.page = page;
            this.source = source;
            this.message = message;
        }
    }

    /** The fields of one descriptor section. */
    public final class Page {
        private final Section m_section;
        private final JPanel m_panel = new JPanel();
        private final JPanel m_top = new JPanel(new BorderLayout());
        private final List<Group> m_groups = new ArrayList<>();

        Page(Section section) {
            m_section = section;
            m_panel.setLayout(new BoxLayout(m_panel, BoxLayout.Y_AXIS));
            // m_panel sits at NORTH of a BorderLayout so its rows keep their preferred height
            // instead of stretching over the page.
            m_top.add(m_panel, BorderLayout.NORTH);
            // A plain section gets exactly one group, from the stored section of that name or an
            // empty one so defaults fill it, and no Add button.
            if (section.getIdLabel() == null) {
                ConfigSection stored = m_instance.getSection(section.getName());
                m_groups.add(new Group(this, stored != null ? stored : new ConfigSection(section.getName())));
                return;
            }
            JButton add = new JButton(Messages.getString("LKCIIN0006"));
            add.addActionListener(e -> addCopy());
            JPanel buttons = new JPanel();
            buttons.add(add);
            m_panel.add(buttons);
            // Each stored section with this name becomes a copy, in stored order; with none the
            // page starts with only the Add button.
            for (ConfigSection stored : m_instance.getSections()) {
                if (stored.getName().equals(section.getName())) {
                    m_groups.add(new Group(this, stored));
                }
            }
        }

        public JComponent getComponent() {
            return m_top;
        }

        public boolean isShown() {
            // Evaluated on every call, so it follows the values in DataPool at that moment.
            return holds(m_section.getCondition());
        }

        public String toString() {
            return text(m_section.getLabel());
        }

        private void addCopy() {
            // null when the dialog is cancelled; nothing is added then.
            String id = JOptionPane.showInputDialog(m_panel, text(m_section.getIdLabel()));
            for (Group group : m_groups) {
                // A duplicate id becomes "" so it gets the same warning as a blank one: adding a
                // while copy a exists warns and adds nothing.
                if (id != null && id.equals(group.m_id)) {
                    id = "";
                }
            }
            if (id != null && id.trim().isEmpty()) {
                JOptionPane.showMessageDialog(m_panel, MessageFormat.format(Messages.getString("KCIIN2574W"),
                        text(m_section.getIdLabel())));
            } else if (id != null) {
                ConfigSection copy = new ConfigSection(m_section.getName());
                copy.setId(id);
                m_groups.add(new Group(this, copy));
                // Applies the conditions to the new group's fields and runs the panel's callback.
                refresh();
            }
        }
    }

    /** The fields of one stored section: the only one of a plain section, a copy of a repeatable one. */
    private final class Group {
        private final String m_id;
        private final JPanel m_panel = new JPanel(new GridBagLayout());
        private final List<Field> m_fields = new ArrayList<>();
        private Field m_key;

        Group(Page page, ConfigSection stored) {
            m_id = stored.getId();
            Section section = page.m_section;
            if (section.getKeyProperty() != null) {
                // Created before the properties, so it sits in row 0; it shows the edited
                // instance's name, not a stored entry.
                m_key = new Field(this, section.getKeyProperty(), m_instance.getName());
                m_keys.add(m_key);
            }
            for (Property prop : section.getProperties()) {
                // The stored entry under the property's name, or null so Field falls back to the
                // default.
                new Field(this, prop, stored.getEntries().get(prop.getName()));
            }
            if (section.getIdLabel() != null) {
                // E.g. id label Server and id a give the title "Server=a".
                m_panel.setBorder(BorderFactory.createTitledBorder(text(section.getIdLabel()) + "=" + m_id));
                JButton remove = new JButton(Messages.getString("LKCIIN0007"));
                remove.addActionListener(e -> {
                    // Out of m_groups, the copy is no longer checked or saved; revalidate and
                    // repaint update the page.
                    page.m_groups.remove(this);
                    page.m_panel.remove(m_panel);
                    page.m_panel.revalidate();
                    page.m_panel.repaint();
                });
                // Placed in column 1 of the row after the last field, at the right edge.
                m_panel.add(remove, new GridBagConstraints(1, m_fields.size(), 1, 1, 0, 0,
                        GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 4, 2, 4), 0, 0));
            }
            page.m_panel.add(m_panel);
            page.m_panel.revalidate();
        }
    }

    /** A property's label and field; separators and titles have no label and no value. */
    private final class Field {
        private final Property m_prop;
        private final JLabel m_label;
        private final JComponent m_comp;

        Field(Group group, Property prop, String stored) {
            m_prop = prop;
            // The row is the field's position in its group, read before the field adds itself.
            int row = group.m_fields.size();
            group.m_fields.add(this);
            Insets gap = new Insets(2, 4, 2, 4);
            // Types 10 and 12 span both columns and return before any value is set, so they never
            // write to DataPool and get() gives null.
            if (prop.getType() == 10 || prop.getType() == 12) {
                m_label = null;
                if (prop.getType() == 10) {
                    m_comp = new JSeparator();
                } else {
                    m_comp = new JLabel(text(prop.getLabel()));
                    m_comp.setFont(m_comp.getFont().deriveFont(Font.BOLD));
                }
                group.m_panel.add(m_comp, new GridBagConstraints(0, row, 2, 1, 1, 0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, gap, 0, 0));
                return;
            }
            m_label = new JLabel(text(prop.getLabel()));
            if (prop.getType() == 2) {
                m_comp = new JPasswordField(14);
            } else if (prop.getRestrictedValues().length > 0) {
                JComboBox<String> box = new JComboBox<>();
                for (Value value : prop.getRestrictedValues()) {
                    box.addItem(text(value.getLabel()));
                }
                m_comp = box;
            } else {
                m_comp = new JTextField(14);
            }
            m_comp.setToolTipText(prop.getDescription() == null ? null : text(prop.getDescription()));
            m_label.setLabelFor(m_comp);
            group.m_panel.add(m_label, new GridBagConstraints(0, row, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
            group.m_panel.add(m_comp, new GridBagConstraints(1, row, 1, 1, 1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, gap, 0, 0));

            String value = stored;
            if (prop.getType() == 2 && value != null && value.length() > 0) {
                try {
                    // If decryption fails, the error goes to RAS.exception and the stored text is
                    // shown as it is.
                    value = new String(CRYPTO.decrypt(value), StandardCharsets.UTF_8);
                } catch (CryptoFailedException e) {
                    RAS.exception(e);
                }
            }
            set(value != null ? value : prop.getDefaultValue());
            // Listeners are added after the initial set, so filling the field does not call
            // refresh while the form is still being built.
            if (m_comp instanceof JComboBox) {
                ((JComboBox<?>) m_comp).addActionListener(e -> changed());
            } else {
                ((JTextComponent) m_comp).getDocument().addDocumentListener(new DocumentListener() {
                    public void insertUpdate(DocumentEvent e) {
                        changed();
                    }

                    public void removeUpdate(DocumentEvent e) {
                        changed();
                    }

                    public void changedUpdate(DocumentEvent e) {
                        changed();
                    }
                });
            }
        }

        /** The value: a choice's value name, null where nothing is entered or chosen. */
        String get() {
            if (m_comp instanceof JComboBox) {
                int i = ((JComboBox<?>) m_comp).getSelectedIndex();
                // Maps the selected index back to the value name; the index is -1 when nothing is
                // selected.
                return i < 0 ? null : m_prop.getRestrictedValues()[i].getName();
            }
            String value = m_label == null ? "" : ((JTextComponent) m_comp).getText();
            return value.isEmpty() ? null : value;
        }

        void set(String value) {
            if (m_comp instanceof JComboBox) {
                int index = -1;
                Value[] values = m_prop.getRestrictedValues();
                for (int i = 0; i < values.length; i++) {
                    // Names match ignoring case, and with duplicates the last match wins; null or
                    // no match leaves -1, which clears the selection.
                    if (values[i].getName().equalsIgnoreCase(value)) {
                        index = i;
                    }
                }
                ((JComboBox<?>) m_comp).setSelectedIndex(index);
            } else if (m_label != null) {
                ((JTextComponent) m_comp).setText(value == null ? "" : value);
            }
            // Writes get() rather than the argument, so DataPool holds the canonical value name or
            // null for empty text.
            DataPool.setValue(m_prop.getName(), get());
        }

        private void changed() {
            // DataPool is updated before refresh, so conditions are evaluated on the new value.
            DataPool.setValue(m_prop.getName(), get());
            refresh();
        }
    }
}
