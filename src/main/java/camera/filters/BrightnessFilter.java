package camera.filters;

/**
 * An {@link IntensityFilter} with an additional brightness property.
 */

public interface BrightnessFilter extends IntensityFilter {

    /**
     * Brightness is set separately from the inherited intensity property.
     */
    void setBrightness(float brightness);

    float getBrightness();

}
