package com.ibm.tivoli.monitoring.deployment.config.ui.uiext;

import com.ibm.tivoli.monitoring.deployment.config.AgentConfig;
import com.ibm.tivoli.monitoring.deployment.config.ui.AgentConfigPanelProvider;
import com.ibm.tivoli.monitoring.deployment.config.ui.ConfigForm;
import com.ibm.tivoli.monitoring.deployment.config.ui.ProviderException;
import com.ibm.tivoli.monitoring.deployment.config.ui.uiext.component.ValidationException;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The configuration panel of a descriptor of version 2 or later: the sections whose condition
 * holds as a tree on the left, the current one's fields on the right, walked with the tree or
 * with gotoNext/Prev/FirstSection. The product information (CONTEXT_PID, CONTEXT_PVER,
 * CONTEXT_INSTNAME) is put among the values conditions may test.
 */
public class TreeAgentConfigPanel extends JPanel {

    private final ConfigForm m_form;
    private final CardLayout m_cards = new CardLayout();
    /**
     * Cards are named by the page's position in getPages(), which counts all pages. They are not
     * named by the position among the shown pages.
     */
    private final JPanel m_cardPanel = new JPanel(m_cards);
    private final DefaultMutableTreeNode m_root;
    private final JTree m_tree;
    /**
     * Kept in step with the tree: child i of m_root holds m_shown.get(i).
     */
    private final List<ConfigForm.Page> m_shown = new ArrayList<>();
    private final List<ChangeListener> m_listeners = new ArrayList<>();
    /**
     * An index into m_shown, not into getPages().
     */
    private int m_index;

    /** mode 1 fills the fields from the provider's configuration, 0 from the defaults. */
    public TreeAgentConfigPanel(AgentConfigPanelProvider provider, Map productInfo, int mode) throws ProviderException {
        super(new BorderLayout());
        m_form = new ConfigForm(provider, productInfo, mode);
        List<ConfigForm.Page> pages = m_form.getPages();
        for (int i = 0; i < pages.size(); i++) {
            m_cardPanel.add(new JScrollPane(pages.get(i).getComponent()), String.valueOf(i));
        }
        m_root = new DefaultMutableTreeNode(m_form.getTitle());
        m_tree = new JTree(m_root);
        m_tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // Selecting the root finds no page, because its user object is the title, so the selection
        // is ignored. Reselecting the current section is ignored as well.
        m_tree.addTreeSelectionListener(e -> {
            Object node = e.getPath().getLastPathComponent();
            int i = m_shown.indexOf(((DefaultMutableTreeNode) node).getUserObject());
            if (i >= 0 && i != m_index) {
                show(i);
            }
        });
        add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(m_tree), m_cardPanel));
        // The tree gets its sections only through rebuild, which runs when the form reports a
        // change.
        m_form.setOnChange(this::rebuild);
    }

    public void setInstance(String name) {
        m_form.setInstance(name);
    }

    public int getCurrentIndex() {
        return m_index;
    }

    /** All sections of the descriptor. */
    public int getSectionCount() {
        return m_form.getPages().size();
    }

    /** The sections shown now: those whose condition holds. */
    public int getCurrentSectionCount() {
        return m_shown.size();
    }

    public void addSectionChangeListener(ChangeListener listener) {
        m_listeners.add(listener);
    }

    public void gotoFirstSection() {
        // Does nothing when no section is shown.
        show(0);
    }

    public void gotoNextSection() {
        // At the last section, or before the first, show() ignores the index and nothing moves.
        show(m_index + 1);
    }

    public void gotoPrevSection() {
        show(m_index - 1);
    }

    /** Shows the first section with a refused value and throws its message. */
    public void validateInput() throws ValidationException {
        ConfigForm.Problem problem = m_form.check();
        if (problem != null) {
            // If the section with the problem is hidden, indexOf gives -1 and the view stays put.
            // The exception is still thrown.
            show(m_shown.indexOf(problem.page));
            throw new ValidationException(problem.message, problem.source);
        }
    }

    public AgentConfig saveConfig() {
        return m_form.save();
    }

    public void cleanup() {
        m_form.cleanup();
    }

    /** Rebuilds the tree when the shown sections change, staying on the current one if it still is. */
    private void rebuild() {
        List<ConfigForm.Page> shown = new ArrayList<>();
        for (ConfigForm.Page page : m_form.getPages()) {
            if (page.isShown()) {
                shown.add(page);
            }
        }
        if (shown.equals(m_shown) && m_root.getChildCount() == shown.size()) {
            return;
        }
        // The current page is remembered by identity. If it is no longer shown, the view falls
        // back to the first shown section.
        ConfigForm.Page current = m_index < m_shown.size() ? m_shown.get(m_index) : null;
        m_shown.clear();
        m_shown.addAll(shown);
        m_root.removeAllChildren();
        for (ConfigForm.Page page : shown) {
            m_root.add(new DefaultMutableTreeNode(page));
        }
        ((DefaultTreeModel) m_tree.getModel()).reload();
        // show() sets m_index before selecting in the tree, so the selection listener sees i ==
        // m_index and does not call show() again.
        m_index = -1;
        show(Math.max(shown.indexOf(current), 0));
    }

    private void show(int i) {
        // Out-of-range indexes are ignored silently, and listeners are not told.
        if (i < 0 || i >= m_shown.size()) {
            return;
        }
        m_index = i;
        // Maps the shown index to the card name. For example, shown index 1 may be page 3 when
        // page 1 is hidden.
        m_cards.show(m_cardPanel, String.valueOf(m_form.getPages().indexOf(m_shown.get(i))));
        m_tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) m_root.getChildAt(i)).getPath()));
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : m_listeners) {
            listener.stateChanged(event);
        }
    }
}
