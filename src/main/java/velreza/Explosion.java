/*
 * Adds eight public int counters to Particle and has no methods.
 */
package velreza;

class Explosion extends Particle {

    public int ammo;
    public int health;
    public int bombs;
    public int fuel;
    public int missiles;
    public int kills;
    public int shields;
    public int deaths;
}
