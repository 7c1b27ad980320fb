/*
 * Plain holder of public int fields; bestScore starts at -1.
 */
package velreza;

class Particle {
    public int lives;
    public int level;
    public int speed;
    public int coins;
    public int bestScore = -1;
}
