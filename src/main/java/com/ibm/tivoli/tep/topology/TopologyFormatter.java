package com.ibm.tivoli.tep.topology;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills a template: each "{name}" in it is replaced by the value of name (its text), or by nothing
 * when there is no value of that name.
 */
public class TopologyFormatter
{
    /**
     * This matches braces with no brace inside, so "{}" stays literal and "{a{b}" fills only
     * "{b}".
     */
    private static final Pattern INSERT = Pattern.compile( "\\{([^{}]+)\\}" );

    private final String template_;

    public TopologyFormatter( String template )
    {
        template_ = template;
    }

    public String format( Map values )
    {
        Matcher insert = INSERT.matcher( template_ );
        StringBuffer text = new StringBuffer();
        while ( insert.find() )
        {
            Object value = values.get( insert.group( 1 ) );
            // quoteReplacement keeps any "$" or "\" in a value literal. Example: "{name} is
            // {state}" with only name=web gives "web is ".
            insert.appendReplacement( text, Matcher.quoteReplacement( value == null ? "" : value.toString() ) );
        }
        insert.appendTail( text );
        return text.toString();
    }
}
