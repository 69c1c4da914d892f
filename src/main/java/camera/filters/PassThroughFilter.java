package camera.filters;

/**
 * A filter without any effect: it uses the default fragment shader.
 */
public final class PassThroughFilter extends BaseFilter {

    /**
     * Returns the default shader unchanged, so frames are drawn without any effect.
     */
    @Override
    public String getFragmentShader() {
        return getDefaultFragmentShader();
    }

}
