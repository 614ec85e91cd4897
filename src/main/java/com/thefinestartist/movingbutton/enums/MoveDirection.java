/*
 * Five movement modes; declaration order fixes each constant's ordinal value.
 */
package com.thefinestartist.movingbutton.enums;

public enum MoveDirection {
    ALL, HORIZONTAL_VERTICAL, HORIZONTAL, VERTICAL, STILL
}
