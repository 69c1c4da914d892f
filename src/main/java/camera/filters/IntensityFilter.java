package camera.filters;

/**
 * A {@link GlFilter} with an intensity property.
 */

public interface IntensityFilter extends GlFilter {

    /**
     * Paired with getIntensity, which reports the filter's intensity value.
     */
    void setIntensity(float intensity);

    float getIntensity();

}
