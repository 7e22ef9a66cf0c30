package candle.fw.pres;

import candle.fw.model.PropertySet;

/** The user's workplace settings (toolbar and status bar shown ...); unset ones take their defaults. */
public class Workplace extends PropertySet
{
    private static final Workplace workplace = new Workplace();

    public static Workplace getWorkplace()
    {
        return workplace;
    }
}
