package camera.filters;

/**
 * Describes a GL filter that renders each frame in {@link #draw(long, float[])}.
 */
public interface GlFilter {
    /**
     * Receives the output width and height; called separately from per-frame drawing.
     */
    void setSize(int width, int height);
    void setTextureUnit(int unit);
    String getFragmentShader();
    /**
     * Draws one frame using the timestamp and transform matrix supplied for that frame.
     */
    void draw(long timestampUs, float[] transformMatrix);
    String getName();
    void release();
    GlFilter copy();
}
