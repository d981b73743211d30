/*
 * Turns key events on a Canvas into shared static state: a bitmask of held directions, fire and
 * soft keys, plus one boolean flag per key. keyPressed and keyReleased first resolve the event's
 * game action, leaving gameKey at 9999 for soft keys so that no action is looked up for them. They
 * then update keyStates, and updateKeys recomputes every flag from keyDown, the key code and
 * gameKey. The constructor resets this state and tries to find the soft key codes, which
 * keyPressed and keyReleased compare against.
 */
package main;

import javax.microedition.lcdui.Canvas;

/**
 * Trieda pre spravu klaves
 *
 */
public class Keys {

    private Canvas canvas;
    /**
     * 9999 is stored when no game action was looked up, which is the case for soft keys.
     */
    public static int gameKey = 9999;
    /**
     * Held-key bitmask: 0x02 up, 0x04 left, 0x20 right, 0x40 down, 0x100 fire, 0x200 left soft
     * key, 0x400 right soft key.
     */
    public static int keyStates = 0;
    /**
     * The mask as it was just before the latest release, so a caller can compare it with keyStates
     * to see what was let go.
     */
    public static int lastKeyStates = 0;
    public static boolean keyDown = false;
    public static int actualKeyCode = 0;
    public static int iKlavesnicka = 0;

    public static boolean key_fn1;
    public static boolean key_fn2;

    public static boolean key_fire;
    public static boolean key_left;
    public static boolean key_right;
    public static boolean key_up;
    public static boolean key_down;

    public static boolean key_num0;
    public static boolean key_num1;
    public static boolean key_num2;
    public static boolean key_num3;
    public static boolean key_num4;
    public static boolean key_num5;
    public static boolean key_num6;
    public static boolean key_num7;
    public static boolean key_num8;
    public static boolean key_num9;

    public static int iLeftKey, iRightKey;
    public static int iEnterKey;

    /**
     * All the state is static and shared, so creating a new instance resets it.
     */
    Keys(Canvas canvas) {
        this.canvas = canvas;

        gameKey = 9999;
        keyStates = 0;

        lastKeyStates = 0;
        keyDown = false;
        actualKeyCode = 0;
        retrieveSoftKeys();
    }

    private final void retrieveSoftKeys() {
        // Starts from -6 and -7; the probes below may then assign other codes.
        iLeftKey = -6;
        iRightKey = -7;
        String sLeftKey = "-6";
        String sRightKey = "-7";
        iLeftKey = Integer.parseInt(sLeftKey);
        iRightKey = Integer.parseInt(sRightKey);
        boolean bSiemens = false;
        try {
            // Loading a vendor-specific class only succeeds on handsets that ship it; such
            // handsets get -1 and -4.
            Class.forName("com.siemens.mp.lcdui.Image");
            iLeftKey = -1;
            iRightKey = -4;
            bSiemens = true;
        } catch (ClassNotFoundException e) {
        }
        if (!bSiemens) {
            try {
                Class.forName("com.motorola.phonebook.PhoneBookRecord");
                // Whether key -21 is named as a soft key decides between the negative and the
                // positive 21/22 pair.
                if (canvas.getKeyName(-21).toUpperCase().indexOf("SOFT") >= 0) {
                    iLeftKey = -21;
                    iRightKey = -22;
                } else {
                    iLeftKey = 21;
                    iRightKey = 22;
                }
            } catch (ClassNotFoundException e2) {
                try {
                    if (canvas.getKeyName(21).toUpperCase().indexOf("SOFT") >= 0) {
                        iLeftKey = 21;
                        iRightKey = 22;
                    }
                    if (canvas.getKeyName(-6).toUpperCase().indexOf("SOFT") >= 0) {
                        iLeftKey = -6;
                        iRightKey = -7;
                    }
                } catch (Exception e) {
                }
                // Scans codes -127 to 126: a name containing "SOFT" and "1" becomes the left key,
                // and one containing "2" becomes the right key.
                for (int i = -127; i < 127; i++) {
                    try {
                        if (canvas.getKeyName(i).toUpperCase().indexOf("SOFT") >= 0) {
                            if (canvas.getKeyName(i).indexOf("1") >= 0) {
                                iLeftKey = i;
                            }
                            if (canvas.getKeyName(i).indexOf("2") >= 0) {
                                iRightKey = i;
                            }
                        }
                    } catch (Exception e) {
                        // getKeyName throws for codes that are not valid, and any failure during
                        // the scan puts the -6 and -7 defaults back.
                        iLeftKey = -6;
                        iRightKey = -7;
                    }
                }
            }
        }
        iLeftKey = Integer.parseInt(sLeftKey);
        iRightKey = Integer.parseInt(sRightKey);
    }

