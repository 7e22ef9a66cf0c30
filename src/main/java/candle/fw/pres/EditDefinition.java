package candle.fw.pres;

import candle.fw.model.PBasedList;

/**
 * What an edit adapter shows: the definition of its adapter graph, a PBasedList whose "CLASS"
 * names the adapter to make and whose elements define the adapters inside it.
 */
public class EditDefinition
{
    /**
     * The list is held, not copied, so later changes to it show in every later activation.
     */
    private final PBasedList definition;

    public EditDefinition( PBasedList definition )
    {
        this.definition = definition;
    }

    public PBasedList getDefinition()
    {
        return definition;
    }
}
