/*
 * Tests the splash loop in a headless emulator: a key or pointer press on the last frame ends its
 * wait, and a frame that cannot load is skipped after one step.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;

import velreza.Emulator;

public class SplashScreenTest {

    @BeforeClass
    public static void launch() {
        Emulator.launch();
    }

    // Shows the last frame and presses once its wait has begun; returns the steps counted then.
    private static int ticksAfterPressOnTheLastFrame(Consumer<SplashScreen> press) throws Exception {
        SplashScreen splash = new SplashScreen();
        splash.frameIndex = 3;
        Thread shows = new Thread(splash);
        shows.start();
        // Waits until a frame is loaded and one idle step is counted, so the press lands mid-wait;
        // the isAlive check ends the poll if run finishes first.
        while (shows.isAlive() && (splash.frame == null || splash.idleTicks < 1)) {
            Thread.sleep(5);
        }
        press.accept(splash);
        shows.join();
        return splash.idleTicks;
    }

    @Test
    public void aKeyOrPointerPressEndsTheFrameAfterTheCurrentStep() throws Exception {
        assertEquals(101, ticksAfterPressOnTheLastFrame(splash -> splash.keyPressed(0)));
        assertEquals(101, ticksAfterPressOnTheLastFrame(splash -> splash.pointerPressed(0, 0)));
    }

    @Test
    public void aFrameThatFailsToLoadIsSkippedAfterOneStep() {
        SplashScreen splash = new SplashScreen();
        splash.frameIndex = 4;
        // Starting at 9 makes the single added step show up as 10.
        splash.idleTicks = 9;
        splash.run();
        assertNull(splash.frame);
        assertEquals(10, splash.idleTicks);
    }
}
