/*
 * Wraps an OpenGL ES 2.0 texture object that either gets a freshly generated name or adopts a
 * given id, and binds it to a fixed unit and target. For a generated texture, the constructor
 * hands this object and a setup callback to Bindables.use. The callback sets the filter and wrap
 * parameters, and also allocates storage when width, height, format, internal format and type are
 * all present. bind selects the unit and then binds the id; unbind binds 0 to the target and
 * switches back to the default unit. Every GL call needs a current GL context on the calling
 * thread.
 */
package render.gl;

import android.opengl.GLES20;

import androidx.annotation.Nullable;

import ca.q_2;

import glconstants.GlConstants;

import glcore.Bindable;
import glcore.Bindables;
import glcore.GlErrors;

import la.a_2;

/** OpenGL texture wrapper. */
public final class GlTexture implements Bindable{


    private final int unit;
    private final int target;
    /**
     * Only the private constructor can set these four fields, and every public constructor passes
     * null for them.
     */
    private final Integer width;
    private final Integer height;
    private final Integer format;
    private final Integer type;
    /**
     * Holds either the name produced by glGenTextures or the caller's id; delete releases it.
     */
    private final int textureId;

    /** Creates a texture with default parameters. */
    public GlTexture(){
        this(GlConstants.defaultTextureUnit(), GlConstants.defaultTextureTarget());
    }
    /** Creates a texture for the given unit and target. */
    public GlTexture(int unit, int target) {
        this(unit, target, null);
    }
    /** Creates a texture and optionally uses the provided texture id. */
    public GlTexture(int unit, int target, @Nullable Integer textureId){
        this(unit, target, textureId, null, null, null, null, null);
    }

    private GlTexture(int unit, int target, @Nullable Integer textureId,
                      @Nullable Integer width, @Nullable Integer height,
                      @Nullable Integer format, @Nullable Integer internalFormat,
                      @Nullable Integer type){
        this.unit = unit;
        this.target = target;
        this.width = width;
        this.height = height;
        this.format = format;
        this.type = type;


        // glGenTextures writes into an array, so this one-element array receives the new name at
        // index 0.
        int[] textureIds = new int[1];
        if (textureId == null) {
            GLES20.glGenTextures(1, textureIds, 0);
            GlErrors.check("glGenTextures");
            this.textureId = textureIds[0];
        } else {
            this.textureId = textureId;
        }

        // Sets up a newly generated texture.
        if (textureId == null) {
            // This setup is skipped when an id was passed in, so an adopted texture keeps whatever
            // parameters it already has.
            Bindables.use(this, new a_2() {
                @Override
                public Object e() {
                    // All five values must be non-null. If any one is missing, no storage is
                    // allocated and only the parameters are set. A null data pointer allocates
                    // storage without uploading any pixels.
                    if (getWidth() != null && getHeight() != null && getFormat() != null
                            && internalFormat != null && getType() != null) {
                        GLES20.glTexImage2D(
                                getTarget(),
                                0,
                                internalFormat,
                                getWidth(),
                                getHeight(),
                                0,
                                getFormat(),
                                getType(),
                                null
                        );
                    }
                    GLES20.glTexParameterf(getTarget(),
                            GlConstants.textureMagFilter(), GlConstants.magFilterValue());
                    GLES20.glTexParameterf(getTarget(),
                            GlConstants.textureMinFilter(), GlConstants.minFilterValue());

                    GLES20.glTexParameteri(getTarget(),
                            GlConstants.textureWrapS(), GlConstants.wrapValue());
                    GLES20.glTexParameteri(getTarget(),
                            GlConstants.textureWrapT(), GlConstants.wrapValue());
                    // A single check follows all four parameter calls, so an error reported under
                    // this label does not say which call failed.
                    GlErrors.check("glTexParameter");
                    return q_2.a;
                }
            });
        }
    }

    @Override
    public void unbind() {
        GLES20.glBindTexture(target, 0);
        // Restoring the default unit after unbinding keeps later texture calls from landing on
        // this texture's unit.
        GLES20.glActiveTexture(GlConstants.defaultTextureUnit());
        GlErrors.check("unbind");
    }

    @Override
    public void bind() {
        // The unit must be selected first, because glBindTexture binds to whichever unit is
        // currently active.
        GLES20.glActiveTexture(unit);
        GLES20.glBindTexture(target, textureId);
        GlErrors.check("bind");
    }

    /** @return optional texture format. */
    public Integer getFormat() {
        return format;
    }
    /** @return optional texture height. */
    public Integer getHeight() {
        return height;
    }
    /** @return OpenGL texture id. */
    public int getTextureId() {
        return textureId;
    }
    /** @return OpenGL target. */
    public int getTarget() {
        return target;
    }
    /** @return optional texture type. */
    public Integer getType() {
        return type;
    }
    /** @return optional texture width. */
    public Integer getWidth() {
        return width;
    }

    /** Deletes the underlying OpenGL texture. */
    public void delete(){
        // The texture is not unbound first, and textureId stays in the object; after this call
        // that id no longer names a texture.
        GLES20.glDeleteTextures(1,new int[]{textureId},0);
    }

}
