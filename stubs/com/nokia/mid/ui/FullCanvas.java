// Stand-in for the phone's Nokia UI API: a Canvas in full-screen mode, with the soft keys
// delivered to keyPressed as raw key codes (-6, -7).
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
