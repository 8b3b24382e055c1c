package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Test stand-in for the device's GL: replaces Android's native GLImpl with an empty GL.
 */
public class GLImpl implements GL {
}
