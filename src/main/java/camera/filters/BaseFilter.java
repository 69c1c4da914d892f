package camera.filters;

import android.opengl.GLES20;

import com.otaliastudios.opengl.program.GlProgram;

/**
 * Base of the GL filters. Drawing goes through CameraView's filter program, built on the first
 * draw (on the GL thread) from CameraView's vertex shader and the subclass's fragment shader,
 * which samples the texture unit set here.
 */
public abstract class BaseFilter implements GlFilter {

    private final Program program = new Program();
    private int programHandle = -1;
    private int textureUnit;
    private int width = -1;
    private int height = -1;

    /**
     * The fragment shader that draws each frame unchanged.
     */
    protected String getDefaultFragmentShader() {
        return program.defaultFragmentShader();
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        program.setSize(width, height);
    }

    @Override
    public void setTextureUnit(int unit) {
        textureUnit = unit;
    }

    @Override
    public void draw(long timestampUs, float[] transformMatrix) {
        if (programHandle == -1) {
            programHandle = GlProgram.create(program.getVertexShader(), getFragmentShader());
            program.onCreate(programHandle);
        }
        GLES20.glUseProgram(programHandle);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(programHandle, "sTexture"), textureUnit);
        program.draw(timestampUs, transformMatrix);
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public void release() {
        if (programHandle != -1) {
            program.onDestroy();
            GLES20.glDeleteProgram(programHandle);
            programHandle = -1;
        }
    }

    /**
     * A new filter of the same class, with the same size and texture unit; the subclass needs a
     * public no-argument constructor.
     */
    @Override
    public GlFilter copy() {
        try {
            BaseFilter copy = getClass().newInstance();
            copy.setTextureUnit(textureUnit);
            if (width != -1) {
                copy.setSize(width, height);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot copy " + getName(), e);
        }
    }

    private final class Program extends com.otaliastudios.cameraview.filter.BaseFilter {

        @Override
        public String getFragmentShader() {
            return BaseFilter.this.getFragmentShader();
        }

        String defaultFragmentShader() {
            return createDefaultFragmentShader();
        }
    }
}
