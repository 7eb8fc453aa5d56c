/*
 * Drains the GL error queue after GL calls and turns any pending error into a log line and an
 * exception. Every read goes through the private glGetError, which asks a static, replaceable
 * GLErrorSource, so a caller can feed error codes in place of GLES20. The checkGlError overloads
 * read one code and, when it is set, log it, drain the rest of the queue with verbose logging,
 * then throw a RuntimeException. throwExceptionOnGLError instead drains every code first and then
 * throws a checked exception, with out-of-memory taking priority.
 */
package com.google.android.apps.chrome.gl;

import android.opengl.GLES20;
import android.opengl.GLU;
import android.util.Log;

/**
 * A GLError checker helper utility.
 */
public class GLErrorChecker {
    private static final String TAG = GLErrorChecker.class.getSimpleName();

    /**
     * A GL Error wrapper.
     */
    public interface GLErrorSource {
        /**
         * Returns the next pending error code, or GLES20.GL_NO_ERROR when none is queued; the
         * loops in this class stop only on that value.
         */
        public int getGlError();
    }

    /**
     * A simple class to wrap the {@link GLES20#glGetError()} calls.  It can be replaced through
     * {@link #setErrorSource(GLErrorSource)}.
     */
    private static GLErrorSource sErrorSource = new GLErrorSource() {
        @Override
        public int getGlError() {
            return GLES20.glGetError();
        }
    };

    public static void checkGlError(String op) {
        // Only the first pending code goes into the message; clearGlError then logs and drains the
        // rest so the next check starts from an empty queue.
        int error = glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String msg = op + " : glError " + error;
            Log.e(TAG, msg);
            clearGlError(true, op);
            throw new RuntimeException(msg);
        }
    }

    public static void checkGlError(String format, int a) {
        int error = glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            // String.format runs only on the error path, so a passing check costs one error read
            // and no string work; for example "bind %d" with a = 7 gives op "bind 7".
            String op = String.format(format, a);
            String msg = op + " : glError " + error;
            Log.e(TAG, msg);
            clearGlError(true, op);
            throw new RuntimeException(msg);
        }
    }

    public static void checkGlError(String format, int a, int b) {
        int error = glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String op = String.format(format, a, b);
            String msg = op + " : glError " + error;
            Log.e(TAG, msg);
            clearGlError(true, op);
            throw new RuntimeException(msg);
        }
    }

    public static void checkGlError(String format, int a, int b, int c) {
        int error = glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String op = String.format(format, a, b, c);
            String msg = op + " : glError " + error;
            Log.e(TAG, msg);
            clearGlError(true, op);
            throw new RuntimeException(msg);
        }
    }

    public static void checkGlError(String format, String a, int b) {
        int error = glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String op = String.format(format, a, b);
            String msg = op + " : glError " + error;
            Log.e(TAG, msg);
            clearGlError(true, op);
            throw new RuntimeException(msg);
        }
    }

    public static void checkGlError(String format, String a, String b) {
        int error = glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String op = String.format(format, a, b);
            String msg = op + " : glError " + error;
            Log.e(TAG, msg);
            clearGlError(true, op);
            throw new RuntimeException(msg);
        }
    }

    public static void checkGlOutOfMemoryError(String op) {
        int error;
        do {
            // Keeps reading until the queue is empty and logs every code; only a code equal to
            // 0x0505 stops early to drain the remainder and throw, while other codes are logged
            // and dropped.
            error = glGetError();
            if (error != GLES20.GL_NO_ERROR) {
                String msg = op + " : glError " + error;
                Log.e(TAG, msg);
                if (error == 0x0505) {
                    clearGlError(true, op);
                    throw new RuntimeException(msg);
                }
            }
        } while (error != GLES20.GL_NO_ERROR);
    }

    /**
     * Silent drain that returns true if at least one error was pending.
     */
    public static boolean clearGlError() {
        return clearGlError(false, null);
    }

    public static boolean clearGlError(boolean verbose, String op) {
        boolean hasError = false;
        while (true) {
            // Each read removes one pending flag, so the loop ends once GL_NO_ERROR comes back.
            int error = glGetError();
            if (error == GLES20.GL_NO_ERROR) break;

            hasError = true;
            if (verbose) {
                // For example op "draw" and error 5 give "draw : glError 5"; with a null op the
                // message starts with a space.
                String msg = (op == null ? "" : op + " :") + " glError " + error;
                Log.e(TAG, msg);
            }
        }
        return hasError;
    }

    private static int glGetError() {
        // setErrorSource never stores null, so this holds once the class is loaded.
        assert sErrorSource != null;
        return sErrorSource.getGlError();
    }

    public static void setErrorSource(GLErrorSource source) {
        assert source != null;
        // With assertions off, a null argument is ignored and the previous source stays in place.
        if (source != null) sErrorSource = source;
    }

    /**
     * Both checked exceptions carry no message; the op name reaches only the log, and only for
     * non-memory errors.
     */
    public static class GLException extends Exception {
    }

    public static class GLOutOfMemoryException extends Exception {
    }

    public static void throwExceptionOnGLError(String op)
            throws GLException, GLOutOfMemoryException {
        boolean hasError = false;
        boolean hasOOM = false;

        while (true) {
            int error = glGetError();
            if (error == GLES20.GL_NO_ERROR) break;

            // Out-of-memory codes are recorded silently while other codes are logged with their
            // GLU text; the whole queue is drained before anything is thrown.
            switch (error) {
                case GLES20.GL_OUT_OF_MEMORY:
                    hasOOM = true;
                    break;
                default:
                    Log.w(TAG, op + " : glError '" + GLU.gluErrorString(error) + "'");
                    hasError = true;
                    break;
            }
        }

        // If both kinds were seen, only GLOutOfMemoryException is thrown.
        if (hasOOM) throw new GLOutOfMemoryException();
        if (hasError) throw new GLException();
    }
}
