/*
 * Splash canvas that loads four numbered images in turn, paints each centred on black and waits
 * between them. run() returns only after the last frame. Key presses, pointer presses and the
 * platform's hideNotify all set idleTicks to 100, so the current wait ends after its next 100 ms
 * sleep.
 */
package app.splash;

import app.canvas.FullCanvasBase;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends FullCanvasBase implements Runnable {

    public Image frame;
    public int frameIndex = 0;
    public int idleTicks = 0;

    // Shows /l/0.png to /l/3.png in turn, each for about 0.9 s unless a key or the pointer skips it.
    public void run() {
        while (true) {
            try {
                String path = "/l/" + frameIndex++ + ".png";
                frame = Image.createImage(path);
            } catch (Exception ignored) {
            }

            // If loading failed, frame stays null, nothing repaints and idleTicks keeps its old
            // value, so after an earlier full wait the loop below sleeps only once.
            if (frame != null) {
                repaint();
                serviceRepaints();
                idleTicks = 0;
            }

            do {
                sleepFor(100);
                idleTicks++;
            } while (idleTicks <= 8);

            frame = null;

            if (frameIndex < 4) {
                continue;
            }
            break;
        }
    }

    public static void sleepFor(int millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception ignored) {
        }
    }

    protected void paint(Graphics g) {
        // The splash thread may clear frame meanwhile, so it is read once.
        Image shown = frame;
        if (shown != null) {
            g.setColor(0);
            g.fillRect(0, 0, 1000, 1000);

            int x = getWidth() / 2;
            // For a 320-pixel-high screen and a 100-pixel-high image, y is 110; the HCENTER anchor
            // centres the image on x.
            int y = (getHeight() - shown.getHeight()) / 2;
            g.drawImage(shown, x, y, Graphics.TOP | Graphics.HCENTER);
        }
    }

    protected void keyPressed(int keyCode) {
        hideNotify();
    }

    protected void pointerPressed(int x, int y) {
        hideNotify();
    }

    protected void hideNotify() {
        idleTicks = 100;
    }
}
