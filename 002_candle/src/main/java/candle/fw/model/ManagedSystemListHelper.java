package candle.fw.model;

/** Reads managed system lists (named groups of managed systems) from the server. */
public final class ManagedSystemListHelper
{
    private ManagedSystemListHelper()
    {
    }

    /**
     * The managed system list of the name: a model whose "-1043" is an Array of its members (each a
     * PropertySet with the member's name as "-1020"); null when no list has the name.
     */
    public static PBased GetManagedSystemList( String name ) throws PBasedException
    {
        PBasedRequest request = RequestFactory.makeRequest( "MSL", 0, "MSL", name );
        request.execute();
        return (PBased) request.getResult();
    }
}
