/*
 * Holds one configuration property's value together with its schema definition. Values of type 2
 * are decrypted when the node is built and encrypted again when getStoreValue is called, so the
 * value held between those points is normally plain text. A null value falls back to the schema
 * default. invokeDriver looks up the property's condition among the agent's conditions and calls
 * onProperty unless a found condition fails to match. appliesOnArchType decides whether the owning
 * section keeps the property for the agent's architecture.
 */
package com.ibm.tivoli.monitoring.install.cmdline;

import candle.kjr.util.CRYPTO;
import candle.kjr.util.CryptoFailedException;

import com.ibm.tivoli.monitoring.deployment.config.metadata.Condition;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Property;
import com.ibm.tivoli.monitoring.deployment.config.ui.uiext.DataPool;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.io.UnsupportedEncodingException;

public class PropertyNode extends AbsNode {
    private SectionNode     m_section;
    private Property     m_schema;
    /**
     * Null means no value was supplied and the schema has no non-empty default.
     */
    private String          m_value;

    public PropertyNode(SectionNode section, Property property, String propertyValue ) {
        RAS.entry(RASLevel.DEBUG_MID);
        m_section = section;
        m_schema = property;
        m_value = propertyValue;
        // Properties of type 2 are stored encrypted
        if ( m_schema.getType() == 2 && m_value != null && m_value.length() > 0) {
            try {
                // If decryption fails, the exception is logged and the raw stored value is kept as
                // the value.
                m_value = new String( CRYPTO.decrypt(m_value));
            } catch (CryptoFailedException e) {
                RAS.exception(e);
                e.printStackTrace(System.err);
            }
        }
        // Only a null value takes the default, so a supplied empty string is kept as it is.
        if (m_value == null && getDefaultValue() != null) {
            setValue(getDefaultValue());
        }
        RAS.exit(RASLevel.DEBUG_MID);
    }

    String getDefaultValue() {
        // An empty schema default counts as no default, so callers get null rather than "".
        if (m_schema.getDefaultValue() != null && m_schema.getDefaultValue().length() != 0) {
            return m_schema.getDefaultValue();
        }
        return null;
    }

    void setValue( String value ) {
        m_value = value;
    }

    void invokeDriver( AbsDriver driver ) throws CmdLineException {
        // This is a property driver
        // All we have to do is check the condition
        boolean propertyInUI = true;
        String propertyId = getSchema().getCondition();
        // A null or blank condition string means the property is always passed to the driver.
        if ( propertyId != null && propertyId.trim().length() > 0 ) {
            Condition propertyCond = null;
            Condition[] conds = getSection().getInst().getAgent().getSchema().getConditions();
            // The scan runs to the end, so if several conditions share the ID, the last one wins.
            for ( int i = 0; i < conds.length; i++ ) {
                Condition cond = conds[i];
                if ( cond != null && cond.getID().equals(propertyId) ) {
                    propertyCond = cond;
                }
            }

            // An ID that matches no condition leaves the property shown.
            if ( propertyCond != null ) {
                propertyInUI = DataPool.isConditionMatch(propertyCond);
            }
        }

        if ( propertyInUI ) {
            driver.onProperty( this );
        }
    }

    Property getSchema() {
        return m_schema;
    }

    SectionNode getSection() {
        return m_section;
    }

    String getValue() {
        return m_value;
    }

    /**
     * Returns the property value that we should be storing in the
     * configuration file.  This just encrypts the values of
     * properties of type 2.
     *
     * @return  The value we need to store to configuration file.
     */
    String getStoreValue() {
        RAS.entry(RASLevel.DEBUG_MID);
        String retval = m_value;
        // Null and empty values are returned unencrypted, which mirrors the guard in the
        // constructor.
        if ( m_schema.getType() == 2 && retval != null && retval.length() > 0 ) {
            try {
                retval = CRYPTO.encrypt( retval.getBytes("UTF-8"), "AES256", "default" );
            }  catch (UnsupportedEncodingException e) {
                RAS.exception(e);;
                e.printStackTrace(System.err);
            } catch (CryptoFailedException e) {
                RAS.exception(e);;
                e.printStackTrace(System.err);
                // Returning null here makes SectionNode.prepareForWrite either skip the entry or
                // write "" if the property is required.
                retval = null;
            }
        }
        RAS.exit(RASLevel.DEBUG_MID, retval);
        return retval;
    }

    String getKey() {
        return m_schema.getName();
    }


    /**
     * Verifies if a property is applicable on a given architecture
     *
     *
     * @param platform agent arch type
     * @return true or false depending on if platform is supported or not.
     */

    public boolean appliesOnArchType(String platform) {

    	RAS.entry(RASLevel.DEBUG_MID, platform);

    	String[] platforms = getSchema().getSupportedPlatforms();

        // With no platform given, or no supported-platform list, the property applies everywhere.
        if (platform != null && platforms != null && platforms.length != 0) {
        	// Only the input is lower-cased, and list entries are compared exactly as stored.
        	platform = platform.toLowerCase();

        	for ( int i = 0; i < platforms.length; i++ ) {
                if (platform.equals(platforms[i])) {
                    RAS.exit(RASLevel.DEBUG_MID, true);
                    return true;
                }
                else if (platforms[i].equals("unix") && !platform.equals("winnt")) {
                    RAS.exit(RASLevel.DEBUG_MID, true);
                    return true;
                }
            }

        	RAS.exit(RASLevel.DEBUG_MID, false);
            return false;
        }
        else {
        	RAS.exit(RASLevel.DEBUG_MID, true);
            return true;
        }

    }

}
