/*
 * Serves as the first pass of the camera chain. It samples the external OES texture at coordinates
 * moved by the surface texture's matrix and writes an ordinary RGBA image that later
 * GlShaderFilter passes can read as sampler2D. The matrix stays identity until one is set.
 */
package filter;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * Reads the camera's external (OES) texture through the surface texture's transform matrix and
 * draws it as an ordinary 2D texture for the passes after it.
 */
public class OesFilter extends GlShaderFilter {
    private static final String VERTEX = "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "uniform mat4 transformMatrix;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    textureCoordinate = (transformMatrix * aTextureCoord).xy;\n" +
            "}\n";
    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES inputTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(inputTexture, textureCoordinate);\n" +
            "}\n";

    /**
     * Holds a copy of the matrix, so the caller can reuse its own array; it is a 4 x 4 matrix of
     * 16 floats in column order.
     */
    private final float[] transformMatrix = new float[16];
    private int transformMatrixLocation;

    public OesFilter(Context context) {
        super(context, VERTEX, FRAGMENT);
        Matrix.setIdentityM(transformMatrix, 0);
    }

    public void setTransformMatrix(float[] matrix) {
        // The source must have at least 16 entries, or the copy throws.
        System.arraycopy(matrix, 0, transformMatrix, 0, 16);
    }

    @Override
    public void onInit() {
        transformMatrixLocation = GLES20.glGetUniformLocation(program, "transformMatrix");
    }

    @Override
    public void onDraw() {
        // Uploaded on every draw, so a matrix set for a new camera frame takes effect at once.
        GLES20.glUniformMatrix4fv(transformMatrixLocation, 1, false, transformMatrix, 0);
    }

    @Override
    protected void bindInputTexture(int textureId) {
        // Overridden because an external texture has to be bound to the OES target, not to
        // GL_TEXTURE_2D as the base class does.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(inputTextureLocation, 0);
    }
}
