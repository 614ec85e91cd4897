/*
 * Names the origin and eight surrounding positions, in circular order from RIGHT.
 */
package com.thefinestartist.movingbutton.enums;

public enum ButtonPosition {
    ORIGIN, RIGHT, RIGHT_DOWN, DOWN, LEFT_DOWN, LEFT, LEFT_UP, UP, RIGHT_UP
}
