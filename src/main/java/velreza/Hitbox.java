/*
 * Stores a rectangle as left, top, width and height, filled by its constructor.
 */
package velreza;

class Hitbox {
    int left;
    int top;
    int width;
    int height;

    public Hitbox(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
