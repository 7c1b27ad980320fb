/*
 * Plain holder of fifteen public int fields and two public booleans, with no methods; every field
 * starts at zero or false.
 */
package velreza;

class Player {
    public int showFps;
    public int musicVolume;
    public int soundVolume;
    public int screenMode;
    public int autoFire;
    public int controlScheme;
    public int vibration;
    public int difficulty;
    public int leftKeyCode;
    public boolean invertY;
    public boolean language;
    public int lastSlot;
    public int fullscreen;
    public int speedLevel;
    public int jumpHeight;
    public int showHints;
    public int keyLayout;
}
