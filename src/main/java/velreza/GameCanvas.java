package velreza;

import app.canvas.FullCanvasBase;
import app.trial.TrialChecker;

import javax.microedition.lcdui.Graphics;

/**
 * The game engine screen that VelreZa shows after the splash.
 */
public class GameCanvas extends FullCanvasBase {
    private VelreZa midlet;

    public GameCanvas(VelreZa midlet) {
        this.midlet = midlet;
    }

    // Counts this launch against the trial; a refused launch leaves the trial's form on screen.
    public void start2() {
        TrialChecker.checkTrial(midlet);
    }

    /**
     * Every repaint fills the whole canvas with color 0, black.
     */
    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
