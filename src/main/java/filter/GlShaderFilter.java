/*
 * Renders one texture through a shader program over a four-vertex triangle strip, either into a
 * private frame-buffer texture that the next pass can read or into whatever target is bound.
 * Subclasses pass their shader text to the three-argument constructor and hook in through onInit,
 * which runs after the program links, and onDraw, which runs after the input is bound and before
 * the draw call. The caller pushes sizes in: the frame size, or failing that the input size, sets
 * the frame buffer used by drawFrame, and the output size sets the viewport of drawInPlace. Every
 * method that touches GL needs the context current on the calling thread, and after onDestroy the
 * next draw builds the program again.
 */
package filter;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import app.support.NativeLog;
import glutil.GlUtils;

/**
 * One OpenGL ES 2 pass: a shader program drawn over a full quad. drawFrame renders into the
 * filter's own frame buffer (sized by onSizeChanged, else the input size) and returns its texture,
 * so passes chain; drawInPlace and drawToScreen render into the current target at the output size.
 * The program is built on first use on the GL thread, or by onCreate/initProgram.
 */
public class GlShaderFilter {
    /**
     * Passes the position through and hands the xy of the texture coordinate to the fragment
     * stage; the attribute names must match the lookups in initProgram.
     */
    public static final String VERTEX_SHADER = "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    textureCoordinate = aTextureCoord.xy;\n" +
            "}\n";
    /**
     * Any replacement fragment shader must keep a sampler named inputTexture, because initProgram
     * looks that uniform up by name.
     */
    public static final String FRAGMENT_SHADER = "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(inputTexture, textureCoordinate);\n" +
            "}\n";

    /**
     * Used as the log tag when a shader fails to compile or a program fails to link.
     */
    protected final String tag = getClass().getSimpleName();
    protected Context context;
    protected int program;
    protected int positionLocation;
    protected int textureCoordLocation;
    protected int inputTextureLocation;
    /**
     * A size of zero means it was never set: a zero frame size makes drawFrame fall back to the
     * input size, and a zero output size leaves the viewport of drawInPlace unchanged.
     */
    protected int inputWidth, inputHeight;
    protected int frameWidth, frameHeight;
    protected int outputWidth, outputHeight;

    private final String vertexShader;
    private final String fragmentShader;
    /**
     * False until initProgram runs and false again after onDestroy, so the next draw rebuilds the
     * program.
     */
    private boolean initialized;
    /**
     * -1 means no frame buffer exists; bufferWidth and bufferHeight record the size it was made
     * at, so a change of size reallocates it.
     */
    private int frameBuffer = -1;
    private int frameTexture = -1;
    private int bufferWidth, bufferHeight;

    public GlShaderFilter(Context context) {
        this(context, null, null);
    }

    public GlShaderFilter(Context context, String vertexShader, String fragmentShader) {
        this.context = context;
        // A null picks the default shader, so a subclass can replace just one stage;
        // LookupTableFilter passes a null vertex shader.
        this.vertexShader = vertexShader != null ? vertexShader : VERTEX_SHADER;
        this.fragmentShader = fragmentShader != null ? fragmentShader : FRAGMENT_SHADER;
    }

    public void onCreate() {
        initProgram();
    }

    /** Builds the program anew and looks up its locations (onInit). */
    public void initProgram() {
        // Zero means no program yet; any older program is deleted so that calling this again does
        // not leak programs.
        if (program != 0) {
            GLES20.glDeleteProgram(program);
        }
        program = createProgram(vertexShader, fragmentShader);
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        textureCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
        inputTextureLocation = GLES20.glGetUniformLocation(program, "inputTexture");
        initialized = true;
        onInit();
    }

    /** Looks up the subclass's own uniforms once the program exists. */
    public void onInit() {
    }

    /** Sets the subclass's own uniforms and textures before each draw. */
    public void onDraw() {
    }

    public void onInputSizeChanged(int width, int height) {
        inputWidth = width;
        inputHeight = height;
    }

