/*
 * Extends Particle with five int fields; bestStage starts at -1.
 */
package velreza;

class Rocket extends Particle {

    public int stageWins;
    public int bestStage = -1;
    public int unlocked;
    public int stageLosses;
    public int stageTime;
}
