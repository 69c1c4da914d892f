/*
 * Builds a GlFilter by reflection from the class name stored in the attribute at index j_2.k. It
 * falls back to PassThroughFilter if the name is missing, the class can't be loaded or created, or
 * it is not a GlFilter.
 */
package camera.filters;

import android.content.res.TypedArray;

import com.otaliastudios.cameraview.j_2;

public class FilterLoader {
    private GlFilter filter = null;

    public FilterLoader(TypedArray attributes){
        final String filterClass = attributes.getString(j_2.k);
        try {
            filter = (GlFilter) (Class.forName(filterClass).newInstance());
        } catch (Exception e) {
            filter = new PassThroughFilter();
        }
    }

    public GlFilter getFilter() {
        return this.filter;
    }
}
