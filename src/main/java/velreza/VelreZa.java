/*
 * Entry MIDlet. Each startApp shows the splash and blocks in its run() until the frames finish,
 * then makes current the canvas built in the constructor.
 */
package velreza;

import app.splash.SplashScreen;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class VelreZa extends MIDlet {
    private GameCanvas engine;
    private boolean started = true;

    public VelreZa() {
        engine = new GameCanvas(this);
    }

    public int pointsFor(int points) {
        return 0;
    }

    public void destroyApp(boolean unconditional) {
    }

    public void pauseApp() {
    }

    public void startApp() {
        SplashScreen splash = new SplashScreen();
        Display.getDisplay(this).setCurrent(splash);
        splash.run();
        splash = null;
        Display.getDisplay(this).setCurrent(engine);

        // startApp repeats after a resume, but start2 is called only the first time.
        if (started) {
            started = false;
            engine.start2();
        }
    }
}
