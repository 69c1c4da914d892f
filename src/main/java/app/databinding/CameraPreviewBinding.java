/*
 * Holds the views of the camera preview layout for a subclass binding: the constructor receives
 * every view the subclass found, keeps only the root layout as a public field, and drops the image
 * views, preview view and toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CameraPreviewBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  protected CameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, ConstraintLayout rootLayout,
      AppCompatImageView imageViewFlash, AppCompatImageView imageViewSwitchCamera,
      PreviewView previewView, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
