/*
 * Exposes one shared, final Boolean flag whose value is TRUE.
 */
package com.elrevo.twelve;

public final class BooleanConstants {
    public static final Boolean enabled = Boolean.TRUE;
}
