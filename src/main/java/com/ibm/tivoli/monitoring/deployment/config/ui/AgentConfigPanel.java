package com.ibm.tivoli.monitoring.deployment.config.ui;

import com.ibm.tivoli.monitoring.deployment.config.AgentConfig;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * The configuration panel of a descriptor before version 2: a tab per section; the tab of a
 * section whose condition does not hold is disabled.
 */
public class AgentConfigPanel extends JPanel {

    private final ConfigForm m_form;
    private final JTabbedPane m_tabs = new JTabbedPane();

    /** mode 1 fills the fields from the provider's configuration, 0 from the defaults. */
    public AgentConfigPanel(AgentConfigPanelProvider provider, int mode) throws ProviderException {
        super(new BorderLayout());
        // With a null context, no extra values go into the DataPool before the conditions are
        // first evaluated.
        m_form = new ConfigForm(provider, null, mode);
        for (ConfigForm.Page page : m_form.getPages()) {
            // Tabs are added in page order, so a tab's index is its page's index. Both the
            // enabling loop and validateInput rely on this.
            m_tabs.addTab(page.toString(), new JScrollPane(page.getComponent()));
        }
        // setOnChange runs the callback at once, so the tabs start enabled or disabled to match
        // the initial values.
        m_form.setOnChange(() -> {
            List<ConfigForm.Page> pages = m_form.getPages();
            for (int i = 0; i < pages.size(); i++) {
                m_tabs.setEnabledAt(i, pages.get(i).isShown());
            }
        });
        add(m_tabs);
    }

    public void setInstance(String name) {
        m_form.setInstance(name);
    }

    /** Shows the first section with a refused value and throws its message. */
    public void validateInput() throws ValidationException {
        ConfigForm.Problem problem = m_form.check();
        if (problem != null) {
            m_tabs.setSelectedIndex(m_form.getPages().indexOf(problem.page));
            throw new ValidationException(problem.message, problem.source);
        }
    }

    public AgentConfig saveConfig() {
        return m_form.save();
    }

    public void cleanup() {
        m_form.cleanup();
    }

    /** A value this panel refuses. */
    public static class ValidationException
            extends com.ibm.tivoli.monitoring.deployment.config.ui.uiext.component.ValidationException {

        ValidationException(String message, Component source) {
            super(message, source);
        }
    }
}
