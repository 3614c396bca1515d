/*
 * Shows a camera preview surface inside a view group, picks a supported preview size while
 * measuring, and centers the surface while laying out. setCamera stores the camera and its
 * supported sizes and asks for a new layout. onMeasure then writes previewSize from those sizes,
 * and onLayout fits the child to that size's aspect ratio. The surface callbacks attach the
 * holder, apply the chosen size and start or stop the preview. previewSize is state shared by
 * onMeasure, onLayout and surfaceChanged.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

final class CameraPreview extends ViewGroup implements SurfaceHolder.Callback
{
  /** SurfaceView for camera display. */
  SurfaceView surfaceView;

  /** Preview size. */
  Camera.Size previewSize;

  /** Supported preview sizes. */
  List supportedSizes;

  /** SurfaceHolder. */
  SurfaceHolder surfaceHolder;

  /** Camera. */
  Camera camera;

  /** Logging tag. */
  private final String TAG = "Preview";

  /**
   * Constructor.
   * @param context Application's context.
   */
  CameraPreview(Context context)
  {
    super(context);
    this.surfaceView = new SurfaceView(context);
    this.addView(surfaceView);
    this.surfaceHolder = this.surfaceView.getHolder();
    this.surfaceHolder.addCallback(this);
    this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
  }

  /**
   * Sets the camera and reads its supported preview sizes.
   * @param camera Camera, may be null.
   */
  public final void setCamera(Camera camera)
  {
    this.camera = camera;
    if (this.camera != null)
    {
      this.supportedSizes = this.camera.getParameters().getSupportedPreviewSizes();
      // Asking for a new layout makes onMeasure run again, so a preview size is chosen from the
      // new list.
      this.requestLayout();
    }
  }

  /** {@inheritDoc} */
  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b)
  {
    if (changed && this.getChildCount() > 0)
    {
      View child = this.getChildAt(0);

      int width = r - l;
      int height = b - t;

      int previewWidth = width;
      int previewHeight = height;
      if (this.previewSize != null)
      {
        // When width is less than height, the size's width and height are swapped so its long side
        // lines up with the view's long side.
        if (width < height)
        {
          previewWidth = this.previewSize.height;
          previewHeight = this.previewSize.width;
        }
        else
        {
          previewWidth = this.previewSize.width;
          previewHeight = this.previewSize.height;
        }
      }

      // center the child, keeping the preview's aspect ratio
      if (width * previewHeight > height * previewWidth)
      {
        final int scaledChildWidth = previewWidth * height / previewHeight;
        child.layout((width - scaledChildWidth) / 2, 0, (scaledChildWidth + width) / 2, height);
      }
      else
      {
        final int scaledChildHeight = previewHeight * width / previewWidth;
        child.layout(0, (height - scaledChildHeight) / 2, width, (scaledChildHeight + height) / 2);
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    setMeasuredDimension(width, height);

    if (supportedSizes != null)
    {
      List supportedPreviewSizes = this.supportedSizes;

      // A size qualifies only if its width/height ratio is within 0.1 of the view's long/short
      // ratio; among those, the one whose height is closest to the view's short side wins.
      final double ASPECT_TOLERANCE = 0.1;
      double targetRatio;
      int targetHeight;

      // the shorter side is compared against the sizes' heights
      if (width < height)
      {
        targetHeight = width;
        targetRatio = (double) height / width;
      }
      else
      {
        targetHeight = height;
        targetRatio = (double) width / height;
      }

      Camera.Size optimalSize = null;
      double minDiff = Double.MAX_VALUE;
      for (Camera.Size size : (List<Camera.Size>) supportedPreviewSizes)
      {
        double ratio = (double) size.width / size.height;
        if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
        {
          continue;
        }
        if (Math.abs(size.height - targetHeight) < minDiff)
        {
          optimalSize = size;
          minDiff = Math.abs(size.height - targetHeight);
        }
      }
      // If no size matches the ratio, the size with the closest height is taken whatever its
      // ratio; an empty list leaves previewSize null.
      if (optimalSize == null)
      {
        minDiff = Double.MAX_VALUE;
        for (Camera.Size size : (List<Camera.Size>) supportedPreviewSizes)
        {
          if (Math.abs(size.height - targetHeight) < minDiff)
          {
            optimalSize = size;
            minDiff = Math.abs(size.height - targetHeight);
          }
        }
      }
      this.previewSize = optimalSize;
    }
  }

  /** {@inheritDoc} */
  @Override
  public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {
    if (this.camera != null)
    {
      Camera.Parameters parameters = this.camera.getParameters();
      // Applies the size picked in onMeasure, then starts the preview on the holder attached in
      // surfaceCreated.
      parameters.setPreviewSize(previewSize.width, previewSize.height);
      this.requestLayout();
      this.camera.setParameters(parameters);
      this.camera.startPreview();
    }
  }

  /** {@inheritDoc} */
  @Override
  public final void surfaceCreated(SurfaceHolder holder)
  {
    try
    {
      if (this.camera != null)
      {
        this.camera.setPreviewDisplay(holder);
      }
    }
    catch (IOException e)
    {
      // ignored
    }
  }

  /** {@inheritDoc} */
  @Override
  public final void surfaceDestroyed(SurfaceHolder holder)
  {
    if (this.camera != null)
    {
      // Only the preview is stopped here; the camera object is kept.
      this.camera.stopPreview();
    }
  }
}
