package velreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;
import org.microemu.MIDletBridge;

import app.trial.TrialChecker;

public class VelreZaTest {

    @Test
    public void firstLaunchShowsTheEngineAndALaterLaunchIsRefused() throws Exception {
        VelreZa game = Emulator.launch();
        assertTrue(Emulator.shown(game) instanceof GameCanvas);
        assertEquals(1, Emulator.storedCount());

        // Resumed after a pause: splash and engine again, but the launch is not counted twice,
        // which would refuse it.
        game.pauseApp();
        game.startApp();
        assertTrue(Emulator.shown(game) instanceof GameCanvas);

        // A new instance counts as another launch, which the stored count of 1 refuses.
        VelreZa next = new VelreZa();
        next.startApp();
        Form refusal = (Form) Emulator.shown(next);
        assertTrue(((StringItem) refusal.get(0)).getText().startsWith("本应用目前仍是试用版"));
        // The refused launch does not raise the count.
        assertEquals(1, Emulator.storedCount());

        // 好的: the form's listener ends the MIDlet.
        new TrialChecker().commandAction(null, refusal);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof VelreZa);
    }
}