    private void updateKeys(int keyCode) {
        iKlavesnicka = keyCode;
        // Every flag requires keyDown, so after a release all flags become false.
        key_fn1 = keyDown && iLeftKey == keyCode;
        key_fn2 = keyDown && iRightKey == keyCode;

        // Directions and fire accept either the digit key or the game action, e.g. KEY_NUM4 sets
        // both key_left and key_num4.
        key_fire = keyDown && (keyCode == Canvas.KEY_NUM5 || gameKey == Canvas.FIRE);
        key_left = keyDown && (keyCode == Canvas.KEY_NUM4 || gameKey == Canvas.LEFT);
        key_right = keyDown && (keyCode == Canvas.KEY_NUM6 || gameKey == Canvas.RIGHT);
        key_up = keyDown && (keyCode == Canvas.KEY_NUM2 || gameKey == Canvas.UP);
        key_down = keyDown && (keyCode == Canvas.KEY_NUM8 || gameKey == Canvas.DOWN);

        key_num0 = keyDown && keyCode == Canvas.KEY_NUM0;
        key_num1 = keyDown && keyCode == Canvas.KEY_NUM1;
        key_num2 = keyDown && keyCode == Canvas.KEY_NUM2;
        key_num3 = keyDown && keyCode == Canvas.KEY_NUM3;
        key_num4 = keyDown && keyCode == Canvas.KEY_NUM4;
        key_num5 = keyDown && keyCode == Canvas.KEY_NUM5;
        key_num6 = keyDown && keyCode == Canvas.KEY_NUM6;
        key_num7 = keyDown && keyCode == Canvas.KEY_NUM7;
        key_num8 = keyDown && keyCode == Canvas.KEY_NUM8;
        key_num9 = keyDown && keyCode == Canvas.KEY_NUM9;
    }

    public void keyPressed(int keyCode) {
        keyDown = true;
        actualKeyCode = keyCode;
        gameKey = 9999;
        // Soft keys skip getGameAction so they cannot also count as a direction or fire.
        if (actualKeyCode != iLeftKey && actualKeyCode != iRightKey) {
            gameKey = canvas.getGameAction(actualKeyCode);
        }
        updateKeys(keyCode);
        // Digit and diagonal checks come first: each diagonal sets its two bits and clears the
        // opposite two, e.g. NUM9 from 0 gives 0x60.
        if (keyCode == Canvas.KEY_NUM9) {
            keyStates |= 0x40;
            keyStates |= 0x20;
            keyStates &= (~(0x02 | 0x04));

        } else if (keyCode == Canvas.KEY_NUM3) {
            keyStates |= 0x02;
            keyStates |= 0x20;
            keyStates &= (~(0x40 | 0x04));

        } else if (keyCode == Canvas.KEY_NUM7) {
            keyStates |= 0x40;
            keyStates |= 0x04;
            keyStates &= (~(0x02 | 0x20));

        } else if (keyCode == Canvas.KEY_NUM1) {
            keyStates |= 0x02;
            keyStates |= 0x04;
            keyStates &= (~(0x40 | 0x20));

        } else if (keyCode == Canvas.KEY_NUM8 || gameKey == Canvas.DOWN) {
            // Up and down only set their own bit, while left and right also clear the opposite
            // bit.
            keyStates |= 0x40;

        } else if (keyCode == Canvas.KEY_NUM2 || gameKey == Canvas.UP) {
            keyStates |= 0x02;

        } else if ((keyCode == Canvas.KEY_NUM4) || (gameKey == Canvas.LEFT)) {
            keyStates |= 0x04;
            keyStates &= ~0x20;

        } else if ((keyCode == Canvas.KEY_NUM6) || (gameKey == Canvas.RIGHT)) {
            keyStates |= 0x20;
            keyStates &= ~0x04;

        } else if ((keyCode == Canvas.KEY_NUM5) || (gameKey == Canvas.FIRE)) {
            keyStates |= 0x100;
        } else if ((keyCode == iLeftKey)) {
            keyStates |= 0x200;

        } else if ((keyCode == iRightKey)) {
            keyStates |= 0x400;
        }
    }

    public void keyReleased(int keyCode) {
        gameKey = 9999;
        // The snapshot is taken before any bit is cleared.
        lastKeyStates = keyStates;
        if ((iLeftKey != keyCode) && (iRightKey != keyCode)) {
            gameKey = canvas.getGameAction(keyCode);
        }

        if (keyCode == Canvas.KEY_NUM9) {
            // Releasing a diagonal clears both of its bits, e.g. 0x60 becomes 0 after NUM9.
            keyStates &= ~(0x40 | 0x20);
            keyDown = false;
        } else if (keyCode == Canvas.KEY_NUM3) {
            keyStates &= ~(0x02 | 0x20);
            keyDown = false;
        } else if (keyCode == Canvas.KEY_NUM7) {
            keyStates &= ~(0x40 | 0x04);
            keyDown = false;
        } else if (keyCode == Canvas.KEY_NUM1) {
            keyStates &= ~(0x02 | 0x04);
            keyDown = false;
        } else if (keyCode == Canvas.KEY_NUM8 || gameKey == Canvas.DOWN) {
            keyStates &= ~0x40;
            keyDown = false;
        } else if (keyCode == Canvas.KEY_NUM2 || gameKey == Canvas.UP) {
            keyStates &= ~0x02;
            keyDown = false;
        } else if ((keyCode == Canvas.KEY_NUM4) || (gameKey == Canvas.LEFT)) {
            keyStates &= ~0x04;
            keyDown = false;
        } else if ((keyCode == Canvas.KEY_NUM6) || (gameKey == Canvas.RIGHT)) {
            keyStates &= ~0x20;
            keyDown = false;
        } else if ((keyCode == Canvas.KEY_NUM5) || (gameKey == Canvas.FIRE)) {
            keyStates &= ~0x100;
            keyDown = false;
        } else if (keyCode == iLeftKey) {
            keyStates &= ~0x200;
            keyDown = false;
        } else if (keyCode == iRightKey) {
            keyStates &= ~0x400;
            keyDown = false;
        } else {
            // Every branch clears keyDown, even if another key is still held, so the updateKeys
            // call below sets every flag to false.
            keyDown = false;
        }
        updateKeys(keyCode);
    }
}