    public void onSizeChanged(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** Draws into the frame buffer and returns its texture; -1 (no input) is passed through. */
    public int drawFrame(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // -1 stands for no input, and handing it back unchanged lets a chain of passes skip
        // drawing altogether.
        if (textureId == -1) {
            return textureId;
        }
        if (!initialized) {
            initProgram();
        }
        // The frame size wins over the input size: with the frame size at 0 x 0 and an input of
        // 720 x 1280, the buffer is 720 x 1280.
        int width = frameWidth > 0 ? frameWidth : inputWidth;
        int height = frameHeight > 0 ? frameHeight : inputHeight;
        // With no size known at all nothing is drawn and the input texture is returned, so the
        // chain shows the frame unfiltered.
        if (width <= 0 || height <= 0) {
            return textureId;
        }
        bindFrameBuffer(width, height);
        GLES20.glViewport(0, 0, width, height);
        draw(textureId, vertexBuffer, textureBuffer);
        // Rebinds the default frame buffer so that later drawing is not captured into this
        // filter's texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // The filter owns this texture and overwrites it on every call; it is replaced when the
        // size changes and deleted by onDestroy.
        return frameTexture;
    }

    /** Draws into whatever target is bound, at the output size. */
    public boolean drawInPlace(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        if (textureId == -1) {
            return false;
        }
        if (!initialized) {
            initProgram();
        }
        if (outputWidth > 0 && outputHeight > 0) {
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
        }
        draw(textureId, vertexBuffer, textureBuffer);
        return true;
    }

    public void drawToScreen(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // Unbinding first sends the draw to the window surface even if a frame buffer was left
        // bound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        drawInPlace(textureId, vertexBuffer, textureBuffer);
    }

    public void onDestroy() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        releaseFrameBuffer();
        initialized = false;
    }

    /**
     * Uniforms apply to the program in use, so this one is selected first; the location comes from
     * a lookup in onInit.
     */
    public void setFloat(int location, float value) {
        GLES20.glUseProgram(program);
        GLES20.glUniform1f(location, value);
    }

    public void setFloatVec2(int location, float[] value) {
        GLES20.glUseProgram(program);
        GLES20.glUniform2fv(location, 1, value, 0);
    }

    /** One quad with the input on texture unit 0. */
    protected void draw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(program);
        // GL reads from the buffer's current position, so both buffers are rewound; each vertex
        // has two floats and the strip has four vertices.
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordLocation);
        // The input is bound to unit 0 before onDraw, so a subclass can bind more units, as
        // LookupTableFilter does with unit 1, and set uniforms while this program is in use.
        bindInputTexture(textureId);
        onDraw();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordLocation);
    }

    protected void bindInputTexture(int textureId) {
        GlUtils.bindTexture(inputTextureLocation, textureId, 0);
    }

    private void bindFrameBuffer(int width, int height) {
        // Builds a new texture and frame buffer only when none exists or the size changed;
        // otherwise it just binds the one it has.
        if (frameBuffer == -1 || width != bufferWidth || height != bufferHeight) {
            releaseFrameBuffer();
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            frameTexture = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
            // Null data reserves RGBA storage of the full size without uploading any pixels.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glGenFramebuffers(1, ids, 0);
            frameBuffer = ids[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, frameTexture, 0);
            bufferWidth = width;
            bufferHeight = height;
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        }
    }

    private void releaseFrameBuffer() {
        if (frameBuffer != -1) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
            GLES20.glDeleteTextures(1, new int[]{frameTexture}, 0);
            frameBuffer = -1;
            frameTexture = -1;
        }
    }

    /**
     * A failed compile or link is only logged, and the program id is returned either way.
     */
    private int createProgram(String vertexSource, String fragmentSource) {
        int vertex = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int id = GLES20.glCreateProgram();
        GLES20.glAttachShader(id, vertex);
        GLES20.glAttachShader(id, fragment);
        GLES20.glLinkProgram(id);
        int[] status = new int[1];
        GLES20.glGetProgramiv(id, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            NativeLog.debug(tag, "link failed: " + GLES20.glGetProgramInfoLog(id));
        }
        // The shaders can be flagged for deletion once linked; GL keeps them alive while the
        // program still holds them.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        return id;
    }

    private int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            NativeLog.debug(tag, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
