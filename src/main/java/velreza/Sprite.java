/*
 * Plain holder pairing an array of Hitbox rectangles with counters and flags; currentLevel and
 * maxWaves start at -1, and boxes starts null.
 */
package velreza;

class Sprite {
    public Hitbox[] boxes;

    public int spawned;
    public int enemyCount;
    public int scoreTotal;
    public boolean finished = false;
    public boolean paused = false;
    public int bonusCount;
    public int shotsFired;
    public int shotsHit;
    public int currentLevel = -1;
    public int lives;
    public int wave;
    public int maxWaves = -1;
    public int timeLeft;
    public int height;
}
