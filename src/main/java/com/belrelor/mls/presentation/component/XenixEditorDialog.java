/*
 * Full-window dialog offering five buttons that choose how the editor starts, plus a close icon.
 * The mode buttons receive whatever listener setListener supplied before the dialog was first
 * created. The close icon is handled by the dialog itself and only dismisses it. The inner
 * BlurBuilder can capture the activity window below the status bar and return a downscaled,
 * blurred copy.
 */
package com.belrelor.mls.presentation.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;

import com.belrelor.mls.R;
import com.belrelor.mls.util.Log.LogMLS;

public class XenixEditorDialog extends Dialog
  implements View.OnClickListener
{
  public View btn_dictation;
  public View btn_photo;
  public View btn_text;
  public View btn_video;
  public View btn_voice;
  public ImageView iv_close;
  private View.OnClickListener listener;
  private Context mContext;

  public XenixEditorDialog(Context context)
  {
    super(context);
    this.mContext = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mls_xenix_editor_dialog);
    getWindow().setFlags(1024, 1024);
    getWindow().setLayout(-1, -1);
    this.iv_close = ((ImageView)findViewById(R.id.iv_close));
    this.iv_close.setOnClickListener(this);
    this.btn_text = findViewById(R.id.text_mode);
    this.btn_video = findViewById(R.id.video_mode);
    this.btn_photo = findViewById(R.id.photo_mode);
    this.btn_voice = findViewById(R.id.audio_mode);
    this.btn_dictation = findViewById(R.id.dictation_mode);
    // The listener is read only here, so calling setListener after the dialog is created does not
    // reach the buttons. A null listener leaves them without a click handler.
    this.btn_text.setOnClickListener(this.listener);
    this.btn_video.setOnClickListener(this.listener);
    this.btn_photo.setOnClickListener(this.listener);
    this.btn_voice.setOnClickListener(this.listener);
    this.btn_dictation.setOnClickListener(this.listener);
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    default:
      return;
    case R.id.iv_close:
    }
    dismiss();
  }

  public void setListener(View.OnClickListener listener)
  {
    this.listener = listener;
  }

  public class BlurBuilder
  {
    private static final float BITMAP_SCALE = 0.1F;
    private static final float BLUR_RADIUS = 6.0F;

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public Bitmap blur(Context context)
    {
      return blur(context, takeScreenShot((Activity)context));
    }

    /**
     * Shrinks the bitmap to a tenth on each side before blurring. For example, 1080x1920 becomes
     * 108x192. The radius of 6 therefore acts on the small image and looks about ten times wider
     * once the image is scaled back up. The returned bitmap keeps the reduced size.
     */
    public Bitmap blur(Context context, Bitmap bitmap)
    {
      LogMLS.d("@@DEV@@", "image.getWidth() : " + bitmap.getWidth());
      LogMLS.d("@@DEV@@", "image.getHeight() : " + bitmap.getHeight());
      int width = Math.round(0.1F * bitmap.getWidth());
      int height = Math.round(0.1F * bitmap.getHeight());
      LogMLS.d("@@DEV@@", "width : " + width);
      LogMLS.d("@@DEV@@", "height : " + height);
      Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
      Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);
      RenderScript renderScript = RenderScript.create(context);
      ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
      Allocation input = Allocation.createFromBitmap(renderScript, scaledBitmap);
      Allocation output = Allocation.createFromBitmap(renderScript, outputBitmap);
      blurScript.setRadius(6.0F);
      blurScript.setInput(input);
      blurScript.forEach(output);
      output.copyTo(outputBitmap);
      return outputBitmap;
    }

    /**
     * Copies the decor view's drawing cache. Rows start at the top of the visible frame, and the
     * width and height come from the default display. For example, with frame.top 63 on a
     * 1920-pixel display, the crop is 1857 rows high.
     */
    public Bitmap takeScreenShot(Activity activity)
    {
      View decorView = activity.getWindow().getDecorView();
      decorView.setDrawingCacheEnabled(true);
      decorView.buildDrawingCache();
      Bitmap drawingCache = decorView.getDrawingCache();
      Rect frame = new Rect();
      activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
      int top = frame.top;
      // Crop away the status bar area above the visible frame
      Bitmap screenshot = Bitmap.createBitmap(drawingCache, 0, top, activity.getWindowManager().getDefaultDisplay().getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight() - top);
      decorView.destroyDrawingCache();
      return screenshot;
    }
  }
}
