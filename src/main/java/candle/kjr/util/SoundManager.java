package candle.kjr.util;

import javax.sound.sampled.AudioSystem;

/** Plays the client's sounds; there is no manager where the machine has no audio mixer. */
public final class SoundManager
{
    private static SoundManager manager = null;

    private SoundManager()
    {
    }

    public static synchronized SoundManager getManager()
    {
        // Without a mixer the answer is null and each call asks AudioSystem again; callers must
        // handle null.
        if ( manager == null && AudioSystem.getMixerInfo().length > 0 )
        {
            manager = new SoundManager();
        }
        return manager;
    }
}
