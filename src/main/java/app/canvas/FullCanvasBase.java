/*
 * Empty abstract subclass of the Nokia FullCanvas, which the splash screen extends.
 */
package app.canvas;

import com.nokia.mid.ui.FullCanvas;

public abstract class FullCanvasBase extends FullCanvas {
}
